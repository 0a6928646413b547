/*
 * Shows a list of image addresses, one `item_sed_sm_image` row per string, loading each into its
 * row's ImageView with Glide. The adapter holds the caller's list directly, and the row count is
 * that list's size. A click listener can be stored through `setOnItemClickListener`.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;

import java.util.List;

public class SedCkSmImageAdapter extends RecyclerView.Adapter<SedCkSmImageAdapter.ViewHolder> {
    private Context context;
    /**
     * 数据
     */
    private List<String> dataList;
    /**
     * 点击接口
     */
    private OnItemClickListener mOnItemClickLitener;

    /**
     * 定义接口，调用
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 点击暴露接口
     *
     * @param mOnItemClickListener
     */

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickLitener = mOnItemClickListener;
    }

    public SedCkSmImageAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public int getItemCount() {
        // A null list makes this throw.
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_sm_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //img
        Glide.with(context).load(dataList.get(position)).into(holder.iv_image);
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        ImageView iv_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
