/*
 * Binds a list of stored-value card beans to RecyclerView rows showing name, number, balance and
 * expiry, and picks each row's background and text colour. The colour depends on the list type
 * given to setType and on the card's initial amount, not on its remaining balance. A tap on a row
 * goes to the registered listener with the row's current adapter position and is then reported to
 * the analytics click tracker.
 */
package com.zentetec.mapleleaftrip.valuecard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.valuecard.bean.MyVipListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The user's stored-value cards as cards: name, number, balance and expiry. Like the card on
 * ValueCardDetailedActivity, a card of type "2" (no longer usable) is grey, and the others take
 * the background of their value step (up to 500, 1000, 2000, 5000, more). A tap is reported with the
 * card's place.
 */
public class ValueCardDetailAdapter extends RecyclerView.Adapter<ValueCardDetailAdapter.ViewHolder> {
    private Context context;
    private List<MyVipListBean.DataokBean> dataList;
    /**
     * Starts as an empty string so that type.equals in onBindViewHolder never meets null; setType
     * keeps this by turning null into an empty string.
     */
    private String type = "";
    private OnItemClickListener mOnItemClickListener;

    public ValueCardDetailAdapter(Context context, List<MyVipListBean.DataokBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Which list the cards belong to; "2" is the list of cards no longer usable.
     */
    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row itself. Passing
        // parent keeps the item layout's own layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_value_card_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MyVipListBean.DataokBean bean = dataList.get(position);
        holder.tvName.setText("" + bean.getCardName());
        holder.tvId.setText("NO." + bean.getCardNumber());
        holder.tvResidue.setText("¥" + bean.getTotalAccountMoney());
        holder.tvTime.setText("有效期至" + bean.getCloseCardTime());
        int background;
        int textColor;
        // The colour step comes from the initial amount, so a card keeps its colour as its balance
        // is spent.
        double init = bean.getInitTotalAccountMoney();
        // The list type wins over the amount, so every card in list "2" is grey whatever its
        // value. For example, an initial amount of 800 fails the 500 test, matches the 1000 test
        // and gets ic_bg_value_card_2 with text #FFF1D4. An amount of exactly 500 still gets step
        // 1 because every bound is inclusive.
        if (type.equals("2")) {
            background = R.drawable.ic_bg_value_card_0;
            textColor = Color.parseColor("#DDDEDF");
        } else if (init <= 500) {
            background = R.drawable.ic_bg_value_card_1;
            textColor = Color.parseColor("#EFF1FF");
        } else if (init <= 1000) {
            background = R.drawable.ic_bg_value_card_2;
            textColor = Color.parseColor("#FFF1D4");
        } else if (init <= 2000) {
            background = R.drawable.ic_bg_value_card_3;
            textColor = Color.parseColor("#FFE4CD");
        } else if (init <= 5000) {
            background = R.drawable.ic_bg_value_card_4;
            textColor = Color.parseColor("#FFF1D4");
        } else {
            background = R.drawable.ic_bg_value_card_5;
            textColor = Color.parseColor("#FFF1D4");
        }
        // The background and all four text colours are set on every bind, because a recycled
        // holder keeps whatever the previous card set.
        holder.llBack.setBackground(ContextCompat.getDrawable(context, background));
        holder.tvName.setTextColor(textColor);
        holder.tvId.setTextColor(textColor);
        holder.tvResidue.setTextColor(textColor);
        holder.tvTime.setTextColor(textColor);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than taken from the bind,
                // because items may have moved since. NO_POSITION, for a row being removed or not
                // yet laid out, is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(pos);
                }
                // Tracking runs even when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Looks up the row's views once, so that each bind does not repeat findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBack;
        TextView tvName;
        TextView tvId;
        TextView tvResidue;
        TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            llBack = view.findViewById(R.id.ll_back);
            tvName = view.findViewById(R.id.tv_name);
            tvId = view.findViewById(R.id.tv_id);
            tvResidue = view.findViewById(R.id.tv_residue);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
