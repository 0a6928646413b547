/*
 * Binds filter-criteria tab entries to chip rows in a RecyclerView and styles each row by its
 * status flag. Selected rows get the bg_lan_4 background, colored text and the medium font; other
 * rows get the white background, grey text and the regular font. Taps on a row's outer layout
 * report its current adapter position to the registered listener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FilterCriteriaBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CarListLabelNewAdapter extends RecyclerView.Adapter<CarListLabelNewAdapter.ViewHolder> {


    private Context context;

    /**
     * Held by reference; each bind reads status and name from it.
     */
    List<FilterCriteriaBean.TabDataBean> dataBeanList;

    private CarListLabelNewAdapter.OnItemClickLitener mOnItemClickLitener;

    Typeface regularTypeface;
    Typeface mediumTypeface;

    public CarListLabelNewAdapter(Context context, List<FilterCriteriaBean.TabDataBean> profitBeanList){
        this.context = context;
        this.dataBeanList = profitBeanList;
        // Both fonts are loaded once here and shared by every row.
        regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-55-Regular.ttf");
        mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
    }

    /**
     * Set this before rows are bound, since the click handler is attached only when a listener
     * exists at bind time.
     */
    public void setOnItemClickLitener(CarListLabelNewAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_list_level, parent, false);
        CarListLabelNewAdapter.ViewHolder viewHolder = new CarListLabelNewAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CarListLabelNewAdapter.ViewHolder holder, int position) {
        holder.tvName.setTypeface(regularTypeface);
        // Both branches set the background, text color and typeface. Holders are recycled, so a
        // row that was shown selected keeps no leftover style once it is rebound as unselected.
        if (dataBeanList.get(position).isStatus()){
            holder.ll.setBackgroundResource(R.drawable.bg_lan_4);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_291ec));
            holder.tvName.setTypeface(mediumTypeface);
        }else {
            holder.ll.setBackgroundResource(R.drawable.bg_white_ed_4);
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.c_a3a3a3));
            holder.tvName.setTypeface(regularTypeface);


        }

        // The empty-string prefix makes a null name show as the word null.
        holder.tvName.setText(""+dataBeanList.get(position).getName());


        if (mOnItemClickLitener != null) {
            // The whole row layout is the tap target, not just the text.
            holder.ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read when the tap happens, so the index stays current after items move,
                    // without a rebind.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tvName;
        @BindView(R.id.ll)
        LinearLayout ll;
        public ViewHolder(View v) {
            super(v);
            // Fills tvName and ll through the matching ViewBinding class.
            ButterKnife.bind(this, v);

        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
