/*
 * Shows ongoing orders as ViewPager pages, each with the product image and name plus a pick-up or
 * return time and place chosen by order status. instantiateItem builds a page and returns the view
 * as its key, which isViewFromObject and destroyItem use. notifyDataSetChanged and getItemPosition
 * work together so that, after a data change, current pages are rebuilt instead of kept. Taps call
 * the listener set through OnItemClickLitener(...) without a null check, so it must be set before
 * pages can be tapped.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.UserInfoBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import rx.Subscription;

public class MeOrderAdapter extends PagerAdapter {

    private List<UserInfoBean.DataBean.OrderOngoingVOBean> orderOngoingVOBeanList;
    private Context context;
    private OnItemClickLitener onItemClickLitener;
    /**
     * Number of getItemPosition calls that still answer POSITION_NONE. It is set by
     * notifyDataSetChanged.
     */
    private int mChildCount = 0;
    private Subscription subscription;

    public MeOrderAdapter(Context context, List<UserInfoBean.DataBean.OrderOngoingVOBean> orderOngoingVOBeans) {
        this.orderOngoingVOBeanList = orderOngoingVOBeans;
        this.context = context;
        // Logs the list size, so a null list fails right here.
        Log.e("orderOngoingVOBeanList", orderOngoingVOBeans.size() + "");
    }

    @Override
    public int getCount() {
        //这里不能返回1，如果返回1的话，会默认只会加载第一条数据
        return orderOngoingVOBeanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.item_viewpager_me_order, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_qu_date = view.findViewById(R.id.tv_qu_date);
        TextView tv_address = view.findViewById(R.id.tv_address);
        TextView tv_date = view.findViewById(R.id.tv_date);
        LinearLayout ll_zhu = view.findViewById(R.id.ll_zhu);
        // Glide loads the product image into iv_pic, using this adapter's context.
        Glide.with(context).load(orderOngoingVOBeanList.get(position).getProductImage()).into(iv_pic);

        // If the status is null, both texts keep their layout values. Status "已支付" or "管家送车" shows
        // the pick-up time and city plus place; any other status shows the return time and city
        // plus place.
        if (orderOngoingVOBeanList.get(position).getOrderStatus() != null) {
            if (orderOngoingVOBeanList.get(position).getOrderStatus().equals("已支付") || orderOngoingVOBeanList.get(position).getOrderStatus().equals("管家送车")) {
                tv_qu_date.setText(orderOngoingVOBeanList.get(position).getYpickupCarTime());
                tv_address.setText(orderOngoingVOBeanList.get(position).getPickupCity() + orderOngoingVOBeanList.get(position).getPickupPlace());
            } else {
                tv_qu_date.setText(orderOngoingVOBeanList.get(position).getYreturnCarTime());
                tv_address.setText(orderOngoingVOBeanList.get(position).getReturnCity() + orderOngoingVOBeanList.get(position).getReturnPlace());
            }
        }

        tv_name.setText(orderOngoingVOBeanList.get(position).getProductName());
        container.addView(view);

        ll_zhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the page was built, not one looked up at tap
                // time.
                onItemClickLitener.OnItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnItemClickLitener {
        void OnItemClick(int position);
    }

    public void OnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    public void notifyDataSetChanged() {
        // Arms the counter with the current page count before the pager queries getItemPosition.
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 orders, the next 3 calls return POSITION_NONE, so the pager destroys and rebuilds
        // those pages. Later calls fall back to the default answer, which keeps pages unchanged.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
