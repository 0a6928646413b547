/*
 * Binds SortModel cities to a RecyclerView, building on EasyAdapter's selection support. The
 * positions passed in are selected when a select mode is set. A row is highlighted when it is
 * selected or when its name equals currentCity. getPositionForSection lets a letter index jump to
 * the first row of that letter.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SortModel;

import java.util.List;

/**
 * Cities sorted by the first letter of their pinyin (TitleItemDecoration draws the letter
 * headers). The positions in selectPosition start selected; the city equal to the given name is
 * marked as the current one.
 */
public class SortAdapter extends EasyAdapter<SortAdapter.ViewHolder> {
    private Context mContext;
    private List<SortModel> mData;
    private List<Integer> selectPosition;
    private String currentCity;

    public SortAdapter(Context context, List<SortModel> data, List<Integer> selectPosition, String currentCity) {
        this.mContext = context;
        this.mData = data;
        this.selectPosition = selectPosition;
        // A null current city is stored as empty, so the equals call in onBindViewHolder needs no
        // null check.
        this.currentCity = currentCity == null ? "" : currentCity;
    }

    @Override
    public void setSelectMode(SelectMode selectMode) {
        // The base class takes the new mode first. Only then are the stored positions passed to
        // select, one by one in list order.
        super.setSelectMode(selectMode);
        // A null position list means nothing starts selected.
        if (selectPosition != null) {
            for (Integer position : selectPosition) {
                select(position);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_city, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = mData.get(position).getName();
        holder.tvName.setText(name);
        // Either condition marks the row, so the current city is highlighted even when it is not
        // among the selected positions.
        boolean marked = isSelected(position) || currentCity.equals(name);
        holder.tvName.setTextColor(marked ? Color.parseColor("#C2955E") : Color.parseColor("#333333"));
        holder.tvSelect.setVisibility(marked ? View.VISIBLE : View.GONE);
        // Called last, after this adapter has set its own text, colour and tick.
        bindSelect(holder);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Row of the first city whose letter is the given one, or -1 where no city has it.
     */
    public int getPositionForSection(int section) {
        // Scans in list order, so when the data is sorted by letter the first hit starts that
        // letter's block. Both sides are upper-cased: section 'b' matches letters "Bei". Null or
        // empty letters are skipped.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetters();
            if (sortStr != null && !sortStr.isEmpty() && Character.toUpperCase(sortStr.charAt(0)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        // Callers must check for -1 before scrolling to the result.
        return -1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSelect = itemView.findViewById(R.id.tv_select);
        }
    }
}
