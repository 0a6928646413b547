/*
 * Shows filter brands as grid items and keeps the picks in each bean's type flag, with row 0
 * acting as the clear-all entry. onBindViewHolder draws every item from its flag and loads the
 * brand icon through Glide from url plus the bean's image path. It also attaches a click handler
 * that rewrites the flags across the whole list, counts the picked brands from row 1 on, passes
 * that count to the listener and redraws every row. The beans are shared with the caller and
 * changed in place, so the caller reads the new flags from its own list. setUrl should run before
 * items bind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 功能描述：租车列表品牌筛选适配器
 * Brands of the car list filter in a grid. Item 0 is "不限" (any brand). Brands are picked several
 * at a time; picking "不限" clears the others, and clearing the last brand picks "不限" again. The
 * selection is kept in each bean's type flag.
 */
public class CarListBrandAdapter extends RecyclerView.Adapter<CarListBrandAdapter.ViewHolder> {
    private Context context;
    private List<FilterCriteriaBean.BrandDataBean> dataList;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Empty until setUrl runs, so any icon bound before that is loaded from the bare image path.
     */
    private String url = "";

    public CarListBrandAdapter(Context context, List<FilterCriteriaBean.BrandDataBean> dataList, OnItemClickLitener mOnItemClickLitener) {
        this.context = context;
        this.dataList = dataList;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * OSS base address put in front of each brand's image path.
     */
    public void setUrl(String url) {
        // Null becomes empty, because string concatenation in onBindViewHolder would otherwise put
        // the text "null" in front of every image path.
        this.url = url == null ? "" : url;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read with no
        // guard.
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car_list_brand, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        FilterCriteriaBean.BrandDataBean bean = dataList.get(i);
        viewHolder.tv.setText(bean.getName());
        // Brands without an image path hide the icon. Visibility is set both ways because a reused
        // holder may still show an icon from an earlier brand.
        if (TextUtils.isEmpty(bean.getBrandImage())) {
            viewHolder.iv.setVisibility(View.GONE);
        } else {
            viewHolder.iv.setVisibility(View.VISIBLE);
            Glide.with(context).load(url + bean.getBrandImage()).into(viewHolder.iv);
        }
        // The corner radius and stroke width are in pixels, so dp values are scaled by density. On
        // a density of 3 the corners are 12 px and the stroke 3 px; on 1.5 the int cast gives a 1
        // px stroke.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        if (bean.getType()) {
            bg.setColor(Color.parseColor("#FBF4EB"));
            bg.setStroke((int) density, Color.parseColor("#C2955E"));
            viewHolder.tv.setTextColor(Color.parseColor("#C2955E"));
        } else {
            bg.setColor(Color.parseColor("#F5F5F5"));
            viewHolder.tv.setTextColor(Color.parseColor("#333333"));
        }
        viewHolder.ll.setBackground(bg);

        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 0 marks only itself and clears all brands, so tapping it twice leaves it
                // marked rather than toggling it off.
                if (i == 0) {
                    // "不限" clears every brand.
                    for (int j = 0; j < dataList.size(); j++) {
                        dataList.get(j).setType(j == 0);
                    }
                } else {
                    // The tapped brand is toggled, then row 0 is marked only if no brand from row
                    // 1 on stays picked. Picking brand 2 from the start unmarks row 0; unpicking
                    // brand 2 again marks row 0.
                    dataList.get(i).setType(!dataList.get(i).getType());
                    boolean any = false;
                    for (int j = 1; j < dataList.size(); j++) {
                        if (dataList.get(j).getType()) {
                            any = true;
                        }
                    }
                    dataList.get(0).setType(!any);
                }
                // The callback gets the number of brands picked, 0 for "不限".
                if (mOnItemClickLitener != null) {
                    // Counted after the flags change. With brands 1 and 3 picked the listener gets
                    // 2, and after a tap on row 0 it gets 0.
                    int h = 0;
                    for (int j = 1; j < dataList.size(); j++) {
                        if (dataList.get(j).getType()) {
                            h = h + 1;
                        }
                    }
                    mOnItemClickLitener.onItemClick(h);
                }
                // Every row is redrawn because a single tap can change the tapped row and row 0 at
                // the same time.
                notifyDataSetChanged();
                // The click is recorded by the analytics auto-track helper after the state is
                // updated and the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Caches the container that carries the background and the click, the brand icon and the name
     * text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView iv;
        TextView tv;//名称

        public ViewHolder(View view) {
            super(view);
            ll = view.findViewById(R.id.ll);
            iv = view.findViewById(R.id.iv);
            tv = view.findViewById(R.id.tv);
        }
    }

    //回调
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
