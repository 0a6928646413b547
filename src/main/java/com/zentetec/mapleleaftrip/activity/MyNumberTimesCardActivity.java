/*
 * Two-page pager of card lists. onCreate builds two MyNumberTimesCardFragment instances, tagged
 * "0" and "1" with the same city, and serves them from a fixed list through a
 * FragmentPagerAdapter. The tab labels and the pager stay in step both ways. Tapping a label sets
 * the current page, and every page change, swipes included, recolours the labels through showTab.
 */
package com.zentetec.mapleleaftrip.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fragment.MyNumberTimesCardFragment;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的次数卡：“可使用”（IsUse 0）和“已失效”（IsUse 1）两页，每页一个 MyNumberTimesCardFragment。
 * "city" 为当前城市，用来查可用门店。
 */
public class MyNumberTimesCardActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private TextView tvUsable;
    private TextView tvInvalid;
    /**
     * Index 0 is the usable list and index 1 the expired list; the adapter, onClick and showTab
     * all rely on this order.
     */
    private List<MyNumberTimesCardFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_number_times_card);
        WindowUtils.DarkTitle(this);
        viewPager = findViewById(R.id.vp_card);
        tvUsable = findViewById(R.id.tv_usable);
        tvInvalid = findViewById(R.id.tv_invalid);
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvUsable.setOnClickListener(this);
        tvInvalid.setOnClickListener(this);

        // A missing city becomes the empty string, so neither fragment gets null.
        String city = getIntent().getStringExtra("city") == null ? "" : getIntent().getStringExtra("city");
        MyNumberTimesCardFragment usable = new MyNumberTimesCardFragment();
        usable.setType("0", city);
        MyNumberTimesCardFragment invalid = new MyNumberTimesCardFragment();
        invalid.setType("1", city);
        fragments.add(usable);
        fragments.add(invalid);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other page stops at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // This returns the same instance every time. FragmentPagerAdapter asks for an item
                // only when the fragment manager holds none for that position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // onPageSelected does not fire for the initial page, so the first colouring is applied by
        // hand.
        showTab(0);
    }

    /**
     * The selected tab text is dark (#333333) and the other grey (#999999); a position other than
     * 0 or 1 would grey both.
     */
    private void showTab(int position) {
        tvUsable.setTextColor(Color.parseColor(position == 0 ? "#333333" : "#999999"));
        tvInvalid.setTextColor(Color.parseColor(position == 1 ? "#333333" : "#999999"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_usable:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_invalid:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
