/*
 * Renders one month's day cells in a seven-column calendar grid. Each DateEntity's type code picks
 * the cell's look: blank padding, a plain day, a range cell with connector bars, or a selectable
 * day whose fill depends on the current selection. The host sets that selection through setIndex
 * as a month index plus cell position, which forces a full rebind, and onBindViewHolder compares
 * it against two tags written onto each item view. The same two tags carry the month and cell
 * position to OnDateClickListener when a clickable cell is tapped. When isLast is set, binding the
 * final cell calls OnLastListener.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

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
import com.zentetec.mapleleaftrip.model.DateEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class NewDateAdapter extends RecyclerView.Adapter<NewDateAdapter.DateViewHolder> {

    private Context context;
    private List<DateEntity> list;
    private OnDateClickListener clickListener;
    /**
     * Current selection: monthindex is compared with each entity's parent position and dateindex
     * with the cell's adapter position. Both are 0 until setIndex is called.
     */
    private int monthindex, dateindex;
    /**
     * Package-private; when true, binding the last cell of the list calls onLastListener.
     */
    boolean isLast;
    private OnLastListener onLastListener;

    public NewDateAdapter(Context context, List<DateEntity> list, boolean isLast, OnLastListener onLastListener) {
        this.context = context;
        this.list = list;
        this.isLast = isLast;
        this.onLastListener = onLastListener;
    }

    /**
     * Rebinds every cell rather than one item, since a new selection can change the fill of many
     * cells, for example all type 3 cells up to the chosen one.
     */
    public void setIndex(int monthindex, int dateindex) {
        this.monthindex = monthindex;
        this.dateindex = dateindex;
        notifyDataSetChanged();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_date,  parent, false);

        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {

        DateEntity data = list.get(position);
        // The month and cell positions are stored as boxed Integers on the item view so onClick
        // and the selection checks below can read them back. They are overwritten on each bind, so
        // a recycled view never keeps another cell's positions.
        holder.itemView.setTag(R.id.tag_parent_pos,  data.getParentPos());
        holder.itemView.setTag(R.id.tag_pos,  position);

        int day = data.getDate();
        int type = data.getType();

        // Holders are recycled, so text, price, clickability, date colour, all four connector bars
        // and the background are reset here before the switch applies this type's look. A type the
        // switch doesn't list keeps these defaults and shows no day number.
        holder.mTvDate.setText( "");
        // Every type shows the price except type 1, which clears it below.
        holder.mTvDesc.setText("¥ "+list.get(position).getPrice());
        // Clearing clickability after the holder attached its listener keeps taps on
        // non-selectable cells from reaching onClick.
        holder.itemView.setClickable(false);
        holder.mTvDate.setTextColor(ContextCompat.getColor(context, R.color.text333));
        holder.item_bg_l.setVisibility(View.GONE);
        holder.item_bg_r.setVisibility(View.GONE);
        holder.item_bg_l_2.setVisibility(View.GONE);
        holder.item_bg_r_2.setVisibility(View.GONE);

        holder.mTvDate.setBackgroundResource(R.drawable.state_translate);

        // Types -2, -1 and 0 show a plain day, type 1 is an empty padding cell, and type 2 is
        // drawn as part of a range. Types 3, 11, 12, 13, 21, 31 and 32 are the only clickable
        // ones.
        switch (type) {
            case -2:
                holder.itemView.setClickable(false);
                holder.mTvDate.setText(String.valueOf(day));
                holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
                break;
            case -1:
                holder.itemView.setClickable(false);
                holder.mTvDate.setText(String.valueOf(day));
                holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
                break;
            case 1:

                holder.mTvDate.setText( "");
                holder.mTvDesc.setText("");
                holder.itemView.setClickable(false);

                holder.mTvDate.setBackgroundResource(R.drawable.state_translate);

                break;
            case 2:
                holder.itemView.setClickable(false);

                holder.mTvDate.setText(String.valueOf(day));

                // getEnd() of 1 draws a filled end circle with a bar toward the next cell, and 2
                // draws one with a bar toward the previous cell. Any other value is an inner cell
                // with bars on both sides.
                if (data.getEnd() == 1){//右侧
                    
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                    
                    // The right bar is skipped on the list's last cell and in the seventh column,
                    // where (position+1)%7 is 0 (e.g. position 13), because the next cell starts a
                    // new row.
                    if(position != list.size()-1 && ((position+1)%7 != 0)){
                        holder.item_bg_r.setVisibility(View.VISIBLE);
                    }
                    
                }
                else if (data.getEnd() == 2){//左侧

                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));

                    // The left bar needs a preceding type 2 cell in the same row. position 0 is
                    // tested first so list.get(position - 1) never reads index -1, and the first
                    // column, where (position+1)%7 is 1, gets no bar.
                    if(position != 0 && (list.get(position - 1)).getType()==2 && ((position+1)%7 != 1)){
                        holder.item_bg_l.setVisibility(View.VISIBLE);
                    }


                }else {
                    // Inner cells choose between item_bg_l/item_bg_r and the _2 variants by column
                    // and neighbour. position-1 is always valid in this branch and the last else,
                    // since position 0 lands in the first-column branch.
                    if((position+1)%7==0){//开始是右侧

                        holder.item_bg_r_2.setVisibility(View.VISIBLE);


                        // In the last column the _2 left bar replaces item_bg_l when the previous
                        // cell is type 1 padding.
                        if((list.get(position -1)).getType()==1){//如果左侧是空白的 这个也显示

                            holder.item_bg_l_2.setVisibility(View.VISIBLE);

                        }else {

                            holder.item_bg_l.setVisibility(View.VISIBLE);
                        }


                    }else if((position+1)%7==1){//开始是左侧

                        holder.item_bg_l_2.setVisibility(View.VISIBLE);


                        // A first-column cell that is also the list's last cell uses item_bg_r_2
                        // on its right; otherwise it uses item_bg_r.
                        if(position == list.size()-1){
                            holder.item_bg_r_2.setVisibility(View.VISIBLE);
                        }else {
                            holder.item_bg_r.setVisibility(View.VISIBLE);
                        }


                    }else {

                        if((list.get(position -1)).getType()==1){//如果左侧是空白的 这个也显示

                            holder.item_bg_l_2.setVisibility(View.VISIBLE);

                            holder.item_bg_r.setVisibility(View.VISIBLE);

                        }else{

                            // With a non-padding previous cell, the right bar is item_bg_r_2 only
                            // for the list's final cell.
                            if(position == list.size()-1){

                                holder.item_bg_l.setVisibility(View.VISIBLE);
                                holder.item_bg_r_2.setVisibility(View.VISIBLE);
                            }else {

                                holder.item_bg_l.setVisibility(View.VISIBLE);
                                holder.item_bg_r.setVisibility(View.VISIBLE);
                            }

                        }

                    }

                }
                break;
            case 0:
                holder.itemView.setClickable(false);
                holder.mTvDate.setText(String.valueOf(day));
                holder.mTvDate.setBackgroundResource(R.drawable.state_translate);
                break;
            case 3:
                holder.itemView.setClickable(true);
                holder.mTvDate.setText(String.valueOf(day));
                // Type 3 fill: any cell in a month before monthindex, or in the same month at or
                // before dateindex, is filled with white text, and later cells get the outlined
                // style. Example with setIndex(1, 10): a month-0 cell is filled, month 1 position
                // 10 is filled, position 11 is outlined, and every month-2 cell is outlined.
                if (monthindex > (int) holder.itemView.getTag(R.id.tag_parent_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                }else if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos)){
                    if (dateindex >= (int) holder.itemView.getTag(R.id.tag_pos)){
                        holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                        holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                    }else {
                        holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                        holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                    }
                }else {
                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                break;

            // Types 11 through 32 all follow this rule: filled only for the exact cell chosen by
            // setIndex (same month and same position). Every other cell of these types gets the
            // outlined style.
            case 11:
                holder.itemView.setClickable(true);

                holder.mTvDate.setText(String.valueOf(day));
                
                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                    
                }
                else {
                    
                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                
                break;
            case 12:
                holder.itemView.setClickable(true);
                holder.mTvDate.setText(String.valueOf(day));

                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));

                }
                else {

                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                break;

            case 13:
                holder.itemView.setClickable(true);

                holder.mTvDate.setText(String.valueOf(day));


                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));

                }
                else {

                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }

                break;
            case 21:
                holder.itemView.setClickable(true);
                holder.mTvDate.setText(String.valueOf(day));
                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else {
                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                break;
            case 31:
                holder.itemView.setClickable(true);
                holder.mTvDate.setText(String.valueOf(day));
                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));
                }
                else {
                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                break;
            case 32:

                holder.itemView.setClickable(true);
                holder.mTvDate.setText(String.valueOf(day));
                
                
                if (monthindex == (int) holder.itemView.getTag(R.id.tag_parent_pos) && dateindex == (int) holder.itemView.getTag(R.id.tag_pos)){
                    holder.mTvDate.setBackgroundResource(R.drawable.state_yellow_2);
                    holder.mTvDate.setTextColor(Color.parseColor("#FFFFFF"));

                }
                else {

                    holder.mTvDate.setBackgroundResource(R.drawable.bg_circle_d9b177_30_90);
                    holder.mTvDate.setTextColor(Color.parseColor("#C0945C"));
                }
                
                break;


        }


        // Runs on every bind of the final cell, including rebinds after setIndex, so onLast can be
        // called more than once.
        if(position == list.size()-1 && isLast){

            onLastListener.onLast();
        }


    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return list == null ? 0 : list.size();
    }

    //内部类
    class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView mTvDate;
        TextView mTvDesc;
        LinearLayout mLlDate;

        View item_bg_l;
        View item_bg_r;
        View item_bg_l_2;
        View item_bg_r_2;

        /**
         * Attaches this holder as the item's click listener and caches the date, price and
         * container views plus the four connector bars. The bars are only made visible for type 2
         * cells.
         */
        DateViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvDesc = (TextView) itemView.findViewById(R.id.tv_desc);

            mLlDate = (LinearLayout) itemView.findViewById(R.id.ll_date);


            item_bg_l =  itemView.findViewById(R.id.item_bg_l);
            item_bg_r =  itemView.findViewById(R.id.item_bg_r);
            item_bg_l_2 =  itemView.findViewById(R.id.item_bg_l_2);
            item_bg_r_2 =  itemView.findViewById(R.id.item_bg_r_2);
        }

        @Override
        public void onClick(View v) {
            // Forwards the month and cell positions read back from the item view's tags. With no
            // listener set, or a tag missing, only the tracking call runs.
            if (clickListener != null && v != null && v.getTag(R.id.tag_parent_pos) != null && v.getTag(R.id.tag_pos) != null) {

                    clickListener.onDateClick((int)v.getTag(R.id.tag_parent_pos) , (int)v.getTag(R.id.tag_pos));
            }
            // The analytics click tracker runs on every tap, whether or not a listener received
            // it.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * May be set at any time, since onClick reads the field on each tap; a null listener just
     * leaves taps unforwarded.
     */
    public void setClickListener(OnDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDateClickListener {

        /**
         * The same pair that onBindViewHolder compares against the values given to setIndex.
         */
        void onDateClick(int parentPos, int pos);
    }
    
    /**
     * Notified from onBindViewHolder when the last cell binds and isLast was set.
     */
    public interface OnLastListener{
        
        void onLast();
    }
}
