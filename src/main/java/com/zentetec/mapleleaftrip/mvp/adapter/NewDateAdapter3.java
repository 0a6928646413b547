/*
 * Lists a product detail's calendar entries as identical cells. Each cell shows the entry's
 * product time and, after a "¥" sign, its price formatted through CommonUtils.doubleTrans. The
 * holder finds its views through Butter Knife. There is no click handling or selection state, and
 * every cell gets the same accent colours and rounded background.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.NewProductDetailBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;

import java.util.List;

public class NewDateAdapter3 extends RecyclerView.Adapter<NewDateAdapter3.ViewHolder> {


    private Context context;
    private List<NewProductDetailBean.CalendarBean> dataLists;
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it 0.
     */
    int size;
    
    public NewDateAdapter3(Context context, List<NewProductDetailBean.CalendarBean> dataLists,int size) {
        this.context = context;
        this.dataLists = dataLists;
        this.size=size;
    }
    
    public NewDateAdapter3(Context context, List<NewProductDetailBean.CalendarBean> dataLists) {
        this.context = context;
        this.dataLists = dataLists;
    }

    @Override
    public NewDateAdapter3.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent's context, while the colours in bind come from the
        // constructor's context.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_date_3, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {



        holder.tvDate.setText(dataLists.get(i).getProductTime());
        holder.tvDesc.setText("¥"+ CommonUtils.doubleTrans(dataLists.get(i).getPrice()));

        // Colours and background are reapplied on each bind even though they never vary per row.
        holder.tvDate.setTextColor(context.getResources().getColor(R.color.c_C0945C));
        holder.tvDesc.setTextColor(context.getResources().getColor(R.color.c_C0945C));
        holder.llDate.setBackgroundResource(R.drawable.bg_fillet_yellow_3);

    }


    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataLists != null ? dataLists.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_date)
        LinearLayout llDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvDate, tvDesc and llDate through the matching ViewBinding class; binding
            // throws if item_date_3 lacks one of these views.
            ButterKnife.bind(this, itemView);
        }
    }

    
}
