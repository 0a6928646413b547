/*
 * Binds the notice list into info_item rows and shows one of three sections in each row, chosen by
 * the type string given to the constructor. Types "2" and "free" show itemGg with a title. Type
 * "1" shows itemHd with an image, a status badge, a subtitle and an active time. Type "3" shows
 * itemZx with an image, a subtitle and a bottom bar. Any other type hides all sections. In types
 * "1" and "3" the image path is prefixed with url, so setUrl has to run before those rows bind.
 * Whether a row responds to clicks depends on its msgUrl.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MyInfo;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.views.GlideRoundTransformTop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class InfoListsAdapter extends RecyclerView.Adapter<InfoListsAdapter.ViewHolder> {
    private Context context;
    private List<MyInfoNotice.DataBean> dataLists;
    private OnItemClickLitener mOnItemClickLitener;                                //点击监听
    /**
     * Compared with equals in every bind, so it must not be null.
     */
    private String type;
    /**
     * Prepended to each item's image path for types "1" and "3".
     */
    private String url;

    public InfoListsAdapter(Context context, List<MyInfoNotice.DataBean> dataLists, String type) {
        this.context = context;
        this.dataLists = dataLists;
        this.type = type;
    }

    /**
     * Form used by the common-problems list (type "free"): the rows come from the notice list,
     * shown like the "2" rows; the MyInfo list is not shown.
     */
    public InfoListsAdapter(Context context, String type, List<MyInfo.DataBean> infoLists, List<MyInfoNotice.DataBean> dataLists) {
        this(context, dataLists, type);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title_gg)
        TextView tvTitleGg;
        @BindView(R.id.item_gg)
        LinearLayout itemGg;
        @BindView(R.id.iv_bg_hd)
        ImageView ivBgHd;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title_hd)
        TextView tvTitleHd;
        @BindView(R.id.tv_title_2_hd)
        TextView tvTitle2Hd;
        @BindView(R.id.tv_time_2)
        TextView tvTime2;
        @BindView(R.id.item_hd)
        LinearLayout itemHd;
        @BindView(R.id.iv_bg_zx)
        ImageView ivBgZx;
        @BindView(R.id.tv_title_zx)
        TextView tvTitleZx;
        @BindView(R.id.tv_title_2_zx)
        TextView tvTitle2Zx;
        @BindView(R.id.item_zx)
        LinearLayout itemZx;
        @BindView(R.id.tv_details_hd)
        TextView tvDetailsHd;
        @BindView(R.id.ll_bot_zx)
        LinearLayout llBotZx;
        @BindView(R.id.view_bot_zx)
        View viewBotZx;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the generated
            // InfoListsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    /*
     * 点击监听
     */
    public interface OnItemClickLitener {
        /**
         * view is the row's itemView; position is the one captured when the row was bound.
         */
        void onItemClick(View view, int position);
    }

    /*
     * 设置点击监听
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set for every type, although the fallback branch then hides it.
        holder.tvTime.setText(dataLists.get(position).getSendTime());
        if (type.equals("2") || type.equals("free")) {
            holder.itemGg.setVisibility(View.VISIBLE);
            holder.itemHd.setVisibility(View.GONE);
            holder.itemZx.setVisibility(View.GONE);
            holder.tvTitleGg.setText(dataLists.get(position).getTitle());
        } else if (type.equals("1")) {      //活动 1       资讯 3
            holder.itemGg.setVisibility(View.GONE);
            holder.itemHd.setVisibility(View.VISIBLE);
            holder.itemZx.setVisibility(View.GONE);
            // Glide shows pic_loading while loading and on failure. GlideRoundTransformTop(6) is
            // applied to the loaded image.
            Glide.with(context)
                    .load(url + dataLists.get(position).getImgUrl())
                    .placeholder(R.drawable.pic_loading)
                    .error(R.drawable.pic_loading)
                    .apply(new RequestOptions().transform(new GlideRoundTransformTop(6)))
                    .into(holder.ivBgHd);
            // An isEnd of 0 means the activity is still running. It gets a green badge and is
            // clickable only when msgUrl is non-empty. Any other value gets a grey badge and is
            // never clickable.
            if (dataLists.get(position).getIsEnd() == 0) {
                holder.tvType.setText("进行中");
                holder.tvType.setBackgroundResource(R.drawable.bg_news_hd_green_6);
                if (dataLists.get(position).getMsgUrl() != null && !dataLists.get(position).getMsgUrl().equals("")) {
                    holder.tvDetailsHd.setVisibility(View.VISIBLE);
                    holder.itemView.setClickable(true);
                } else {
                    holder.tvDetailsHd.setVisibility(View.GONE);
                    holder.itemView.setClickable(false);
                }
            } else {
                holder.tvType.setText("已结束");
                holder.tvType.setBackgroundResource(R.drawable.bg_news_hd_grey_6);
                holder.tvDetailsHd.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            }
            holder.tvTitleHd.setText(dataLists.get(position).getTitle());
            // A subtitle that is null or empty hides the second line; the + "" only turns the
            // value into text.
            if (dataLists.get(position).getSubTitle() == null || dataLists.get(position).getSubTitle().equals("")) {
                holder.tvTitle2Hd.setVisibility(View.GONE);
            } else {
                holder.tvTitle2Hd.setVisibility(View.VISIBLE);
                holder.tvTitle2Hd.setText(dataLists.get(position).getSubTitle() + "");
            }
            holder.tvTime2.setText("活动时间: " + dataLists.get(position).getActiveTime());
        } else if (type.equals("3")) {
            holder.itemGg.setVisibility(View.GONE);
            holder.itemHd.setVisibility(View.GONE);
            holder.itemZx.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(url + dataLists.get(position).getImgUrl())
                    .placeholder(R.drawable.pic_loading)
                    .error(R.drawable.pic_loading)
                    .apply(new RequestOptions().transform(new GlideRoundTransformTop(6)))
                    .into(holder.ivBgZx);
            holder.tvTitleZx.setText(dataLists.get(position).getTitle());

            if (dataLists.get(position).getSubTitle() == null || dataLists.get(position).getSubTitle().equals("")) {
                holder.tvTitle2Zx.setVisibility(View.GONE);
            } else {
                holder.tvTitle2Zx.setVisibility(View.VISIBLE);
                holder.tvTitle2Zx.setText(dataLists.get(position).getSubTitle() + "");
            }
            // A non-empty msgUrl shows the bottom bar and its divider view, and makes the row
            // clickable. Otherwise all three are turned off.
            if (dataLists.get(position).getMsgUrl() != null && !dataLists.get(position).getMsgUrl().equals("")) {
                holder.llBotZx.setVisibility(View.VISIBLE);
                holder.viewBotZx.setVisibility(View.VISIBLE);
                holder.itemView.setClickable(true);
            } else {
                holder.llBotZx.setVisibility(View.GONE);
                holder.viewBotZx.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
            }
        } else {
            // For an unknown type every section and the time are hidden, so the row shows no
            // content.
            holder.tvTime.setVisibility(View.GONE);
            holder.itemGg.setVisibility(View.GONE);
            holder.itemHd.setVisibility(View.GONE);
            holder.itemZx.setVisibility(View.GONE);
        }
        if (mOnItemClickLitener != null) {
            // Saved first because Android's setOnClickListener makes the view clickable. The value
            // is restored below so that rows of type "1" and "3" without a link stay unclickable.
            boolean clickable = holder.itemView.isClickable();
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, not the holder's current adapter
                    // position.
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Only types "1" and "3" restore the saved state; notice rows stay clickable once a
            // listener is set.
            if (type.equals("1") || type.equals("3")) {
                holder.itemView.setClickable(clickable);
            }
        }
    }




}
