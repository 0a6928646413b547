/*
 * Builds a bottom-anchored, full-width dialog from a layout id, and any touch that reaches the
 * content root closes it. It also offers a reflective lookup of the system status bar height. The
 * constructor inflates and installs the content, and onCreate only adjusts the window's gravity
 * and size.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;

public class BotDialog extends Dialog {

    public BotDialog(Context context, int layoutResID, int themeResId) {
        //触摸内容视图时关闭的Dialog
        super(context, themeResId);
        // Inflated with a null parent, so the root's own layout params from the XML are not
        // applied; its touch listener dismisses on any touch that reaches it.
        View view = getLayoutInflater().inflate(layoutResID, null);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                // Returning true marks the touch as handled.
                return true;
            }
        });
        super.setContentView(view);
    }

    /**
     * Passes cancelable and the cancel listener straight to Dialog and sets no content, so callers
     * of this form must supply their own.
     */
    protected BotDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度铺满，高度自适应
         */
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.width=ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wl);
    }
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;

        Object obj = null;

        Field field = null;

        int x = 0, statusBarHeight = 0;

        try {

            // Reads the internal dimen id for the status bar height by reflection, then converts
            // that id to pixels with the app's resources.
            c = Class.forName("com.android.internal.R$dimen");

            obj = c.newInstance();

            field = c.getField("status_bar_height");

            x = Integer.parseInt(field.get(obj).toString());

            statusBarHeight = context.getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {

            // Any failure, such as the internal class being absent, is printed and the method
            // returns 0.
            e1.printStackTrace();

        }

        return statusBarHeight;

    }
}
