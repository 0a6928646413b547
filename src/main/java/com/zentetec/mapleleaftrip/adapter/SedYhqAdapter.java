/*
 * Lists coupons, one row for each MyCouponsBean.DataBean, with the coupon name, an expiry date cut
 * down to its date part, a type label and an amount. The coupon type decides which of two symbol
 * views shows and whether the amount comes from the cut price or from the discount. If a listener
 * was set before binding, tapping a row's use button reports the holder's current adapter position
 * and then records the click for analytics.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.model.MyCouponsBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class SedYhqAdapter extends RecyclerView.Adapter<SedYhqAdapter.ViewHolder> {

    private String name;
    private Context context;
    /**
     * The caller's list is read directly and is not copied.
     */
    private List<MyCouponsBean.DataBean> dataList;


    public SedYhqAdapter(Context context, List<MyCouponsBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches the click handler only
     * when this is non-null.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_yhq, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Concatenating with an empty string makes sure setText gets text whatever type the name
        // getter returns.
        holder.tvName.setText(dataList.get(position).getCouponName() + "");
        AppUtils.setTexTypeface65(context, holder.tv_qian);
        AppUtils.setTexTypeface105(context, holder.tv_money);
        AppUtils.setTexTypeface65(context, holder.tv_zhe);
        // Splitting on a space keeps only the part before the first space, and hyphens in it
        // become dots before a fixed suffix is added. The array is empty only when the end time is
        // made up entirely of spaces, since split drops trailing empty strings; in that case the
        // else branch uses the whole text.
        String[] sourceStrArray = dataList.get(position).getEndTime().split(" ");
        if (sourceStrArray.length > 0) {
            holder.tv_date.setText(sourceStrArray[0].replace("-", ".") + "到期");
        } else {
            holder.tv_date.setText(dataList.get(position).getEndTime().replace("-", ".") + "到期");
        }
        // Comparing from the literal side means a null coupon type does not throw and falls into
        // the else branch.
        if ("0".equals(dataList.get(position).getCouponType())) {
            // Type "0" shows the currency-style symbol, hides the discount symbol and takes the
            // amount from the cut price.
            holder.tv_qian.setVisibility(View.VISIBLE);
            holder.tv_zhe.setVisibility(View.GONE);
            holder.tv_type_name.setText("满减券");
            holder.tv_money.setText(CommonUtils.formatMoney(dataList.get(position).getCutPrice()));
        } else {
            // Any other type swaps the two symbols and shows the discount value with the same
            // money formatting.
            holder.tv_zhe.setVisibility(View.VISIBLE);
            holder.tv_qian.setVisibility(View.GONE);
            holder.tv_type_name.setText("满折券");
            holder.tv_money.setText(CommonUtils.formatMoney(dataList.get(position).getDiscount()));
        }
        if (mOnItemClickLitener != null) {
            // A new listener is set on every bind and replaces the one left by the holder's
            // earlier position.
            holder.ll_go_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move; RecyclerView reports NO_POSITION
                    // (-1) if the item is gone and the layout is still pending.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    // The analytics call runs after the app's own callback has returned.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * A static nested class, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_zhe)
        TextView tv_zhe;
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.ll_go_use)
        LinearLayout ll_go_use;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose use button was tapped.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

}
