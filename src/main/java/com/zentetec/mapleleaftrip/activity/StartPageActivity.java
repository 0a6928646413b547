/*
 * Shows a launch advertisement screen. Images from the launching intent appear in an
 * auto-scrolling banner while a five-second countdown runs. The app moves on to NewMainActivity
 * when the countdown ends, the count view is tapped, or back is pressed. The intent supplies a
 * base URL and a list of entries; each entry's image path is appended to that base, giving the
 * banner URL at the same index, so banner positions index straight into beanList. Tapping an entry
 * that has an app link cancels the timer and opens a web screen, which is chosen by the link's
 * content. Each way out cancels the timer first so the countdown does not open the main screen a
 * second time.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.GetOpenScreenUrlBean;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

public class StartPageActivity extends BaseActivity {
    @BindView(R.id.ll_count)
    protected LinearLayout llCount;
    @BindView(R.id.tv_count)
    protected TextView tvCount;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    SharedPreferences loginPreferences;
    //5秒钟计时器
    private CountDownTimer timer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Example: with 4999 ms left, s=4 and formatTime returns "4", so 5 is shown. The +1
            // makes the first tick read 5 rather than 4.
            int i = Integer.valueOf(formatTime(millisUntilFinished)) + 1;
            tvCount.setText(i + "");

        }

        @Override
        public void onFinish() {
            timerCancel();
            Intent intent = new Intent(StartPageActivity.this, NewMainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private String ossurl;
    private List<GetOpenScreenUrlBean.DataBean> beanList;
    private List<String> imageUrl = new ArrayList<>();

    /**
     * Skip control: tapping the count area leaves at once and cancels the timer so onFinish cannot
     * open the main screen again later.
     */
    @OnClick({ R.id.ll_count})
    public void jump() {
        timerCancel();
        Intent intent = new Intent(this, NewMainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        iv=findViewById(R.id.iv);
        llCount.setVisibility(View.VISIBLE);
        // Both extras come from the launching screen. Without beanList there is nothing to show,
        // so the main screen opens at once and no timer starts.
        ossurl = getIntent().getStringExtra("Ossurl");
        beanList = getIntent().getParcelableArrayListExtra("beanList");
        loginPreferences = getSharedPreferences("login_pref", MODE_PRIVATE);
        if (beanList == null) {
            startActivity(new Intent(StartPageActivity.this, NewMainActivity.class));
            finish();
        } else {
            // Builds imageUrl in the same order as beanList, so a clicked banner position reads
            // the matching entry.
            for (int i = 0; i < beanList.size(); i++) {
                imageUrl.add(ossurl + beanList.get(i).getImageUrl2());
            }
            initBanner();
            timerStart();
        }
    }

    /**
     * 将剩余毫秒数格式化为倒计时文字
     */
    private String formatTime(long time) {
        String strTime;
        // Splits the time into whole minutes m and leftover seconds l. Under this five-second
        // timer s is at most 5, so m is 0 and l is below 10, and only the bare-seconds branch is
        // reached.
        long s = time / 1000;
        int m = (int) (s / 60);
        int l = (int) (s % 60);
        if (m < 10) {
            if (l < 10) {
                strTime = l + "";
            } else {
                strTime = "0" + m + ":" + l;
            }
        } else {
            if (l < 10) {
                strTime = m + ":" + "0" + l;
            } else {
                strTime = m + ":" + l;
            }
        }
        return strTime;
    }

    /**
     * 计时器取消
     */
    public void timerCancel() {
        timer.cancel();
    }

    /**
     * 计时器开始
     */
    public void timerStart() {
        timer.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first down event of a back press and ignores auto-repeat. Returning
        // true stops the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            timerCancel();
            Intent intent = new Intent(this, NewMainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化Banner
     */
    private void initBanner() {
        // Each banner page is a LocalImageHolderView inflated from item_localimage and given one
        // URL from imageUrl.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_localimage;
            }
        }, imageUrl)
                //设置指示器
                .setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                //两张及以上才循环显示
                .setCanLoop(imageUrl.size() >= 2)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // An entry with a null or empty app link does nothing on tap, and the
                        // countdown keeps running.
                        if (beanList.get(position).getAPPUrl() != null && !"".equals(beanList.get(position).getAPPUrl())) {
                            timerCancel();
                            // Links containing activityType=1 open LongRentWebActivity with extra
                            // query parameters appended after a leading '&', including the stored
                            // user id (empty if none). This screen is not finished on that path.
                            if (beanList.get(position).getAPPUrl().contains("activityType=1")) {
                                Intent intent = new Intent(StartPageActivity.this, LongRentWebActivity.class);
                                intent.putExtra("url", beanList.get(position).getAPPUrl() + "&testDrive=1&uid=" + loginPreferences.getString("user_id", "") + "&ADTAG=app");
                                intent.putExtra("title", beanList.get(position).getName());
                                intent.putExtra("activityType", "1");
                                startActivity(intent);
                            } else {
                                // Every other link opens SplashWebActivity with type 1, and this
                                // screen is finished.
                                Intent intent = new Intent(StartPageActivity.this, SplashWebActivity.class);
                                intent.putExtra("url", beanList.get(position).getAPPUrl());
                                intent.putExtra("type", 1);
                                intent.putExtra("title", beanList.get(position).getName());
                                startActivity(intent);
                                finish();
                            }
                        }

                    }
                })
        ;
        // Advances the banner every 2000 ms until stopTurning is called in onDestroy.
        banner.startTurning(2000);

    }

    /**
     * 广告页面自定义
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
            itemView.setBackgroundResource(R.drawable.pic_bg_new);
        }

        @Override
        public void updateUI(String data) {
            // Skips the image load once the activity is finishing, because the Glide request is
            // tied to this activity.
            if (StartPageActivity.this.isFinishing()) {
                return;
            }
            Glide.with(StartPageActivity.this)
                    .load(data)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so onFinish cannot start the main screen after this activity is
        // destroyed.
        timerCancel();
        super.onDestroy();
        if (banner != null) {
            banner.stopTurning();
        }
    }
}
