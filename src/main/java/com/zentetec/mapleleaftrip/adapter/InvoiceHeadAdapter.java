/*
 * Shows a RecyclerView list of invoice heads from a caller-supplied list. Each row has a title,
 * then either a tax number or an individual label, and a default marker. Each row's bottom bar,
 * which holds the delete text, is hidden while manageStr equals "管理" ("manage") and shown for any
 * other value. Callers switch between these modes with setManage, which rebinds every row. Clicks
 * on the row, the default area, image1 and the delete text go to four separate callbacks of
 * OnItemClickLitener.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHeadAdapter extends RecyclerView.Adapter<InvoiceHeadAdapter.ViewHolder> {
    /**
     * Mode marker read in onBindViewHolder. The initial value "管理" means rows start with the
     * bottom bar hidden.
     */
    private String manageStr = "管理";
    private List<InvoiceHeadListBean.DataBean> dataLists = new ArrayList<>();
    private Context context;

    /**
     * The list is held by reference, so later changes the caller makes to it show up once the
     * adapter is notified.
     */
    public InvoiceHeadAdapter(Context context, List<InvoiceHeadListBean.DataBean> dataBeans) {
        this.context = context;
        this.dataLists = dataBeans;
    }

    /**
     * Any string other than "管理" shows the bottom bar. notifyDataSetChanged rebinds all rows, so
     * visible rows change at once.
     */
    public void setManage(String str) {
        this.manageStr = str;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return dataLists.size();
    }


    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public InvoiceHeadAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_head, parent, false);
        return new InvoiceHeadAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image1)
        ImageView image1;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.iv_default)
        ImageView ivDefault;
        @BindView(R.id.ll_default)
        LinearLayout llDefault;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_bot)
        LinearLayout llBot;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }


    }

    @Override
    public void onBindViewHolder(final InvoiceHeadAdapter.ViewHolder holder, final int position) {
        // Marking the holder non-recyclable keeps it from being reused for another position, so
        // the visibility and listeners set below stay tied to this row.
        holder.setIsRecyclable(false);
        if (manageStr.equals("管理")) {//管理
            holder.llBot.setVisibility(View.GONE);
        } else {
            holder.llBot.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText("" + dataLists.get(position).getGsmc());
        // Only type "1" shows the nsrsbh value; every other type shows the
        // individual/non-enterprise label instead.
        if (dataLists.get(position).getType().equals("1")) {

            holder.tvNumber.setText("" + dataLists.get(position).getNsrsbh());
        } else {
            holder.tvNumber.setText("个人/非企业单位");
        }
        // isDefault "2" marks the default head with the checked icon and the tvDefault label.
        // INVISIBLE rather than GONE keeps the label's space, so rows stay aligned.
        if (dataLists.get(position).getIsDefault().equals("2")) {//默认

            holder.ivDefault.setImageResource(R.drawable.image_invoice_true_new);
            holder.tvDefault.setVisibility(View.VISIBLE);

        } else {
            holder.ivDefault.setImageResource(R.drawable.image_invoice_false_new);

            holder.tvDefault.setVisibility(View.INVISIBLE);
        }


        // Listeners are attached only if one was set before this row was bound. Setting it later
        // reaches only rows bound afterwards, for example after setManage.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time rather than using the captured
                    // position, so it follows moves since binding. It returns
                    // RecyclerView.NO_POSITION (-1) for a row no longer in the adapter.
                    mOnItemClickLitener.onItemClick(holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            holder.llDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick2(holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            holder.image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick3(holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick4(holder.getAdapterPosition());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });


        }

    }

    /**
     * When null, onBindViewHolder attaches no click listeners at all.
     */
    private InvoiceHeadAdapter.OnItemClickLitener mOnItemClickLitener;

    //define interface
    public interface OnItemClickLitener {
        /**
         * onItemClick is the whole row, onItemClick2 the llDefault area, onItemClick3 image1, and
         * onItemClick4 the tvDelete text. Each receives the adapter position at click time.
         */
        void onItemClick(int pos);

        void onItemClick2(int pos);

        void onItemClick3(int pos);

        void onItemClick4(int pos);
    }
}
