/*
 * Shows a full-screen page with a one-image carousel and three lists, and closes itself with a
 * slide-out animation when the back text is tapped. onCreate inflates the layout, makes the status
 * bar transparent and hides the action bar, binds the view fields, then runs init, which wires the
 * carousel, the list layout managers and the back tap. Binding must come before init, because init
 * dereferences fields that are null until ButterKnife fills them. The carousel pages come from
 * imageUrl and are drawn by LocalImageHolderView through Glide, and the date list's adapter
 * receives the list field, which init creates empty.
 */
package com.zentetec.mapleleaftrip.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;
import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SedActivityAdapter;
import com.zentetec.mapleleaftrip.adapter.SedDateAdapter;
import com.zentetec.mapleleaftrip.adapter.SedYhqAdapter;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.views.SecondFloorGestureLayout;

import java.util.ArrayList;
import java.util.List;

public class SecondFloorActivity extends BaseActivity {
    @BindView(R.id.ll_sf)
    LinearLayout ll_sf;
    @BindView(R.id.rl_list_date)
    RecyclerView rl_list_date;
    @BindView(R.id.rl_list_yhq)
    RecyclerView rl_list_yhq;
    @BindView(R.id.rl_list_hd)
    RecyclerView rl_list_hd;
    @BindView(R.id.banner_sed)
    ConvenientBanner banner_sed;
    @BindView(R.id.tv_back_home)
    TextView tv_back_home;
    @BindView(R.id.second_floor)
    SecondFloorGestureLayout second_floor;
    private SedYhqAdapter sedYhqAdapter;
    private SedActivityAdapter sedActivityAdapter;
    private SedDateAdapter sedDateAdapter;
    /**
     * Created empty in init and handed to SedDateAdapter when that adapter is built, so it must
     * exist before the adapter is constructed.
     */
    private List<SedGrabTicketsListBean.DataBean> list;
    /**
     * Source of the carousel pages; initBanner appends to it, so a second call to initBanner would
     * add a duplicate page.
     */
    private List<String> imageUrl= new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up by id in the
        // window's decor view.
        setContentView(R.layout.activity_second_floor);
        titleTrans();
        ButterKnife.bind(this);
        // Runs after binding, since every step in init uses a bound view; calling it earlier would
        // throw a NullPointerException.
        init();

    }

    private void init() {
        //初始化轮播图
        list = new ArrayList<>();
        initBanner();
        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rl_list_date.setLayoutManager(layoutManager);
        sedDateAdapter = new SedDateAdapter(this, list);
        rl_list_date.setAdapter(sedDateAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        rl_list_yhq.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        rl_list_hd.setLayoutManager(layoutManager2);
        // overridePendingTransition is called right after finish so the exit uses these
        // animations: R.anim.hold for the screen underneath and R.anim.bottom_out_sed for this
        // one.
        tv_back_home.setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.hold,R.anim.bottom_out_sed);
        });
    }
    /**
     * On API 21 and later lets content draw behind a transparent status bar; on every version it
     * hides the support action bar when one exists.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            //设置透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //需要设置这个才能设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the hide is
        // skipped in that case.
        if (actionBar != null) {
            actionBar.hide();
        }
    }
    /**
     * 对Banner进行设置
     */
    private void initBanner() {
        // One entry is added, so the carousel has a single page.
        imageUrl.add("https://images.example/Client_APP/banner_placeholder.jpg");
        //设置图片圆角角度
        banner_sed.setClipToOutline(true);
        //设置指示器的方向
        banner_sed.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The creator supplies item_localimage as each page's layout and wraps the inflated page
        // in LocalImageHolderView; the banner then passes each imageUrl entry to updateUI. The
        // setters return the banner, which lets the calls chain.
        banner_sed.setPages(new CBViewHolderCreator() {
                                @Override
                                public LocalImageHolderView createHolder(View itemView) {
                                    return new LocalImageHolderView(itemView);
                                }

                                @Override
                                public int getLayoutId() {
                                    return R.layout.item_localimage;
                                }
                            }, imageUrl)
                //设置指示器的图案
                    .setPageIndicator(new int[]{R.drawable.banner_unselected, R.drawable.banner_selected})
                .setOnItemClickListener((position) -> {
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int i) {

                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int i) {

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int i, int i1) {

                    }
                });


    }

    /**
     * 本地图片Holder
     */
    private class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;

        private LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            // The view comes from item_localimage, the layout that getLayoutId returns, and is set
            // here before updateUI loads into it.
            imageView = (ImageView) itemView.findViewById(R.id.ivPost);
        }

        @Override
        public void updateUI(String s) {
            // Skips the load once the activity is finishing, so Glide is not asked to start a
            // request for a screen that is closing.
            if(isFinishing()){
                return;
            }
            // 显示图片的逻辑
            Glide.with(SecondFloorActivity.this).load(s).placeholder(R.drawable.pic_loading_home).into(imageView);
        }
    }

}
