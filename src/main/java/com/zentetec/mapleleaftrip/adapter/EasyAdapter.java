/*
 * Keeps selection state by list position and turns row taps into click or selection events.
 * Subclasses call bindSelect in onBindViewHolder and read isSelected there to draw the state.
 * Every change calls notifyDataSetChanged, so all rows redraw. A tap updates the state and
 * refreshes before the current mode's listener is told, so the listener sees the new state.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that keeps which items are selected. In SINGLE_SELECT a tap selects the
 * item and clears the others, in MULTI_SELECT a tap toggles it (up to maxSelectedCount items),
 * in CLICK nothing is kept. Subclasses bind rows and call {@link #bindSelect} for each row.
 */
public abstract class EasyAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public enum SelectMode {
        CLICK, SINGLE_SELECT, MULTI_SELECT
    }

    public interface OnItemClickListener {
        void onClicked(int position);
    }

    public interface OnItemSingleSelectListener {
        void onSelected(int position, boolean isItemSelected);
    }

    public interface OnItemMultiSelectListener {
        void onSelected(int position, boolean isItemSelected);
    }

    private SelectMode selectMode = SelectMode.CLICK;
    /**
     * Zero allows no item to be chosen in MULTI_SELECT, since no size is below it.
     */
    private int maxSelectedCount = -1;
    private int singleSelected = -1;
    /**
     * Positions are kept in tap order and are not shifted when items are inserted or removed.
     */
    private final List<Integer> multiSelected = new ArrayList<>();

    private OnItemClickListener onItemClickListener;
    private OnItemSingleSelectListener onItemSingleSelectListener;
    private OnItemMultiSelectListener onItemMultiSelectListener;

    public void setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        // Clearing here stops a selection made in one mode from showing in the next.
        singleSelected = -1;
        multiSelected.clear();
        notifyDataSetChanged();
    }

    public SelectMode getSelectMode() {
        return selectMode;
    }

    /**
     * At most this many items in MULTI_SELECT; -1 for no limit.
     */
    public void setMaxSelectedCount(int maxSelectedCount) {
        this.maxSelectedCount = maxSelectedCount;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemSingleSelectListener(OnItemSingleSelectListener onItemSingleSelectListener) {
        this.onItemSingleSelectListener = onItemSingleSelectListener;
    }

    public void setOnItemMultiSelectListener(OnItemMultiSelectListener onItemMultiSelectListener) {
        this.onItemMultiSelectListener = onItemMultiSelectListener;
    }

    public boolean isSelected(int position) {
        if (selectMode == SelectMode.SINGLE_SELECT) {
            return position == singleSelected;
        }
        // In CLICK mode no row is ever selected.
        return selectMode == SelectMode.MULTI_SELECT && multiSelected.contains(position);
    }

    /**
     * Selects the item without a tap (e.g. the choice made before).
     */
    public void select(int position) {
        if (selectMode == SelectMode.SINGLE_SELECT) {
            singleSelected = position;
        } else if (selectMode == SelectMode.MULTI_SELECT && !multiSelected.contains(position)) {
            multiSelected.add(position);
        }
        notifyDataSetChanged();
    }

    public List<Integer> getMultiSelected() {
        // A copy, so callers cannot change the selection behind the adapter's back.
        return new ArrayList<>(multiSelected);
    }

    public int getSingleSelected() {
        return singleSelected;
    }

    /**
     * Hooks the row up to the selection; call from onBindViewHolder.
     */
    protected void bindSelect(final VH holder) {
        // Replaces any click listener already on the row. A subclass that sets its own listener
        // afterwards cuts out selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, as the holder may now show a different row than when it was
                // bound.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    itemClicked(position);
                }
            }
        });
    }

    private void itemClicked(int position) {
        switch (selectMode) {
            case SINGLE_SELECT:
                // Tapping the chosen item again keeps it chosen and still reports true.
                singleSelected = position;
                notifyDataSetChanged();
                if (onItemSingleSelectListener != null) {
                    onItemSingleSelectListener.onSelected(position, true);
                }
                break;
            case MULTI_SELECT:
                boolean selected;
                if (multiSelected.contains(position)) {
                    // Boxed on purpose, because remove(int) would drop the element at that index
                    // instead of the value. With [0, 3] chosen, remove(3) would throw, while the
                    // boxed call removes the 3.
                    multiSelected.remove(Integer.valueOf(position));
                    selected = false;
                } else if (maxSelectedCount < 0 || multiSelected.size() < maxSelectedCount) {
                    multiSelected.add(position);
                    selected = true;
                } else {
                    // The limit is reached: the tap changes nothing.
                    return;
                }
                notifyDataSetChanged();
                if (onItemMultiSelectListener != null) {
                    onItemMultiSelectListener.onSelected(position, selected);
                }
                break;
            default:
                // CLICK mode only reports the tap, with no state change and no refresh.
                if (onItemClickListener != null) {
                    onItemClickListener.onClicked(position);
                }
                break;
        }
    }
}
