/*
 * Shows a user's count-based cards in a RecyclerView, one row per UserCardbagListBean.DataBean.
 * The type string given at construction picks one of two colour and icon schemes.
 * onCreateViewHolder inflates the row, and ViewHolder binds its views through ButterKnife.
 * onBindViewHolder then writes the count, vehicle, time and shop texts, styles the row and wires
 * up clicks. Taps on five areas of a row go to a single OnItemClickListener with a code from 1 to
 * 5 naming the area. The listener must be set before rows are bound, because click handlers are
 * attached only while it is non-null.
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
import com.zentetec.mapleleaftrip.model.UserCardbagListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyNumberTimesCardAdapter extends RecyclerView.Adapter<MyNumberTimesCardAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and every bind read it directly, so after
     * changing the caller's list the caller must notify the adapter.
     */
    private List<UserCardbagListBean.DataBean> dataList;
    private Context context;
    /**
     * "0" selects the full-colour scheme with the go button shown. Any other value, including
     * null, selects the grey scheme and hides the go button.
     */
    private String type;

    public MyNumberTimesCardAdapter(Context context, List<UserCardbagListBean.DataBean> dataList, String type) {
        this.dataList = dataList;
        this.context = context;
        this.type = type;
    }

    /**
     * Null until setOnItemClickListener is called; rows bound while it is null get no click
     * handlers.
     */
    private OnItemClickListener mOnItemClickLitener;

    /**
     * Only rows bound after this call pick up the new listener.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickLitener1) {
        this.mOnItemClickLitener = mOnItemClickLitener1;
    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows no rows and a null list throws here.
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_number_times_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(dataList.get(position).getCardName());
        // Removes ".0" so a count sent as "12.0" is shown as "12".
        holder.tvCard.setText(dataList.get(position).getSecondarycardNum().replace(".0", ""));
        // Builds the total part, e.g. an initial count of "20.0" gives "/20次", so together with
        // tvCard the row reads "12/20次".
        holder.tvCard2.setText("/" + dataList.get(position).getInitial_secondaryNum().replace(".0", "") + "次");
        holder.tvVehicle.setText(dataList.get(position).getCarmodelNum());
        holder.tvTime.setText(dataList.get(position).getCardtime().replace(".0", ""));
        holder.tvCity.setText(dataList.get(position).getShopNum());
        // ivTime is shown only when the raw cardtime is exactly "1". Visibility is set in both
        // branches because a recycled holder keeps the previous row's state.
        if (dataList.get(position).getCardtime().equals("1")) {
            holder.ivTime.setVisibility(View.VISIBLE);
        } else {
            holder.ivTime.setVisibility(View.GONE);
        }
        // Both branches set the same full set of views, so a recycled row never keeps drawables or
        // colours from the other scheme.
        if ("0".equals(type)) {
            holder.tvGo.setVisibility(View.VISIBLE);
            // Full-colour scheme: the go button is visible, the count is drawn in its own accent
            // colour and the arrows use ic_right and ic_left.
            holder.llBg.setBackground(context.getResources().getDrawable(R.drawable.bg_times_card_item));
            holder.ivTitle.setImageResource(R.drawable.ic_times_card_title_2);
            holder.ivVehicle0.setImageResource(R.drawable.ic_times_card_vehicle);
            holder.ivTime0.setImageResource(R.drawable.ic_times_card_time);
            holder.ivCity0.setImageResource(R.drawable.ic_times_card_city);
            holder.ivVehicle1.setImageResource(R.drawable.ic_right);
            holder.ivTime1.setImageResource(R.drawable.ic_right);
            holder.ivCity1.setImageResource(R.drawable.ic_right);
            holder.ivTime.setImageResource(R.drawable.ic_left);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.c_C0945C));
            holder.tvCard0.setTextColor(context.getResources().getColor(R.color.c_3C2D26));
            holder.tvCard.setTextColor(context.getResources().getColor(R.color.c_D44E4E));
            holder.tvCard2.setTextColor(context.getResources().getColor(R.color.c_3C2D26));
            holder.tvVehicle.setTextColor(context.getResources().getColor(R.color.c_030303));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.c_030303));
            holder.tvTime1.setTextColor(context.getResources().getColor(R.color.c_030303));
            holder.tvCity.setTextColor(context.getResources().getColor(R.color.c_030303));
            holder.tvVehicle0.setTextColor(context.getResources().getColor(R.color.current_time_text));
            holder.tvTime0.setTextColor(context.getResources().getColor(R.color.current_time_text));
            holder.tvCity0.setTextColor(context.getResources().getColor(R.color.current_time_text));

            // Purchase channels 1, 2 and 5 each get their own badge image. Any other value hides
            // the badge, which must be reset explicitly because holders are reused.
            if (dataList.get(position).getPurchaseChannels() == 1) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_dy);
            } else if (dataList.get(position).getPurchaseChannels() == 2) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_ail);
            } else if (dataList.get(position).getPurchaseChannels() == 5) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_qy);
            } else {
                holder.iv_ka_type.setVisibility(View.GONE);
            }
        } else {
            // Grey scheme: the go button is hidden, every text uses the same grey, and the icons
            // use their _2 variants.
            holder.tvGo.setVisibility(View.GONE);
            holder.llBg.setBackground(context.getResources().getDrawable(R.drawable.bg_times_card_item_2));
            holder.ivTitle.setImageResource(R.drawable.ic_times_card_title_2_2);
            holder.ivVehicle0.setImageResource(R.drawable.ic_times_card_vehicle_2);
            holder.ivTime0.setImageResource(R.drawable.ic_times_card_time_2);
            holder.ivCity0.setImageResource(R.drawable.ic_times_card_city_2);
            holder.ivVehicle1.setImageResource(R.drawable.ic_right_2);
            holder.ivTime1.setImageResource(R.drawable.ic_right_2);
            holder.ivCity1.setImageResource(R.drawable.ic_right_2);
            holder.ivTime.setImageResource(R.drawable.ic_left_2);
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvCard0.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvCard.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvCard2.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvVehicle.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvTime1.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvCity.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvVehicle0.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvTime0.setTextColor(context.getResources().getColor(R.color.c_999999));
            holder.tvCity0.setTextColor(context.getResources().getColor(R.color.c_999999));

            // Same channel codes as above, mapped to the _false badge images.
            if (dataList.get(position).getPurchaseChannels() == 1) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_dy_false);
            } else if (dataList.get(position).getPurchaseChannels() == 2) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_ail_false);
            } else if (dataList.get(position).getPurchaseChannels() == 5) {
                holder.iv_ka_type.setVisibility(View.VISIBLE);
                holder.iv_ka_type.setImageResource(R.drawable.image_ck_qy_false);
            } else {
                holder.iv_ka_type.setVisibility(View.GONE);
            }
        }
        // Without a listener no handlers are attached, so taps on these areas do nothing for rows
        // bound now.
        if (mOnItemClickLitener != null) {
            // Each area reports a fixed code: 1 vehicle row, 2 time row, 3 city row, 4 details
            // text, 5 go button.
            holder.llVehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured when the row was bound; it is not re-read
                    // from the holder at click time.
                    mOnItemClickLitener.onItemClick(position, 1);
                    // The tap is passed to the analytics auto-track helper after the listener has
                    // run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            holder.llTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position, 2);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.llCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position, 3);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position, 4);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // tvGo is GONE in the grey scheme, so code 5 only comes from rows styled with type
            // "0".
            holder.tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position, 5);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }

    /**
     * Holds the 26 views of one row. The fields are package-private so the binding class in this
     * package can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_card_0)
        TextView tvCard0;
        @BindView(R.id.tv_card)
        TextView tvCard;
        @BindView(R.id.tv_card_2)
        TextView tvCard2;
        @BindView(R.id.tv_vehicle)
        TextView tvVehicle;
        @BindView(R.id.iv_vehicle_0)
        ImageView ivVehicle0;
        @BindView(R.id.tv_vehicle_0)
        TextView tvVehicle0;
        @BindView(R.id.iv_vehicle_1)
        ImageView ivVehicle1;
        @BindView(R.id.ll_vehicle)
        LinearLayout llVehicle;
        @BindView(R.id.iv_time)
        ImageView ivTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_1)
        TextView tvTime1;
        @BindView(R.id.iv_time_0)
        ImageView ivTime0;
        @BindView(R.id.tv_time_0)
        TextView tvTime0;
        @BindView(R.id.iv_time_1)
        ImageView ivTime1;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_city)
        TextView tvCity;
        @BindView(R.id.iv_city_0)
        ImageView ivCity0;
        @BindView(R.id.tv_city_0)
        TextView tvCity0;
        @BindView(R.id.iv_city_1)
        ImageView ivCity1;
        @BindView(R.id.ll_city)
        LinearLayout llCity;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_go)
        TextView tvGo;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;
        @BindView(R.id.iv_ka_type)
        ImageView iv_ka_type;

        ViewHolder(View view) {
            super(view);
            // Fills every @BindView field from view and throws if the inflated layout lacks a
            // required id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置条目点击事件的接口
     */
    public interface OnItemClickListener {
        /**
         * id is the area code from 1 to 5 assigned in onBindViewHolder; position is the index the
         * row had when it was bound.
         */
        void onItemClick(int position, int id);
    }
}
