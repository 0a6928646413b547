// Stand-in for UpdateAppUtils 2.x (not served by any registry): a tap on a dialog button; true
// keeps the dialog open.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
