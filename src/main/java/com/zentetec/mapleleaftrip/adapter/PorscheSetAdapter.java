/*
 * Fills a RecyclerView with the parts of a drive package, each as a card with picture, name and
 * kind. onCreateViewHolder inflates the image-and-title card and finds its views once.
 * onBindViewHolder writes one part's data into them.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.ProductDetail;

import java.util.List;

/**
 * Parts of the Porsche drive package in a horizontal row: picture, name and kind of each part.
 */
public class PorscheSetAdapter extends RecyclerView.Adapter<PorscheSetAdapter.ViewHolder> {
    private Context context;
    private List<ProductDetail.PorscheDriveModelBean.PackageModelBean.PackageDetailsBean> list;

    public PorscheSetAdapter(Context context, List<ProductDetail.PorscheDriveModelBean.PackageModelBean.PackageDetailsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null parts list shows an empty row of cards.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductDetail.PorscheDriveModelBean.PackageModelBean.PackageDetailsBean bean = list.get(position);
        // Loading into the holder's ImageView through Glide replaces any request still pending for
        // it, so a recycled card doesn't end up with the picture of the part it showed before.
        Glide.with(context).load(bean.getSkuImage()).into(holder.ivImage);
        holder.tvTitle.setText(bean.getSkuName());
        // getTypeName fills the content text; both texts are set on every bind.
        holder.tvContent.setText(bean.getTypeName());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
