/*
 * Fills each product row with a cover image, text fields, a five-icon rating taken from the
 * positive review rate, a horizontal nested list of monthly entries and three price figures.
 * onBindViewHolder records each row's cover image and video view at that row's position in two
 * lists. setVideoStart reads those lists to attach one shared ExoPlayer to a single row, play its
 * .mp4 muted on a loop, and fade out that row's cover once playback starts. Each entry's status
 * flag marks the row with a running player: setVideoStart resets the flags before starting a new
 * player, and releasePlayer clears them and frees the player. Tapping a monthly entry marks it
 * selected in the model and rewrites the row's prices from that entry.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.LongProductListBean;
import com.zentetec.mapleleaftrip.views.RoundedExoPlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class LongProductListAdapter extends RecyclerView.Adapter<LongProductListAdapter.ViewHolder> {
    private Context context;
    private List<LongProductListBean.DataBean.ListBean> dataBeanList;

    private static int VIEW_TYPE_CELL = 200;
    private static int VIEW_TYPE_FOOTER = 100;
    private List<ExoPlayer> simpleExoPlayerList = new ArrayList<>();
    /**
     * Video views indexed by adapter position. onBindViewHolder fills it and pads it with nulls up
     * to each bound position.
     */
    private List<RoundedExoPlayerView> videoViewsList = new ArrayList<>();
    /**
     * Cover image views indexed by adapter position, kept in step with videoViewsList.
     * setVideoStart shows these covers again and the ready listener fades them out.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * The player that setVideoStart last built. setVideoStart and releasePlayer release it and set
     * it back to null.
     */
    ExoPlayer exoPlayer;
    /**
     * Index of the row whose cover is fading. The ready listener writes it and the animation-end
     * callback reads it afterwards.
     */
    int ip=0;
    int height;

    public LongProductListAdapter(Context context, List<LongProductListBean.DataBean.ListBean> list) {
        this.context = context;
        dataBeanList = list;
    }

    /**
     * Receives the tapped row's view and the adapter position that is current when the tap
     * happens.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    /**
     * Only rows bound after this call get a click handler, because onBindViewHolder attaches one
     * only when a listener is already set.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Stops every row, then starts muted looping playback in row i only when its URL is non-empty
     * and contains ".mp4". Precondition: videoViewsList and imageViewList hold at least
     * dataBeanList.size() entries, and index j in them refers to position j. onBindViewHolder
     * stores each row's views at its own position.
     */
    public void setVideoStart(int i){
        // 停止所有player
        for (int j = 0; j < dataBeanList.size(); j++) {
            ExoPlayer simpleExoPlayer = (ExoPlayer) videoViewsList.get(i).getPlayer();
            if(dataBeanList.get(j).isStatus()||simpleExoPlayer!=null){
                imageViewList.get(j).setVisibility(View.VISIBLE);
                dataBeanList.get(j).setStatus(false);
                // The shared player is released on the first matching row and set to null. Later
                // matching rows only get their view detached and their cover shown.
                if (exoPlayer!=null){
                    exoPlayer.stop();
                    exoPlayer.clearMediaItems();
                    exoPlayer.release();
                    exoPlayer = null;
                }
                // Detaching the view from the player stops the row's view from rendering the
                // player that was just released.
                videoViewsList.get(j).setPlayer(null);
            }
        }
        // A missing or empty URL ends the call here, after the loop has already stopped the rows
        // it matched and shown their covers.
        if(dataBeanList.get(i).getVideoUrl()==null||dataBeanList.get(i).getVideoUrl().equals("")){
            return;
        }
        // A non-empty URL without ".mp4", such as one ending in ".m3u8", also returns here and
        // leaves no row playing.
        if(!dataBeanList.get(i).getVideoUrl().contains(".mp4")){
            return;
        }
        // With decoder fallback on, ExoPlayer can try another decoder when the preferred one fails
        // to initialise.
        exoPlayer  = new ExoPlayer.Builder(context)
                .setRenderersFactory(
                        new DefaultRenderersFactory(context)
                                .setEnableDecoderFallback(true)
                ).build();
        // Row i's view is taken from the position list, so i must be a position that
        // onBindViewHolder has already stored.
        videoViewsList.get(i).setPlayer(exoPlayer);
        MediaItem mediaItem = MediaItem.fromUri(dataBeanList.get(i).getVideoUrl());
        exoPlayer.setMediaItem(mediaItem);
        //播放
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
        // Preview plays silently and loops until the next setVideoStart call or releasePlayer releases it.
        exoPlayer.setVolume(0);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
        // Marks row i as the one with the running player, so the next setVideoStart loop resets it
        // and shows its cover again.
        dataBeanList.get(i).setStatus(true);
        //监听添加播放状态监听
        exoPlayer.addListener(new Player.Listener() {
            // On STATE_READY the listener scans every stored video view for one whose player is
            // actually playing. The null check is needed because positions padded but never bound
            // hold null. Only the first match is handled: its cover fades from opaque to
            // transparent over 500 ms and is then set INVISIBLE, so it stays hidden and keeps its
            // layout space.
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                //播放回调
                if (playbackState == Player.STATE_READY) {
                    for (int j = 0; j < videoViewsList.size(); j++) {
                        ExoPlayer simpleExoPlayer = videoViewsList.get(j) == null ? null : (ExoPlayer) videoViewsList.get(j).getPlayer();
                        if(simpleExoPlayer!=null&&simpleExoPlayer.isPlaying()){
                            //视频播放成功回调
                            ip =j;
                            Animation mHiddenAction;
                            mHiddenAction = new AlphaAnimation(1, 0);
                            mHiddenAction.setDuration(500);
                            mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    imageViewList.get(ip).setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });

                            imageViewList.get(ip).startAnimation(mHiddenAction);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                //视频播放失败回调
                Log.e("------","播放失败");
                Gson gson = new Gson();
                Log.e("------","失败原因"+gson.toJson(error));
            }


        });
    }

    /**
     * Releases the preview player and clears the playing mark; the screen calls this when its list
     * view is destroyed.
     */
    public void releasePlayer(){
        // Clears every status flag so no row is still marked as playing when setVideoStart next
        // runs its reset loop.
        for (int j = 0; j < dataBeanList.size(); j++) {
            dataBeanList.get(j).setStatus(false);
        }
        // The null check together with the reset means a second call leaves the player alone, and
        // setVideoStart finds nothing to release.
        if (exoPlayer!=null){
            exoPlayer.release();
            exoPlayer = null;
        }
    }


    @Override
    public int getItemCount() {
        // Rows map one to one onto dataBeanList entries, so an adapter position indexes both
        // dataBeanList and the two view lists.
        return dataBeanList.size();
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor; the row layout must
     * contain every id listed below.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_yf)
        RecyclerView rl_yf;
        @BindView(R.id.tv_car_model_name)
        TextView tvCarModelName;
        @BindView(R.id.tv_variable_box)
        TextView tvVariableBox;
        @BindView(R.id.tv_seat_number)
        TextView tvSeatNumber;
        @BindView(R.id.tv_output_volume)
        TextView tvOutputVolume;
        @BindView(R.id.tv_output_volume_2)
        TextView tvOutputVolume2;
        @BindView(R.id.iv_xx_1)
        ImageView iv_xx_1;
        @BindView(R.id.iv_xx_2)
        ImageView iv_xx_2;
        @BindView(R.id.iv_xx_3)
        ImageView iv_xx_3;
        @BindView(R.id.iv_xx_4)
        ImageView iv_xx_4;
        @BindView(R.id.iv_xx_5)
        ImageView iv_xx_5;
        @BindView(R.id._tv_hp)
        TextView TvHp;
        @BindView(R.id.tv_money_1)
        TextView tv_money_1;
        @BindView(R.id.tv_money_2)
        TextView tv_money_2;
        @BindView(R.id.tv_money_3)
        TextView tv_money_3;
        @BindView(R.id.item_money_dw_1)
        TextView item_money_dw_1;
        @BindView(R.id.item_money_dw_2)
        TextView item_money_dw_2;
        @BindView(R.id.item_money_dw_3)
        TextView item_money_dw_3;
        @BindView(R.id.ll_sq)
        LinearLayout ll_sq;
        @BindView(R.id.ll_money_dz)
        LinearLayout ll_money_dz;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.item_image)
        ImageView itemImage;

        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.styled_player_view)
        RoundedExoPlayerView videoView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only sets visibility and creates no player. The video view is shown only for a non-empty
         * URL containing ".mp4", while the cover image stays visible in every case until
         * setVideoStart's listener fades it out.
         */
        public void initializePlayer(String url) {
            if(url==null||url.equals("")){
                videoView.setVisibility(View.INVISIBLE);
                itemImage.setVisibility(View.VISIBLE);
            }else {
                if(url.contains(".mp4")) {
                    videoView.setVisibility(View.VISIBLE);
                    itemImage.setVisibility(View.VISIBLE);
                }else {
                    videoView.setVisibility(View.INVISIBLE);
                    itemImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_long_product_list_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With recycling off, each holder stays out of the recycle pool. The views saved by
        // position below therefore stay tied to one row while setVideoStart indexes them.
        holder.setIsRecyclable(false);//按住不让它回收view
        // Sets the video and cover visibility from the URL before the cover image is loaded into
        // itemImage.
        holder.initializePlayer(dataBeanList.get(position).getVideoUrl());
        // Stored at the row's position, so list index always equals position.
        while (imageViewList.size() <= position) imageViewList.add(null);
        while (videoViewsList.size() <= position) videoViewsList.add(null);
        imageViewList.set(position, holder.itemImage);
        videoViewsList.set(position, holder.videoView);
        //RequestOptions.bitmapTransform()  这个属性，支持圆环，模糊 等操作
        RequestOptions option = new RequestOptions();
        // Glide applies rounded corners with a 20-pixel radius to the loaded cover image.
        option = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context).load(dataBeanList.get(position).getVideoImageUrl())
                .apply(option).into(holder.itemImage);
        holder.itemTvTitle.setText(dataBeanList.get(position).getProductName());
        holder.tvCarModelName.setText(dataBeanList.get(position).getCarModel() + "");
        holder.tvSeatNumber.setText(dataBeanList.get(position).getSeatNumber() + "");
        holder.tvOutputVolume.setText(dataBeanList.get(position).getEnergyType());
        holder.tvOutputVolume2.setText(dataBeanList.get(position).getPowerType());
        holder.tvVariableBox.setText(dataBeanList.get(position).getVariableBox());
        // The font is loaded from assets on every bind and applied to the three price figures.
        // createFromAsset throws if the asset file is missing.
        Typeface typeface= Typeface.createFromAsset(context.getAssets() ,"fonts/PorscheNext-SemiBold.otf");
        holder.tv_money_1.setTypeface(typeface);
        holder.tv_money_2.setTypeface(typeface);
        holder.tv_money_3.setTypeface(typeface);

        // A rate of 95, for example, is shown as "95%好评".
        holder.TvHp.setText(dataBeanList.get(position).getPositiveReviewRate() + "%好评");
        // Each step of 20 fills one more icon: 80 or more fills five, 60–79 four, 40–59 three,
        // 20–39 two, and anything lower, including 0, still fills one. For example, 75 fails the
        // first test, passes the second and gets four filled icons with iv_xx_5 empty.
        if (dataBeanList.get(position).getPositiveReviewRate() == 80 || dataBeanList.get(position).getPositiveReviewRate() > 80) {
            holder.iv_xx_1.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_2.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_3.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_4.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_5.setImageResource(R.drawable.image_car_list_x_true);
        } else if (dataBeanList.get(position).getPositiveReviewRate() == 60 || dataBeanList.get(position).getPositiveReviewRate() > 60) {
            holder.iv_xx_1.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_2.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_3.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_4.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_5.setImageResource(R.drawable.image_car_list_x_false);
        } else if (dataBeanList.get(position).getPositiveReviewRate() == 40 || dataBeanList.get(position).getPositiveReviewRate() > 40) {
            holder.iv_xx_1.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_2.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_3.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_4.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_5.setImageResource(R.drawable.image_car_list_x_false);
        } else if (dataBeanList.get(position).getPositiveReviewRate() == 20 || dataBeanList.get(position).getPositiveReviewRate() > 20) {
            holder.iv_xx_1.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_2.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_3.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_4.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_5.setImageResource(R.drawable.image_car_list_x_false);
        } else {
            holder.iv_xx_1.setImageResource(R.drawable.image_car_list_x_true);
            holder.iv_xx_2.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_3.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_4.setImageResource(R.drawable.image_car_list_x_false);
            holder.iv_xx_5.setImageResource(R.drawable.image_car_list_x_false);
        }

        // Each bind builds a new horizontal layout manager and CarListMonthAdapter over the
        // entry's monthly list, which is shared with the click handler below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rl_yf.setLayoutManager(layoutManager);
        List<LongProductListBean.DataBean.ListBean.LongTermLeaseRentListBean> list = dataBeanList.get(position).getLongTermLeaseRentList();
        CarListMonthAdapter carListMonthAdapter = new CarListMonthAdapter(context, list);
        holder.rl_yf.setAdapter(carListMonthAdapter);
        // Scrolls the first selected monthly entry into view; if none is selected, the list stays
        // at its start.
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).isSelected()){
                holder.rl_yf.scrollToPosition(i);
                break;
            }
        }


        // The pairing crosses over: long-term rent goes to tv_money_1, price difference (money3,
        // hasWan2) to tv_money_2, and short-term rent (money2, hasWan3) to tv_money_3.
        String money = dataBeanList.get(position).getLongTermLeaseRent();
        String money2 = dataBeanList.get(position).getShortTermLeaseRent();
        String money3 = dataBeanList.get(position).getPriceDifference();

        // The 万 unit character is stripped from the number and shown by the matching item_money_dw
        // label instead. For example, "1.2万" displays "1.2" with the label visible, while "3500"
        // displays as-is with the label GONE.
        boolean hasWan = money.contains("万");
        boolean hasWan2 = money3.contains("万");
        boolean hasWan3 = money2.contains("万");

        if (hasWan) {
            money = money.replace("万", "");
            holder.tv_money_1.setText(money);
            holder.item_money_dw_1.setVisibility(View.VISIBLE);
        } else {
            holder.item_money_dw_1.setVisibility(View.GONE);
            holder.tv_money_1.setText(money);
        }

        if (hasWan2) {
            money3 = money3.replace("万", "");
            holder.tv_money_2.setText(money3);
            holder.item_money_dw_2.setVisibility(View.VISIBLE);
        } else {
            holder.item_money_dw_2.setVisibility(View.GONE);
            holder.tv_money_2.setText(money3);
            // A price difference of "", "0", "0.0" or "0.00" hides ll_sq entirely (GONE) and makes
            // ll_money_dz and iv_image INVISIBLE, which keeps their space. When the value carries
            // 万, these three views keep whatever visibility they already had.
            if(money3==null||money3.equals("")||money3.equals("0")||money3.equals("0.0")||money3.equals("0.00")){
                holder.ll_sq.setVisibility(View.GONE);
                holder.ll_money_dz.setVisibility(View.INVISIBLE);
                holder.iv_image.setVisibility(View.INVISIBLE);
            }else {
                holder.ll_sq.setVisibility(View.VISIBLE);
                holder.ll_money_dz.setVisibility(View.VISIBLE);
                holder.iv_image.setVisibility(View.VISIBLE);

            }

        }

        if (hasWan3) {
            money2 = money2.replace("万", "");
            holder.tv_money_3.setText(money2);
            holder.item_money_dw_3.setVisibility(View.VISIBLE);
        } else {
            holder.item_money_dw_3.setVisibility(View.GONE);
            holder.tv_money_3.setText(money2);
        }


        // Tapping a monthly entry rewrites this row's three prices from that entry, using the same
        // 万 and zero-difference rules as the initial bind.
        carListMonthAdapter.setOnItemClickListener(new CarListMonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position2) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                list.get(position2).setSelected(true);

                String money = list.get(position2).getLongTermLeaseRent();
                String money2 = list.get(position2).getShortTermLeaseRent();
                String money3 = list.get(position2).getPriceDifference();

                boolean hasWan = money.contains("万");
                boolean hasWan2 = money3.contains("万");
                boolean hasWan3 = money2.contains("万");

                if (hasWan) {
                    money = money.replace("万", "");
                    holder.tv_money_1.setText(money);
                    holder.item_money_dw_1.setVisibility(View.VISIBLE);
                } else {
                    holder.item_money_dw_1.setVisibility(View.GONE);
                    holder.tv_money_1.setText(money);
                }

                if (hasWan2) {
                    money3 = money3.replace("万", "");
                    holder.tv_money_2.setText(money3);
                    holder.item_money_dw_2.setVisibility(View.VISIBLE);
                } else {
                    holder.item_money_dw_2.setVisibility(View.GONE);
                    holder.tv_money_2.setText(money3);

                    if(money3==null||money3.equals("")||money3.equals("0")||money3.equals("0.0")||money3.equals("0.00")){
                        holder.ll_sq.setVisibility(View.GONE);
                        holder.ll_money_dz.setVisibility(View.INVISIBLE);
                        holder.iv_image.setVisibility(View.INVISIBLE);
                    }else {
                        holder.ll_sq.setVisibility(View.VISIBLE);
                        holder.ll_money_dz.setVisibility(View.VISIBLE);
                        holder.iv_image.setVisibility(View.VISIBLE);

                    }
                }

                if (hasWan3) {
                    money2 = money2.replace("万", "");
                    holder.tv_money_3.setText(money2);
                    holder.item_money_dw_3.setVisibility(View.VISIBLE);
                } else {
                    holder.item_money_dw_3.setVisibility(View.GONE);
                    holder.tv_money_3.setText(money2);
                }

                // Redraws the monthly list so its selection display follows the model. The outer
                // row is not rebound because its prices were set directly above.
                carListMonthAdapter.notifyDataSetChanged();

            }
        });

        // The row click handler is attached only if a listener was set before this bind.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured at bind time,
                    // so it reflects later insertions or removals.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    // Reports the click to the Sensors Analytics auto-track helper after the
                    // listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }
}
