/*
 * Feeds a RecyclerView with travel plan records, where each record is either a trip card or, when
 * its top/bottom type is 2, a bottom image row. getItemViewType picks the view type and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills a card's
 * ButterKnife-bound fields from the record at that position: dates, times, price difference, tag
 * chips and pickup/return modes. The record list is held by reference, so the caller must notify
 * the adapter after changing it. Clicks on trip cards go to a listener, but only if it was set
 * before the card was bound.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.TravelPlanListBean;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * A raw RecyclerView.Adapter, so two unrelated holder types can be returned and told apart with
 * instanceof in onBindViewHolder.
 */
public class TravelListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList;
    private OnItemClickListener mOnItemClickLitener;
    /**
     * View type for bottom rows. Every other record uses 0, so this value only needs to differ
     * from 0.
     */
    private static int VIEW_TYPE_BOTTOM = 300;
    /**
     * Shared 24-hour hour:minute formatter for the pickup and return times; half past two in the
     * afternoon becomes 14:30.
     */
    final SimpleDateFormat hmf = new SimpleDateFormat("HH:mm");
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Only affects cards bound after this call, since the click handler is attached during
     * binding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }


    @Override
    public int getItemCount() {
        // Bottom rows are counted too, as they sit in the same list as trip records.
        return dataBeanList.size();
    }

    public TravelListAdapter(Context context, List<TravelPlanListBean.DataBean.RecordsBean> dataBeanList) {
        this.mContext = context;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemViewType(int position) {
       // Records with topBotType 2 map to the bottom layout. Any other value, including 0 and 1,
       // maps to the trip card.
       if(dataBeanList.get(position).getTopBotType()==2){
           return  VIEW_TYPE_BOTTOM;
       }else{
           return 0;
       }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so 300 means a bottom row and anything else means a
        // trip card.
        if(viewType==VIEW_TYPE_BOTTOM){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bottom_image_dd,parent,false);
            return new TravelListAdapter.BOTTOMHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_list, parent, false);
            return new ViewHolder(view);
        }

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bottom rows show fixed content from their layout, so binding sets nothing on them.
        if (holder instanceof BOTTOMHolder) {
            TravelListAdapter.BOTTOMHolder holder2 = (TravelListAdapter.BOTTOMHolder) holder;

        } else {
            ViewHolder holder2 = (ViewHolder) holder;
            // Marking the holder non-recyclable keeps RecyclerView from handing it to another
            // position. The cost is a freshly inflated card for each new position.
            holder2.setIsRecyclable(false);

            // Keeps the part before the first space and swaps dashes for dots, so a "yyyy-MM-dd
            // HH:mm" value becomes "yyyy.MM.dd". A value without a space is used whole.
            String dayRD = dataBeanList.get(position).getPickupCarTime().split(" ")[0].replace("-", ".");
            holder2.tvDateHdL.setText(dayRD);
            String dayRR = dataBeanList.get(position).getReturnCarTime().split(" ")[0].replace("-", ".");
            holder2.tvDateHdR.setText(dayRR);
            holder2.tvMoney.setText(CommonUtils.formatMoney(dataBeanList.get(position).getProductDetail().getProductPrice()));

            // Both times are parsed to epoch milliseconds and re-formatted through hmf, so only
            // the hour and minute reach the card.
            long timeRG = DateFormatUtils.str2Long(dataBeanList.get(position).getPickupCarTime(), true);
            long timeRH = DateFormatUtils.str2Long(dataBeanList.get(position).getReturnCarTime(), true);
            Date dateRG = new Date(timeRG);
            Date dateRH = new Date(timeRH);
            holder2.tvTimeHdL.setText("" + hmf.format(dateRG));
            holder2.tvTimeHdR.setText("" + hmf.format(dateRH));


            // The font is loaded from assets on every bind and applied to both the price and the
            // difference amount.
            Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/PorscheNext-SemiBold.otf");
            holder2.tvMoney.setTypeface(typeFace);
            holder2.tvMoneyC.setTypeface(typeFace);

            //图片
            Glide.with(mContext).load(dataBeanList.get(position).getProductDetail().getImgUrl()).into(holder2.ivImage);
            //标题
            holder2.itemTvTitle.setText(dataBeanList.get(position).getProductDetail().getProductName());

            //车型
            holder2.tvCarModelName.setText("" + dataBeanList.get(position).getProductDetail().getCarModel());
            //座位
            holder2.tvSeatNumber.setText("" + dataBeanList.get(position).getProductDetail().getSeatNumber());
            //能源类型
            holder2.tvOutputVolume.setText(dataBeanList.get(position).getProductDetail().getEnergyType());
            //动力类型
            holder2.tvOutputVolume2.setText(dataBeanList.get(position).getProductDetail().getPowerType());
            //变速箱
            holder2.tvVariableBox.setText(dataBeanList.get(position).getProductDetail().getVariableBox());
            // Clearing first stops tags from an earlier bind of this holder from piling up.
            holder2.flowLayout.removeAllViews();
            // The image chip always comes first, so a product with no tabs still shows one child.
            holder2.flowLayout.addView(buildLayoutView2());
            //标签数据
            for (int i = 0; i < dataBeanList.get(position).getProductDetail().getTabList().size(); i++) {
                // Adds one text chip per tab, in list order.
                holder2.flowLayout.addView(buildLayoutView(dataBeanList.get(position).getProductDetail().getTabList().get(i)));
            }
            //收车地址
            holder2.tvAddress.setText(dataBeanList.get(position).getPickupPlace());
            holder2.tvAddressHu.setText(dataBeanList.get(position).getReturnPlace());
            //收车类型
            if (dataBeanList.get(position).getPickupType() == 1) {
                // Pickup type 1 shows the in-store pickup label. Every other value, not just 2,
                // shows the door delivery label.
                holder2.tvAddressType.setText("到店取车");
            } else {
                holder2.tvAddressType.setText("管家送车上门");
            }
            //还车类型
            if (dataBeanList.get(position).getReturnType() == 1) {
                // Returns follow the same rule: 1 shows the in-store return label, anything else
                // the door collection label.
                holder2.tvAddressTypeHu.setText("到店还车");
            } else {
                holder2.tvAddressTypeHu.setText("管家上门取车");
            }
            //以下展示类型
            if(dataBeanList.get(position).getMerchantType()==20){
                // Merchant type 20 shows the extra badge image. Other types hide it with GONE, so
                // it takes no space.
                holder2.iv_yx_b.setVisibility(View.VISIBLE);
            }else{
                holder2.iv_yx_b.setVisibility(View.GONE);
            }

            //订单金额
            String orderMoney=dataBeanList.get(position).getOrderMoney();
            // The difference is the order money minus this product price, both parsed from strings
            // below.
            String ztz=dataBeanList.get(position).getProductDetail().getProductPrice();
            try {
                // Example: order "520" and price "500" give 20, shown with the 降 label. Order
                // "480" gives -20, shown as 20 with the 涨 label. Equal values hide the block.
                double cd=Double.valueOf(orderMoney)-Double.valueOf(ztz);
                if(cd>0){//降
                    holder2.ll_yh_money.setVisibility(View.VISIBLE);
                    holder2.iv_image_rg.setBackgroundResource(R.drawable.image_qu_j);
                    holder2.tv_zj.setText("降");
                    holder2.tvMoneyC.setText(CommonUtils.formatMoney(cd));
                }else if (cd == 0){//原价
                    holder2.ll_yh_money.setVisibility(View.GONE);

                }else {//加
                    holder2.ll_yh_money.setVisibility(View.VISIBLE);
                    holder2.iv_image_rg.setBackgroundResource(R.drawable.image_qu_s);
                    holder2.tv_zj.setText("涨");
                    // Math.abs turns the negative difference into the positive amount shown next
                    // to the rise label.
                    holder2.tvMoneyC.setText(CommonUtils.formatMoney(Math.abs(cd)));
                    holder2.ll_yh_money.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                // A null or non-numeric amount throws NullPointerException or
                // NumberFormatException above, and the difference block is then hidden.
                e.printStackTrace();
                holder2.ll_yh_money.setVisibility(View.GONE);
            }
            // isUpDown 1 gives the plain white background with the ll_xj strip hidden. Any other
            // value gives the _red background and shows ll_xj.
            if(dataBeanList.get(position).getProductDetail().getIsUpDown()==1){
                holder2.ll_main.setBackgroundResource(R.drawable.bg_white_8);
                holder2.ll_xj.setVisibility(View.GONE);
            }else {
                holder2.ll_main.setBackgroundResource(R.drawable.bg_white_8_red);
                holder2.ll_xj.setVisibility(View.VISIBLE);
            }

            // With no listener set, the card gets no click handler at all.
            if (mOnItemClickLitener != null) {
                holder2.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured at bind, so it
                        // follows later inserts or removals. It is RecyclerView.NO_POSITION (-1)
                        // if the holder is no longer in the adapter.
                        int pos = holder2.getAdapterPosition();
                        mOnItemClickLitener.onItemClick(pos);
                        // Reports the click to Sensors Data auto-tracking after the app's listener
                        // has run.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    //标签数据
    private View buildLayoutView(String data) {
        // Inflating with a null root drops the layout's own root parameters, so FlowLayout.addView
        // supplies its default ones.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_text_9, null);
        TextView TextView = (TextView) layoutView.findViewById(R.id.item_tv);
        TextView.setText(data);
        return layoutView;
    }

    private View buildLayoutView2() {
        // Returns the item_image_my layout unchanged; it is always the first chip in a card's
        // FlowLayout.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.item_image_my, null);
        return layoutView;
    }

    /**
     * A non-static inner class. Its fields are package-private so the binding class in the same
     * package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_date_hd_l)
        TextView tvDateHdL;
        @BindView(R.id.tv_time_hd_l)
        TextView tvTimeHdL;
        @BindView(R.id.tv_date_hd_r)
        TextView tvDateHdR;
        @BindView(R.id.tv_time_hd_r)
        TextView tvTimeHdR;
        @BindView(R.id.tv_money_c)
        TextView tvMoneyC;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.tv_output_volume_2)
        TextView tvOutputVolume2;
        @BindView(R.id.tv_variable_box)
        TextView tvVariableBox;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.ll_tu)
        LinearLayout llTu;
        @BindView(R.id.ll_yh_money)
        LinearLayout ll_yh_money;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_address_type)
        TextView tvAddressType;
        @BindView(R.id.tv_address_huan)
        TextView tvAddressHu;
        @BindView(R.id.tv_address_huan_type)
        TextView tvAddressTypeHu;
        @BindView(R.id.iv_yx_b)
        ImageView iv_yx_b;
        @BindView(R.id.iv_image_rg)
        LinearLayout iv_image_rg;
        @BindView(R.id.tv_zj)
        TextView tv_zj;//加减符号
        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.ll_xj)
        LinearLayout ll_xj;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the binding class from this holder's class name and fills every
            // field above. A missing id in item_travel_list fails here, when the holder is
            // created.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for the bottom image row. It keeps no view references, since nothing is set during
     * binding.
     */
    public class BOTTOMHolder extends RecyclerView.ViewHolder {

        public BOTTOMHolder(View view) {
            super(view);

        }
    }

}
