package com.zentetec.mapleleaftrip.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SideBarListBean;
import com.zentetec.mapleleaftrip.views.CornerTransform;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import java.util.ArrayList;
import java.util.List;

/**
 * Sensors Data's automatic screen-view event is switched off for this screen.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class NewCarListActivity extends BaseActivity {

    @BindView(R.id.indicatorContainer_banner)
    LinearLayout indicatorContainer_banner;

    @BindView(R.id.tv_zw)
    TextView tv_zw;

    @BindView(R.id.iv_sl_gd)
    ImageView iv_sl_gd;

    @BindView(R.id.tv_zw_hd)
    TextView tv_zw_hd;

    @BindView(R.id.banner)
    ConvenientBanner banner;

    private List<SideBarListBean.DataBean> sideBarList = new ArrayList<>();

    /**
     * Index into sideBarList; xlData compares it with the last index to choose the hint text.
     */
    private int numCb =0;


    private IWXAPI api;


    private List<String> imageUrl = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> APPUrl = new ArrayList<>();

    /**
     * Reads the api field, so it works only after regToWx has assigned it; regToWx registers this
     * receiver after that assignment.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            api.registerApp("WX_APP_ID_PLACEHOLDER");
        }
    };

    private void initBanner(){

        // Clips the banner pages to the view outline, so rounded backgrounds also round the
        // images.
        banner.setClipToOutline(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The click index is also used for APPUrl and titles, so imageUrl, APPUrl and titles must
        // stay the same length and in the same order.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        },imageUrl)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int i) {
                        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
                        Intent intent = new Intent(NewCarListActivity.this, LongRentWebActivity.class);
                        // Begins with "&", so each APPUrl entry must already hold a query string.
                        // A missing user_id gives an empty uid.
                        intent.putExtra("url", APPUrl.get(i) + "&testDrive=1"+"&uid="+sharedPreferenceMap.getString("user_id", "")+"&ADTAG=app");
                        intent.putExtra("title", titles.get(i));

                        intent.putExtra("activityType", "1");

                        startActivity(intent);
                    }
                });
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int i) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int i, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //切换页面时的回调方法
                updateIndicators(position);
            }
        });

    }

    /**
     * Clears old children first, so calling this again does not pile up dots. All dots start
     * unselected at 12x9 raw pixels.
     */
    private void addIndicators(int pageCount) {
        indicatorContainer_banner.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            View indicator = new View(this);
            indicator.setBackgroundResource(R.drawable.image_hui_2); // 设置未选中状态的图标
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(12, 9); // 设置指示器大小
            indicator.setLayoutParams(params);
            indicatorContainer_banner.addView(indicator);
        }
    }

    /**
     * Replaces every dot's layout params: the selected one is 32x9 px, the others 12x9 px, each
     * with an 8 px right margin. A position past the child count leaves no dot selected.
     */
    private void updateIndicators(int selectedStartPosition) {
        int count = indicatorContainer_banner.getChildCount();
        for (int i = 0; i < count; i++) {
            View indicator = indicatorContainer_banner.getChildAt(i);
            //区别是选中与未选中状态
            if (i == selectedStartPosition) {
                indicator.setBackgroundResource(R.drawable.image_bg_zt_2);
            } else {
                indicator.setBackgroundResource(R.drawable.image_hui_2);
            }


            if (i == selectedStartPosition) {
                // 选中的图标，动态调整宽度
                LinearLayout.LayoutParams selectedParams = new LinearLayout.LayoutParams(32, 9); // 较长的宽度
                selectedParams.rightMargin = 8; // 设置右边间隔为 8
                indicator.setLayoutParams(selectedParams);
            } else {
                // 未选中的图标，动态调整宽度
                LinearLayout.LayoutParams defaultParams = new LinearLayout.LayoutParams(12, 9); // 较短的宽度
                defaultParams.rightMargin = 8; // 设置右边间隔为 8
                indicator.setLayoutParams(defaultParams);
            }
        }
    }



    //注册到微信
    private void regToWx() {
        // A true flag asks the SDK to check the app signature. The receiver below registers the
        // app again when WeChat broadcasts a refresh.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        //刷新
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    //跳转小程序领取
    private void intentWxQB(){
        //获取user_token
        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
        // A separate instance, not the field set in regToWx.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        String uid = sharedPreferenceMap.getString("user_id","");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        String url = "pages/couponPackage/pages/list/index";
        // Falls back to android_id when md_id is absent or empty.
        String uniqueId = sharedPreferenceMap.getString("md_id","").equals("") ? sharedPreferenceMap.getString("android_id", "") : sharedPreferenceMap.getString("md_id","");
        req.path = url+"?uid="+uid+"&paysource=3&uniqueId="+uniqueId+"&user_token="+sharedPreferenceMap.getString("signToken","");
        // In the WeChat SDK, 0 opens the release build.
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * url must be a page path without a query, because "?uid=" is appended to it.
     */
    private void intentBannerWx(String url){
        //获取user_token
        SharedPreferences sharedPreferenceMap = getSharedPreferences("login_pref", MODE_PRIVATE);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        String uid = sharedPreferenceMap.getString("user_id","");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        String uniqueId = sharedPreferenceMap.getString("md_id","").equals("") ? sharedPreferenceMap.getString("android_id", "") : sharedPreferenceMap.getString("md_id","");
        req.path = url+"?uid="+uid+"&paysource=3&uniqueId="+uniqueId+"&user_token="+sharedPreferenceMap.getString("signToken","");
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void xlData(){
        // Example: with 5 items, numCb from 0 to 3 shows the swipe-up hint and 4 shows "no more".
        // With an empty list the bound is -1, so "no more" always shows.
        if (numCb < sideBarList.size()-1){
            iv_sl_gd.setVisibility(View.VISIBLE);
            tv_zw.setText("上滑查看更多");
            tv_zw_hd.setText("上滑查看更多");
        }else {
            tv_zw.setText("暂时没有更多了~");
            tv_zw_hd.setText("暂时没有更多了~");
            iv_sl_gd.setVisibility(View.GONE);
        }
    }


    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String s) {
            // Skips the load while the activity is going away. Glide rejects loads for a destroyed
            // activity.
            if (NewCarListActivity.this.isFinishing()) {
                return;
            }

            //直接传入要设置的圆角 px
            CornerTransform transformation = new CornerTransform(NewCarListActivity.this, dip2px(NewCarListActivity.this, 12));
            //绘制四个圆角
            transformation.setNeedCorner(true, true, true,true);
            RequestOptions requestOptions = new RequestOptions().transform(transformation);
            Glide.with(NewCarListActivity.this).asBitmap().load(s).apply(requestOptions).into(imageView);


        }
    }
}
