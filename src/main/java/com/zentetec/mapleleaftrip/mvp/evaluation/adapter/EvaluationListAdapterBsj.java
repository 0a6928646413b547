/*
 * Shows evaluation records with the same caption, remark and rating rules as
 * EvaluationListAdapter3, plus an optional footer on the last row. Bind order matters: text and
 * rating come first, then the footer is reset to GONE. It is shown only if setBotViewType(true)
 * was called and the row is the last one in the list. Flipping the flag takes effect only once the
 * last row is bound again.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.utils.NumUtil;

import java.util.List;

public class EvaluationListAdapterBsj extends RecyclerView.Adapter<EvaluationListAdapterBsj.ViewHolder> {
    private Context context;
    private List<EvaluationBean.DataBean> dataLists;

    public EvaluationListAdapterBsj(Context context, List<EvaluationBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses layout_evaluation_item3, so that layout must also hold the tv_bot id the holder
        // binds.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluation_item3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 11-character numbers are masked, other non-empty values are shown raw, and null or empty
        // ones are shown as anonymous.
        if (!"".equals(dataLists.get(position).getTelphones()) && dataLists.get(position).getTelphones() != null) {
            if (dataLists.get(position).getTelphones().length() == 11){
                holder.userTelTv.setText("来自" + NumUtil.maskTelNum(dataLists.get(position).getTelphones()) + "用户的评价");
            } else {
                holder.userTelTv.setText("来自" + dataLists.get(position).getTelphones() + "用户的评价");
            }
        } else {
            holder.userTelTv.setText("来自匿名用户的评价");
        }

        if (dataLists.get(position).getRemarks() != null && !"".equals(dataLists.get(position).getRemarks())) {
            holder.evaluationTv.setText(dataLists.get(position).getRemarks());
        } else {
            holder.evaluationTv.setText("此用户没有填写评价");
        }

        holder.userRatingBar.setRating(dataLists.get(position).getCarPoint());
        // Reset before the check so that a recycled former last row loses its footer.
        holder.tvBot .setVisibility(View.GONE);
        if (botViewType){
            // For a list of 3, only position 2 qualifies; an empty list binds no rows at all.
            if (position == dataLists.size()-1){
                holder.tvBot .setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataLists != null ? dataLists.size() : 0;
    }

    /**
     * Off by default; set from outside through setBotViewType.
     */
    boolean botViewType = false;
    public void setBotViewType(boolean type){
        botViewType = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.user_tel_tv)TextView userTelTv;
        @BindView (R.id.user_rating_bar)RatingBar userRatingBar;
        @BindView (R.id.evaluation_tv)TextView evaluationTv;
        @BindView (R.id.tv_bot)TextView tvBot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
