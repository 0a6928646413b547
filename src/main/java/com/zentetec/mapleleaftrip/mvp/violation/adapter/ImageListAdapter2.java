/*
 * Shows the chosen picture paths, loaded with Glide, and puts the add cell at index list.size():
 * getItemCount adds one slot for it, and getItemViewType marks that slot, while the list is
 * shorter than selectMax. onBindViewHolder picks the cell's look from that type, and the delete
 * cross changes the shared list in place, then sends notify calls so positions stay in step. Both
 * listeners are optional and checked for null. setList and setSelectMax do not notify the view, so
 * a caller that changes them after display must refresh it.
 */
package com.zentetec.mapleleaftrip.mvp.violation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures chosen as proof of a handled violation, followed by an "add" cell while fewer than
 * selectMax are chosen. The add cell asks the page to take or pick a picture, a picture cell is
 * reported with its place, and the small cross removes that picture from the list.
 */
public class ImageListAdapter2 extends RecyclerView.Adapter<ImageListAdapter2.ViewHolder> {
    /**
     * Both types use the same layout; the type only decides which parts of it are shown.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private List<String> list = new ArrayList<>();
    /**
     * Example: with the default 9 and three pictures there are four cells; with nine pictures
     * there are nine and no add cell.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public ImageListAdapter2(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The page's own list: a removal here is seen by the page too.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is full, getItemCount equals list.size(), so this position is never
        // reached and no add cell appears.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_pic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.tvAdd.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the image's space, so the add cell stays the same
            // size as a picture cell.
            holder.ivPic.setVisibility(View.INVISIBLE);
            holder.tvDel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Returning here keeps the add cell from calling list.get(position), which would be
            // out of range.
            return;
        }
        // Holders are recycled between both types, so each bind resets visibility and listeners.
        holder.tvAdd.setVisibility(View.GONE);
        holder.ivPic.setVisibility(View.VISIBLE);
        holder.tvDel.setVisibility(View.VISIBLE);
        Glide.with(context).load(list.get(position)).into(holder.ivPic);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind, because earlier
                // removals shift later cells.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // A full list showed no add cell; it comes back after the last picture.
                    if (list.size() == selectMax - 1) {
                        notifyItemInserted(list.size());
                    }
                    // Rebinds every cell from the removed index to the end, add cell included.
                    // Example: five pictures, delete index 1, four remain, so positions 1 to 4
                    // (three pictures and the add cell) are rebound.
                    notifyItemRangeChanged(index, list.size() + 1 - index);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                // Without a listener the click is only reported to the tracking helper.
                if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(index, v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;
        TextView tvAdd;
        TextView tvDel;

        public ViewHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_pic);
            tvAdd = view.findViewById(R.id.tv_add);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}
