/*
 * Lists service-protection packages for an order. Each row shows a name, a price, six coverage
 * texts parsed from a JSON explanation and an optional tag. Row 0 is drawn as the included package
 * with its own full price, and every later row shows its price minus row 0's. Later type-0 rows
 * are drawn as selected or addable by comparing their position with selectPosion's first element,
 * and other types are drawn as included. Because selectPosion is read only at bind time, changing
 * the highlight needs a rebind.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.Enjoyment;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 服务保障
 */
public class CheckOrderServiceListAdapter extends RecyclerView.Adapter<CheckOrderServiceListAdapter.ViewHolder> {

    private Context context;
    private List<Enjoyment.NewDateBean> dataLists;
    /**
     * Shared with the caller by reference. Only element 0 is read, as the position of the selected
     * type-0 package.
     */
    private List<Integer> selectPosion;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public CheckOrderServiceListAdapter(Context context, List<Enjoyment.NewDateBean> dataLists, List<Integer> selectPosion) {
        this.context = context;
        this.dataLists = dataLists;
        this.selectPosion = selectPosion;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_check_order_service, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Any parse or cast failure skips the rest of this block and leaves the six coverage texts
        // as they were, while the rest of the row is still bound.
        try {
            // Gson turns the explanation into a plain Map. A missing key yields null, which
            // TextView shows as empty text. A value that is not a JSON string fails the cast below
            // and lands in the catch.
            Map explainMap = new Gson().fromJson(dataLists.get(position).getServiceExplain(), Map.class);
            String vehicleDamage = (String) explainMap.get("vehicledamage");
            String glassTyre = (String) explainMap.get("glasstyre");
            String outageCost = (String) explainMap.get("outagecost");
            String depreciation = (String) explainMap.get("depreciation");
            String thirdInsured = (String) explainMap.get("thirdinsured");
            String addEquityContent = (String) explainMap.get("addequityContent");
            holder.tv_text_1.setText(vehicleDamage);
            holder.tv_text_2.setText(glassTyre);
            holder.tv_text_3.setText(outageCost);
            holder.tv_text_4.setText(depreciation);
            holder.tv_text_5.setText(thirdInsured);
            holder.tv_text_6.setText(addEquityContent);
        } catch (Exception ex) {

        }

        // A null or empty label makes the tag INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (dataLists.get(position).getLabelRemarks() == null || dataLists.get(position).getLabelRemarks().equals("")) {
            holder.tv_bq.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_bq.setVisibility(View.VISIBLE);
        }

