/*
 * Shows evaluation records in layout_evaluation_item3 rows, with no footer or font handling. Each
 * bind reads the record at that position from the list given to the constructor and sets three
 * views. These are a caption built from the phone number, the remark text or a fallback notice,
 * and the rating bar. The list is held by reference, so changes to it show up in getItemCount
 * straight away.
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

public class EvaluationListAdapter3 extends RecyclerView.Adapter<EvaluationListAdapter3.ViewHolder> {
    private Context context;
    private List<EvaluationBean.DataBean> dataLists;

    public EvaluationListAdapter3(Context context, List<EvaluationBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluation_item3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A null or empty phone number gives the anonymous caption. An 11-character value is
        // masked through NumUtil.maskTelNum, while a 5-character value, for example, is shown as
        // it is.
        if (!"".equals(dataLists.get(position).getTelphones()) && dataLists.get(position).getTelphones() != null) {
            if (dataLists.get(position).getTelphones().length() == 11){
                holder.userTelTv.setText("来自" + NumUtil.maskTelNum(dataLists.get(position).getTelphones()) + "用户的评价");
            } else {
                holder.userTelTv.setText("来自" + dataLists.get(position).getTelphones() + "用户的评价");
            }
        } else {
            holder.userTelTv.setText("来自匿名用户的评价");
        }

        // Every branch sets the text, so a recycled holder never keeps an old remark.
        if (dataLists.get(position).getRemarks() != null && !"".equals(dataLists.get(position).getRemarks())) {
            holder.evaluationTv.setText(dataLists.get(position).getRemarks());
        } else {
            holder.evaluationTv.setText("此用户没有填写评价");
        }

        // The rating comes straight from getCarPoint with no scaling.
        holder.userRatingBar.setRating(dataLists.get(position).getCarPoint());
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return dataLists != null ? dataLists.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.user_tel_tv)TextView userTelTv;
        @BindView (R.id.user_rating_bar)RatingBar userRatingBar;
        @BindView (R.id.evaluation_tv)TextView evaluationTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
