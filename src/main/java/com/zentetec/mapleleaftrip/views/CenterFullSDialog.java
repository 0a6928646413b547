/*
 * Centred dialog sized in onCreate to the display width and a MATCH_PARENT height, showing the
 * layout passed to its three- or four-argument constructor. The three-argument constructor
 * dismisses on a touch that reaches the content root; the four-argument constructor ignores its
 * flag and adds no listener. dismiss first hides the soft keyboard when a TextView, such as an
 * EditText, has focus.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class CenterFullSDialog extends Dialog {

    /**
     * The one-argument and cancelable constructors leave the content view unset, so the caller has
     * to supply one.
     */
    public CenterFullSDialog(final Context context) {
        super(context);
    }

    public CenterFullSDialog(final Context context, final int theme, int rId) {
        super(context, theme);
        View view = getLayoutInflater().inflate(rId, null);
        // Returning true consumes the touch, and because dismiss runs on the first event received,
        // a press closes the dialog without waiting for release.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CenterFullSDialog.this.dismiss();
                return true;
            }
        });
        super.setContentView(view);
    }

    protected CenterFullSDialog(final Context context, final boolean cancelable,
                               final DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CenterFullSDialog(final Context context, final int theme, int rId, boolean flag) {
        super(context, theme);
        super.setContentView(getLayoutInflater().inflate(rId, null));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        // The height is forced to MATCH_PARENT here, so the theme's window height does not apply.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        View v = getCurrentFocus();
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
