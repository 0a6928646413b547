/*
 * Feeds a ViewPager with one page per map marker entry, showing its name, distance, business hours
 * and a navigation button. instantiateItem inflates and fills a page, adds it to the container and
 * returns the view itself as the page key. isViewFromObject compares that key by identity, and
 * destroyItem removes it. All pages share one RouteNavigationDialog field. Tapping a page's
 * navigation icon creates and shows a new dialog, and building any page dismisses a dialog that is
 * still showing.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MakerMapBean;
import com.zentetec.mapleleaftrip.views.RouteNavigationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MarkerMapAdapter extends PagerAdapter {

    /**
     * Kept by reference. getCount returns its size and pages read entries by position, so it must
     * be non-null.
     */
    private List<MakerMapBean.DataBean> mData;
    private Context context;
    private String type;
    private String cl;
    private String city;

    public MarkerMapAdapter(Context context, List<MakerMapBean.DataBean> datas, String type, String cl, String city) {
        this.context = context;
        mData = datas;
        this.type = type;
        this.cl = cl;
        this.city = city;
    }

    @Override
    public int getCount() {
        //这里不能返回1，如果返回1的话，会默认只会加载第一条数据
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view as the key, so a page matches its key only
        // when they are the same object.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent, so the view is attached only by the addView call at the end.
        View view = View.inflate(container.getContext(), R.layout.item_maker_map, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_coordinate = view.findViewById(R.id.tv_coordinate);
        TextView tv_date = view.findViewById(R.id.tv_date);
        ImageView iv_clock = view.findViewById(R.id.iv_clock);
        ImageView iv_coordinate = view.findViewById(R.id.iv_coordinate);
        ImageView iv_go = view.findViewById(R.id.iv_go);
        ImageView iv_navigation = view.findViewById(R.id.iv_navigation);
        LinearLayout ll_go = view.findViewById(R.id.ll_go);
        LinearLayout ll_1 = view.findViewById(R.id.ll_1);
        // The distance is appended as is; for example, 3.5 gives "距离坐标地址 3.5km". The date line
        // joins the start and end business times with a dash.
        tv_coordinate.setText("距离坐标地址 " + mData.get(position).getDistance() + "km");
        tv_date.setText(mData.get(position).getStartBusiness() + "—" + mData.get(position).getEndBusiness());
        TextView tv_go = view.findViewById(R.id.tv_go);

        // Shop type "1" gets the bg_maker_vp_m background, the plain clock and coordinate icons,
        // and #B0B0B0 detail text. Any other type gets bg_maker_vp, the _y icon variants and
        // #FFF7EC detail text. Title, go button and navigation icon look the same in both
        // branches. getShopType must not return null, since equals is called on it.
        if (mData.get(position).getShopType().equals("1")) {
            tv_title.setText("门店:" + mData.get(position).getName());
            ll_1.setBackgroundResource(R.drawable.bg_maker_vp_m);
            iv_clock.setImageResource(R.drawable.clock);
            iv_coordinate.setImageResource(R.drawable.coordinate);
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_go.setTextColor(Color.parseColor("#FFFFFF"));
            ll_go.setBackgroundResource(R.drawable.button_maker_go_y);
            iv_go.setImageResource(R.drawable.image_go_y);
            tv_coordinate.setTextColor(Color.parseColor("#B0B0B0"));
            tv_date.setTextColor(Color.parseColor("#B0B0B0"));
            iv_navigation.setImageResource(R.drawable.image_navigation_y);
        } else {
            tv_title.setText("配送点:" + mData.get(position).getName());
            ll_1.setBackgroundResource(R.drawable.bg_maker_vp);
            iv_clock.setImageResource(R.drawable.clock_y);
            iv_coordinate.setImageResource(R.drawable.coordinate_y);
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_go.setTextColor(Color.parseColor("#FFFFFF"));
            ll_go.setBackgroundResource(R.drawable.button_maker_go_y);
            iv_go.setImageResource(R.drawable.image_go_y);
            tv_coordinate.setTextColor(Color.parseColor("#FFF7EC"));
            tv_date.setTextColor(Color.parseColor("#FFF7EC"));
            iv_navigation.setImageResource(R.drawable.image_navigation_y);
        }

        // Runs whenever the pager builds a page, including neighbour pages built while swiping, so
        // an open navigation dialog is closed as pages change.
        if (routeNavigationDialog != null) {
            if (routeNavigationDialog.isShowing()) {
                routeNavigationDialog.dismiss();
            }
        }

        iv_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap makes a new dialog and overwrites the shared field, so only the latest
                // dialog can be dismissed by the check above. Latitude and longitude become
                // strings by joining them with "".
                routeNavigationDialog = new RouteNavigationDialog(context);
                routeNavigationDialog.showDialog(mData.get(position).getLatitude() + "", mData.get(position).getLongitude() + "", mData.get(position).getAddress());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        container.addView(view);
        return view;
    }

    /**
     * Shared by all pages. It stays null until the first navigation tap.
     */
    RouteNavigationDialog routeNavigationDialog;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, since that view is the page key.
        container.removeView((View) object);
    }


}
