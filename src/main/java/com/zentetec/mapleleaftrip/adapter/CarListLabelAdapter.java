/*
 * Binds a list of labels to text chips in a RecyclerView. Each chip is drawn as selected or
 * unselected from its status flag, with separate background images for the first, middle and last
 * chip. Taps report the chip's current adapter position to the registered listener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomeLabelBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CarListLabelAdapter extends RecyclerView.Adapter<CarListLabelAdapter.ViewHolder> {


    /**
     * Kept for the adapter's lifetime; only the constructor uses it, to load the font.
     */
    private Context context;

    /**
     * Held by reference, so item count, status and names are read live at bind time.
     */
    List<HomeLabelBean.DataBean> dataBeanList;

    private CarListLabelAdapter.OnItemClickLitener mOnItemClickLitener;

    Typeface regularTypeface;

    public CarListLabelAdapter(Context context, List<HomeLabelBean.DataBean> profitBeanList){
        this.context = context;
        this.dataBeanList = profitBeanList;
        // Loaded once per adapter and reused on every bind, rather than once per row.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-55-Regular.ttf");
    }

    /**
     * Set this before rows are bound. onBindViewHolder attaches a click handler only when a
     * listener is present at bind time.
     */
    public void setOnItemClickLitener(CarListLabelAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_label, parent, false);
        CarListLabelAdapter.ViewHolder viewHolder = new CarListLabelAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarListLabelAdapter.ViewHolder holder, int position) {
        holder.tvName.setTypeface(regularTypeface);
        // Selected chips use the lan drawables with blue text, unselected chips the hui drawables
        // with dark text. The drawable also depends on position: with 3 items, position 0 gets _1,
        // position 1 gets _2 and position 2 gets _3. A single item counts as the first.
        if (dataBeanList.get(position).isStatus()){
            if (position==0){
                holder.tvName.setBackgroundResource(R.drawable.image_lan_1);
            }else if (position==dataBeanList.size()-1){
                holder.tvName.setBackgroundResource(R.drawable.image_lan_3);
            }else {
                holder.tvName.setBackgroundResource(R.drawable.image_lan_2);
            }
            holder.tvName.setTextColor(Color.parseColor("#291EC0"));

        }else {
            if (position==0){
                holder.tvName.setBackgroundResource(R.drawable.image_hui_1);
            }else if (position==dataBeanList.size()-1){
                holder.tvName.setBackgroundResource(R.drawable.image_hui_3);
            }else {
                holder.tvName.setBackgroundResource(R.drawable.image_hui_2);
            }

            holder.tvName.setTextColor(Color.parseColor("#222222"));
        }

        // The empty-string prefix makes a null name show as the word null.
        holder.tvName.setText(""+dataBeanList.get(position).getName());


        if (mOnItemClickLitener != null) {
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than captured at bind time, so the reported index
                    // follows later insertions or moves without a rebind.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View v) {
            super(v);

            // Fills tvName through the matching ViewBinding class before the holder is used.
            ButterKnife.bind(this, v);

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
