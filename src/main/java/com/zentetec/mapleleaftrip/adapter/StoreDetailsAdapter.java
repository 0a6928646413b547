/*
 * Loads a list of image paths into item_image_title rows with Glide. The layout's title and
 * content texts are hidden, so only the picture shows.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;

import java.util.List;

/**
 * Guide pictures of a store (how to pick up or return the car there); each path is put after the
 * OSS base address.
 */
public class StoreDetailsAdapter extends RecyclerView.Adapter<StoreDetailsAdapter.ViewHolder> {
    private Context context;
    private List<String> images;
    private String ossurl;

    public StoreDetailsAdapter(Context context, List<String> images, String ossurl) {
        this.context = context;
        this.images = images;
        // A null base becomes empty, and a relative path is then loaded as it stands.
        this.ossurl = ossurl == null ? "" : ossurl;
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = images.get(position);
        // A full address is used as it is.
        String url = path != null && path.startsWith("http") ? path : ossurl + path;
        // Loading through the adapter's context ties each request to that context's lifecycle.
        Glide.with(context).load(url).into(holder.ivImage);
        // Both texts are looked up and hidden on every bind, because the holder keeps only the
        // image view.
        holder.itemView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.tv_content).setVisibility(View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }
}
