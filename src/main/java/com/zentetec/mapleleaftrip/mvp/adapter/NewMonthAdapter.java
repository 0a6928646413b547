/*
 * Binds each month row with a title, the month number in a background text, and a new
 * NewDateAdapter in a seven-column grid. monthindex and dateindex are shared by all rows and
 * passed to every day grid on bind, so setIndex redraws the whole list. Only the row at the
 * current last position is told it is last.
 */
package com.zentetec.mapleleaftrip.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;

import java.util.List;

/**
 * Months of the price calendar, like NewMonthAdapter2, but with NewDateAdapter for the day grids:
 * the grid of the last month tells onLastListener when it is reached, so the caller can add the
 * next months, and date taps are forwarded to onMonthChildClickListener.
 */
public class NewMonthAdapter extends RecyclerView.Adapter<NewMonthAdapter.CalendarViewHolder> {

    private Context context;
    private List<MonthEntity> list;
    private NewDateAdapter.OnLastListener onLastListener;
    /**
     * Package-private and may be null; the click bridge below checks it before every call.
     */
    OnMonthChildClickListener onMonthChildClickListener;
    /**
     * Both indices stay 0 until setIndex is called, so every grid is first bound with month 0 and
     * date 0.
     */
    private int dateindex;
    private int monthindex;

    public NewMonthAdapter(Context context, List<MonthEntity> list, NewDateAdapter.OnLastListener onLastListener,
                           OnMonthChildClickListener onMonthChildClickListener) {
        this.context = context;
        this.list = list;
        this.onLastListener = onLastListener;
        this.onMonthChildClickListener = onMonthChildClickListener;
    }

    /**
     * Rebinds every month so that each day grid marks the same month and date index.
     */
    public void setIndex(int monthindex, int dateindex) {
        this.monthindex = monthindex;
        this.dateindex = dateindex;
        notifyDataSetChanged();
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_calendar_2, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, final int position) {
        holder.mTvTitle.setText(list.get(position).getTitle());
        // Appending an empty string makes this call the String form of setText, whatever type
        // getMonth returns.
        holder.tvBg.setText(list.get(position).getMonth() + "");
        // Seven columns, one per weekday; the outer list does the scrolling.
        GridLayoutManager setMyGridLayoutManager = new GridLayoutManager(context, 7) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Auto-measure lets the non-scrolling grid take the full height of its rows inside the
        // outer list.
        setMyGridLayoutManager.setAutoMeasureEnabled(true);
        // Example: with 3 months loaded, only position 2 is last; once the caller adds months and
        // the rows are bound again, that row no longer is.
        boolean isLast = position == (list.size() - 1);
        // A new date adapter is built on every bind, so no day state survives a rebind except what
        // the month list and the two indices carry.
        NewDateAdapter dateAdapter = new NewDateAdapter(context, list.get(position).getList(), isLast, onLastListener);
        dateAdapter.setClickListener(new NewDateAdapter.OnDateClickListener() {
            @Override
            public void onDateClick(int parentPos, int pos) {
                // Passes parentPos and pos through unchanged; this adapter adds nothing to them.
                if (onMonthChildClickListener != null) {
                    onMonthChildClickListener.onMonthClick(parentPos, pos);
                }
            }
        });
        holder.mRvCal.setAdapter(dateAdapter);
        dateAdapter.setIndex(monthindex, dateindex);
        holder.mRvCal.setLayoutManager(setMyGridLayoutManager);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        return list == null ? 0 : list.size();
    }

    public interface OnMonthChildClickListener {
        void onMonthClick(int parentPos, int pos);
    }

    class CalendarViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRvCal;
        TextView mTvTitle, tvBg;

        CalendarViewHolder(View itemView) {
            super(itemView);
            mRvCal = itemView.findViewById(R.id.rv_cal);
            mTvTitle = itemView.findViewById(R.id.tv_cal_title);
            tvBg = itemView.findViewById(R.id.tv_bg);
        }
    }
}
