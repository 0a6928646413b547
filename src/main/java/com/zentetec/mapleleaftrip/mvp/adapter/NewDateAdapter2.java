/*
 * Shows a calendar grid of DateEntity cells in a compact layout. Type 1 entries are blank padding,
 * and every other entry shows its day, or "今" for today, with its price. Highlighted entries get a
 * filled rounded background and accent colours; the rest get plain colours. Unlike NewDateAdapter,
 * there are no range bars or selection-dependent fills. Positions are tagged on each item view and
 * passed to OnDateClickListener when onClick runs, but bind sets every cell non-clickable.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewDateAdapter2 extends RecyclerView.Adapter<NewDateAdapter2.DateViewHolder> {


    private Activity context;
    private List<DateEntity> list;
    private OnDateClickListener clickListener;
    private int monthindex, dateindex;
    boolean isLast;

    public NewDateAdapter2(Activity context, List<DateEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Stores the indexes and rebinds every cell.
     */
    public void setIndex(int monthindex, int dateindex) {
        this.monthindex = monthindex;
        this.dateindex = dateindex;
        notifyDataSetChanged();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_2,  parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        DateEntity data = list.get(position);
        // Same tag pair as NewDateAdapter, rewritten on each bind so a recycled view carries its
        // current positions for onClick.
        holder.itemView.setTag(R.id.tag_parent_pos,  data.getParentPos());
        holder.itemView.setTag(R.id.tag_pos,  position);
        int type = data.getType();

        // Resets text, price, clickability and the date background before the type checks, because
        // holders are recycled.
        holder.mTvDate.setText( "");
        holder.mTvDesc.setText("¥ "+list.get(position).getPrice());
        holder.itemView.setClickable(false);

        holder.mTvDate.setBackgroundResource(R.drawable.state_translate);

        if(type==1){
            holder.mTvDate.setText( "");
            holder.mTvDesc.setText("");
            holder.itemView.setClickable(false);

            // The container background is cleared here and in the non-highlighted branch so a
            // recycled highlighted view loses its fill.
            holder.mLlDate.setBackground(null);



        }else {

            // getIshighlight() of 1 selects the filled look; any other value, including 0, gives
            // plain colours.
            if(list.get(position).getIshighlight()==1){

                holder.itemView.setClickable(false);

                if(data.isToday()){

                    holder.mTvDate.setText("今");
                }else {

                    holder.mTvDate.setText(String.valueOf(data.getDate()));
                }

                holder.mLlDate.setBackgroundResource(R.drawable.bg_fillet_yellow_3);


                // Text colours are set in both non-padding branches; padding cells blank their
                // text, so they need none.
                holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.c_C0945C));
                holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.c_C0945C));

            }else {

                holder.itemView.setClickable(false);

                if(data.isToday()){

                    holder.mTvDate.setText("今");

                }else {

                    holder.mTvDate.setText(String.valueOf(data.getDate()));

                }

                holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.c_030303));
                holder.mTvDesc.setTextColor(ContextCompat.getColor(context, R.color.c_80030303));

                holder.mLlDate.setBackground(null);
            }


        }





    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //内部类
    class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTvDate;
        TextView mTvDesc;
        LinearLayout mLlDate;


        DateViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            mLlDate = (LinearLayout) itemView.findViewById(R.id.ll_date);

        }

        @Override
        public void onClick(View v) {
            // Forwards the tagged positions only when a listener is set and both tags exist;
            // tracking runs on every call.
            if (clickListener != null && v != null && v.getTag(R.id.tag_parent_pos) != null && v.getTag(R.id.tag_pos) != null) {

                clickListener.onDateClick((int)v.getTag(R.id.tag_parent_pos) , (int)v.getTag(R.id.tag_pos));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    public void setClickListener(OnDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDateClickListener {

        void onDateClick(int parentPos, int pos);
    }
}
