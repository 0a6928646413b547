/*
 * Same looping scheme as the one-image strip: 1000 positions whenever the list is non-empty, and
 * each position is reduced modulo the list size to pick an item. onBindViewHolder gathers four
 * fields from that item and hands them to ViewHolder.bindData. bindData loads the wait-show image
 * URL into ivImg through Glide with a 3dp corner transform. Clicks report the raw adapter position
 * through OnItemClickLitener. currentPosition is only stored and returned for callers; binding
 * does not read it. The static helpers convert dp to pixels and read the screen width.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.PorcelainListBean;
import com.zentetec.mapleleaftrip.views.CornerTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class InfiniteRecyclerViewAdapter extends RecyclerView.Adapter<InfiniteRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts at -1 until a caller sets it. Being public, it can also be written directly.
     */
    public int currentPosition = -1;
    private Context context;
    private List<PorcelainListBean.DataBean> items;    //图片集合
    public InfiniteRecyclerViewAdapter(Context context, List<PorcelainListBean.DataBean> items) {
        this.items = items;
        this.context = context;
    }
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private OnItemClickLitener mOnItemClickLitener;                                //点击监听
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView imageView;
        LinearLayout ll_all;
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // ivImg is the view that bindData draws into.
            imageView = (ImageView) itemView.findViewById(R.id.ivImg);
        }
        public void bindData(String url,String title,String content,Context context,String imgUrl){
            // Uses the outer class's static dip2px to turn 3dp into a pixel radius for the current
            // density.
            CornerTransform transformation = new CornerTransform(context, dip2px(context, 3));
            // Only two of the four corner flags are true, unlike the all-round corners in the
            // one-image strip.
            transformation.setNeedCorner(true, false, true,false);
            RequestOptions options = new RequestOptions()
                    .transform(transformation);

            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(imageView);
        }
    }
    /*
     * 设置点击监听
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
    @Override
    public InfiniteRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dz_layout, parent,false);
        return new InfiniteRecyclerViewAdapter.ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each field reduces the position the same way: with 3 items, position 7 reads item 1.
        String url = items.get(position % items.size()).getWaitShowImgUrl();
        String title = items.get(position % items.size()).getShowAreaTitle();
        String content = items.get(position % items.size()).getShowAreaDescription();

        holder.bindData(url,title,content,context, items.get(position % items.size()).getShowImgUrl());

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's position is read when the click happens; the callback can get
                    // NO_POSITION (-1) if the holder has been detached.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for an empty list, which keeps the modulo in onBindViewHolder from dividing by
        // zero.
        return items.size() == 0 ? 0 : 1000;
    }
    /*
     * 根据屏幕宽度计算宽度
     * <p>考虑margin</p>
     */
    private int calculateWidth(int listSize) {
        // Converts 30dp of margin to pixels and adds 40 more pixels.
        int and_all = InfiniteRecyclerViewAdapter.dip2px(context, 30) + 40;//margin值总和转化成像素
        int width = getScreenWidth(context) - and_all;
        // Example on a 1080px screen at density 3: 90 + 40 = 130, so width is 950. A single item
        // gets 950 / 4 * 2 = 474; otherwise each gets 237. The division runs first, so the
        // single-item result is 474, not 475.
        if (listSize == 1) {
            return  width / 4 * 2;
        } else {
            return  width / 4;
        }
    }
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5f before truncating.
        return (int) (dpValue * scale + 0.5f);
    }
    // 获取当前屏幕的宽度
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }
    /*
     * 点击监听
     */
    public interface OnItemClickLitener {
        /**
         * The position is the adapter position, between 0 and 999.
         */
        void onItemClick(int position);
    }
}
