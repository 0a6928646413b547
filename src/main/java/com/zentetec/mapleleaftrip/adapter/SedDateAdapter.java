/*
 * Renders time slots as `item_sed_date` rows. Each row splits executionTime into hour and minute,
 * highlights the default slot, and styles itself by state as not started, in progress or ended.
 * Data comes from the caller's list, read by reference. When a listener was set before binding, a
 * tap anywhere on the row reports the row's current position. The tap then rebinds all rows and
 * records the click with Sensors tracking.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SedDateAdapter extends RecyclerView.Adapter<SedDateAdapter.ViewHolder> {
    private Context context;
    /**
     * 数据
     */
    private List<SedGrabTicketsListBean.DataBean> list;
    private String name;
    /**
     * 点击接口
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 定义接口，调用
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /**
     * 点击暴露接口
     *
     * @param onItemClickLitener
     */

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    public SedDateAdapter(Context context, List<SedGrabTicketsListBean.DataBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getItemCount() {
        // A null list makes this throw.
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_date, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // "10:00" gives date[0] "10" and date[1] "00". A time with no colon makes date[1] throw.
        // "10:00:00" shows only hour and minute. A null time throws.
        String[] date = list.get(position).getExecutionTime().split(":");

        holder.tv_date_88.setText("" + date[0]);
        holder.tv_date_88_1.setText("" + date[1]);
        // Only isDefault 1 gets the white framed background; every other value is transparent,
        // which also resets recycled rows.
        if (list.get(position).getIsDefault() == 1) {
            holder.rl_bg.setBackgroundResource(R.drawable.bg_white_12_d);
        } else {
            holder.rl_bg.setBackgroundResource(R.color.trans);
        }

        // Null or "0" is treated as not started, "1" as in progress, and any other value as ended.
        if (list.get(position).getState() == null || list.get(position).getState().equals("0")) {//未开始
            holder.iv_88.setVisibility(View.GONE);
            holder.tv_text_88.setVisibility(View.VISIBLE);
            holder.tv_text_88.setText("未开始");
            AppUtils.setTexTypeface65(context, holder.tv_text_88);
            AppUtils.setTexTypeface85(context, holder.tv_date_88);
            AppUtils.setTexTypeface85(context, holder.tv_date_88_1);
            AppUtils.setTexTypeface65(context, holder.t_88);

            // Color.parseColor reads #AARRGGBB here, so the leading byte sets the text's alpha.
            holder.tv_date_88.setTextColor(Color.parseColor("#80F93B52"));
            holder.tv_date_88_1.setTextColor(Color.parseColor("#80F93B52"));
            holder.tv_date_88.setBackgroundResource(R.color.trans);
            holder.tv_date_88_1.setBackgroundResource(R.color.trans);
        } else {
            if (list.get(position).getState().equals("1")) {//正在进行中
                // In-progress rows show the iv_88 image instead of the state text, with framed
                // hour and minute boxes.
                AppUtils.setTexTypeface105(context, holder.tv_text_88);
                AppUtils.setTexTypeface105(context, holder.tv_date_88);
                AppUtils.setTexTypeface105(context, holder.tv_date_88_1);
                AppUtils.setTexTypeface105(context, holder.t_88);
                holder.tv_date_88.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                holder.tv_date_88_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                holder.iv_88.setVisibility(View.VISIBLE);
                holder.tv_text_88.setVisibility(View.GONE);
                holder.tv_date_88.setTextColor(Color.parseColor("#F72E4F"));
                holder.tv_date_88_1.setTextColor(Color.parseColor("#F72E4F"));
            } else {
                // Ended rows reuse the not-started styling and differ only in the label text.
                holder.tv_text_88.setVisibility(View.VISIBLE);
                holder.iv_88.setVisibility(View.GONE);
                holder.tv_text_88.setText("已结束");
                AppUtils.setTexTypeface65(context, holder.tv_text_88);
                AppUtils.setTexTypeface85(context, holder.tv_date_88);
                AppUtils.setTexTypeface85(context, holder.tv_date_88_1);
                AppUtils.setTexTypeface65(context, holder.t_88);
                holder.tv_date_88.setTextColor(Color.parseColor("#80F93B52"));
                holder.tv_date_88_1.setTextColor(Color.parseColor("#80F93B52"));

                holder.tv_date_88.setBackgroundResource(R.color.trans);
                holder.tv_date_88_1.setBackgroundResource(R.color.trans);
            }
        }

        //点击
        if (mOnItemClickLitener != null) {
            // The whole row is clickable here, unlike the promotion list where only the arrow
            // image is.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time because rows can move after binding; it
                    // is NO_POSITION if the row was removed.
                    int position = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(position);
                    //刷新数据
                    notifyDataSetChanged();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    /**
     * Static holder whose package-private fields are filled by the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 时间-时
         */
        @BindView(R.id.tv_date_88)
        TextView tv_date_88;
        @BindView(R.id.t_88)
        TextView t_88;
        /**
         * 时间-分
         */
        @BindView(R.id.tv_date_88_1)
        TextView tv_date_88_1;
        @BindView(R.id.iv_88)
        ImageView iv_88;
        @BindView(R.id.tv_text_88)
        TextView tv_text_88;
        @BindView(R.id.image_pz_jb)
        ImageView image_pz_jb;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