        // All three branches below set the same properties, so a recycled holder keeps no styling
        // from its previous row. Those properties are tv_jh visibility, ll_an, iv_image, tv_text
        // and its colour, ll_main, and the tag background and colour.
        if (position == 0) {  //首项为默认已含服务，显示原价
            holder.tv_bq.setText(dataLists.get(position).getLabelRemarks());
            // Only a null name falls back to the fixed text. An empty name is shown as it is.
            holder.tvName.setText(dataLists.get(position).getInsuranceName() != null ? dataLists.get(position).getInsuranceName() : "尊享服务");
            holder.tv_money.setText(CommonUtils.formatMoney(dataLists.get(position).getServiceMoney()));

            holder.tv_jh.setVisibility(View.GONE);
            holder.ll_an.setBackgroundResource(R.drawable.bg_bxfj_one);
            holder.iv_image.setImageResource(R.drawable.image_bxfj_a);
            holder.tv_text.setText("已含");
            holder.tv_text.setTextColor(Color.parseColor("#C98E47"));
            holder.ll_main.setBackgroundResource(R.drawable.bg_check_order_bxfj_one);

            holder.tv_bq.setBackgroundResource(R.drawable.check_order_service_image_true);
            holder.tv_bq.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            // Type-0 rows get the selected or addable styling. Any other type is drawn like row 0,
            // except that tv_jh stays visible and the price is still a difference.
            if (dataLists.get(position).getType() == 0) {
                holder.tv_bq.setText(dataLists.get(position).getLabelRemarks());
                // The price is the surcharge over row 0. For example, serviceMoney 80 here and 50
                // in row 0 give 30, rounded half up to two decimals before formatting.
                BigDecimal b = new BigDecimal(dataLists.get(position).getServiceMoney() - dataLists.get(0).getServiceMoney());
                double pricePrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_money.setText("" + CommonUtils.formatMoney(pricePrice));
                holder.tvName.setText(dataLists.get(position).getInsuranceName() != null ? dataLists.get(position).getInsuranceName() : "尊享服务");

                holder.tv_jh.setVisibility(View.VISIBLE);
                // The list needs at least one element once a type-0 row beyond the first is bound.
                // A value that matches no row leaves every type-0 row in the addable style.
                if (position == selectPosion.get(0)) {
                    holder.ll_an.setBackgroundResource(R.drawable.bg_bxfj_or14);
                    holder.iv_image.setImageResource(R.drawable.image_bxfj_b);
                    holder.tv_text.setText("已选");
                    holder.tv_text.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.ll_main.setBackgroundResource(R.drawable.bg_check_order_bxfj_two);

                    holder.tv_bq.setBackgroundResource(R.drawable.check_order_service_image_true);
                    holder.tv_bq.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    holder.ll_an.setBackgroundResource(R.drawable.bg_bxfj_two);
                    holder.iv_image.setImageResource(R.drawable.image_bxfj_c);
                    holder.tv_text.setText("追加");
                    holder.tv_text.setTextColor(Color.parseColor("#C1945D"));
                    holder.ll_main.setBackgroundResource(R.drawable.bg_check_order_bxfj_three);

                    holder.tv_bq.setBackgroundResource(R.drawable.check_order_service_image_false);
                    holder.tv_bq.setTextColor(Color.parseColor("#C98E47"));
                }

            } else {
                holder.tv_bq.setText(dataLists.get(position).getLabelRemarks());
                BigDecimal b = new BigDecimal(dataLists.get(position).getServiceMoney() - dataLists.get(0).getServiceMoney());
                double pricePrice = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                holder.tv_money.setText("" + CommonUtils.formatMoney(pricePrice));
                holder.tvName.setText(dataLists.get(position).getInsuranceName() != null ? dataLists.get(position).getInsuranceName() : "尊享服务");

                holder.tv_jh.setVisibility(View.VISIBLE);
                holder.ll_an.setBackgroundResource(R.drawable.bg_bxfj_one);
                holder.iv_image.setImageResource(R.drawable.image_bxfj_a);
                holder.tv_text.setText("已含");
                holder.tv_text.setTextColor(Color.parseColor("#C98E47"));
                holder.ll_main.setBackgroundResource(R.drawable.bg_check_order_bxfj_one);

                holder.tv_bq.setBackgroundResource(R.drawable.check_order_service_image_true);
                holder.tv_bq.setTextColor(Color.parseColor("#FFFFFF"));
            }
        }

        // Rows bound before a listener is set get no click handler until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because rows can move after binding. It
                    // is -1 if the row was removed but not yet laid out again.
                    int pos = holder.getAdapterPosition();
                    // The adapter never changes selectPosion itself. The listener receives the row
                    // view and position and does any reselection.
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_text_1)
        TextView tv_text_1;
        @BindView(R.id.tv_text_2)
        TextView tv_text_2;
        @BindView(R.id.tv_text_3)
        TextView tv_text_3;
        @BindView(R.id.tv_text_4)
        TextView tv_text_4;
        @BindView(R.id.tv_text_5)
        TextView tv_text_5;
        @BindView(R.id.tv_text_6)
        TextView tv_text_6;
        @BindView(R.id.tv_text)
        TextView tv_text;
        @BindView(R.id.tv_jh)
        TextView tv_jh;
        @BindView(R.id.tv_bq)
        TextView tv_bq;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.ll_an)
        LinearLayout ll_an;
        @BindView(R.id.ll_main)
        LinearLayout ll_main;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
