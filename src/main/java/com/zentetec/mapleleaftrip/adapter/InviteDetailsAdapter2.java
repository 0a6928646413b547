/*
 * Fills two-line rows with an invited friend's phone, time and reward. The rows take no tap, so
 * the list only displays.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.InviteDetailsBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Invited friends with the reward each brought: phone number, time, and the coupon or red packet
 * given (second page of the invite details).
 */
public class InviteDetailsAdapter2 extends RecyclerView.Adapter<InviteDetailsAdapter2.ViewHolder> {
    private Context context;
    /**
     * Null is allowed and shows as an empty list.
     */
    private List<InviteDetailsBean.DataBean> dataLists;

    public InviteDetailsAdapter2(Context context, List<InviteDetailsBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public int getItemCount() {
        return dataLists == null ? 0 : dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_line, parent, false);
        // Each row gets its own holder, with its views looked up once.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        InviteDetailsBean.DataBean bean = dataLists.get(position);
        // Texts go in as the bean holds them. A null phone or time gives an empty line, as
        // TextView treats null text as empty.
        holder.tvTitle.setText(bean.getTelphones());
        holder.tvContent.setText(bean.getTime());
        // The coupon name wins when present. Otherwise the red packet source is shown, and if that
        // is null too the right side is left blank.
        holder.tvRight.setText(bean.getCouponName() != null ? bean.getCouponName() : bean.getRedSendPlace());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvRight;
        TextView tvSelect;

        public ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvRight = view.findViewById(R.id.tv_right);
            tvSelect = view.findViewById(R.id.tv_select);
        }
    }
}
