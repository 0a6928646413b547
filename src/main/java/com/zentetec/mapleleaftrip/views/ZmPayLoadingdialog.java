/*
 * Full-screen dialog showing the zm_layout_loading layout. onCreate sets the layout, blocks
 * dismissal by outside touch and stretches the window to match its parent in both directions. It
 * then calls initViews, which sets system UI flags on the decor view. The three constructors
 * differ only in what they store; onCreate reads nothing but context and the layout.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zentetec.mapleleaftrip.R;

public class ZmPayLoadingdialog extends Dialog {
    Context context;
    private String contentText;
    ImageView progressBar;

    public ZmPayLoadingdialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Also stores contentText; onCreate and initViews do not read it.
     */
    public ZmPayLoadingdialog(Context context, int theme, String contentText) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
    }

    protected ZmPayLoadingdialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zm_layout_loading);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Matching the parent in both directions, together with the fullscreen layout flag set
        // later, lets the dialog cover the whole screen including the area under the status bar.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        initViews();

    }

    /**
     * Public, so a caller can apply the status bar flags again after onCreate.
     */
    public void initViews(){
        setAndroidNativeLightStatusBar();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    private void setAndroidNativeLightStatusBar() {
        // LIGHT_STATUS_BAR draws dark status bar icons, for use on a light background, and takes
        // effect from API 23. LAYOUT_FULLSCREEN lets content lay out under the status bar.
        // setSystemUiVisibility replaces the whole flag value, so any other flags on this decor
        // view are cleared.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

}
