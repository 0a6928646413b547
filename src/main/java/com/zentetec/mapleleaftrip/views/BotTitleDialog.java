/*
 * Shows a bottom sheet, as wide as the display, with a title, a message and a button text taken
 * from the constructor. Tapping the button dismisses the sheet and records the click with the
 * analytics helper. There is no callback, and touching outside the sheet does not close it.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class BotTitleDialog extends Dialog {


    /**
     * 标题
     */
    String title;
    /**
     * 提示内容
     */
    String message;
    /**
     * 确定文本
     */
    String rightText;

    Context context;

    public BotTitleDialog(Context context, String title, String message, String rightText) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.rightText = rightText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bot_yes);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        /**
         * 宽度设为屏幕宽度
         */
        WindowManager m = getWindow().getWindowManager();

        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
        // Looked up directly by id rather than through bound fields; a null title, message or text
        // passed to setText leaves that view empty.
        TextView tv_title = findViewById(R.id.tv_title_dialog);
        TextView tv_title2 = findViewById(R.id.tv_title_dialog_2);
        TextView tv_yes = findViewById(R.id.tv_yes_dialog);
        tv_title.setText(title);
        tv_title2.setText(message);
        tv_yes.setText(rightText);
        tv_yes.setOnClickListener(view -> {
            dismiss();
            // Tracking runs after dismissal and uses the view that was clicked.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }


}
