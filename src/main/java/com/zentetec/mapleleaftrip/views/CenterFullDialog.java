/*
 * Centred dialog whose window is widened to the display width in onCreate, and which hides the
 * soft keyboard when dismissed. Its content is the layout resource passed to the three- or
 * four-argument constructor. The three-argument form also closes the dialog when a touch reaches
 * the content root; the four-argument form, whose flag is not read, adds no listener.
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

public class CenterFullDialog extends Dialog {

    public CenterFullDialog(final Context context) {
        super(context);
    }

    public CenterFullDialog(final Context context, final int theme, int rId) {
        super(context, theme);
        View view = getLayoutInflater().inflate(rId, null);
        // A touch reaches this listener only if no child view consumes it; returning true consumes
        // the event, and dismiss runs on the first event received, such as the press itself.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CenterFullDialog.this.dismiss();
                return true;
            }
        });
        super.setContentView(view);
    }

    protected CenterFullDialog(final Context context, final boolean cancelable,
                               final DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CenterFullDialog(final Context context, final int theme, int rId, boolean flag) {
        super(context, theme);
        super.setContentView(getLayoutInflater().inflate(rId, null));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Only the width is changed; the height keeps the value the theme gave the window.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        View v = getCurrentFocus();
        // getCurrentFocus is null when nothing has focus, which fails the instanceof check.
        // EditText is a TextView, so a focused text field has its keyboard hidden while the window
        // token is still valid.
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
