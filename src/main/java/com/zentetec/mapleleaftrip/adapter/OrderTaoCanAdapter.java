/*
 * Supplies the pages of a ViewPager that shows order package offers, one page per DataBean. Each
 * page shows the offer name, a fixed status note, a discount or amount value, and one of two
 * images. Pages are built fresh in instantiateItem, and the page view itself serves as the key
 * that isViewFromObject and destroyItem rely on. notifyDataSetChanged and getItemPosition share
 * the mChildCount counter so that every existing page is rebuilt after a data change.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderTaoCanBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class OrderTaoCanAdapter extends PagerAdapter {
    private Context context;
    private List<OrderTaoCanBean.DataBean>dataBeanList;

    public OrderTaoCanAdapter(Context context, List<OrderTaoCanBean.DataBean>dataBeanList) {
        this.context = context;
        this.dataBeanList=dataBeanList;
    }

    @Override
    public int getCount() {
        return  dataBeanList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = View.inflate(container.getContext(), R.layout.item_order_taocan, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_yh_status = view.findViewById(R.id.tv_yh_status);
        RelativeLayout ll_1 = view.findViewById(R.id.ll_1);
        TextView tv_type_text = view.findViewById(R.id.tv_type_text);
        TextView tv_zhe = view.findViewById(R.id.tv_zhe);
        ImageView iv_image = view.findViewById(R.id.iv_image);

        tv_name.setText(dataBeanList.get(position).getBindName());
        tv_yh_status.setText("不可与其他优惠共享");
        tv_yh_status.setTextColor(Color.parseColor("#D44E4E"));
        tv_yh_status.setBackgroundResource(R.drawable.bg_taocan_no_use);
        if(dataBeanList.get(position).getCheapType()==1){
            // Cheap type 1 shows dayDiscount divided by ten with the 折 unit, so "85" shows 8.5,
            // and Double.parseDouble throws NumberFormatException on a non-numeric string. Any
            // other type shows returnPrice unchanged with the 元 unit.
            tv_zhe.setText(""+(Double.parseDouble(dataBeanList.get(position).getDayDiscount())/10));
            tv_type_text.setText("折");
        }else{
            tv_zhe.setText(dataBeanList.get(position).getReturnPrice());
            tv_type_text.setText("元");
        }
        if(dataBeanList.get(position).isType()){
            iv_image.setImageResource(R.drawable.image_taocan_true);
        }else{
            iv_image.setImageResource(R.drawable.image_taocan_false);
        }

        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives the position captured when the page was built, and is
                // registered through the OnItemClickLitener method.
                onItemClickLitener.OnItemClick(position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        container.addView(view);
        return view;
    }

    private OnItemClickLitener onItemClickLitener;

    public interface OnItemClickLitener {
        void OnItemClick(int position);
    }

    public void OnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated view as the key, so pages match by identity.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int mChildCount = 0;

    @Override
    public void notifyDataSetChanged() {
        // Takes the page count before the pager asks for positions during the change.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // After a data change, report pages as removed so the pager rebuilds them
    @Override
    public int getItemPosition(Object object) {
        // With three pages, the first three calls after a change return POSITION_NONE, so the
        // pager destroys and re-instantiates those pages. Later calls fall through to the default,
        // POSITION_UNCHANGED.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
