/*
 * Shows a second list of car package cards, built from NoCarPackageBean items. Each card has a
 * reason text from getNoReason and a badge drawable whose name ends in _false. It follows the same
 * path as the other card adapter: inflate item_choice_secondary_card_no, bind the views through
 * ButterKnife, fill them from the bean at each position, and attach a tap listener. Only the
 * detail text tvCkOk is clickable here, and its taps are reported through onItemClick.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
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
import com.zentetec.mapleleaftrip.model.CenterCarPackageBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChoiceSecondaryCardNoAdapter extends RecyclerView.Adapter<ChoiceSecondaryCardNoAdapter.ViewHolder> {

    /**
     * Optional callback. When it is still null at bind time, that row gets no click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    private Context context;
    /**
     * Backing list, stored by reference. Changes to it need an adapter notification before they
     * show up.
     */
    private List<CenterCarPackageBean.NoCarPackageBean> noCarPackageBeanList;

    public ChoiceSecondaryCardNoAdapter(Context context, List<CenterCarPackageBean.NoCarPackageBean> noCarPackageBeanList) {
        this.context = context;
        this.noCarPackageBeanList = noCarPackageBeanList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return noCarPackageBeanList.size();
    }

    @Override
    public ChoiceSecondaryCardNoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent here, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_secondary_card_no, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceSecondaryCardNoAdapter.ViewHolder holder, int position) {
        // The reduction amount is shown as returned, without the CommonUtils.formatMoney step that
        // the remaining count below goes through.
        holder.tvMoney.setText(noCarPackageBeanList.get(position).getReductionAmount());
        // Shows the bean's getNoReason text in the slot where the other card shows the used count.
        holder.tv_no_yy.setText(noCarPackageBeanList.get(position).getNoReason());
        holder.tvAllNumber.setText(CommonUtils.formatMoney(noCarPackageBeanList.get(position).getRemainingQuantity()));
        holder.tvName.setText(noCarPackageBeanList.get(position).getPacketName());
        // Same channel codes as the other card adapter (1, 2, 5), but with the _false drawables.
        // Any other code hides the badge with GONE, so a recycled row never keeps a stale badge.
        if (noCarPackageBeanList.get(position).getPurchaseChannels() == 1){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_dy_false);
        }else if (noCarPackageBeanList.get(position).getPurchaseChannels() == 2){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_ail_false);
        }else if (noCarPackageBeanList.get(position).getPurchaseChannels() == 5){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_qy_false);
        }else {
            holder.iv_ka_type.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {

            // 详情
            holder.tvCkOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it follows any rows that moved since
                    // the bind. It may be NO_POSITION (-1) during an update.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.tvCkOk, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Each id must be present in item_choice_secondary_card_no, or the binding throws when the
     * holder is created in onCreateViewHolder.
     */
    public class ViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_ka_type)
        ImageView iv_ka_type;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_jian)
        TextView tvJian;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_no_yy)
        TextView tv_no_yy;
        @BindView(R.id.tv_ky_number)
        TextView tvKyNumber;
        @BindView(R.id.tv_all_number)
        TextView tvAllNumber;
        @BindView(R.id.tv_ci)
        TextView tvCi;
        @BindView(R.id.tv_ck_ok)
        TextView tvCkOk;
        @BindView(R.id.ll_main)
        LinearLayout llMain;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The single callback, called with the tapped tvCkOk view and its adapter position.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
    }
}
