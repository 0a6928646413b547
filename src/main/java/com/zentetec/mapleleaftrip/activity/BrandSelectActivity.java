/*
 * Lets the user pick a brand filter and a price range on two tabbed pages and hands the choice
 * back to the screen that opened it. onCreate puts a BrandFragment and a PriceFragment in a
 * ViewPager, links the pager to a tab indicator, opens the tab named by the "type" extra and seeds
 * the filter fields from the incoming intent. The fields then change through the public setters
 * and the clear methods. commit packs the fields into a result intent under BRAND_RESULT_CODE and
 * finishes, while the clear button resets everything and posts an EventBus event.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.fragment.BrandFragment;
import com.zentetec.mapleleaftrip.fragment.PriceFragment;
import com.zentetec.mapleleaftrip.model.BrandSelectModel;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.TabPageIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BrandSelectActivity extends BaseActivity {

    @BindView(R.id.indicator) TabPageIndicator indicator;
    @BindView(R.id.viewPager) ViewPager viewPager;


    /**
     * Current filter state: both clear methods reset it to empty or zero, and commit returns it as
     * extras.
     */
    private String startPrice = "";
    private String endPrice = "";
    private int priceIndex = 0;
    /**
     * brand and brandName hold comma-joined lists that grow through setBrand and setBrandName.
     */
    private String brand = "";
    private String brandName = "";

    private static final String TAG = "BrandSelectActivity";

    ArrayList<String> labelList = new ArrayList<>();

    public static final int BRAND_RESULT_CODE = 1;

    class BasePagerAdapter extends  FragmentPagerAdapter{

        /**
         * Tab labels, by brand and by price; their count also drives getCount, so the switch in
         * getItem must cover every index.
         */
        String[] titles = new String[] {"按品牌","按价格"};

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Each page is built with the activity's filter values at the moment the pager first
            // asks for it, passed in as fragment arguments.
            Fragment fragment = null;
            switch (position){
                case 0 :
                    fragment = new BrandFragment();
                    Bundle args = new Bundle();
                    args.putString("brand",brand);
                    fragment.setArguments(args);
                    break;
                case 1 :
                    fragment = new PriceFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start_price",startPrice);
                    bundle.putString("end_price",endPrice);
                    bundle.putInt("price_index",priceIndex);
                    fragment.setArguments(bundle);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    @OnClick(R.id.btn_back)
    public void back(View view){
        finish();
    }

    @OnClick(R.id.btn_commit)
    public void commit(View view){

        Intent intent = new Intent();
        intent.putExtra("start_price",startPrice);
        intent.putExtra("end_price",endPrice);
        intent.putExtra("brand",brand);
        // brandName starts from the incoming intent and grows with names added through
        // setBrandName since the screen opened.
        intent.putExtra("brandName",brandName);
        intent.putExtra("price_index",priceIndex);
        // The result code is 1 rather than RESULT_OK (-1), so the caller must check for
        // BRAND_RESULT_CODE.
        setResult(BRAND_RESULT_CODE,intent);
        finish();
    }


    @OnClick(R.id.btn_clear)
    public void clear(View view){
        // Posts a BrandSelectModel built with true on the default EventBus, then resets the local
        // fields and records the analytics event.
        EventBus.getDefault().post(new BrandSelectModel(true));
        startPrice = "";
        endPrice = "";
        priceIndex = 0;
        brand = "";
        brandName = "";
        ScClearFilterClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_select);

        WindowUtils.DarkTitle(this);

        ButterKnife.bind(this);
        BasePagerAdapter adapter = new BasePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();

        // Any other or missing type leaves the pager on its default first page.
        if ("price".equals(getIntent().getStringExtra("type"))){
            viewPager.setCurrentItem(1);
        }else if ("brand".equals(getIntent().getStringExtra("type"))){
            viewPager.setCurrentItem(0);
        }
        brand = getIntent().getStringExtra("brand");
        startPrice = getIntent().getStringExtra("start_price");
        endPrice = getIntent().getStringExtra("end_price");
        // A missing price_index falls back to 0, the same value that clear uses.
        priceIndex = getIntent().getIntExtra("price_index",0);
        String incomingBrandName = getIntent().getStringExtra("brandName");
        // A null brand name becomes empty, so the first setBrandName call starts a new list
        // instead of appending.
        brandName = incomingBrandName == null ? "" : incomingBrandName;
    }

    private void setTabPagerIndicator(){
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME);
        // A fully transparent divider hides the lines between tabs but keeps their padding.
        indicator.setDividerColor(Color.parseColor("#00000000"));
        indicator.setDividerPadding(CommonUtils.dip2px(getApplicationContext(),10));
        indicator.setIndicatorColor(ContextCompat.getColor(this,R.color.c_c2955e));
        indicator.setTextColorSelected(ContextCompat.getColor(this,R.color.c_c2955e));
        indicator.setTextColor(ContextCompat.getColor(this,R.color.c_030303));
        // Sizes are given in dp and sp and converted to pixels for the current screen.
        indicator.setTextSize(CommonUtils.sp2px(getApplicationContext(),14));
    }


    /**
     * Replaces all three price fields at once; unlike the brand setters, it does not accumulate.
     */
    public void setPrice(String startPrice, String endPrice, int priceIndex) {
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.priceIndex = priceIndex;
    }

    /**
     * Appends to a comma-separated list: starting from empty, setBrand("A") then setBrand("B")
     * gives "A,B".
     */
    public void setBrand(String brandsname) {
        if ("".equals(brand)){
            brand = brandsname;
        }else {
            brand = brand + "," + brandsname;
        }
    }

    public void setBrandName(String name) {
        if ("".equals(brandName)){
            brandName = name;
        }else {
            brandName = brandName + "," + name;
        }
    }

    /**
     * Resets only the group named by type, and any other value changes nothing; a null type throws
     * NullPointerException.
     */
    public void clear(String type){
        if (type.equals("brand")){
            brand = "";
            brandName = "";
        }else if (type.equals("price")){
            startPrice = "";
            endPrice = "";
            priceIndex = 0;
        }
    }

    /**
     * 神策-点击清除筛选条件
     */
    private void ScClearFilterClick() {
        // Sends the ClearFilterClick event through the Sensors Analytics SDK with no properties.
        JSONObject jsonObject = new JSONObject();
        SensorsDataAPI.sharedInstance().track("ClearFilterClick", jsonObject);
    }
}
