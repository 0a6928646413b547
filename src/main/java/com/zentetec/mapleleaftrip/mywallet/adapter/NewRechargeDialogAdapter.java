/*
 * Feeds a RecyclerView one row per RechargeDataBean from the caller's list, inflated from
 * item_new_recharge_dialog. onBindViewHolder shows the recharge amount after a ¥ sign, the amount
 * credited and an optional gift line. When isType is true it also shows a selection mark and a
 * bordered background. Only taps on the row background are reported, through the single-method
 * OnItemClickLitener, followed by SensorsData click tracking.
 */
package com.zentetec.mapleleaftrip.mywallet.adapter;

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
import com.zentetec.mapleleaftrip.mywallet.bean.MyWalletBean;
import com.zentetec.mapleleaftrip.utils.CalcUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NewRechargeDialogAdapter extends RecyclerView.Adapter<NewRechargeDialogAdapter.ViewHolder> {
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    int positions = 0;
    /**
     * Holds the caller's list itself, so rows follow the caller's changes once the adapter is
     * notified.
     */
    private List<MyWalletBean.RechargeDataBean> dataLists = new ArrayList<>();

    public NewRechargeDialogAdapter(Context context, List<MyWalletBean.RechargeDataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_new_recharge_dialog, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // The try block below overwrites this blank-value branch. There, a null amount makes
        // Double.parseDouble throw NullPointerException and an empty one throw
        // NumberFormatException, so both cases still end as "¥0".
        if (dataLists.get(position).getRechargeMoney() == null || dataLists.get(position).getRechargeMoney().equals("")) {
            holder.tv_money.setText("¥0");
        }

        try {
            // The parsed amount, e.g. "100" as 100.0, is passed to CalcUtils.isIntAndDouble, and
            // its result is printed after the currency sign.
            holder.tv_money.setText("¥" + CalcUtils.isIntAndDouble(Double.parseDouble(dataLists.get(position).getRechargeMoney())));
        }catch (Exception e){
            holder.tv_money.setText("¥0");
        }

        holder.tv_dz.setText(dataLists.get(position).getRechargeToAccount());

        // Uses the same string-based zero test as the other recharge adapter: the gift copy is
        // shown only when giveMoney is non-null and not "", "0", "0.0" or "0.00".
        if ((dataLists.get(position).getGiveMoney() != null && !dataLists.get(position).getGiveMoney().equals("")) && !dataLists.get(position).getGiveMoney().equals("0")
                && !dataLists.get(position).getGiveMoney().equals("0.00") && !dataLists.get(position).getGiveMoney().equals("0.0")){
            holder.tv_zs.setVisibility(View.VISIBLE);
            holder.tv_zs.setText(dataLists.get(position).getGiveCopyWriting());
        }else {
            holder.tv_zs.setVisibility(View.INVISIBLE);
        }

        // isType marks the selected option with a bordered background and a visible iv_xb mark;
        // INVISIBLE keeps the mark's space so unselected rows line up.
        if (dataLists.get(position).isType()) {
            holder.rlBg.setBackgroundResource(R.drawable.bg_bk_tc_true);
            holder.iv_xb.setVisibility(View.VISIBLE);
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.bg_bk_tc_false);
            holder.iv_xb.setVisibility(View.INVISIBLE);
        }
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves since binding; it
                    // may be NO_POSITION for a removed item.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.rlBg, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_dz)
        TextView tv_dz;
        @BindView(R.id.iv_xb)
        ImageView iv_xb;
        @BindView(R.id.rl_bg)
        LinearLayout rlBg;
        @BindView(R.id.tv_zs)
        TextView tv_zs;//赠送说明文字

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
