/*
 * Feeds a RecyclerView with two kinds of home cards: pass cards in FootHolder and timed-sale cards
 * in FootWSHolder, chosen per item by getItemViewType and filled by bindPassData or
 * bindSecondKillData. Timed-sale items that open today and are not yet open show an
 * hours:minutes:seconds countdown. One shared Timer drives it, posting to a main-thread Handler
 * every second so updateAllTimers can rewrite the visible digits. Deadlines are cached per
 * position in endTimeMillisMap, so rebinding during scrolling reads the same end time. After the
 * list changes, call notifyDataChanged: it rebuilds that cache and is the only public path that
 * starts the Timer, while cancelGlobalTimer stops it.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.HomePBL;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Home PBL 列表。
 * item 类型：
 * - 200：FootWSHolder（秒杀/可倒计时样式）
 * - 100：FootHolder（普通样式，包括 type==2 或 PassId 非空的兜底）
 */
public class HomePbLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Codes returned by getItemViewType: 200 selects the timed-sale layout and holder, 100 the
     * pass layout and holder.
     */
    private static final int VIEW_TYPE_CELL = 200;
    private static final int VIEW_TYPE_FOOTER = 100;

    /**
     * Timer period in milliseconds, so countdown digits change at most once per second.
     */
    private static final long UPDATE_INTERVAL = 1000L;

    private final Context context;
    /**
     * Held by reference; when a countdown reaches zero, the adapter flips isStartOpen on these
     * same model objects in place.
     */
    private final List<HomePBL> homeCarLists;

    /**
     * Read at bind time: a holder bound while this is null gets no click handler from that bind.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Captured in onAttachedToRecyclerView and used by updateAllTimers to find on-screen holders.
     * While null, timer ticks fall back to notifyDataSetChanged.
     */
    private RecyclerView recyclerView;

    /**
     * Bound to the main looper because Timer tasks run on the Timer's own thread and must not
     * touch views there.
     */
    private final Handler handler;
    private Timer globalTimer;
    /**
     * Guards against scheduling a second Timer; cancelGlobalTimer resets it together with
     * globalTimer.
     */
    private boolean isTimerRunning = false;

    private boolean isScrolling = false;

    /**
     * 缓存每个 position 的倒计时结束时间（毫秒）。
     * 作用：滚动/复用时避免重复计算导致倒计时跳动。
     */
    private final Map<Integer, Long> endTimeMillisMap = new HashMap<>();

    /**
     * Creating the adapter does not start the countdown; the first notifyDataChanged call does.
     */
    public HomePbLAdapter(Context context, List<HomePBL> homeCarLists) {
        this.context = context;
        this.homeCarLists = homeCarLists;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public int getItemCount() {
        return homeCarLists == null ? 0 : homeCarLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions default to 200. Examples: type 2 gives 100; another type with a
        // non-empty PassId gives 100; another type with a null or empty PassId gives 200.
        if (homeCarLists == null || position >= homeCarLists.size()) return VIEW_TYPE_CELL;

        HomePBL model = homeCarLists.get(position);
        // type == 2：走普通样式（FootHolder）
        if (model.getType() == 2) return VIEW_TYPE_FOOTER;

        // PassId 非空：兜底按新卡片样式
        if (model.getPassId() != null && !model.getPassId().isEmpty()) return VIEW_TYPE_FOOTER;

        return VIEW_TYPE_CELL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE clears the
                // flag.
                isScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type other than 200 falls through to the pass-card layout.
        if (viewType == VIEW_TYPE_CELL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_ms_new, parent, false);
            return new FootWSHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_sxz_new, parent, false);
        return new FootHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Skips binds for positions the list no longer holds.
        if (homeCarLists == null || position >= homeCarLists.size()) return;

        HomePBL model = homeCarLists.get(position);

        // Each branch fills data and then attaches listeners. Pass cards return early, so only one
        // branch runs per holder.
        if (viewHolder instanceof FootHolder) {
            FootHolder holder = (FootHolder) viewHolder;
            bindPassData(holder, model);
            setPassClickListeners(holder);
            return;
        }

        if (viewHolder instanceof FootWSHolder) {
            FootWSHolder holder = (FootWSHolder) viewHolder;
            bindSecondKillData(holder, model);
            setSecondKillClickListeners(holder);
        }
    }

    private void bindSecondKillData(FootWSHolder holder, HomePBL model) {
        applyTitleWithIcon(holder.tv_name,
                model.getProductName() + " · " + model.getDayNumber() + "天",
                R.drawable.image_home_xsms
        );

        // 服务费展示
        if (model.getIsInsurance() == 0) {
            // Only an isInsurance of 0 picks the "not included" text; every other value shows the
            // "included" text.
            holder.tv_service.setText("不含基础服务费");
        } else {
            holder.tv_service.setText("含基础服务费");
        }

        // 开抢时间展示：优先格式化；失败则原样拼接
        try {
            // If parsing or formatting throws, the catch shows the raw time string with the same
            // suffix instead.
            long startMillis = DateFormatUtils.str2Long(model.getActiveOpenTimeStr(), true);
            SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            holder.tv_date_ks.setText(format.format(new Date(startMillis)) + "开抢");
        } catch (Exception e) {
            holder.tv_date_ks.setText(model.getActiveOpenTimeStr() + "开抢");
        }

        holder.tv_minimum_price.setText(CommonUtils.formatMoney(model.getActivePriceYuan()));
        holder.tv_ms.setText("立减¥" + CommonUtils.formatMoney(model.getDiscountPrice()));

        // 标签：只展示前 2 个
        holder.flowLayout.removeAllViews();
        // The FlowLayout is emptied first so a recycled holder drops its previous item's tags.
        // Then only the first two tags are added, whatever the list size.
        if (model.getTags() != null) {
            for (int i = 0; i < model.getTags().size(); i++) {
                if (i < 2) {
                    holder.flowLayout.addView(buildLayoutView(model.getTags().get(i)));
                }
            }
        }

        applyTopRoundedImage(holder.iv_image, model.getCoverUrl());

        // 倒计时：使用缓存的结束时间，避免滚动/复用导致跳动
        long countdownSeconds = calculateRemainSecond(holder.getAdapterPosition(), model);

        // 已开售：强制切换到开售状态
        if (model.getIsStartOpen() == 0 && countdownSeconds <= 0) {
            // This writes to the shared model, so later binds and timer ticks treat the item as
            // open. Example: isStartOpen 0 with 0 seconds left becomes 1, and the today branch
            // below then shows ll_qg instead of the countdown.
            model.setIsStartOpen(1);
            countdownSeconds = 0;
        }

        // There are three display states: today and not open shows the countdown row and discount;
        // today and open shows ll_qg and the discount; any other day shows only the start-time
        // text.
        if (model.getIsToDay() == 1) {
            if (model.getIsStartOpen() == 0) {
                // 今天开售：显示倒计时
                holder.ll_qg.setVisibility(View.GONE);
                holder.tv_date_ks.setVisibility(View.GONE);
                holder.tv_ms.setVisibility(View.VISIBLE);
                holder.ll_djs.setVisibility(View.VISIBLE);
                // Draws the current value at once; later ticks come from updateAllTimers through
                // updateViewHolder.
                getTime(countdownSeconds, holder.tv_h, holder.tv_m, holder.tv_s);
            } else {
                // 今天开售且已开售：显示抢购入口
                holder.ll_qg.setVisibility(View.VISIBLE);
                holder.tv_date_ks.setVisibility(View.GONE);
                holder.tv_ms.setVisibility(View.VISIBLE);
                holder.ll_djs.setVisibility(View.GONE);
            }
        } else {
            // 非今天开售：显示开抢时间
            holder.ll_qg.setVisibility(View.GONE);
            holder.tv_date_ks.setVisibility(View.VISIBLE);
            holder.tv_ms.setVisibility(View.GONE);
            holder.ll_djs.setVisibility(View.GONE);
        }
    }

    private void bindPassData(FootHolder holder, HomePBL model) {
        applyTitleWithIcon(holder.tv_name, model.getPassName(), R.drawable.image_home_sxz);

        holder.tv_service.setText(model.getInsuranceName());
        holder.tv_minimum_price.setText(CommonUtils.formatMoney(model.getPassPrice()));
        // Passes count into a per-use suffix, e.g. passCount 5 gives "/5次".
        holder.tv_ci.setText("/" + model.getPassCount() + "次");
        holder.tv_jj.setText("单次均价¥" + CommonUtils.formatMoney(model.getSinglePassPrice()));

        // Both labels hide on null or empty text, so a recycled holder never keeps a label from
        // its previous item.
        if (model.getTakeBackType() != null && !model.getTakeBackType().isEmpty()) {
            holder.tv_lab_1.setVisibility(View.VISIBLE);
            holder.tv_lab_1.setText(model.getTakeBackType());
        } else {
            holder.tv_lab_1.setVisibility(View.GONE);
        }

        if (model.getRefundTip() != null && !model.getRefundTip().isEmpty()) {
            holder.tv_lab_2.setVisibility(View.VISIBLE);
            holder.tv_lab_2.setText(model.getRefundTip());
        } else {
            holder.tv_lab_2.setVisibility(View.GONE);
        }

        applyTopRoundedImage(holder.iv_image, model.getPassBgImg());
    }

    private void setSecondKillClickListeners(FootWSHolder holder) {
        // Returns before attaching anything, so the listener must be set before rows bind for
        // timed-sale cards to respond to taps.
        if (mOnItemClickLitener == null) return;

        holder.itemView.setOnClickListener(v -> {
            // Position is read at click time, so it reflects inserts or removals since binding.
            // NO_POSITION skips the callback, but the click is still tracked.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mOnItemClickLitener.onItemClick(holder.itemView, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void setPassClickListeners(FootHolder holder) {
        if (mOnItemClickLitener == null) return;

        // On pass cards only the ll_qg view reacts, and it reports onMoreClick rather than
        // onItemClick.
        holder.ll_qg.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                mOnItemClickLitener.onMoreClick(holder.itemView, pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    // region item构建与工具方法

    private View buildLayoutView(String text) {
        // Inflated with no parent, so the root's layout_* attributes in the XML are not applied;
        // FlowLayout supplies its default params on addView.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_3_new, null);
        TextView tv = view.findViewById(R.id.item_tv);
        tv.setText(text);
        return view;
    }

    /**
     * 文本截断：按 Unicode code point 计数，防止 emoji 截断导致乱码。
     */
    private String limit8WithDotsCodePoint(String s) {
        // Counts code points so a surrogate pair is never split. A 10-code-point string returns
        // its first 8 plus "...", a string of 8 or fewer returns unchanged, and null gives "".
        if (s == null) return "";
        int end = s.codePointCount(0, s.length());
        if (end <= 8) return s;
        int cutIndex = s.offsetByCodePoints(0, 8);
        return s.substring(0, cutIndex) + "...";
    }

    /**
     * 倒计时格式化：时:分:秒
     */
    private void getTime(long totalSeconds, TextView hv, TextView mv, TextView sv) {
        // Negative input clamps to zero. For example, 3725 seconds gives 01, 02, 05. Hours are not
        // capped at 24, so 90000 seconds shows 25.
        long safeSeconds = Math.max(0, totalSeconds);
        long hours = safeSeconds / 3600;
        long minutes = (safeSeconds % 3600) / 60;
        long seconds = safeSeconds % 60;

        hv.setText(String.format(Locale.getDefault(), "%02d", hours));
        mv.setText(String.format(Locale.getDefault(), "%02d", minutes));
        sv.setText(String.format(Locale.getDefault(), "%02d", seconds));
    }

    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel; e.g. 4dp at density 3.0 gives
        // 12.5, truncated to 12.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 标题前置 icon（首行留出 icon 宽度的缩进，icon 绘制在缩进区域内）。
     */
    private void applyTitleWithIcon(TextView tv, String text, int iconResId) {
        if (tv == null) return;

        // Null, empty or whitespace-only text becomes a single space, so the span has a character
        // to cover and the icon still draws.
        String safeText = TextUtils.isEmpty(text) ? " " : text;
        safeText = safeText.trim();
        if (TextUtils.isEmpty(safeText)) safeText = " ";

        // Forces unlimited wrapping without an ellipsis. Long titles continue onto later lines,
        // which start at the left edge because only the first line is indented.
        tv.setSingleLine(false);
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setEllipsize(null);
        tv.setLineSpacing(dip2px(context, 2), 1.0f);

        Drawable icon = ContextCompat.getDrawable(context, iconResId);
        // If the drawable cannot be loaded, plain text is shown with no indent.
        if (icon == null) {
            tv.setText(safeText);
            return;
        }

        // Drawables with no intrinsic size report -1 (a colour drawable, for example) and fall
        // back to 45x16dp.
        int iconW = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : dip2px(context, 45);
        int iconH = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : dip2px(context, 16);

        int gap = dip2px(context, 4);
        int iconOffsetDown = dip2px(context, 1);

        // Bounds must be set before building the span, because the span reads icon width and
        // height from getBounds.
        icon.setBounds(0, 0, iconW, iconH);

        SpannableStringBuilder ssb = new SpannableStringBuilder(safeText);
        IconLeadingMarginSpan span = new IconLeadingMarginSpan(icon, gap, iconOffsetDown);
        ssb.setSpan(span, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(ssb);
    }

    /**
     * 顶部圆角图片加载
     */
    private void applyTopRoundedImage(ImageView iv, String url) {
        // Forces full width on every bind while keeping the existing height.
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            iv.setLayoutParams(lp);
        }

        int corner = dip2px(context, 8);

        // CenterCrop runs before rounding, so corners are cut on the cropped image. Only top-left
        // and top-right get the 8dp radius.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new GranularRoundedCorners(corner, corner, 0, 0)
                ))
                .placeholder(R.drawable.image_car_mr)
                .error(R.drawable.image_car_mr);

        // into(iv) replaces any request still pending on a recycled ImageView, so a late image
        // from a previous item does not land here.
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(iv);
    }

    // endregion


    // region 全局定时器逻辑

    /**
     * 确保全局定时器处于运行状态（内部有重复启动保护）。
     */
    private void ensureGlobalTimerRunning() {
        if (!isTimerRunning) {
            startGlobalTimer();
        }
    }

    private void startGlobalTimer() {
        // Repeated calls return here, so only one Timer is ever scheduled until cancelGlobalTimer
        // resets the flag.
        if (isTimerRunning) return;

        globalTimer = new Timer();
        isTimerRunning = true;

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Posting to the main Handler keeps all list and view access on the UI thread,
                // though the TimerTask itself runs on the Timer thread.
                handler.post(() -> updateAllTimers());
            }
        };

        // The first tick fires immediately, then every UPDATE_INTERVAL.
        globalTimer.schedule(task, 0, UPDATE_INTERVAL);
        Log.e("HomePbLAdapter", "全局定时器已启动");
    }

    private void updateAllTimers() {
        if (homeCarLists == null || homeCarLists.isEmpty()) return;

        // Sized to the list so every pending position fits. It collects both expired and
        // still-counting positions, and all of them get their digits refreshed below.
        int[] expiredPositions = new int[homeCarLists.size()];
        int expiredCount = 0;
        boolean hasActiveTimer = false;

        // 1) 找到所有“今天待开售”的倒计时 item
        for (int i = 0; i < homeCarLists.size(); i++) {
            // Pass cards never count down.
            if (getItemViewType(i) != VIEW_TYPE_CELL) continue;

            HomePBL model = homeCarLists.get(i);
            if (model == null) continue;

            if (model.getIsStartOpen() == 0 && model.getIsToDay() == 1) {
                hasActiveTimer = true;
                long remainSeconds = calculateRemainSecond(i, model);

                if (remainSeconds <= 0) {
                    // The item flips to open and loses its cache entry, and notifyItemChanged
                    // rebinds it so bindSecondKillData switches it to the ll_qg state.
                    model.setIsStartOpen(1);
                    endTimeMillisMap.remove(i);
                    expiredPositions[expiredCount++] = i;

                    // 兜底局部刷新
                    notifyItemChanged(i);
                } else {
                    // 需要更新的 position 记录下来
                    expiredPositions[expiredCount++] = i;
                }
            }
        }

        // 2) 批量更新 UI（只刷新可见的倒计时区域）
        if (hasActiveTimer) {
            // findViewHolderForAdapterPosition returns null for off-screen positions, so only
            // visible rows are rewritten; the rest show the current value when they bind.
            for (int i = 0; i < expiredCount; i++) {
                int position = expiredPositions[i];
                if (recyclerView == null) continue;

                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                if (holder instanceof FootWSHolder) {
                    updateViewHolder((FootWSHolder) holder, position);
                }
            }

            // 没有 RecyclerView 引用时，整表刷新兜底
            if (recyclerView == null) {
                // Without a RecyclerView, every tick with an active countdown rebinds the whole
                // list.
                notifyDataSetChanged();
            }
        }
    }

    private void updateViewHolder(FootWSHolder holder, int position) {
        if (homeCarLists == null || position < 0 || position >= homeCarLists.size()) return;

        HomePBL model = homeCarLists.get(position);
        if (model == null) return;

        long remainSeconds = calculateRemainSecond(position, model);
        getTime(remainSeconds, holder.tv_h, holder.tv_m, holder.tv_s);
    }

    /**
     * Can be called when no Timer exists, and then only resets the flag. Outside notifyDataChanged
     * the adapter never cancels the Timer itself, so its owner calls this to stop ticks.
     */
    public void cancelGlobalTimer() {
        if (globalTimer != null) {
            globalTimer.cancel();
            globalTimer = null;
        }
        isTimerRunning = false;
    }

    public void notifyDataChanged() {
        // Cancels the old Timer, rebuilds deadlines from fresh distanceTime values, starts a new
        // Timer, then rebinds every row against the new deadlines.
        cancelGlobalTimer();
        rebuildEndTimeCache();
        ensureGlobalTimerRunning();
        notifyDataSetChanged();
    }

    /**
     * 重建倒计时结束时间缓存（数据刷新时调用）。
     * 缓存规则：只对“今天待开售”的普通倒计时 item 记录结束时间
     */
    private void rebuildEndTimeCache() {
        endTimeMillisMap.clear();

        if (homeCarLists == null || homeCarLists.isEmpty()) return;

        long now = System.currentTimeMillis();

        for (int i = 0; i < homeCarLists.size(); i++) {
            if (getItemViewType(i) != VIEW_TYPE_CELL) continue;

            HomePBL model = homeCarLists.get(i);
            if (model == null) continue;

            if (model.getIsStartOpen() == 0 && model.getIsToDay() == 1) {
                // distanceTime is treated as seconds until opening, and negative values clamp to
                // 0. For example, 90 at time now stores now + 90000 ms.
                long remainSeconds = Math.max(0, model.getDistanceTime());
                long endMillis = now + remainSeconds * 1000L;
                endTimeMillisMap.put(i, endMillis);
            }
        }
    }


    /**
     * 若已缓存结束时间则直接用缓存计算 remain；否则按 distanceTime 回退。
     */
    private long calculateRemainSecond(int position, HomePBL model) {
        if (model == null) return 0;

        // Positions outside the list cannot use the cache and use the raw seconds instead.
        if (position < 0 || position >= getItemCount()) {
            return Math.max(0, model.getDistanceTime());
        }

        // 仅对“今天待开售”的普通倒计时 item 使用缓存结束时间
        if (getItemViewType(position) == VIEW_TYPE_CELL && model.getIsToDay() == 1 && model.getIsStartOpen() == 0) {
            Long endMillis = endTimeMillisMap.get(position);
            if (endMillis == null) {
                // 缓存缺失时按 distanceTime 补算并写入缓存
                long base = Math.max(0, model.getDistanceTime()) * 1000L;
                endMillis = System.currentTimeMillis() + base;
                endTimeMillisMap.put(position, endMillis);
            }

            // Remaining milliseconds are rounded up to whole seconds: 1500 gives 2, 1000 gives 1,
            // 1 gives 1. 00:00:00 appears only once the deadline has passed.
            long diff = endMillis - System.currentTimeMillis();
            if (diff <= 0) return 0;

            // 向上取整，避免最后 1 秒显示提前
            return (diff + 999L) / 1000L;
        }

        // 非缓存项：按接口给的秒数回退
        return Math.max(0, model.getDistanceTime());
    }

    // endregion

    private static class IconLeadingMarginSpan implements LeadingMarginSpan {

        /**
         * The icon arrives with bounds already set by applyTitleWithIcon; both overrides read its
         * size from those bounds.
         */
        private final Drawable iconDrawable;
        private final int iconGap;
        private final int iconOffsetDown;

        IconLeadingMarginSpan(Drawable iconDrawable, int iconGap, int iconOffsetDown) {
            this.iconDrawable = iconDrawable;
            this.iconGap = iconGap;
            this.iconOffsetDown = iconOffsetDown;
        }

        @Override
        public int getLeadingMargin(boolean first) {
            // Only the paragraph's first line is indented, by icon width plus gap. For example, a
            // 135px icon and a 12px gap push first-line text 147px right.
            return first ? iconDrawable.getBounds().width() + iconGap : 0;
        }

        @Override
        public void drawLeadingMargin(Canvas c, Paint p, int x, int dir,
                                      int top, int baseline, int bottom,
                                      CharSequence text, int start, int end,
                                      boolean first, Layout layout) {
            // Continuation lines have no margin, so nothing is drawn for them.
            if (!first) return;

            int h = iconDrawable.getBounds().height();
            // Centres the icon between the line's top and bottom, then shifts it down by the
            // offset. For example, top 0, bottom 60 and height 48 give 6 plus the offset.
            int drawTop = top + (bottom - top - h) / 2 + iconOffsetDown;

            // save and restore undo the translate, so the text drawn afterwards sees an unchanged
            // canvas.
            c.save();
            c.translate(x, drawTop);
            iconDrawable.draw(c);
            c.restore();
        }
    }

    /**
     * Not static, so its constructor can reach the adapter's context to apply fonts.
     */
    public class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_minimum_price)
        TextView tv_minimum_price;
        @BindView(R.id.tv_ci)
        TextView tv_ci;
        @BindView(R.id.tv_jj)
        TextView tv_jj;
        @BindView(R.id.ll_qg)
        TextView ll_qg;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.tv_lab_1)
        TextView tv_lab_1;
        @BindView(R.id.tv_lab_2)
        TextView tv_lab_2;

        public FootHolder(View view) {
            super(view);
            // bind fills the annotated fields; the font calls after it need those fields to be
            // non-null.
            ButterKnife.bind(this, view);

            AppUtils.setTexTypeface65(context, tv_ci);
            AppUtils.setTexTypeface105(context, tv_minimum_price);
        }

    }

    /**
     * Static, so it takes its context from the item view instead of the adapter.
     */
    public static class FootWSHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_minimum_price)
        TextView tv_minimum_price;
        @BindView(R.id.tv_qian)
        TextView tv_qian;
        @BindView(R.id.tv_qi)
        TextView tv_qi;
        @BindView(R.id.tv_date_ks)
        TextView tv_date_ks;
        @BindView(R.id.tv_ms)
        TextView tv_ms;
        @BindView(R.id.tv_service)
        TextView tv_service;
        @BindView(R.id.tv_h)
        TextView tv_h;
        @BindView(R.id.ll_qg)
        TextView ll_qg;
        @BindView(R.id.tv_bi)
        TextView tv_bi;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.tv_bi_2)
        TextView tv_bi_2;
        @BindView(R.id.tv_s)
        TextView tv_s;
        @BindView(R.id.ll_type)
        RelativeLayout ll_type;
        @BindView(R.id.ll_djs)
        LinearLayout ll_djs;
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;

        public FootWSHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            AppUtils.setTexTypeface105(view.getContext(), tv_minimum_price);
            AppUtils.setTexTypeface105(view.getContext(), tv_h);
            AppUtils.setTexTypeface105(view.getContext(), tv_bi);
            AppUtils.setTexTypeface105(view.getContext(), tv_m);
            AppUtils.setTexTypeface105(view.getContext(), tv_bi_2);
            AppUtils.setTexTypeface105(view.getContext(), tv_s);
        }

    }

    /**
     * onItemClick comes from a tap anywhere on a timed-sale card, onMoreClick from the ll_qg view
     * of a pass card. Both pass the adapter position read at click time.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int postion);

        void onMoreClick(View view, int postion);
    }
}
