/*
 * Shows subscription products as rows with a cover image, name, price, label chips and, for some
 * rows, a muted looping video preview. Each bind records the row's player view and cover at its
 * data position. setVideoStart uses those records to tear down the single shared ExoPlayer, build
 * a new one for the chosen row when its URL contains ".mp4", and fade that row's cover out once
 * playback runs. Each product's status flag marks the row holding the player, and releasePlayer
 * clears the flags and frees the player. Row clicks go to the registered listener with the current
 * adapter position.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.zentetec.mapleleaftrip.model.LongSubProductListBean;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.zentetec.mapleleaftrip.views.SubRoundedExoPlayerView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 长期租赁商品选择列表
 */
@SuppressLint("ResourceAsColor")
public class LongSubscriptionProductListAdapter extends RecyclerView.Adapter<LongSubscriptionProductListAdapter.ViewHolder> {
    /**
     * Bound views are stored here and in imageViewList at their data positions. setVideoStart indexes both
     * lists with data positions, so they must hold at least one entry per row before it is called.
     */
    private List<LongSubProductListBean.DataBean> dataBeanList;
    /**
     * Used for the font asset, the image loader, player construction and chip inflation.
     */
    private Context context;
    private static int VIEW_TYPE_CELL = 200;
    private static int VIEW_TYPE_FOOTER = 100;
    private LongSubscriptionProductListAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Loaded once in the constructor and applied to the title and price of every row.
     */
    Typeface typeFace;
    private List<SubRoundedExoPlayerView> videoViewsList = new ArrayList<>();
    private List<ImageView> imageViewList = new ArrayList<>();

    public void setOnItemClickLitener(LongSubscriptionProductListAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public LongSubscriptionProductListAdapter(Context context, List<LongSubProductListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
        this.typeFace = Typeface.createFromAsset(this.context.getAssets(), "fonts/PorscheNext-SemiBold.otf");
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @NonNull
    @Override
    public LongSubscriptionProductListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_long_sub_product_list_new, parent, false);
        return new LongSubscriptionProductListAdapter.ViewHolder(view);
    }

    /**
     * The only player the adapter keeps a reference to; it is released before a new one is built.
     */
    ExoPlayer exoPlayer;
    int height;
    /**
     * Set by the ready callback to the row whose player is playing; the fade-out's end handler
     * reads it to know which cover to hide.
     */
    int playingIndex = 0;

