/*
 * Shows a list of car package cards in a RecyclerView, one row per CarPackageBean, and passes taps
 * on a row to a listener. onCreateViewHolder inflates item_choice_secondary_card, and the
 * ViewHolder gets its views through ButterKnife. onBindViewHolder then fills the amount, the used
 * and remaining counts, the name and a channel badge from the bean at that position. Taps go to
 * three different listener methods, depending on whether the whole row, the detail text or the
 * used-count text was touched. The list is stored as given, so the caller must notify the adapter
 * after changing it.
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

public class ChoiceSecondaryCardAdapter extends RecyclerView.Adapter<ChoiceSecondaryCardAdapter.ViewHolder> {

    /**
     * Optional callback. It is read during each bind, so it must be set before rows are bound (or
     * before a refresh is requested) for any click handlers to be attached.
     */
    private OnItemClickLitener mOnItemClickLitener;

    private Context context;
    /**
     * Backing list, kept by reference. getItemCount and every bind read it directly, so a null
     * list fails on the first getItemCount.
     */
    private List<CenterCarPackageBean.CarPackageBean> carPackageBeanList;

    public ChoiceSecondaryCardAdapter(Context context, List<CenterCarPackageBean.CarPackageBean> carPackageBeanList) {
        this.context = context;
        this.carPackageBeanList = carPackageBeanList;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return carPackageBeanList.size();
    }

    @Override
    public ChoiceSecondaryCardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_secondary_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChoiceSecondaryCardAdapter.ViewHolder holder, int position) {
        // The reduction amount, the used count and the remaining count all go through
        // CommonUtils.formatMoney before they are shown.
        holder.tvMoney.setText(CommonUtils.formatMoney(carPackageBeanList.get(position).getReductionAmount()));
        // The used count is wrapped into the text 核销<n>次, and this same view also acts as a tap
        // target further down.
        holder.tvHxNumber.setText("核销" + CommonUtils.formatMoney(carPackageBeanList.get(position).getUseQuantity()) + "次");
        holder.tvAllNumber.setText(CommonUtils.formatMoney(carPackageBeanList.get(position).getRemainingQuantity()));
        holder.tvName.setText(carPackageBeanList.get(position).getPacketName());
        // purchaseChannels selects the badge: 1, 2 and 5 each show their own drawable, and any
        // other value hides the badge with GONE. The VISIBLE and GONE calls matter because holders
        // are recycled. A row reused from a badged item would otherwise keep the old badge.
        if (carPackageBeanList.get(position).getPurchaseChannels() == 1){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_dy);
        }else if (carPackageBeanList.get(position).getPurchaseChannels() == 2){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_ail);
        }else if (carPackageBeanList.get(position).getPurchaseChannels() == 5){
            holder.iv_ka_type.setVisibility(View.VISIBLE);
            holder.iv_ka_type.setImageResource(R.drawable.image_ck_qy);
        }else {
            holder.iv_ka_type.setVisibility(View.GONE);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind argument,
                    // so it stays correct after rows above it are inserted or removed. While the
                    // adapter is updating, it can be RecyclerView.NO_POSITION (-1), and that value
                    // is passed on unchanged.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    // Reports the click to the Sensors Data analytics SDK after the callback has
                    // run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 详情
            holder.tvCkOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemDetailClick(holder.tvCkOk, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 核销
            holder.tvHxNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemWHClick(holder.tvHxNumber, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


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
        @BindView(R.id.tv_hx_number)
        TextView tvHxNumber;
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
     * Each callback receives the tapped view and the holder's current adapter position.
     * onItemClick is for the row, onItemDetailClick for tvCkOk and onItemWHClick for tvHxNumber.
     */
    public interface OnItemClickLitener{
        void onItemClick(View view, int position);
        void onItemDetailClick(View view, int position);
        void onItemWHClick(View view, int position);
    }
}
