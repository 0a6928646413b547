/*
 * Shows one row's options as cards. Type-0 entries show a formatted amount and gift in ll_1 and
 * ll_2, and any other type shows only ll_3. Each card's background reflects the entry's status
 * flag. A click passes only the tapped position to OnItemClickListener. Whoever owns the shared
 * list changes the status flags and calls notifyDataSetChanged so the backgrounds are redrawn.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MapleCardCenterConAdapter extends RecyclerView.Adapter<MapleCardCenterConAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Shared by reference with the creator, so status changes made there appear on the next bind.
     */
    private List<MapleCardListBean.DataTwoBean> list;

    public MapleCardCenterConAdapter(Context mContext, List<MapleCardListBean.DataTwoBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Read when each card is bound. Cards bound while this is null stay unclickable.
     */
    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickLitener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maple_card_center_con, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are never recycled, so each card keeps the listener attached at its bind.
        holder.setIsRecyclable(false);

        AppUtils.setTexTypeface55(mContext, holder.tv_qian);
        AppUtils.setTexTypeface85(mContext, holder.tv_money);
        AppUtils.setTexTypeface65(mContext, holder.tv_money_z);
        AppUtils.setTexTypeface65(mContext, holder.tv_zdy);

        // Type 0 marks an amount option. Any other type, such as the trailing type-1 entry, hides
        // the amount and gift views and shows ll_3 instead.
        if (list.get(position).getType() == 0) {
            // Appending an empty string passes text to setText, whatever type formatMoney returns.
            holder.tv_money.setText(CommonUtils.formatMoney(list.get(position).getMoney()) + "");
            holder.tv_money_z.setText("¥" + CommonUtils.formatMoney(list.get(position).getMoney_zs()));
            holder.ll_1.setVisibility(View.VISIBLE);
            holder.ll_2.setVisibility(View.VISIBLE);
            holder.ll_3.setVisibility(View.GONE);
        } else {
            holder.ll_1.setVisibility(View.GONE);
            holder.ll_2.setVisibility(View.GONE);
            holder.ll_3.setVisibility(View.VISIBLE);
        }


        // A true status marks the selected card with the "true" background, and every other card
        // gets the "false" background.
        if (list.get(position).isStatus()) {
            holder.ll_main.setBackgroundResource(R.drawable.bg_card_item_true);
        } else {
            holder.ll_main.setBackgroundResource(R.drawable.bg_card_item_false);
        }

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current adapter position is read at click time and used as the index
                    // into the shared list.
                    int pos = holder.getAdapterPosition();

                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_money_z)
        TextView tv_money_z;
        @BindView(R.id.tv_zdy)
        TextView tv_zdy;
        @BindView(R.id.ll_3)
        LinearLayout ll_3;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.ll_1)
        LinearLayout ll_1;
        @BindView(R.id.ll_2)
        LinearLayout ll_2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        /**
         * pos is the index of the tapped entry in the list given to the constructor.
         */
        void onItemClick(int pos);
    }

}
