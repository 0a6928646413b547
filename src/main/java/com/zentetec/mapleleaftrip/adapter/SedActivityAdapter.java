/*
 * Turns a list of promotion beans into `item_sed_activity` rows. Each row shows a name, the active
 * period, a rental-period rule, a minimum-spend rule and either a "decrement" amount or a
 * "discount" value. The adapter reads the caller's list directly, so changes the caller makes show
 * after a notify. A click on a row's arrow image reports the row's current position to the
 * listener set through `setOnItemClickLitener`, then rebinds every row and records the click with
 * Sensors tracking. The listener must be set before rows are bound, because the arrow handler is
 * attached only at bind time.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.SedActivityBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SedActivityAdapter extends RecyclerView.Adapter<SedActivityAdapter.ViewHolder> {

    /**
     * Needed by the AppUtils typeface helpers on every bind.
     */
    private Context context;
    /**
     * 活动数据
     */
    private List<SedActivityBean.DataBean> dataBeanList;
    /**
     * 点击
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * The list reference is kept as given; a null list makes getItemCount throw.
     */
    public SedActivityAdapter(Context context, List<SedActivityBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;

    }

    /**
     * 定义接口，调用点击事件
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

    /*
     * 点击事件
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Only rows bound after this call get a click handler; rows already on screen wait for
        // their next bind.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Typefaces are reapplied on every bind, so recycled rows cannot keep another row's
        // styling.
        AppUtils.setTexTypeface105(context, holder.tv_name);
        AppUtils.setTexTypeface65(context, holder.tv_qian);
        AppUtils.setTexTypeface65(context, holder.tv_zhe);
        AppUtils.setTexTypeface65(context, holder.tv_text_type);
        AppUtils.setTexTypeface105(context, holder.tv_money);

        // The empty-string prefix turns a null name into the text "null" rather than throwing.
        holder.tv_name.setText("" + dataBeanList.get(position).getReductionName());
        holder.tv_text_1.setText("·活动时间：" + dataBeanList.get(position).getStartTime() + " - " + dataBeanList.get(position).getEndTime());

        // retalType "1" means no limit, "2" means retalDate days or more, and "3" means a min–max
        // range; e.g. type "3" with min 3 and max 7 shows "·租期时间：3天 - 7天". A null or empty type
        // also shows no limit. Any other value leaves tv_text_2 as a recycled row last set it.
        if (dataBeanList.get(position).getRetalType() != null && !dataBeanList.get(position).getRetalType().equals("")) {
            if (dataBeanList.get(position).getRetalType().equals("1")) {
                holder.tv_text_2.setText("·租期时间：无限制");
            } else if (dataBeanList.get(position).getRetalType().equals("2")) {
                holder.tv_text_2.setText("·租期时间：" + dataBeanList.get(position).getRetalDate() + "天以上");
            } else if (dataBeanList.get(position).getRetalType().equals("3")) {
                holder.tv_text_2.setText("·租期时间：" + dataBeanList.get(position).getRetalDateMin() + "天 - " + dataBeanList.get(position).getRetalDateMax() + "天");
            }
        } else {
            holder.tv_text_2.setText("·租期时间：无限制");
        }

        // Only null, "", "0", "0.0" or "0.00" count as no minimum, since the amount is compared as
        // text. E.g. "200" shows "金额满¥" plus the formatted amount plus "可用".
        if (dataBeanList.get(position).getFullAmount() != null && !dataBeanList.get(position).getFullAmount().equals("") && !dataBeanList.get(position).getFullAmount().equals("0") && !dataBeanList.get(position).getFullAmount().equals("0.0") && !dataBeanList.get(position).getFullAmount().equals("0.00")) {
            holder.tv_text_ms.setText("金额满¥" + CommonUtils.formatMoney(dataBeanList.get(position).getFullAmount()) + "可用");
        } else {
            holder.tv_text_ms.setText("无限制额度");
        }

        // A null or unrecognised reductionType changes neither background, label nor amount, so a
        // recycled row keeps its earlier look.
        if (dataBeanList.get(position).getReductionType() != null) {
            if (dataBeanList.get(position).getReductionType().equals("decrement")) {
                // Decrement rows show the currency sign before the amount, hide the discount sign,
                // and take the figure from discountAmount.
                holder.ll_main.setBackgroundResource(R.drawable.bg_sed_activity_two);
                holder.tv_text_type.setText("立减");

                holder.tv_qian.setVisibility(View.VISIBLE);
                holder.tv_zhe.setVisibility(View.GONE);
                holder.tv_money.setText(CommonUtils.formatMoney(dataBeanList.get(position).getDiscountAmount()));

                holder.iv_type.setImageResource(R.drawable.image_tu_yj_mj);


            } else if (dataBeanList.get(position).getReductionType().equals("discount")) {
                // Discount rows show the discount sign instead of the currency sign and take the
                // figure from discountValue rather than discountAmount.
                holder.iv_type.setImageResource(R.drawable.image_tu_yj_mz);
                holder.ll_main.setBackgroundResource(R.drawable.bg_sed_activity_one);
                holder.tv_text_type.setText("立享");

                holder.tv_qian.setVisibility(View.GONE);
                holder.tv_zhe.setVisibility(View.VISIBLE);
                holder.tv_money.setText(CommonUtils.formatMoney(dataBeanList.get(position).getDiscountValue()));
            }
        }

        //点击
        if (mOnItemClickLitener != null) {
            holder.iv_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time, not captured from the bind call, because
                    // rows can move after binding; RecyclerView returns NO_POSITION (-1) if the
                    // row is no longer in the adapter.
                    int position = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(position);

                    //刷新数据
                    notifyDataSetChanged();

                    // Reports the click to Sensors analytics after the app's own handling.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

    }

    /**
     * Static so it holds no adapter reference; fields stay package-private so the generated
     * binding class can assign them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 内容主体
         */
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        /**
         * 活动名称
         */
        @BindView(R.id.tv_name)
        TextView tv_name;
        /**
         * 立减 or 立享
         */
        @BindView(R.id.tv_text_type)
        TextView tv_text_type;
        /**
         * 钱符号
         */
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        /**
         * 金额
         */
        @BindView(R.id.tv_money)
        TextView tv_money;
        /**
         * 折符号
         */
        @BindView(R.id.tv_zhe)
        TextView tv_zhe;
        /**
         * 限制额度
         */
        @BindView(R.id.tv_text_ms)
        TextView tv_text_ms;
        /**
         * 活动时间
         */
        @BindView(R.id.tv_text_1)
        TextView tv_text_1;
        /**
         * 租期时间
         */
        @BindView(R.id.tv_text_2)
        TextView tv_text_2;
        @BindView(R.id.iv_go)
        ImageView iv_go;
        @BindView(R.id.iv_type)
        ImageView iv_type;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Butter Knife locates the matching ViewHolder_ViewBinding class and fills the
            // annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }

    }
}
