/*
 * Lists membership-grade benefit rows, each with an icon loaded by Glide, a name and a
 * description, and forwards row taps to an optional listener. The listener must be set before rows
 * are bound, because onBindViewHolder attaches a click handler only when one is present at bind
 * time.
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
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 自驾订单页面 会员权益
 */
public class CheckOrderMemberEquityAdapter extends RecyclerView.Adapter<CheckOrderMemberEquityAdapter.ViewHolder> {

    private Context context;
    private List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckOrderMemberEquityAdapter(Context context, List<ProductDetail.MemberJsonBean.ResultBean.NowGradeListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getItemCount() {
        // listBeans must be non-null by the time RecyclerView asks for the count, since size() is
        // called on it directly.
        return listBeans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_order_member_equity, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Glide loads the icon asynchronously and ties the request to context. Loading into the
        // same ImageView again, as happens when a holder is recycled, replaces any earlier pending
        // request for it.
        Glide.with(context).load(listBeans.get(position).getRightsIcon()).into(holder.ivImage);
        holder.tvName.setText(listBeans.get(position).getRightsName());
        holder.tvContent.setText(listBeans.get(position).getRightsDescription());

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, because
                    // rows can move after binding. It is RecyclerView.NO_POSITION (-1) if the row
                    // was removed but not yet laid out again.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    // The analytics auto-track helper receives the clicked view after the callback
                    // has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
