/*
 * Shows a bottom-anchored dialog with a title, a message and either an image loaded from a URL or,
 * when there is no URL, the image view iv1. It closes by itself after about seven seconds.
 * onCreate binds the layout, sizes the window, makes it non-modal and starts the auto-close timer.
 * A tap on the main area goes to the caller's listener, and the close icon dismisses the dialog.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PushDialog extends Dialog {

    Context context;
    String title;
    String url;
    String message;
    @BindView(R.id.rl_l)
    RelativeLayout rlL;
    @BindView(R.id.tv_title_dialog)
    TextView tvTitleDialog;
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    private Disposable mTimer;

    PushDialog.OnClickListener onClickListener;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_title_dialog_2)
    TextView tvTitleDialog2;
    @BindView(R.id.iv_2)
    ImageView iv2;

    public PushDialog(Context context, String title, String message, String url, PushDialog.OnClickListener onClickListener) {
        super(context, R.style.AgreementDialog);
        this.context = context;
        this.title = title;
        this.message = message;
        this.url = url;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("aaaa", "aaaa");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bot_push);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // No dimming of the content behind the dialog.
        lp.dimAmount = 0f;
        try {
            // The assignment replaces all existing window flags with FLAG_NOT_TOUCH_MODAL, which
            // lets touches outside the dialog reach the window behind it.
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Full display width; height follows the content.
        lp.width =  display.getWidth(); //设置宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // String concatenation turns a null title or message into the text "null" instead of
        // throwing.
        tvTitleDialog.setText(""+title);
        tvTitleDialog2.setText(""+message);
        // A null or empty URL shows the layout's image and allows two message lines. Otherwise
        // Glide loads the URL into iv2 and the message may use three lines.
        if (url == null || url.equals("")){
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.GONE);
            tvTitleDialog2.setMaxLines(2);
        }else {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(iv2);
            tvTitleDialog2.setMaxLines(3);
        }
        intentMain();
    }

    // 定时自动关闭弹窗
    private void intentMain() {
        // interval emits 0, 1, 2 and so on every 800 ms, the first after 800 ms. Ticks are
        // observed on the main thread, so dismiss runs on the UI thread.
        mTimer = Observable.interval(800, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Long aLong) throws Exception {
                Log.e("NewMyService", "aLong=" + aLong);
                // Tick 8 is the ninth tick, about 9 × 800 = 7200 ms after onCreate. Disposing
                // stops further ticks, and isShowing avoids dismissing a dialog the user has
                // already closed.
                if (aLong == 8) {
                    Log.e("NewMyService", "aLong==10");
                    mTimer.dispose();
                    if (isShowing())
                        dismiss();
                }
            }
        });
    }

    @OnClick({R.id.iv_dismiss, R.id.rl_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.rl_main:
                // Forwards the tap without dismissing the dialog; the listener passed to the
                // constructor must not be null.
                onClickListener.ViewClicked();
                break;
        }
    }

    public interface OnClickListener {
        void ViewClicked();
    }

}
