/*
 * Shows a bottom sheet, as wide as the display, whose confirm button closes it, then calls an
 * optional ClickYes callback and logs the click for analytics. One constructor takes only the
 * callback and leaves the title, message and button text null, so the layout's own texts stay. The
 * other constructor supplies all three texts. The sheet closes on an outside touch or a back
 * press.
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

public class BotTitleDialog2 extends Dialog {

    /**
     * 确定文本
     */
    String rightText;
    /**
     * 提示内容
     */
    String message;
    /**
     * 标题
     */
    String title;

    private ClickYes clickYes;
    Context context;

    /**
     * Leaves title null, which makes onCreate skip all three setText calls.
     */
    public BotTitleDialog2(Context context, ClickYes dialogClick) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.clickYes = dialogClick;
    }

    public BotTitleDialog2(Context context, String title, String message, String rightText, ClickYes dialogClick) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.rightText = rightText;
        this.clickYes = dialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bot_yes_2);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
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
        TextView tv_title = findViewById(R.id.tv_title_dialog);
        TextView tv_title2 = findViewById(R.id.tv_title_dialog_2);
        TextView tv_yes = findViewById(R.id.tv_yes_dialog);
        // All three texts are applied only when title is non-empty. For example, an empty title
        // with a message given also keeps the layout's default message.
        if (title != null && !title.equals("")) {
            tv_title.setText(title);
            tv_title2.setText(message);
            tv_yes.setText(rightText);
        }
        tv_yes.setOnClickListener(view -> {
            // Dismisses before the callback so the callback sees the sheet closing, and the click
            // is tracked last.
            dismiss();
            if (clickYes != null) {
                clickYes.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


    }

    public interface ClickYes {
        void onClick();
    }
}
