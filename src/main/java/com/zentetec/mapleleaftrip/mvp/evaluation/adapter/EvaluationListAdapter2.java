/*
 * Shows evaluation records in layout_evaluation_item2 rows, framing each phone number as an
 * "evaluation from … user" caption. onBindViewHolder applies a bundled font, fills the caption,
 * remark and rating, then sets per-position extras. The `view` field is invisible on the first
 * row. When setBotViewType(true) has been called, the tv_bot footer text appears on the last row.
 * The flag is read at bind time, so changing it affects only rows bound afterwards.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

public class EvaluationListAdapter2 extends RecyclerView.Adapter<EvaluationListAdapter2.ViewHolder> {
    private Context context;
    private List<EvaluationBean.DataBean> dataLists;

    public EvaluationListAdapter2(Context context, List<EvaluationBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluation_item2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The font is loaded from the app's assets on every bind and applied to the caption and
        // remark text.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        holder .userTelTv .setTypeface(typeface);
        holder .evaluationTv .setTypeface(typeface);

        if (!"".equals(dataLists.get(position).getTelphones()) && dataLists.get(position).getTelphones() != null) {
            // Only an 11-character number is masked; any other non-empty value appears unmasked
            // inside the caption, for example a 7-character one. A null or empty number reads as
            // an anonymous user.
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
        // The footer is reset to GONE first because holders are recycled; without this, a row that
        // used to be last could keep its footer.
        holder.tvBot .setVisibility(View.GONE);
        // Position 0 gets INVISIBLE, which unlike GONE still keeps its space in the layout.
        if(position == 0){
            holder.view .setVisibility(View.INVISIBLE);
        } else {
            holder.view .setVisibility(View.VISIBLE);
        }
        // With 5 records, only position 4 shows the footer, and only while botViewType is true.
        if (botViewType){
            if (position == (dataLists.size()-1)){
                holder.tvBot .setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataLists != null ? dataLists.size() : 0;
    }

    /**
     * Package-visible flag, false by default and changed through setBotViewType.
     */
    boolean botViewType = false;
    public void setBotViewType(boolean type){
        botViewType = type;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.view)View view;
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
