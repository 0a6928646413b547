/*
 * Centred dialog that shows a layout resource and hides the soft keyboard on dismiss, leaving
 * window width and height to the theme passed in. The three-argument constructor closes the dialog
 * on any touch that reaches the content root. The four-argument one ignores its flag and adds no
 * touch handling.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public class CenterFullDialog2 extends Dialog {

    public CenterFullDialog2(final Context context) {
        super(context);
    }

    public CenterFullDialog2(final Context context, final int theme, int rId) {
        super(context, theme);
        View view = getLayoutInflater().inflate(rId, null);
        // Returning true consumes the touch, so the dialog closes on the first event that no child
        // view takes, without waiting for the finger to lift.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                CenterFullDialog2.this.dismiss();
                return true;
            }
        });
        super.setContentView(view);
    }

    protected CenterFullDialog2(final Context context, final boolean cancelable,
                               final DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CenterFullDialog2(final Context context, final int theme, int rId, boolean flag) {
        super(context, theme);
        super.setContentView(getLayoutInflater().inflate(rId, null));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public void dismiss() {
        View v = getCurrentFocus();
        // The keyboard is hidden before super.dismiss, while the focused view's window token is
        // still valid; with no focus, or a focus that is not a TextView, this step is skipped.
        if (v instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        super.dismiss();
    }

}
