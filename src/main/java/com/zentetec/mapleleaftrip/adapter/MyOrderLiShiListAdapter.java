/*
 * Shows a list of orders in a RecyclerView, one card row per DataBean. onCreateViewHolder inflates
 * a row, ViewHolder binds its views, and onBindViewHolder fills the row from the bean at its
 * position. That fill maps status text, picks a badge image and shows or hides the go-pay area. It
 * also wires click, delete, pay, slide-state and touch handlers that report the row's current
 * adapter position back through two listener fields, which callers set via the two setters.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.OrderWanChengListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.SlidingButtonView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MyOrderLiShiListAdapter extends RecyclerView.Adapter<MyOrderLiShiListAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference and read at bind, click and touch time, so rows reflect whatever the
     * caller's list holds at that moment.
     */
    private List<OrderWanChengListBean.DataBean> dataBeans;
    /**
     * Pixel width forced onto each row's content layout in onBindViewHolder.
     */
    int width;

    public MyOrderLiShiListAdapter(Context context, List<OrderWanChengListBean.DataBean> dataBeans, int width) {
        this.width = width;
        this.context = context;
        this.dataBeans = dataBeans;

    }


    @Override
    public int getItemCount() {
        return dataBeans.size();
    }

    /**
     * 创建布局文件和ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the XML root's layout params while leaving
        // it to RecyclerView to add the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order_list_new, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 匹配数据进行数据填充
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Typefaces and the status colour are set on every bind because holders are recycled
        // between rows.
        AppUtils.setTexTypeface55(context, holder.tvOrderNumber);
        AppUtils.setTexTypeface65(context, holder.tvOrderStatus);
        AppUtils.setTexTypeface55(context, holder.tvStartTime);
        AppUtils.setTexTypeface55(context, holder.tvEndTime);
        AppUtils.setTexTypeface65(context, holder.tvOrderName);
        AppUtils.setTexTypeface65(context, holder.tvOrderMoney);
        holder.tvOrderNumber.setText("订单编号：" + dataBeans.get(position).getOrderNumber());
        holder.tvOrderStatus.setTextColor(Color.parseColor("#291EC0"));
        // Raw status is shown first and the chain below overrides only some values: "已支付" becomes
        // "支付成功", "订单完成" becomes "已完成", "车使用中" becomes "用车中", and an empty status or "续租待支付"
        // becomes "待支付"; the other listed values keep their raw text.
        holder.tvOrderStatus.setText(dataBeans.get(position).getOrderStatusTwo());

        if (dataBeans.get(position).getOrderStatusTwo().equals("已支付")) {
            holder.tvOrderStatus.setText("支付成功");
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("待支付")) {
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("订单完成")) {
            holder.tvOrderStatus.setText("已完成");
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("违章核查")) {
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("车使用中")) {
            holder.tvOrderStatus.setText("用车中");
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("管家送车")) {
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("退款中")) {
        } else if (dataBeans.get(position).getOrderStatusTwo().equals("已退款")) {

        } else if (dataBeans.get(position).getOrderStatusTwo().equals("")) {
            holder.tvOrderStatus.setText("待支付");

        } else if (dataBeans.get(position).getOrderStatusTwo().equals("续租待支付")) {
            holder.tvOrderStatus.setText("待支付");

        }
        holder.tvOrderName.setText(dataBeans.get(position).getProductName());
        holder.tvStartTime.setText("取车时间：" + dataBeans.get(position).getYPickupCarTime() + "");
        holder.tvEndTime.setText("还车时间：" + dataBeans.get(position).getYReturnCarTime() + "");
        holder.tvOrderMoney.setText("¥" + dataBeans.get(position).getTotalMoney() + "");


        // A companyType of 1 selects image_order_b_1; any other value selects image_order_b_2.
        if (dataBeans.get(position).getCompanyType() == 1) {
            holder.iv_yx_b.setImageResource(R.drawable.image_order_b_1);
        } else {
            holder.iv_yx_b.setImageResource(R.drawable.image_order_b_2);

        }

        // The go-pay area is visible only when isDai is non-null, non-empty and not "0": "2" shows
        // it, while null, "" or "0" hide it. Both branches set visibility so a recycled row never
        // keeps the previous row's state.
        if (dataBeans.get(position).getIsDai() != null && !dataBeans.get(position).getIsDai().equals("")) {
            if (dataBeans.get(position).getIsDai().equals("0")) {
                holder.llGoPay.setVisibility(View.GONE);
            } else {
                holder.llGoPay.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llGoPay.setVisibility(View.GONE);
        }
        // Changes the existing layout params object in place rather than assigning new params.
        holder.layoutContent.getLayoutParams().width = width;
        //设置内容布局的宽度

        if (mOnItemClickLitener != null) {
            holder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, so it stays
                    // correct after items are inserted or removed.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {//删除
            @Override
            public void onClick(View v) {
                // The listener field is read at click time and receives the delete view itself
                // together with the row position.
                mOnItemClickLitener.onItemClickDelete(holder.btn_delete, holder.getAdapterPosition());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // When the sliding view reports close as true the card corners are flattened to 0;
        // otherwise a 6dp radius, converted to pixels, is restored.
        holder.sbvBg.setOnDeleteInformLitener(new SlidingButtonView.OnDeleteInformLitener() {
            @Override
            public void onDeleteInform(boolean close) {
                if (close) {
                    holder.cardView.setRadius(0);
                } else {
                    holder.cardView.setRadius(WindowUtils.dip2px(context, 6));
                }

            }
        });

        holder.llGoPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = holder.getAdapterPosition();
                onGoPayClickLitener.onGoPayClickLitener(pos);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        // Returning true consumes the touch so the sliding view never receives it. Sliding is only
        // possible for "订单完成", "违章核查" or "已退款" rows whose isDai is null, empty or "0".
        holder.sbvBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int pos = holder.getAdapterPosition();
                // A row with no adapter position (for example, one being removed) swallows the
                // touch without indexing into the list.
                if (pos == RecyclerView.NO_POSITION) {
                    return true;
                }
                if (dataBeans.get(pos).getOrderStatusTwo().equals("订单完成") || dataBeans.get(pos).getOrderStatusTwo().equals("违章核查") ||
                        dataBeans.get(pos).getOrderStatusTwo().equals("已退款")) {
                    //订单完成  违章  已退款
                    if (dataBeans.get(pos).getIsDai() != null && !dataBeans.get(pos).getIsDai().equals("") && !dataBeans.get(pos).getIsDai().equals("0")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        });

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_yx_b)
        ImageView iv_yx_b;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_status)
        TextView tvOrderStatus;
        @BindView(R.id.tv_order_name)
        TextView tvOrderName;
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.tv_go_pay)
        TextView tvGoPay;
        @BindView(R.id.ll_go_pay)
        LinearLayout llGoPay;
        @BindView(R.id.ll_bj)
        LinearLayout layoutContent;
        @BindView(R.id.tv_dai_number)
        TextView tv_dai_number;

        @BindView(R.id.tv_delete)
        TextView btn_delete;
        @BindView(R.id.sbv_bg)
        SlidingButtonView sbvBg;
        @BindView(R.id.cardView)
        CardView cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }


    //声明接口对象
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Called with the current row position when the go-pay area is tapped.
     */
    private OnGoPayClickLitener onGoPayClickLitener;


    //获取接口对象方法
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        // Rows bound before this call get no item click handler, so the listener should be set
        // before rows are bound.
        this.mOnItemClickLitener = onItemClickLitener;
    }


    //声明接口
    public interface OnItemClickLitener {
        /**
         * Receives the adapter position of the tapped content area.
         */
        void onItemClick(int position);

        void onItemClickDelete(View view, int position);
    }

    public void setOnGoPayClickLitener(OnGoPayClickLitener mOnGoPayClickLitener) {
        this.onGoPayClickLitener = mOnGoPayClickLitener;
    }

    public interface OnGoPayClickLitener {
        /**
         * Receives the adapter position of the row whose go-pay area was tapped.
         */
        void onGoPayClickLitener(int position);
    }


}
