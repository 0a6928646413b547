/*
 * Activity for reapplying for an invoice: two tabs, each switching a single shared container
 * between one of two fragments. onCreate reads Id, uid and a serialized data bean from the
 * launching intent into public fields, shows the first fragment, builds the tab bar, then attaches
 * the tab listener. Each tab switch goes through showFragment, which hides the visible fragment
 * and adds or shows the target, so fragment instances are kept rather than recreated. A child
 * result with request 1000 and result 1001 is forwarded to the first fragment, and isOff ends this
 * activity with that same 1001 result.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fragment.InvoiceReapplyFragment;
import com.zentetec.mapleleaftrip.fragment.InvoiceReapplyFragment2;
import com.zentetec.mapleleaftrip.model.InvoiceParticularsBean;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.ArrayList;

import rx.Subscription;

/**
 * 重新申请发票
 */

public class InvoiceReapplyActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    /**
     * Fragment currently visible in the container; null until the first showFragment call, and
     * compared against the target there to skip needless transactions.
     */
    private Fragment mCurrentFragment;
    /**
     * Cached tab fragments, resolved first from this field, then by tag in the fragment manager,
     * and only created when both lookups give nothing.
     */
    private InvoiceReapplyFragment fahuoFragment1;
    private InvoiceReapplyFragment2 fahuoFragment2;
    /**
     * Filled in onCreate from intent extras; getStringExtra returns null for a missing extra, so
     * these can become null despite the empty-string defaults.
     */
    public String Id = "";
    public InvoiceParticularsBean.DataBean myDataBean;
    public String uid = "";

    /**
     * One tab entity per title is appended in setViewPager, giving two tabs whose positions match
     * the indexes of mTitles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {
            "修改发票信息 ", "重新选择订单 "};
    private Subscription subscription;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupons);
        WindowUtils.DarkTitle(this);
        // Must run before tvTitle is used, since the bound fields are null until binding.
        ButterKnife.bind(this);
        tvTitle.setText("重新申请发票");
        Id = getIntent().getStringExtra("Id");
        uid = getIntent().getStringExtra("uid");
        myDataBean = (InvoiceParticularsBean.DataBean) getIntent().getSerializableExtra("data");
        // The first fragment is shown before the tab data is set, and the listener is attached
        // last, so building the tabs does not go through onTabSelect.
        initView();
        setLis();
    }

    private void setLis() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab's message view gets text333 and the other gets text_8a, keeping
                // the two in opposite colors.
                switch (position) {
                    case 0:
                        showDetailFragment1();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(InvoiceReapplyActivity.this, R.color.text333));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(InvoiceReapplyActivity.this, R.color.text_8a));
                        break;
                    case 1:
                        showDetailFragment2();
                        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(InvoiceReapplyActivity.this, R.color.text_8a));
                        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(InvoiceReapplyActivity.this, R.color.text333));
                        break;
                }
            }

            // Nothing to do on reselect; showFragment would return early anyway because the target
            // is already current.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initView() {
        showDetailFragment1();
        setViewPager();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unsubscribes a subscription that exists and is still active.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    private void setViewPager() {
        tabLayout = (CommonTabLayout) findViewById(R.id.tab_layout);

        // Entities are appended, not replaced, so this must run only once; initView is its only
        // caller.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.drawable.loading_anim, R.drawable.loading));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.getMsgView(0).setTextColor(ContextCompat.getColor(this, R.color.white));
        tabLayout.getMsgView(1).setTextColor(ContextCompat.getColor(this, R.color.text_8a));
        tabLayout.getMsgView(2).setTextColor(ContextCompat.getColor(this, R.color.text_8a));
        // Message view strokes and backgrounds are set transparent.
        tabLayout.getMsgView(0).setStrokeColor(ContextCompat.getColor(this, R.color.trans));
        tabLayout.getMsgView(0).setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        tabLayout.getMsgView(1).setStrokeColor(ContextCompat.getColor(this, R.color.trans));
        tabLayout.getMsgView(1).setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        tabLayout.getMsgView(2).setStrokeColor(ContextCompat.getColor(this, R.color.trans));
        tabLayout.getMsgView(2).setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        // Indicator and tab title colors and size used by the tab layout.
        tabLayout.setIndicatorColor(ContextCompat.getColor(this, R.color.color_coupons_orange));
        tabLayout.setTextUnselectColor(ContextCompat.getColor(this, R.color.text_8a));
        tabLayout.setTextSelectColor(ContextCompat.getColor(this, R.color.text333));
        tabLayout.setTextsize(15);
    }


    /**
     * Swaps the visible fragment in one transaction: hide the current one if any, then add the
     * target under its tag on first use or show it if already added. Example: the first call from
     * onCreate has no current fragment and just adds fragment 1; choosing tab 1 hides fragment 1
     * and adds fragment 2; returning to tab 0 hides fragment 2 and shows fragment 1.
     */
    private void showFragment(Fragment targetFragment, String tag) {
        if (targetFragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        if (!targetFragment.isAdded()) {
            ft.add(R.id.frameLayout, targetFragment, tag);
        } else {
            ft.show(targetFragment);
        }
        mCurrentFragment = targetFragment;
        ft.commit();
    }

    /**
     * Adapts a title and two drawable ids to the CustomTabEntity interface the tab layout reads;
     * setViewPager passes loading_anim as the selected icon and loading as the unselected one for
     * every tab.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    /**
     * The tag given here is also the tag showFragment adds under, so the tag lookup finds a
     * fragment this activity added earlier.
     */
    private void showDetailFragment1() {
        if (fahuoFragment1 == null) {
            fahuoFragment1 = (InvoiceReapplyFragment) getSupportFragmentManager().findFragmentByTag("InvoiceReapplyFragment1");
        }
        if (fahuoFragment1 == null) {
            fahuoFragment1 = new InvoiceReapplyFragment();
        }

        showFragment(fahuoFragment1, "InvoiceReapplyFragment1");
    }

    private void showDetailFragment2() {
        if (fahuoFragment2 == null) {
            fahuoFragment2 = (InvoiceReapplyFragment2) getSupportFragmentManager().findFragmentByTag("InvoiceReapplyFragment2");
        }
        if (fahuoFragment2 == null) {
            fahuoFragment2 = new InvoiceReapplyFragment2();
        }

        showFragment(fahuoFragment2, "InvoiceReapplyFragment2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 1000 request answered with 1001 is passed on; fahuoFragment1 is already set
        // because onCreate shows the first fragment.
        if (requestCode == 1000 && resultCode == 1001) {
            fahuoFragment1.setOnActivityResult(data);
        }
    }

    /**
     * Ends this screen with result 1001, the same code this activity itself accepts in
     * onActivityResult.
     */
    public void isOff() {
        setResult(1001);
        finish();
    }

    /**
     * Returns this activity itself.
     */
    public Activity getAct() {
        return this;
    }
}
