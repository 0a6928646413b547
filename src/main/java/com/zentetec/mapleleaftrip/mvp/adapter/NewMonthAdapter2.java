/*
 * Renders a vertical list of months, and each row shows its title, its month value as background
 * text and a nested seven-column day grid built by a NewDateAdapter2 from that month's own list.
 * The month and date indices are held here and passed into each child adapter at bind time, so
 * setIndex re-binds every row to spread new values. A day tap goes from a child adapter's
 * OnDateClickListener up to the optional OnMonthChildClickListener, with the parent and child
 * positions unchanged.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;

import java.util.List;

public class NewMonthAdapter2 extends RecyclerView.Adapter<NewMonthAdapter2.CalendarViewHolder> {

    private Activity context;
    private List<MonthEntity> list;
    /**
     * Stays null when the two-argument constructor is used, and day taps are then dropped by the
     * null checks in the child callbacks.
     */
    OnMonthChildClickListener onMonthChildClickListener;
    private int dateindex;
    private int monthindex;


    public NewMonthAdapter2(Activity context, List<MonthEntity> list, OnMonthChildClickListener onMonthChildClickListener) {
        this.context = context;
        this.list = list;
        this.onMonthChildClickListener = onMonthChildClickListener;
    }
    public NewMonthAdapter2(Activity context, List<MonthEntity> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * The indices reach child adapters only inside onBindViewHolder, so without
     * notifyDataSetChanged any row already on screen keeps the old indices.
     */
    public void setIndex(int monthindex, int dateindex){
        this.monthindex = monthindex;
        this.dateindex = dateindex;
        notifyDataSetChanged();

    }
    private boolean start;
    private boolean end;

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_2, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, final int position) {
        holder.mTvTitle.setText(list.get(position).getTitle());
        // Appending "" turns the month value into a String, so setText shows it as text.
        holder.tvBg.setText(list.get(position).getMonth()+"");
        if (position == (list.size() - 1)) {
            // Seven columns lay the days out in rows of seven, and vertical scrolling is disabled
            // so the inner grid does not scroll on its own inside the outer list.
            GridLayoutManager setMyGridLayoutManager = new GridLayoutManager(context, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            setMyGridLayoutManager.setAutoMeasureEnabled(true);
            // A new child adapter and layout manager are built on every bind, so a recycled row
            // never keeps the previous month's days.
            NewDateAdapter2 dateAdapter = new NewDateAdapter2(context, list.get(position).getList());
            dateAdapter.setClickListener(new NewDateAdapter2.OnDateClickListener() {
                @Override
                public void onDateClick(int parentPos, int pos) {
                    if (onMonthChildClickListener!=null){
                        onMonthChildClickListener.onMonthClick(parentPos,pos);
                    }
                }
            });
            holder.mRvCal.setAdapter(dateAdapter);
            // Hands the child the indices from the latest setIndex call, or 0 and 0 if it was
            // never called.
            dateAdapter.setIndex(monthindex,dateindex);
            holder.mRvCal.setLayoutManager(setMyGridLayoutManager);
        } else {
            GridLayoutManager setMyGridLayoutManager = new GridLayoutManager(context, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            setMyGridLayoutManager.setAutoMeasureEnabled(true);
            NewDateAdapter2 dateAdapter = new NewDateAdapter2(context, list.get(position).getList());
            dateAdapter.setClickListener(new NewDateAdapter2.OnDateClickListener() {
                @Override
                public void onDateClick(int parentPos, int pos) {
                    if (onMonthChildClickListener!=null){
                        onMonthChildClickListener.onMonthClick(parentPos,pos);
                    }
                }
            });
            holder.mRvCal.setAdapter(dateAdapter);
            dateAdapter.setIndex(monthindex,dateindex);
            holder.mRvCal.setLayoutManager(setMyGridLayoutManager);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public interface OnMonthChildClickListener {
         void onMonthClick(int parentPos, int pos) ;
    }
    class CalendarViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRvCal;
        TextView mTvTitle,tvBg;

        CalendarViewHolder(View itemView) {
            super(itemView);
            mRvCal = itemView.findViewById(R.id.rv_cal);
            mTvTitle = itemView.findViewById(R.id.tv_cal_title);
            tvBg = itemView.findViewById(R.id.tv_bg);
        }
    }
}
