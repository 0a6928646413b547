/*
 * Shows search keywords in a RecyclerView, one row per entry, with its display word and a ranking
 * icon for the first ten positions. Rows are created from one layout and filled in
 * onBindViewHolder from the list held by reference, so the caller must notify the adapter after
 * changing it. A row click passes the holder's current position to the listener registered through
 * setOnItemClickLitener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.KeySearchListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SearchKeyAdapter extends RecyclerView.Adapter<SearchKeyAdapter.ViewHolder> {

    // 声明一个接口
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
    private Context context;
    private List<KeySearchListBean.DataBean> dataBeanList;


    // 声明一个OnItemClickLitener 的对象
    private OnItemClickLitener mOnItemClickLitener;

    // 在 Adapter 里设置 OnItemClickLitener 的方法
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public SearchKeyAdapter(Context context, List<KeySearchListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList=dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_key, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(dataBeanList.get(position).getShowWord());
        // Positions 0 to 9 map to the ten key icons in order, so position 3 gets image_key4.
        // Positions 10 and above make no setImageResource call and leave the image view as it was.
        if (position==0){
            holder.ivImage.setImageResource(R.drawable.image_key1);
        }else if (position==1){
            holder.ivImage.setImageResource(R.drawable.image_key2);
        }else if (position==2){
            holder.ivImage.setImageResource(R.drawable.image_key3);
        }else if (position==3){
            holder.ivImage.setImageResource(R.drawable.image_key4);
        }else if (position==4){
            holder.ivImage.setImageResource(R.drawable.image_key5);
        }else if (position==5){
            holder.ivImage.setImageResource(R.drawable.image_key6);
        }else if (position==6){
            holder.ivImage.setImageResource(R.drawable.image_key7);
        }else if (position==7){
            holder.ivImage.setImageResource(R.drawable.image_key8);
        }else if (position==8){
            holder.ivImage.setImageResource(R.drawable.image_key9);
        }else if (position==9){
            holder.ivImage.setImageResource(R.drawable.image_key10);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // Attached only when a listener was set before this bind, so rows already bound do not
            // see a later listener until they rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taken at click time rather than from the bound position, so reordering is
                    // reflected; it is passed on without a NO_POSITION check.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the full list size, with no cap at the ten positions that get icons.
        return dataBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
