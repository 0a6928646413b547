/*
 * Shows a four-page, non-looping swipe banner of local images over a transparent status bar, and
 * opens NewMainActivity when the user taps the image or count view. onCreate binds the views and
 * makes the window draw under the status bar. It then pads ll_count down by the status-bar height,
 * fills imageUrl with the keys 0 to 3, and only then builds the banner, so setPages gets all four
 * entries. The banner's page listener switches which of the two tappable views is shown. jump
 * stores a false isFirst flag in the login_pref preferences, then starts the main screen and
 * finishes this one.
 */
package com.zentetec.mapleleaftrip.activity.fyactivity;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.activity.NewMainActivity;

import java.util.ArrayList;
import java.util.List;

public class NewFYStartPageActivity extends BaseActivity {

    /**
     * These are page keys, not URLs: each Integer is passed to LocalImageHolderView.updateUI,
     * which maps 0 to 3 onto a drawable, and the list's size decides which page counts as the
     * last.
     */
    private List<Integer> imageUrl = new ArrayList<>();

    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_count)
    LinearLayout ll_count;


    /**
     * Both the image and tv_count views call this. apply returns before the flag reaches disk, and
     * the activity is then finished, so Back does not come back here.
     */
    @OnClick({R.id.image, R.id.tv_count})
    public void jump() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirst", false);
        edit.apply();

        goToActivity(NewMainActivity.class, true);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page_new);
        ButterKnife.bind(this);

        titleTrans();

        // The window lays out under the transparent status bar set up in titleTrans, so this top
        // padding keeps ll_count's children below the bar instead of behind it.
        ll_count.setPadding(0, getStatusBarHeight(), 0, 0);

        imageUrl.add(0);
        imageUrl.add(1);
        imageUrl.add(2);
        imageUrl.add(3);
        initBanner();

    }

    /**
     * Looks up the platform's status_bar_height dimension by name in the android package and
     * returns it in pixels.
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    private void initBanner() {
        // The holder creator inflates item_localimage for each page and wraps it in
        // LocalImageHolderView. With setCanLoop(false) below, swiping stops at the first and last
        // page instead of wrapping around.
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
                .setPageIndicator(new int[]{R.drawable.banner_unselected,
                        R.drawable.banner_selected})
                .setCanLoop(false)
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // With four keys the last index is 3, so on page 3 the image view appears
                        // and tvCount hides. Pages 0, 1 and 2 show tvCount and hide the image, so
                        // one of the two views always leads to jump.
                        if (imageUrl.size() - 1 == position) {
                            image.setVisibility(View.VISIBLE);
                            tvCount.setVisibility(View.GONE);
                        } else {
                            image.setVisibility(View.GONE);
                            tvCount.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any automatic page turning before the reference is dropped.
        if (banner != null) {
            banner.stopTurning();
        }
        banner = null;
    }

    public void titleTrans() {
        // The status-bar colour and system-bar background calls need API 21; on older versions
        // only the action bar is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //去除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_NAVIGATION);
            //布局部分向全屏延伸，但是状态栏仍然会显示
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View
                    .SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //注意要清除 FLAG_TRANSLUCENT_STATUS flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.hide();
        }
    }

    /**
     * Page view for the banner: initView finds ivPost and sets the page background once per
     * holder, and updateUI then swaps only the image for each key.
     */
    private class LocalImageHolderView extends Holder<Integer> {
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
        public void updateUI(Integer i) {
            // No drawable is set once the activity is finishing.
            if (isFinishing()) {
                return;
            }
            // Keys 0 to 3 each pick one drawable. Any other value matches no case, and the
            // ImageView keeps whatever it showed before.
            switch (i) {
                case 0:
                    imageView.setImageResource(R.drawable.ic_ydy_1);
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.ic_ydy_2);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.ic_ydy_3);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.ic_ydy_4);
                    break;
            }
        }
    }

    /**
     * Starts cls with an explicit Intent. When isKill is true it also finishes this activity, so
     * the activity leaves the back stack.
     */
    public void goToActivity(Class<?> cls, boolean isKill) {
        startActivity(new android.content.Intent(this, cls));
        if (isKill) {
            finish();
        }
    }
}
