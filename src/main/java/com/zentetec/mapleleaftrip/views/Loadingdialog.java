/*
 * Shows a centred, content-sized loading dialog with an optional line of text. onCreate sets the
 * layout and the window and then calls initViews, which finds the text view and shows or hides it
 * according to contentText. The text is fixed once the dialog is created.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zentetec.mapleleaftrip.R;

/**
 * Small loading dialog shown in the middle of the screen while a request runs. Built like
 * ZmPayLoadingdialog, but it keeps the window's own size and shows the optional text under the
 * spinner. Outside taps are ignored; the back key still cancels.
 */
public class Loadingdialog extends Dialog {
    /**
     * The context passed to the constructor; nothing in this class reads it.
     */
    Context context;
    private String contentText;
    TextView tvContent;

    public Loadingdialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Carries the text shown under the spinner; the other constructor leaves it null.
     */
    public Loadingdialog(Context context, int theme, String contentText) {
        super(context, theme);
        this.context = context;
        this.contentText = contentText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_loading);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window wraps the layout instead of spanning the screen.
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        initViews();
    }

    /**
     * Needs the layout to be set first, since the text view is looked up in it; onCreate calls it
     * right after setContentView.
     */
    public void initViews() {
        tvContent = findViewById(R.id.tv_loading_text);
        // Without a text only the spinner shows.
        if (TextUtils.isEmpty(contentText)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(contentText);
        }
    }

}
