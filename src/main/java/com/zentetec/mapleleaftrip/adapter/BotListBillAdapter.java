/*
 * Lists invoice headers, each row showing a name, a tax number or a fixed individual label, and a
 * default-mark image. A row tap goes to the listener with the position read at the moment of the
 * click. The tap is then recorded by the Sensors Data analytics helper. The constructor's list
 * replaces the empty ArrayList the field starts with and is read directly on every count and bind.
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
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BotListBillAdapter extends RecyclerView.Adapter<BotListBillAdapter.ViewHolder> {
    private List<InvoiceHeadListBean.DataBean> dataLists = new ArrayList<>();
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;


    public interface OnItemClickLitener {
        void onItemClick(int position);
    }


    public BotListBillAdapter(Context context, List<InvoiceHeadListBean.DataBean> dataList) {
        this.context = context;
        this.dataLists = dataList;
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public int getItemCount() {
        return dataLists.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_bot_bill, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Type "1" rows show the tax number from getNsrsbh; any other type shows the fixed label
        // for individuals and non-enterprise units. A null type throws here, because equals is
        // called on it.
        if (dataLists.get(position).getType().equals("1")) {
            holder.tvTitle.setText(dataLists.get(position).getGsmc() + "");//公司名称
            holder.tvNumber.setText(dataLists.get(position).getNsrsbh() + "");//公司税号
        } else {
            holder.tvTitle.setText(dataLists.get(position).getGsmc() + "");//公司名称
            holder.tvNumber.setText("个人/非企业单位");//公司税号
        }

        // The separator view is hidden at position 0 and shown on every later row. Both branches
        // are set because a reused holder keeps its last visibility.
        if (position == 0) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // isDefault "2" selects the true drawable and any other value the false one; a null value
        // throws.
        if (dataLists.get(position).getIsDefault().equals("2")) {
            holder.ivDefault.setImageResource(R.drawable.image_invoice_true_new);
        } else {
            holder.ivDefault.setImageResource(R.drawable.image_invoice_false_new);
        }

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it right after items shift. It is
                    // RecyclerView.NO_POSITION (-1) if the row is no longer in the adapter.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_default)
        ImageView ivDefault;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
