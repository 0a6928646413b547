/*
 * Binds a list of card offers to rows, each showing an icon, a rate, a principal range, a sales
 * percentage on a disabled seek bar and a label picked from that percentage. Every bind builds a
 * fresh list of amount/gift options from the non-empty 1st to 4th amounts, adds a trailing type-1
 * entry and hands the list to a new MapleCardCenterConAdapter. Tapping an amount makes it the only
 * selected one. Tapping the trailing entry, or the row's buy control, reports a recharge with the
 * selected amount, and the detail area reports a detail click the same way. Rows whose isSellOut
 * is 1 show btn_commit instead of ll_mg.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MapleCardListBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MapleCardCenterAdapter extends RecyclerView.Adapter<MapleCardCenterAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, so the item count follows the caller's list. The caller must notify the
     * adapter after changing it.
     */
    private List<MapleCardListBean.DataBean> dataBeanList;

    public MapleCardCenterAdapter(Context mContext, List<MapleCardListBean.DataBean> list) {
        this.mContext = mContext;
        this.dataBeanList = list;
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    /**
     * Read when each row is bound. Rows bound while this is null get no detail or buy listeners.
     */
    private OnItemClickListener mOnItemClickLitener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickLitener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maple_card_center, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder is kept out of the recycle pool, so each row keeps the nested adapter, option
        // list and listeners created for it.
        holder.setIsRecyclable(false);

        AppUtils.setTexTypeface115(mContext, holder.tv_bl);
        AppUtils.setTexTypeface105(mContext, holder.tv_qg);
        AppUtils.setTexTypeface55(mContext, holder.tv_date);
        AppUtils.setTexTypeface55(mContext, holder.tv_xq);
        AppUtils.setTexTypeface55(mContext, holder.tv_cz_zs);
        AppUtils.setTexTypeface55(mContext, holder.tv_cz_bz);
        AppUtils.setTexTypeface65(mContext, holder.tv_b);
        AppUtils.setTexTypeface65(mContext, holder.tv_bz_min);
        AppUtils.setTexTypeface65(mContext, holder.tv_bz_max);
        AppUtils.setTexTypeface85(mContext, holder.btn_commit);


        // If the icon fails to load, the card logo drawable is shown instead.
        Glide.with(mContext).load(dataBeanList.get(position).getIcon()).error(R.drawable.image_card_logo).into(holder.iv_image);

        holder.tv_date.setText(dataBeanList.get(position).getAdventTime());
        // Appending an empty string turns the value into text. An int passed straight to setText
        // would be read as a string resource id.
        holder.tv_bl.setText(dataBeanList.get(position).getGiftsRate() + "");
        holder.tv_bz_min.setText("¥" + dataBeanList.get(position).getPrincipalAmountStart());
        holder.tv_bz_max.setText("¥" + dataBeanList.get(position).getPrincipalAmountEnd());
        holder.tv_zb.setText(dataBeanList.get(position).getSalesRate() + "%");
        // The sales rate serves as both the percentage text and the progress. For example, 75
        // shows "75%" and sets progress to 75.
        holder.seek_bar.setProgress(dataBeanList.get(position).getSalesRate());

        // This list is local to this bind. Its beans hold the selection state that the listeners
        // below capture and read.
        List<MapleCardListBean.DataTwoBean> list = new ArrayList<>();

        // An option is added only when its amount is non-null and not empty, paired with its gift.
        // If only the 1st and 3rd amounts are set, the list becomes [1st, 3rd, trailing entry],
        // which is 3 items.
        if (dataBeanList.get(position).getAmountOptions1st() != null && !dataBeanList.get(position).getAmountOptions1st().equals("")) {
            MapleCardListBean.DataTwoBean dataTwoBean = new MapleCardListBean.DataTwoBean();
            dataTwoBean.setMoney(dataBeanList.get(position).getAmountOptions1st());
            dataTwoBean.setMoney_zs(dataBeanList.get(position).getGift1st());
            list.add(dataTwoBean);
        }

        if (dataBeanList.get(position).getAmountOptions2nd() != null && !dataBeanList.get(position).getAmountOptions2nd().equals("")) {
            MapleCardListBean.DataTwoBean dataTwoBean = new MapleCardListBean.DataTwoBean();
            dataTwoBean.setMoney(dataBeanList.get(position).getAmountOptions2nd());
            dataTwoBean.setMoney_zs(dataBeanList.get(position).getGift2nd());
            list.add(dataTwoBean);
        }

        if (dataBeanList.get(position).getAmountOptions3rd() != null && !dataBeanList.get(position).getAmountOptions3rd().equals("")) {
            MapleCardListBean.DataTwoBean dataTwoBean = new MapleCardListBean.DataTwoBean();
            dataTwoBean.setMoney(dataBeanList.get(position).getAmountOptions3rd());
            dataTwoBean.setMoney_zs(dataBeanList.get(position).getGift3rd());
            list.add(dataTwoBean);
        }

        if (dataBeanList.get(position).getAmountOptions4th() != null && !dataBeanList.get(position).getAmountOptions4th().equals("")) {
            MapleCardListBean.DataTwoBean dataTwoBean = new MapleCardListBean.DataTwoBean();
            dataTwoBean.setMoney(dataBeanList.get(position).getAmountOptions4th());
            dataTwoBean.setMoney_zs(dataBeanList.get(position).getGift4th());
            list.add(dataTwoBean);
        }

        // Trailing entry of type 1 opens the recharge action
        MapleCardListBean.DataTwoBean dataTwoBean = new MapleCardListBean.DataTwoBean();
        // The trailing entry is always last and is the only one with type 1. The nested adapter
        // shows it with its ll_3 layout instead of an amount.
        dataTwoBean.setMoney("0");
        dataTwoBean.setMoney_zs("0");
        dataTwoBean.setType(1);
        list.add(dataTwoBean);

        // A new nested adapter is created on every bind and shares this row's list by reference.
        MapleCardCenterConAdapter newCarListAdapter2 = new MapleCardCenterConAdapter(mContext, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(newCarListAdapter2);

        // Disabling the bar keeps it display-only, so the user cannot drag the sales progress.
        holder.seek_bar.setEnabled(false);

        // A value of exactly 1 counts as sold out. Any other value shows ll_mg and hides
        // btn_commit.
        if (dataBeanList.get(position).getIsSellOut() == 1) {
            holder.btn_commit.setVisibility(View.VISIBLE);
            holder.ll_mg.setVisibility(View.GONE);
        } else {
            holder.btn_commit.setVisibility(View.GONE);
            holder.ll_mg.setVisibility(View.VISIBLE);
        }

        // The handler captures the bind-time position, the option list and the nested adapter of
        // this row.
        newCarListAdapter2.setOnItemClickListener(new MapleCardCenterConAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position_z) {
                // A type-1 entry is the trailing recharge entry. Every other entry is an amount
                // option.
                if (list.get(position_z).getType() == 1) {
                    if (dataBeanList.get(position).getIsSellOut() == 1) {
                        return;
                    }
                    // The amount stays "0" when nothing is selected. Selection sets at most one
                    // entry's status, so the loop finds only that entry.
                    String mon = "0";
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isStatus()) {
                            mon = list.get(j).getMoney() + "";
                        }
                    }
                    mOnItemClickLitener.onItemRechargeClick(position, mon);
                } else {
                    // All entries are cleared before the tapped one is set, which keeps a single
                    // selection. For example, tapping index 1 after index 0 leaves only index 1
                    // true. notifyDataSetChanged then redraws the backgrounds.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setStatus(false);
                    }
                    list.get(position_z).setStatus(true);
                    newCarListAdapter2.notifyDataSetChanged();
                }
            }
        });

        // Both limits are exclusive. A rate of 81 gets the first label, exactly 80 gets the middle
        // one, and 50 or less gets the last.
        if (dataBeanList.get(position).getSalesRate() > 80) {
            holder.tv_jj_sq.setText("即将售罄");
        } else if (dataBeanList.get(position).getSalesRate() > 50) {
            holder.tv_jj_sq.setText("热销中");
        } else {
            holder.tv_jj_sq.setText("已售");
        }

        // The listeners exist only if a callback was set before this row was bound.
        if (mOnItemClickLitener != null) {
            holder.ll_xq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current adapter position is read at click time, not the
                    // position captured at bind time.
                    int pos = holder.getAdapterPosition();
                    // The amount is found the same way as in the nested click handler, and is "0"
                    // if no option is selected.
                    String mon = "0";
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isStatus()) {
                            mon = list.get(j).getMoney() + "";
                        }
                    }
                    mOnItemClickLitener.onItemDetailedClick(pos, mon);
                    // The analytics click is recorded after the callback returns.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Reports the same recharge event as the trailing nested entry, but without checking
            // isSellOut.
            holder.tv_qg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    String mon = "0";
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).isStatus()) {
                            mon = list.get(j).getMoney() + "";
                        }
                    }
                    mOnItemClickLitener.onItemRechargeClick(pos, mon);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }


    /**
     * Fields are package-visible so that MapleCardCenterAdapter$ViewHolder_ViewBinding can assign
     * and clear them. Their names and types must match that class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_bl)
        TextView tv_bl;
        @BindView(R.id.tv_b)
        TextView tv_b;
        @BindView(R.id.tv_jj_sq)
        TextView tv_jj_sq;
        @BindView(R.id.tv_zb)
        TextView tv_zb;
        @BindView(R.id.tv_cz_bz)
        TextView tv_cz_bz;
        @BindView(R.id.tv_bz_min)
        TextView tv_bz_min;
        @BindView(R.id.tv_bz_max)
        TextView tv_bz_max;
        @BindView(R.id.tv_qg)
        TextView tv_qg;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.tv_cz_zs)
        TextView tv_cz_zs;
        @BindView(R.id.btn_commit)
        TextView btn_commit;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.seek_bar)
        SeekBar seek_bar;
        @BindView(R.id.ll_xq)
        LinearLayout ll_xq;
        @BindView(R.id.ll_mg)
        RelativeLayout ll_mg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView. The row layout must contain all of these
            // ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * pos is the row position. money is the selected option's amount as text, or "0" when none is
     * selected.
     */
    public interface OnItemClickListener {
        void onItemDetailedClick(int pos, String money);

        void onItemRechargeClick(int pos, String money);
    }

}
