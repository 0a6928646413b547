/*
 * Shows a centered confirmation dialog that displays a bill's name and number with cancel and
 * commit buttons. The full constructor stores the two texts and the ClickYes callback. onCreate
 * binds the views and fills the labels, and onViewClicked routes the two button ids.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;

public class DeleteBillDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.dialog_cancel_btn)
    Button dialogCancelBtn;
    @BindView(R.id.dialog_commit_btn)
    Button dialogCommitBtn;
    Context context;
    String name;
    String number;
    private ClickYes clickYes;

    public DeleteBillDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * onCreate reads context, which both constructors set.
     */
    public DeleteBillDialog(Context context, String name, String number, ClickYes clickYes) {
        super(context, R.style.SelectChangeCarDialog);
        this.context = context;
        this.name = name;
        this.number = number;
        this.clickYes = clickYes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_bill);
        ButterKnife.bind(this);

        // Touches outside the dialog do not close it; only the cancel button or the system back
        // action does.
        setCanceledOnTouchOutside(false);
        Window w = getWindow();
        w.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wm = w.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕解析度
        // Sized to its content rather than to the screen.
        wm.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wm.height = WindowManager.LayoutParams.WRAP_CONTENT;

        w.setAttributes(wm);

        tvName.setText(name);
        tvNumber.setText(number);

    }

    @OnClick({R.id.dialog_cancel_btn, R.id.dialog_commit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel closes the dialog without calling clickYes.
            case R.id.dialog_cancel_btn: {
                dismiss();
                break;
            }
            // Commit only calls clickYes; the dialog is not dismissed here.
            case R.id.dialog_commit_btn: {
                clickYes.onClick();
                break;
            }
        }
    }

    /**
     * Receives the commit button's click from onViewClicked.
     */
    public interface ClickYes {
        void onClick();
    }
}
