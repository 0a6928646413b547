/*
 * Shows a full-screen, transparent-backed dialog announcing a coupon or red packet, fills its card
 * from a SedGrabTicketsListBean.DataBean and plays a one-shot confetti GIF behind it. onCreate
 * sets the layout and the window size, then calls initViews, which binds fonts, texts, the card
 * animation and the two buttons. Either button dismisses the dialog, and the go button also closes
 * the second floor of the PullToRevealNestedScrollView when one was passed in. Taps outside the
 * card don't close it.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class RedLSuccessdialog extends Dialog {

    Context        context;
    private String contentText;
    /**
     * Stays null unless the first constructor is used, and that decides whether initViews writes
     * any coupon text.
     */
    SedGrabTicketsListBean.DataBean data;
    PullToRevealNestedScrollView      pullToRevealNestedScrollView;

    /**
     * Only this constructor sets data. Built any other way, the dialog shows the layout's own
     * texts in place of the coupon's.
     */
    public RedLSuccessdialog(Context context, int themeResId, SedGrabTicketsListBean.DataBean data, PullToRevealNestedScrollView pullToRevealNestedScrollView) {
        super(context, themeResId);
        this.context = context;
        this.data = data;
        this.pullToRevealNestedScrollView = pullToRevealNestedScrollView;
    }

    /**
     * Leaves data and the scroll view null, so the card keeps its layout texts and the go button
     * only dismisses.
     */
    public RedLSuccessdialog(Context context, int themeResId, String contentText) {
        super(context, themeResId);
        this.context = context;
        this.contentText = contentText;
    }

    /**
     * The cancelable flag covers the back key only, since onCreate turns off cancelling on outside
     * touches for every instance.
     */
    protected RedLSuccessdialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定布局
        setContentView(R.layout.dialog_red_packet_fullscreen);
        // 点击外部不关闭
        setCanceledOnTouchOutside(false);
        // 设置 Window 尺寸和背景
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        context.getResources().getDisplayMetrics();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 全屏
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
       // Clearing the window background leaves only the layout visible across the full-screen
       // window.
       window.setBackgroundDrawableResource(android.R.color.transparent);
        // 应用布局参数
        window.setAttributes(layoutParams);
        // Must follow setContentView, because initViews looks up views in the inflated layout.
        initViews();
    }


    ImageView  iv_image;

    /**
     * Needs the content view already set. The coupon's texts are filled only when data is set.
     */
    public void initViews() {
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCrop());
        //让状态栏字体变成黑色，默认为白色
        setAndroidNativeLightStatusBar();
        ImageView iv_go = findViewById(R.id.iv_go);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_text_2 = findViewById(R.id.tv_text_2);
        TextView tv_num = findViewById(R.id.tv_num);
        TextView tv_c_type = findViewById(R.id.tv_c_type);
        TextView tv_ms = findViewById(R.id.tv_ms);
        TextView tv_c_name = findViewById(R.id.tv_c_name);
        TextView tv_xz = findViewById(R.id.tv_xz);
        AppUtils.setTexTypeface105(context, tv_num);
        AppUtils.setTexTypeface65(context, tv_c_type);
        AppUtils.setTexTypeface55(context, tv_ms);
        AppUtils.setTexTypeface85(context, tv_c_name);
        AppUtils.setTexTypeface55(context, tv_xz);

        if (data != null) {
            // Type 0 shows cutPrice in yuan, type 1 shows discount with the discount unit, and any
            // other value is treated as a red packet.
            if (data.getCouponType() == 0) {
                //抵扣券
                tv_num.setText(CommonUtils.formatMoney(data.getCutPrice()));
                tv_c_type.setText("元");
                tv_text_2.setText("可在【我的优惠券】查看");
            }  else if (data.getCouponType() == 1) {
                //折扣券
                tv_num.setText(CommonUtils.formatMoney(data.getDiscount()));
                tv_c_type.setText("折");
                tv_text_2.setText("可在【我的优惠券】查看");
            } else {
                //红包
                tv_num.setText(data.getCutPrice());
                tv_c_type.setText("元");
                tv_text_2.setText("可在【我的红包】查看");
            }
            // The minimum spend is always formatted, whichever type the coupon is.
            tv_ms.setText("满" + CommonUtils.formatMoney(data.getFullCouponPrice()) + "元可用");
            tv_c_name.setText(data.getCouponName());

            // Only the exact string "1" marks holiday use as allowed; null, empty or any other
            // value shows the not-allowed text.
            if(data.getIsUseAvailableHoliday()!=null&&!data.getIsUseAvailableHoliday().equals("")){

                if(data.getIsUseAvailableHoliday().equals("1")){
                    tv_xz.setText("节假日可用") ;

                }else{
                    tv_xz.setText("节假日不可用") ;

                }

            }else{
                tv_xz.setText("节假日不可用") ;
            }
        }
        GifImageView confettiBackground = findViewById(R.id.iv_confetti_bg);
        RelativeLayout card = findViewById(R.id.layout_card);
        // Animates the card to full size over 200 ms each time the views are bound.
        card.animate().scaleX(1).scaleY(1).setDuration(200).start();
        confettiBackground.setImageResource(R.drawable.image_red_success);
        confettiBackground.setAlpha(0.8f);
        // The cast relies on the GifImageView decoding this resource as a GIF, and a loop count of
        // 1 makes the confetti play once and stop.
        GifDrawable gifDrawable = (GifDrawable) confettiBackground.getDrawable();
        gifDrawable.setLoopCount(1);
        //需要点击关闭按钮关闭
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the click is reported for tracking.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Null when the dialog came from either of the other two constructors, and then
                // only the dismiss happens.
                if (pullToRevealNestedScrollView != null) {
                    pullToRevealNestedScrollView.closeSecondFloor();
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void setAndroidNativeLightStatusBar(){
        View decor = getWindow().getDecorView();
        //状态栏图标和文字颜色为暗色，布局延伸到状态栏下
        decor.setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
