/*
 * Shows a list of evaluation records in a RecyclerView, inflating one layout_evaluation_item row
 * for each. The constructor keeps a reference to the caller's list rather than a copy, so
 * getItemCount and onBindViewHolder read its current contents. Each bind fills the holder's phone,
 * remark and rating views from the record at that position.
 */
package com.zentetec.mapleleaftrip.mvp.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.utils.NumUtil;

import java.util.List;

public class EvaluationListAdapter extends RecyclerView.Adapter<EvaluationListAdapter.ViewHolder> {
    private Context context;
    private List<EvaluationBean.DataBean> dataLists;

    public EvaluationListAdapter(Context context, List<EvaluationBean.DataBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluation_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A non-empty phone number is shown masked through NumUtil.maskTelNum. A null or empty one
        // clears the text; without this, a recycled holder would keep the previous row's number.
        if (!"".equals(dataLists.get(position).getTelphones()) && dataLists.get(position).getTelphones() != null) {
            holder.userTelTv.setText(NumUtil.maskTelNum(dataLists.get(position).getTelphones()));
        } else {
            holder.userTelTv.setText("");
        }

        // Missing or empty remarks fall back to a fixed notice that the user wrote no evaluation.
        if (dataLists.get(position).getRemarks() != null && !"".equals(dataLists.get(position).getRemarks())) {
            holder.evaluationTv.setText(dataLists.get(position).getRemarks());
        } else {
            holder.evaluationTv.setText("此用户没有填写评价");
        }

        holder.userRatingBar.setRating(dataLists.get(position).getCarPoint());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return dataLists != null ? dataLists.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView (R.id.user_head_iv)ImageView userHeadIv;
        @BindView (R.id.user_tel_tv)TextView userTelTv;
        @BindView (R.id.user_rating_bar)RatingBar userRatingBar;
        @BindView (R.id.evaluation_tv)TextView evaluationTv;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the matching ViewBinding class for this holder and fills the
            // @BindView fields from the row view.
            ButterKnife.bind(this,view);
        }
    }
}