    /**
     * Moves the preview to the row at index. It first resets the recorded rows, then builds a
     * player for that row if its URL is non-empty and contains ".mp4". For any other URL the
     * method returns after the reset and leaves no row playing. index must be a bound row, because
     * both lists are read at it.
     */
    public void setVideoStart(int index) {
        for (int i = 0; i < dataBeanList.size(); i++) {
            // Rows that were never bound hold null placeholders and are skipped.
            if (videoViewsList.get(i) == null) {
                continue;
            }
            ExoPlayer player = (ExoPlayer) videoViewsList.get(index).getPlayer();
            // A row is reset when its status flag is set or when the view at index already holds a
            // player; a reset shows its cover again, clears its flag and detaches its view.
            if (dataBeanList.get(i).isStatus() || player != null) {
                imageViewList.get(i).setVisibility(View.VISIBLE);
                dataBeanList.get(i).setStatus(false);
                // The shared player is stopped, emptied, released and set to null on the first
                // reset row, so later rows in the loop only detach their views.
                if (exoPlayer != null) {
                    exoPlayer.stop();
                    exoPlayer.clearMediaItems();
                    exoPlayer.release();
                    exoPlayer = null;
                }
                (videoViewsList.get(i)).setPlayer(null);
            }
        }
        // A null or empty URL leaves the row showing its cover.
        if (dataBeanList.get(index).getVideoUrl() != null && !dataBeanList.get(index).getVideoUrl().equals("")) {
            if (!dataBeanList.get(index).getVideoUrl().contains(".mp4")) {
                return;
            }
            // Decoder fallback lets the player try another decoder when the first one fails to
            // initialise.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                    .setEnableDecoderFallback(true);
            exoPlayer = new ExoPlayer.Builder(context).setRenderersFactory(renderersFactory).build();
            (videoViewsList.get(index)).setPlayer(exoPlayer);
            MediaItem mediaItem = MediaItem.fromUri(dataBeanList.get(index).getVideoUrl());
            exoPlayer.setMediaItem(mediaItem);
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
            // Volume 0 keeps previews silent, and repeat mode 1 (REPEAT_MODE_ONE) loops the single
            // item.
            exoPlayer.setVolume(0);
            exoPlayer.setRepeatMode(1);
            // Marks this row as holding the player, so the next setVideoStart call resets it.
            dataBeanList.get(index).setStatus(true);
            exoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady,
                                                 int playbackState) {
                    // On reaching the ready state, the first recorded view whose player is playing
                    // has its cover faded from opaque to transparent over 500 ms.
                    if (playbackState == ExoPlayer.STATE_READY) {
                        for (int i = 0; i < videoViewsList.size(); i++) {
                            ExoPlayer player = videoViewsList.get(i) == null ? null : (ExoPlayer) videoViewsList.get(i).getPlayer();
                            if (player != null) {
                                if (player.isPlaying()) {
                                    playingIndex = i;
                                    AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
                                    alpha.setDuration(500);
                                    alpha.setAnimationListener(new Animation.AnimationListener() {
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        // Hides the cover at playingIndex as read when the fade
                                        // ends; without this the cover would return to full
                                        // opacity once the animation finishes.
                                        @Override
                                        public void onAnimationEnd(Animation animation) {
                                            (imageViewList.get(playingIndex)).setVisibility(View.INVISIBLE);
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    (imageViewList.get(playingIndex)).startAnimation(alpha);
                                    // The scan stops at the first playing row.
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    // Playback errors are only logged, with the error serialised to JSON; the
                    // cover stays visible because the fade runs only on the ready state.
                    Log.e("------", "播放失败");
                    Log.e("------", "失败原因" + new Gson().toJson(error));
                }
            });
        }
    }

    /**
     * Releases the preview player and clears the playing mark; the screen calls this when its list
     * view is destroyed.
     */
    public void releasePlayer() {
        // Clearing every flag means the next setVideoStart will not reset rows by their flag; the
        // views keep whatever player they were given.
        for (int i = 0; i < dataBeanList.size(); i++) {
            dataBeanList.get(i).setStatus(false);
        }
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final LongSubscriptionProductListAdapter.ViewHolder holder, int position) {
        // Holders are never recycled, so each row keeps its own player view and cover. Each bind
        // stores its pair of entries at its position in the two lists.
        holder.setIsRecyclable(false);
        // Sets the visibility of the cover and the player view from the URL before the views are
        // recorded.
        holder.initializePlayer(dataBeanList.get(position).getVideoUrl());
        // Pads both lists with nulls up to position. For example, binding position 3 into empty
        // lists adds four nulls, and the set below then fills index 3.
        while (imageViewList.size() <= position) {
            imageViewList.add(null);
            videoViewsList.add(null);
        }
        imageViewList.set(position, holder.itemImage);
        videoViewsList.set(position, holder.videoView);
        //设置字体样式
        holder.tv_money.setTypeface(typeFace);
        holder.itemTvTitle.setTypeface(typeFace);
        RequestOptions options = new RequestOptions();
        // The cover gets corners rounded with a 40 pixel radius as a bitmap transform.
        options = RequestOptions.bitmapTransform(new RoundedCorners(40));
        Glide.with(context)
                .load(dataBeanList.get(position).getVideoImageUrl())
                .apply(options)
                .into(holder.itemImage);
        holder.itemTvTitle.setText(dataBeanList.get(position).getProductName());
        holder.tv_money.setText(dataBeanList.get(position).getMoney());
        //先移除所有标签再添加
        holder.flowLayout.removeAllViews();
        // The product's label list must not be null; each label becomes one chip in the flow
        // layout.
        for (int i = 0; i < dataBeanList.get(position).getLabelList().size(); i++) {
            holder.flowLayout.addView(buildLayoutView(dataBeanList.get(position).getLabelList().get(i)));
        }
        // A listener registered after a row is bound reaches that row only when the row is bound
        // again.
        if (mOnItemClickLitener != null) {
            holder.ll_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects later inserts or removals
                    // rather than the position at bind time.
                    int pos = holder.getAdapterPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Holds the row's views, which the binding class fills on construction.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;
        @BindView(R.id.ll_ok)
        LinearLayout ll_ok;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_tv_title)
        TextView itemTvTitle;
        @BindView(R.id.styled_player_view)
        SubRoundedExoPlayerView videoView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch leaves the cover visible. The player view is shown only for a URL
         * containing ".mp4", and the cover stays until the fade in setVideoStart hides it.
         */
        public void initializePlayer(String videoUrl) {
            if (videoUrl == null || videoUrl.equals("")) {
                // 直接显示图片
                videoView.setVisibility(View.INVISIBLE);
                itemImage.setVisibility(View.VISIBLE);
            } else {
                if (videoUrl.contains(".mp4")) {
                    videoView.setVisibility(View.VISIBLE);
                    itemImage.setVisibility(View.VISIBLE);
                } else {
                    // 直接显示图片
                    videoView.setVisibility(View.INVISIBLE);
                    itemImage.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 构造标签布局
     */
    private View buildLayoutView(String code) {
        // With no parent, the chip root's layout attributes are not applied; addView then gives
        // the flow layout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_sub, null);
        TextView textView = view.findViewById(R.id.item_tv);
        textView.setText(code);
        return view;
    }

    /**
     * Receives the clicked row's item view and its adapter position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
