/*
 * Centred dialog sized to the whole display, whose root view dismisses it on touch. Two
 * constructors inflate a layout, either a fixed one or a caller-given id, and set it as content
 * before the dialog is created. onCreate then centres the window, sizes it to the display's width
 * and height, and records a page-view event through BurialPointUtils.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;

public class SelectChangeCarDialog extends Dialog {
    Context context;
    public SelectChangeCarDialog(@NonNull Context context) {
        super(context);
    }

    public SelectChangeCarDialog(@NonNull Context context,  int themeResId) {
        super(context, themeResId);
        this.context = context;
        View iView=this.getLayoutInflater().inflate(R.layout.dialog_car_select, null); //布局id
        // Returning true consumes the event, so the first touch the root view receives, already
        // the down, dismisses the dialog; a child that handles a touch itself keeps it.
        iView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SelectChangeCarDialog.this.dismiss();
                return true;
            }});
        // Sets the content straight away, before onCreate runs on first show.
        super.setContentView(iView);
    }


    public SelectChangeCarDialog(@NonNull Context context, int layoutId,  int themeResId) {
        super(context, themeResId);
        this.context = context;
        View iView=this.getLayoutInflater().inflate(layoutId, null); //布局id
        iView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SelectChangeCarDialog.this.dismiss();
                return true;
            }});
        super.setContentView(iView);
    }
    protected SelectChangeCarDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();// 获取对话框当前的参数值
        // Both sizes come from the default display, so the window covers it fully.
        p.width = d.getWidth();
        p.height = d.getHeight();
        getWindow().setAttributes(p);
        // Runs once per onCreate, that is on the first show of each instance.
        BurialPointUtils.fyCarPageView("0121",context);
    }

}
