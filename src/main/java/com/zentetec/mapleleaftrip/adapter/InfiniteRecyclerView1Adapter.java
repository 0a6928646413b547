/*
 * Shows a list of image items as a strip that seems endless. getItemCount reports 1000 positions
 * whenever the list is non-empty, and onBindViewHolder maps each position back onto an item with
 * position % items.size(), so the images repeat in order. Each bound row gets a width of the
 * screen width minus 101dp. Each row loads the item's show image through Glide with a 7dp
 * rounded-corner transform. A click listener set before binding receives the raw adapter position
 * (0 to 999), not the item index, so callers reduce it modulo the list size themselves.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.PorcelainListBean;
import com.zentetec.mapleleaftrip.views.CornerTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class InfiniteRecyclerView1Adapter extends RecyclerView.Adapter<InfiniteRecyclerView1Adapter.ViewHolder> {
    private Context context;
    /**
     * Stored by reference. Changes the caller makes to this list appear at the next bind, and the
     * modulo below always uses its current size.
     */
    private List<PorcelainListBean.DataBean> items;    //图片集合
    public InfiniteRecyclerView1Adapter(Context context, List<PorcelainListBean.DataBean> items) {
        this.items = items;
        this.context = context;
    }
    /**
     * Read in onBindViewHolder, so a listener set after rows are bound reaches only rows bound
     * later.
     */
    private InfiniteRecyclerView1Adapter.OnItemClickLitener mOnItemClickLitener;                                //点击监听
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_image =  itemView.findViewById(R.id.iv_image_00);
        }
    }

    /*
     * 设置点击监听
     */
    public void setOnItemClickLitener(InfiniteRecyclerView1Adapter.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
    @Override
    public InfiniteRecyclerView1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dz_layout_1, parent,false);
        return new InfiniteRecyclerView1Adapter.ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final InfiniteRecyclerView1Adapter.ViewHolder holder,final int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The width comes from getItemHeight despite its name. On a 1080px screen at density 3 it
        // is 1080 - 303 = 777px.
        layoutParams.width = getItemHeight();
        holder.itemView.setLayoutParams(layoutParams);
        //banner图的四个角为圆形角
        CornerTransform transformation = new CornerTransform(context, dip2px(context, 7));
        transformation.setNeedCorner(true, true, true,true);
        RequestOptions options = new RequestOptions()
                .transform(transformation);

        Glide.with(context)
                .asBitmap()
                .load(items.get(position % items.size()).getShowImgUrl())

                .apply(options)
                .into(holder.iv_image);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time so it reflects the holder's current
                    // place; RecyclerView returns NO_POSITION (-1) if the holder is no longer
                    // bound.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    // Reports the click to Sensors Data after the callback has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /*
     * 动态设置item的宽度
     */
    private int getItemHeight() {
        // The screen width minus 101dp in pixels is used as the row width.
        return getScreenWidth(context) - dip2px(context, 101);
    }
    // 获取当前屏幕的宽度
    public static int getScreenWidth(Context context) {
        // Takes the full pixel width of the window manager's default display.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    @Override
    public int getItemCount() {
        // Reports 1000 fake positions so the list can scroll far in both directions. Returning 0
        // for an empty list also keeps the modulo in onBindViewHolder from dividing by zero.
        return items.size() > 0 ? 1000 : 0;
    }
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to nearest: 7dp at density 2.75 gives 19.25 + 0.5
        // = 19.75, so 19px.
        return (int) (dpValue * scale + 0.5f);
    }
    /*
     * 点击监听
     */
    public interface OnItemClickLitener {
        /**
         * Receives the adapter position, which can be any value up to 999.
         */
        void onItemClick(int position);
    }
}
