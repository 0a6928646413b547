/*
 * Builds one ViewPager page per ongoing order. instantiateItem inflates the page, fills it from
 * the order bean, wires its taps to the two listeners and adds it to the container; destroyItem
 * removes it again. setUrl and setQxDw take effect only for pages built after they are called,
 * since instantiateItem reads them then. A refresh through notifyDataSetChanged arms mChildCount,
 * so getItemPosition answers POSITION_NONE for the current pages and the pager builds them again
 * from the new data.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Pager of the ongoing orders on the order tab. Each page shows the order's state, the car, and the
 * time and place that matter next (pickup before the car is taken, return after), with two buttons
 * whose texts follow the state: "取消支付"/"确认支付" while unpaid, "更多"/"提前取车" once paid,
 * "更多"/"续租" while the car is in use. A button reports its own text, so the caller acts on the
 * label; a tap on the page opens the order.
 */
public class OrderListJxzAdapter extends PagerAdapter {

    private List<OrderJXZListBean.DataBean> mData;
    private Context context;
    /**
     * Base prefix joined in front of each product image path.
     */
    private String url = "";
    /**
     * Whether fine location is granted; only then the distance to the store is shown.
     */
    private boolean qxDw;
    private OnClickLitener onClickLitener;
    private OnItemClickLitener onItemClickLitener;
    /**
     * How many more getItemPosition calls answer POSITION_NONE after the last
     * notifyDataSetChanged; zero means pages are kept.
     */
    private int mChildCount = 0;

    public OrderListJxzAdapter(Context context, List<OrderJXZListBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    public void setUrl(String url) {
        // null becomes "", so image paths are never prefixed with "null".
        this.url = url == null ? "" : url;
    }

    public void setQxDw(boolean qxDw) {
        this.qxDw = qxDw;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, as its size is read directly.
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is the inflated view itself, the one instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.item_viewpager_order_jxz, null);
        LinearLayout ll_zhu = view.findViewById(R.id.ll_zhu);
        TextView tv_status = view.findViewById(R.id.tv_status);
        TextView tv_detail = view.findViewById(R.id.tv_detail);
        ImageView iv_pic = view.findViewById(R.id.iv_pic);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_qu_date = view.findViewById(R.id.tv_qu_date);
        TextView tv_address = view.findViewById(R.id.tv_address);
        TextView tv_distance = view.findViewById(R.id.tv_distance);
        final TextView tv_left = view.findViewById(R.id.tv_left);
        final TextView tv_right = view.findViewById(R.id.tv_right);

        final OrderJXZListBean.DataBean bean = mData.get(position);
        // A null status is treated like an empty one; an empty status is shown as "待支付" and below
        // gets the unpaid buttons.
        String status = bean.getOrderStatusTwo() == null ? "" : bean.getOrderStatusTwo();
        tv_status.setText(TextUtils.isEmpty(status) ? "待支付" : status);
        tv_name.setText(bean.getProductName());
        // Without an image path nothing is loaded, and the freshly inflated page keeps whatever
        // its layout sets.
        if (!TextUtils.isEmpty(bean.getProductImage())) {
            Glide.with(context).load(url + bean.getProductImage()).into(iv_pic);
        }

        // Only "车使用中" switches to the return time and place; every other status, unknown ones
        // included, shows pickup data, and nn keeps a missing part from showing as "null".
        boolean beforePickup = !"车使用中".equals(status);
        if (beforePickup) {
            tv_qu_date.setText("取车 " + nn(bean.getYPickupCarTime()));
            tv_address.setText(nn(bean.getPickupCity()) + nn(bean.getPickupPlace()));
        } else {
            tv_qu_date.setText("还车 " + nn(bean.getYReturnCarTime()));
            tv_address.setText(nn(bean.getReturnCity()) + nn(bean.getReturnPlace()));
        }
        // The distance is the one the server worked out from the user's location, so it shows
        // only while location may be used.
        String distance = beforePickup ? bean.getQc_jc_jl() : bean.getHc_jc_jl();
        if (qxDw && !TextUtils.isEmpty(distance)) {
            tv_distance.setVisibility(View.VISIBLE);
            tv_distance.setText("距您" + distance);
        } else {
            tv_distance.setVisibility(View.GONE);
        }

        // 按钮文字
        String left;
        String right;
        // E.g. "续租待支付" gives "取消支付"/"确认支付" and "管家送车" gives "更多"/"提前取车"; any status not named here
        // gets only "更多", and the empty right text hides that button below.
        if (TextUtils.isEmpty(status) || "待支付".equals(status) || "续租待支付".equals(status)) {
            left = "取消支付";
            right = "确认支付";
        } else if ("已支付".equals(status) || "管家送车".equals(status)) {
            left = "更多";
            right = "提前取车";
        } else if ("车使用中".equals(status)) {
            left = "更多";
            right = "续租";
        } else {
            left = "更多";
            right = "";
        }
        tv_left.setText(left);
        tv_right.setText(right);
        tv_right.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        // Long-lease orders have their detail in the long-rent pages.
        boolean longLease = !TextUtils.isEmpty(bean.getLong_leas_pid());
        tv_detail.setVisibility(longLease ? View.VISIBLE : View.GONE);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLitener != null) {
                    // The listener gets the button's current text, not the status, so the caller
                    // must compare against the exact labels set above; changing a label here means
                    // changing the caller too.
                    onClickLitener.onLiftClick(tv_left.getText().toString(), bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLitener != null) {
                    onClickLitener.onRightClick(tv_right.getText().toString(), bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickLitener != null) {
                    // The detail button always reports the fixed text "详情", whatever the status.
                    onClickLitener.onDetailClick("详情", bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        ll_zhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickLitener != null) {
                    // position is the one captured when the page was built; every
                    // notifyDataSetChanged builds the pages again, so it follows the current list.
                    onItemClickLitener.OnItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The pager expects instantiateItem to add the page to the container itself before
        // returning it.
        container.addView(view);
        return view;
    }

    private static String nn(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Callbacks for the three page buttons; the String argument carries the tapped button's text.
     */
    public interface OnClickLitener {
        void onLiftClick(String url, OrderJXZListBean.DataBean listDataBean);

        void onRightClick(String url, OrderJXZListBean.DataBean listDataBean);

        void onDetailClick(String url, OrderJXZListBean.DataBean listDataBean);
    }

    public void setOnClickLitener(OnClickLitener onClickLitener) {
        this.onClickLitener = onClickLitener;
    }

    public interface OnItemClickLitener {
        void OnItemClick(int position);
    }

    /**
     * Setter for the page tap listener, despite sharing the interface's name; until it is called,
     * page taps are ignored.
     */
    public void OnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Pages are rebuilt on a refresh, otherwise the pager keeps showing the old orders.
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // After a refresh with e.g. 3 orders, the next 3 calls return POSITION_NONE, so the pager
        // destroys those pages and calls instantiateItem again; later calls fall through to the
        // default, which keeps pages in place.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }
}
