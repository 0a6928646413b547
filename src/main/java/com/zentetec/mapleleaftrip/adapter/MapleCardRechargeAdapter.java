/*
 * Shows recharge options in a RecyclerView, one row per DataTwoBean, and reports taps by adapter
 * position to an optional listener. onCreateViewHolder inflates the row, and the ViewHolder binds
 * its views. onBindViewHolder then sets fonts, the money texts and a selected or unselected look
 * taken from each item's status flag. The caller's list is stored by reference, not copied, so
 * later changes to it appear after a notify call.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MapleCardRechargeAdapter extends RecyclerView.Adapter<MapleCardRechargeAdapter.ViewHolder> {

    /**
     * Must be non-null, since getItemCount reads its size.
     */
    private List<MapleCardListBean.DataTwoBean> list;
    private Context mContext;
    /**
     * Optional. If it is null at bind time, no click handler is attached to that row.
     */
    private OnItemClickListener mOnItemClickLitener;

    public MapleCardRechargeAdapter(Context context, List<MapleCardListBean.DataTwoBean> list) {
        super();
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup arg0, int arg1) {
        View holderView = LayoutInflater.from(arg0.getContext()).inflate(R.layout.item_maple_card_recharge, arg0, false);
        ViewHolder holder = new ViewHolder(holderView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Marks the holder as not recyclable, so RecyclerView does not reuse it for another
        // position while the flag is set.
        holder.setIsRecyclable(false);
        AppUtils.setTexTypeface55(mContext, holder.tv_qian);
        AppUtils.setTexTypeface85(mContext, holder.tv_money);
        AppUtils.setTexTypeface65(mContext, holder.tv_money_z);

        // The money texts are written only for type 0; for any other type these two views are left
        // as they are. formatMoney output is joined with "" for the amount and with "元" for
        // tv_money_z.
        if (list.get(position).getType() == 0) {
            holder.tv_money.setText(CommonUtils.formatMoney(list.get(position).getMoney()) + "");
            holder.tv_money_z.setText(CommonUtils.formatMoney(list.get(position).getMoney_zs()) + "元");
        }

        // Selected rows use solid #291EC0. Unselected rows use #66291EC0, the same colour with
        // alpha 0x66 (102 of 255, about 40%), and the image is faded to half opacity.
        if (list.get(position).isStatus()) {
            holder.ll_main.setBackgroundResource(R.drawable.bg_card_recharge_true);
            holder.tv_qian.setTextColor(Color.parseColor("#291EC0"));
            holder.tv_money_z.setTextColor(Color.parseColor("#291EC0"));
            holder.tv_money.setTextColor(Color.parseColor("#291EC0"));
            holder.iv_image.setAlpha(1.0f);
        } else {
            holder.ll_main.setBackgroundResource(R.drawable.bg_card_recharge_false);
            holder.tv_qian.setTextColor(Color.parseColor("#66291EC0"));
            holder.iv_image.setAlpha(0.5f);
            holder.tv_money_z.setTextColor(Color.parseColor("#66291EC0"));
            holder.tv_money.setTextColor(Color.parseColor("#66291EC0"));
        }
        // The listener is checked at bind time, so one set after a row is bound only reaches rows
        // bound later.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position at click time rather than the captured position,
                    // so it follows moves. It is -1 (NO_POSITION) if the holder is no longer
                    // bound.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
    /**
     * 充值金额
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_money_z)
        TextView tv_money_z;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View convertView) {
            super(convertView);
            // Fills the five @BindView fields from the inflated item_maple_card_recharge view;
            // each id must exist in it.
            ButterKnife.bind(this, convertView);
        }

    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
