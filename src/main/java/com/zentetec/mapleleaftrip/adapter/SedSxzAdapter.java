/*
 * Lists pass offers as RecyclerView rows showing name, sales count, rental dates, insurance name,
 * total price, use count, single-use price, two optional labels and a rounded background image.
 * onCreateViewHolder inflates item_sed_sxz and sets fixed typefaces once. onBindViewHolder fills
 * each row from the item at that index. Taps go to onItemClick for the row and to onItemOKClick
 * for ll_qg. Handlers are attached only while binding, so the listener must be set first.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SedCKActivityBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SedSxzAdapter extends RecyclerView.Adapter<SedSxzAdapter.ViewHolder> {

    private Context mContext;

    private List<SedCKActivityBean.DataBean> dataList;//清单数据

    private OnItemClickListener mOnItemClickLitener;

    public SedSxzAdapter(Context context, List<SedCKActivityBean.DataBean> datas) {
        this.mContext = context;
        this.dataList = datas;
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemOKClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickLitener = onItemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_minimum_price)
        TextView tv_minimum_price;
        @BindView(R.id.tv_ci)
        TextView tv_ci;
        @BindView(R.id.tv_jj)
        TextView tv_jj;
        @BindView(R.id.ll_qg)
        TextView ll_qg;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_lab_1)
        TextView tv_lab_1;
        @BindView(R.id.tv_lab_2)
        TextView tv_lab_2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public SedSxzAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sed_sxz, viewGroup, false);
        ViewHolder vh = new ViewHolder(v);
        // Typefaces do not depend on the item, so they are set once here and carried through every
        // reuse of this holder.
        AppUtils.setTexTypeface105(mContext,vh.tv_name);
        AppUtils.setTexTypeface65(mContext,vh.tv_ci);
        AppUtils.setTexTypeface105(mContext,vh.tv_minimum_price);

        return vh;
    }


    @Override
    public void onBindViewHolder(SedSxzAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tv_name.setText(dataList.get(i).getPassName());
        // getSaleNum must not be null. A count of "0" hides the sales text; any other value, such
        // as "12", shows 已售12.
        if (dataList.get(i).getSaleNum().equals("0")) {
            viewHolder.tv_xq.setVisibility(View.GONE);
        } else {
            viewHolder.tv_xq.setText("已售" + dataList.get(i).getSaleNum());
            viewHolder.tv_xq.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_date.setText(dataList.get(i).getRentStartTime() + " - " + dataList.get(i).getRentEndTime());
        viewHolder.tv_service.setText(dataList.get(i).getInsuranceName() + "");
        viewHolder.tv_minimum_price.setText(CommonUtils.formatMoney(dataList.get(i).getPassPrice()));
        // The use count follows the price as a suffix; for example, 5 gives /5次.
        viewHolder.tv_ci.setText("/" + dataList.get(i).getPassCount() + "次");
        viewHolder.tv_jj.setText("单次均价 ¥" + CommonUtils.formatMoney(dataList.get(i).getSinglePassPrice()));
        // A null or empty takeBackType hides the first label. The VISIBLE call is still needed
        // because a reused holder may have hidden the label.
        if (dataList.get(i).getTakeBackType() == null || dataList.get(i).getTakeBackType().equals("")) {
            viewHolder.tv_lab_1.setVisibility(View.GONE);
        } else {
            viewHolder.tv_lab_1.setVisibility(View.VISIBLE);
            viewHolder.tv_lab_1.setText(dataList.get(i).getTakeBackType());
        }

        // The refund tip controls the second label by the same rule.
        if (dataList.get(i).getRefundTip() == null || dataList.get(i).getRefundTip().equals("")) {
            viewHolder.tv_lab_2.setVisibility(View.GONE);
        } else {
            viewHolder.tv_lab_2.setVisibility(View.VISIBLE);
            viewHolder.tv_lab_2.setText(dataList.get(i).getRefundTip());
        }
        // The 10dp corner radius is converted to pixels for this screen; image_car_mr shows while
        // the image loads and when loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(dip2px(mContext, 10)))
                .placeholder(R.drawable.image_car_mr)
                .error(R.drawable.image_car_mr);
        Glide.with(mContext).load(dataList.get(i).getPassBgImg()).apply(requestOptions).into(viewHolder.iv_image);

        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(v -> {
                // The position is read at tap time so it matches the current list after inserts or
                // removals; on NO_POSITION the callback is skipped, but tracking still runs.
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // ll_qg has its own handler. As a clickable child it takes its own taps, so they reach
            // onItemOKClick and not the row's onItemClick.
            viewHolder.ll_qg.setOnClickListener(v -> {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemOKClick(position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

        }

    }

    /**
     * Converts dp to whole pixels by density, adding 0.5 before truncating so the result rounds:
     * at density 3.0, 10dp gives 30.5, truncated to 30; at 2.75, 10dp gives 28.0, which stays 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
