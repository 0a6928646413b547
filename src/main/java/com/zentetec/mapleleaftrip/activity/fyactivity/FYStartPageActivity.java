/*
 * Shows a full-screen launch page that rotates images passed in through the intent, counts down
 * five seconds, then opens NewMainActivity and finishes itself. onCreate reads the image base URL
 * and bean list from the intent and builds imageUrl by prefixing each bean's image path. It then
 * sets up the banner, whose page-change listener keeps io pointing at the visible page. A tvTiao
 * tap uses io to pick the bean whose APPUrl opens in LongRentWebActivity, while the ll_count tap,
 * the first Back press and the timer's end go to the main screen. The tap, skip and Back paths
 * cancel mTimer before navigating, so onFinish cannot launch the main screen a second time.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.LongRentWebActivity;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FYStartPageActivity extends BaseActivity  {
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Open-screen entries from the intent; imageUrl is built in the same order, so the banner page
     * index io indexes this list directly.
     */
    private List<GetOpenScreenUrlBean.DataBean> beanList;
    private CountDownTimer mTimer;
    private String ossurl;
    /**
     * One URL per bean, in beanList order, made in onCreate by joining ossurl with each bean's
     * second image path.
     */
    private List<String> imageUrl = new ArrayList<>();
    SharedPreferences loginPreferences;
    @BindView(R.id.ll_p_top)
    LinearLayout ll_p_top;
    @BindView(R.id.tv_tiao)
    TextView tvTiao;

    /**
     * Index of the banner page now shown, updated by onPageSelected; it starts at 0 for the first
     * page.
     */
    private int io = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        ButterKnife.bind(this);
        titleTrans();
        // These preferences supply the user id appended to the web URL on a tvTiao tap; a missing
        // id yields an empty uid value.
        loginPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Top padding equal to the status bar height keeps the content below the status bar, which
        // titleTrans made transparent and drew over.
        ll_p_top.setPadding(0,getStatusBarHeight(),0,0);
        iv = findViewById(R.id.iv);
        llCount.setVisibility(View.VISIBLE);
        ossurl = getIntent().getStringExtra("Ossurl");
        beanList = getIntent().getParcelableArrayListExtra("beanList");
        tvTiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries with a non-empty APPUrl react; otherwise the tap just records the
                // analytics click and the countdown keeps running.
                if (beanList.get(io).getAPPUrl() != null && !"".equals(beanList.get(io).getAPPUrl())) {
                    String APPUrl = beanList.get(io).getAPPUrl();
                    mTimer.cancel();
                    // Both branches open the same page with the same query suffix; only the
                    // activityType=1 case also passes activityType "1". The suffix starts with
                    // "&", so APPUrl is treated as already carrying a query string.
                    if (APPUrl.contains("activityType=1")) {
                        Intent intent = new Intent(FYStartPageActivity.this, LongRentWebActivity.class);
                        intent.putExtra("url", APPUrl + "&testDrive=1&uid=" + loginPreferences.getString("user_id", "") + "&ADTAG=app");
                        intent.putExtra("title", beanList.get(io).getName());
                        intent.putExtra("activityType", "1");
                        // Passing true finishes this page, so Back from the web page does not
                        // return to the launch screen.
                        goToActivity(intent, true);
                    } else {
                        Intent intent = new Intent(FYStartPageActivity.this, LongRentWebActivity.class);
                        intent.putExtra("url", APPUrl + "&testDrive=1&uid=" + loginPreferences.getString("user_id", "") + "&ADTAG=app");
                        intent.putExtra("title", beanList.get(io).getName());
                        goToActivity(intent, true);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Without a list there is nothing to show, so the page jumps straight to the main screen
        // and returns before the timer is created.
        if (beanList == null) {
            goToActivity(NewMainActivity.class,true);
            return;
        } else {
            for (GetOpenScreenUrlBean.DataBean bean : beanList) {
                imageUrl.add(ossurl + bean.getImageUrl2());
            }
            initBanner();
        }
        // Five-second countdown with one-second ticks that drives the tvCount label.
        mTimer = new CountDownTimer(5000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 2300 ms left, 2300/1000 = 2 and 2 % 60 = 2, so the label shows 3.
                // The +1 makes the label run from 5 down to 1 instead of 4 to 0.
                int remainder = (int) ((millisUntilFinished/ 1000) % 60);
                tvCount.setText(String.valueOf(remainder+1));
            }

            @Override
            public void onFinish() {
                mTimer.cancel();
                // When time runs out the main screen opens and this page finishes.
                goToActivity(NewMainActivity.class, true);
            }
        }.start();
        ScLaunchScreenView();
    }

    /**
     * Skip control: stops the countdown first so onFinish cannot fire after this page has already
     * navigated.
     */
    @OnClick(R.id.ll_count)
    public void jump() {
        mTimer.cancel();
        goToActivity(NewMainActivity.class, true);
    }

    /**
     * 后退键直接进入首页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a Back press acts; repeats from holding the key fall through
        // to the default handling. Returning true consumes the press, so the default close does
        // not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mTimer.cancel();
              goToActivity(NewMainActivity.class, true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Binds imageUrl to the banner through LocalImageHolderView with the item_localimage layout.
     * Looping, indicator dots and turning every 2000 ms are enabled only with at least two images,
     * so a single image stays still.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View view) {
                return new LocalImageHolderView(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, imageUrl)
                .setCanLoop(imageUrl.size() >= 2)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                    @Override
                    public void onPageSelected(int index) {
                        // Keeps io in step with the visible page, so the tvTiao handler opens the
                        // entry the user is looking at.
                        io = index;
                    }
                })
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });
        if (imageUrl.size() >= 2) {
            banner.setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                    .startTurning(2000);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is still null when onCreate left early for a missing list, hence the check.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (banner != null) {
            banner.stopTurning();
        }
        banner = null;
    }
    /**
     * 轮播图片的Holder
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // Finds the ivPost image inside each item_localimage page and gives the page the
            // pic_bg_new background.
            imageView = itemView.findViewById(R.id.ivPost);
            itemView.setBackgroundResource(R.drawable.pic_bg_new);
        }

        @Override
        public void updateUI(String data) {
            // Stops starting image loads once the page is closing, since Glide.with refuses an
            // activity that has already been destroyed.
            if (FYStartPageActivity.this.isFinishing()) {
                return;
            }
            // DiskCacheStrategy.ALL keeps both the downloaded original and the transformed result
            // on disk, so a later launch with the same URL can load from disk.
            Glide.with(FYStartPageActivity.this)
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 启动页展示
     */
    private void ScLaunchScreenView() {
        // Sends the LaunchScreenView analytics event with no properties; onCreate calls this once,
        // after the timer starts, when a list was given.
        JSONObject properties = new JSONObject();

        SensorsDataAPI.sharedInstance().track("LaunchScreenView", properties);

    }

    /**
     * 启动页点击了
     */
    private void ScLaunchScreenClick() {
        // Sends the LaunchScreenClick analytics event with an empty property object.
        JSONObject properties = new JSONObject();

        SensorsDataAPI.sharedInstance().track("LaunchScreenClick", properties);
    }

    //状态栏沉浸（透明）
    public void titleTrans(){
        // On API 21 and later this clears the translucent flags, lays content out behind the
        // status bar and paints the bar transparent; older versions only hide the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION );
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar){
            actionBar.hide();
        }
    }

    /**
     * 获取状态栏的高度
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension, and getDimensionPixelSize converts
        // it to whole pixels for the current display.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Starts the intent and, when isKill is true, finishes this activity so it leaves the back
     * stack.
     */
    public void goToActivity(Intent intent, boolean isKill) {
        startActivity(intent);
        if (isKill) {
            finish();
        }
    }

    public void goToActivity(Class<?> cls, boolean isKill) {
        goToActivity(new Intent(this, cls), isKill);
    }
}
