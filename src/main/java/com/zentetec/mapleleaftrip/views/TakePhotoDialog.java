/*
 * Bottom dialog offering take photo, gallery and cancel, forwarding each tap to a caller-supplied
 * Action. onCreate sets the layout, binds the three text views, blocks dismissal by an outside
 * touch, and stretches the window to the screen width with wrapped height. Taps reach onClick
 * through the binding, which calls the matching Action method and then reports the click to
 * SensorsDataAutoTrackHelper.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TakePhotoDialog extends Dialog {
    @BindView(R.id.tv_tp)
    TextView tvTp;
    @BindView(R.id.btn_gal)
    TextView btnGal;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    Context context;
    Action action;
    /**
     * Callbacks for the dialog's choices; onClick never dismisses the dialog, so closing it after
     * a choice is left to the implementer.
     */
    public interface Action{
        void toTakePhotot();
        void toGallery();//跳转到相册
        void returnNull();
        void toCancel();//取消操作
    }


    public TakePhotoDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * layoutId is passed to Dialog as the theme resource. Only this constructor sets context and
     * action. onClick uses action.
     */
    public TakePhotoDialog(@NonNull Context context,int layoutId, Action action) {
        super(context, layoutId);
        this.context=context;
        this.action=action;
    }

    protected TakePhotoDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_takephoto_dialog);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);   //点击外部不可取消
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the full display width in pixels from the resources' metrics; height wraps the
        // layout.
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels*1;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    @OnClick({R.id.tv_tp, R.id.btn_gal, R.id.btn_cancel})
    public void onClick(View view) {
        // An id other than the three falls to default and is still tracked below.
        switch (view.getId()) {
            case R.id.tv_tp:
                action.toTakePhotot();
                break;
            case R.id.btn_gal:
                action.toGallery();
                break;
            case R.id.btn_cancel:
                action.toCancel();
                break;
            default:
                break;
        }
        // Tracking runs after the action call for each click, so a click whose action throws is
        // not tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
