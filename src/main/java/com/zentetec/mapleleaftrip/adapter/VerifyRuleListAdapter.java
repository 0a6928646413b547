/*
 * Lists coupons, each row showing the coupon name above a nested four-column grid.
 * onCreateViewHolder inflates item_verify_rule_list and binds its title and inner RecyclerView
 * through ButterKnife. onBindViewHolder sets the name and gives the inner grid a new
 * VerifyRuleListAdapter2 built from dataList2, the same list for every row.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;

import java.util.List;

public class VerifyRuleListAdapter extends RecyclerView.Adapter<VerifyRuleListAdapter.ViewHolder> {

    private Context context;
    private List<MyCouponsBean.DataBean> dataList;
    List<FilterCriteriaBean.CarModelDataBean> dataList2;



    /**
     * The coupon list is kept by reference, and its size is the row count.
     */
    public VerifyRuleListAdapter(Context context, List<MyCouponsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    private VerifyRuleListAdapter.OnItemClickListener mOnItemClickLitener;

    /**
     * Reports a tap as the coupon row position plus the position inside that row's inner grid.
     */
    public interface OnItemClickListener {
        void onItemClick(int parentPosition, int childPosition);
    }

    public void setOnItemClickListener(VerifyRuleListAdapter.OnItemClickListener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public VerifyRuleListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses one layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_verify_rule_list, parent, false);
        VerifyRuleListAdapter.ViewHolder holder = new VerifyRuleListAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(VerifyRuleListAdapter.ViewHolder holder, int position) {
        final VerifyRuleListAdapter.ViewHolder holder2 = (VerifyRuleListAdapter.ViewHolder) holder;
        holder2.tv.setText(dataList.get(position).getCouponName());

        // A new inner adapter and layout manager are set on every bind, replacing whatever a
        // recycled holder had.
        VerifyRuleListAdapter2 adapter = new VerifyRuleListAdapter2(context, dataList2);
        // Four columns, laid out top to bottom and not reversed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
        holder2.recyclerView.setLayoutManager(gridLayoutManager);
        // Decorations persist on a recycled holder, so they are added only when none exist.
        // Without this check, each rebind would stack two more dividers.
        if (holder2.recyclerView.getItemDecorationCount() == 0) {
            holder2.recyclerView.addItemDecoration(new RecycleViewDivider(
                    context, LinearLayoutManager.VERTICAL,
                    R.drawable.cancel_item_divider_10));
            holder2.recyclerView.addItemDecoration(new RecycleViewDivider(
                    context, LinearLayoutManager.HORIZONTAL,
                    R.drawable.cancel_item_divider_10));
        }
        holder2.recyclerView.setAdapter(adapter);
        // Nested scrolling is off, so the inner grid moves with the outer list instead of
        // scrolling on its own.
        holder2.recyclerView.setNestedScrollingEnabled(false);

    }


    /**
     * Static, so holders keep no reference to the adapter. Fields are package-private for the
     * binding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
