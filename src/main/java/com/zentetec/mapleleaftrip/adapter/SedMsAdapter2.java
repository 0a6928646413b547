/*
 * Binds a list of offers to RecyclerView rows and keeps a countdown running on rows whose opening
 * is later the same day. Binding fills in the text, the tag chips, a rounded cover image loaded
 * through Glide, a status style and click callbacks, and after layout it adjusts the weight of the
 * date text when that text is ellipsized. A java.util.Timer is started by notifyDataChanged and
 * stopped by cancelGlobalTimer, and it posts a tick to the main thread every second. Each tick
 * subtracts the elapsed seconds from the items, marks finished items as opened and rewrites the
 * hour and minute text of visible rows. Ticks are skipped while the list scrolls, which a scroll
 * listener tracks.
 */
package com.zentetec.mapleleaftrip.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.TailwindCarClientBaseBean;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.views.FlowLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SedMsAdapter2 extends RecyclerView.Adapter<SedMsAdapter2.ViewHolder> {

    private Context mContext;
    /**
     * The adapter keeps the caller's list and writes countdown values back into its items, so the
     * item state changes while the timer runs.
     */
    private List<TailwindCarClientBaseBean.DataBean> dataList;
    private OnItemClickListener mOnItemClickLitener;
    // 使用全局定时器
    private Timer globalTimer;
    /**
     * Bound to the main looper, so timer ticks, which fire on the Timer's own thread, touch views
     * only on the UI thread.
     */
    private Handler handler;
    /**
     * Guards against starting a second Timer. Only cancelGlobalTimer resets it.
     */
    private boolean isTimerRunning = false;
    // 滚动状态
    private boolean isScrolling = false;
    /**
     * Set when the adapter is attached and used during a tick to find the holders that are on
     * screen. While it is null, every tick falls back to a full refresh.
     */
    private RecyclerView recyclerView;
    // 时间格式化器
    SimpleDateFormat hourMinuteFormat; // "HH:mm"

    SimpleDateFormat monthDayFormat;    // "MM月dd日"

    // 图片请求选项
    private RequestOptions imageOptions;
    private RequestOptions roundedImageOptions;
    // 更新间隔（毫秒）
    private static final long UPDATE_INTERVAL = 1000;
    /**
     * Time of the last accepted tick in milliseconds. A value of 0 means no tick has been accepted
     * since the timer was last cancelled.
     */
    private long lastUpdateTime = 0;

    public SedMsAdapter2(Context mContext, List<TailwindCarClientBaseBean.DataBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.handler = new Handler(Looper.getMainLooper());
        this.hourMinuteFormat = new SimpleDateFormat("HH:mm");
        this.monthDayFormat = new SimpleDateFormat("MM月dd日");

        // 初始化请求选项
        initImageOptions();
    }

    /**
     * roundedImageOptions rounds the corners by 10dp converted to pixels. Both option sets show
     * the same drawable while loading and on error.
     */
    private void initImageOptions() {
        // 基础图片加载选项
        imageOptions = new RequestOptions()
                .transform(new FitCenter())
                .placeholder(R.drawable.image_car_mr)
                .error(R.drawable.image_car_mr);

        // 圆角图片加载选项
        roundedImageOptions = new RequestOptions()
                .transform(new RoundedCorners(dip2px(mContext, 10)))
                .placeholder(R.drawable.image_car_mr)
                .error(R.drawable.image_car_mr);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // 监听滚动状态
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // isScrolling becomes true while the list is dragged or settling and false once it is
        // idle. It gates both the timer ticks and the date measurement.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrolling = (newState != RecyclerView.SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sed_ms, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Fonts are set once per created holder rather than on every bind, because they do not
        // depend on the item.
        setupTypefaces(holder);
        return holder;
    }

    // 设置字体
    private void setupTypefaces(ViewHolder holder) {
        AppUtils.setTexTypeface105(mContext, holder.tv_name);
        AppUtils.setTexTypeface105(mContext, holder.tv_day);
        AppUtils.setTexTypeface55(mContext, holder.tv_xq);
        AppUtils.setTexTypeface105(mContext, holder.tv_minimum_price);
        AppUtils.setTexTypeface105(mContext, holder.tv_h);
        AppUtils.setTexTypeface105(mContext, holder.tv_bi);
        AppUtils.setTexTypeface105(mContext, holder.tv_m);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // 当前位置的数据
        final TailwindCarClientBaseBean.DataBean dataBean = dataList.get(position);

        // 格式化器为空时重新创建
        if (hourMinuteFormat == null) {
            hourMinuteFormat = new SimpleDateFormat("HH:mm");
        }
        if (monthDayFormat == null) {
            monthDayFormat = new SimpleDateFormat("MM月dd日");
        }

        // 保存位置信息
        holder.position = position;

        // 设置基本数据
        setBasicData(holder, dataBean, position);

        // 添加标签视图
        holder.flowLayout.removeAllViews(); // 清理可能存在的旧视图
        // Holders are reused, so the old chips were removed above. A null tag list leaves the row
        // with no chips, and each tag gets its own inflated chip view.
        if (dataList.get(position).getTags() != null) {
            for (int i = 0; i < dataList.get(position).getTags().size(); i++) {
                holder.flowLayout.addView(buildLayoutView(dataList.get(position).getTags().get(i)));
            }
        }

        // 加载图片
        loadImage(holder, dataBean);
        // 设置状态UI
        setStatusUI(holder, dataBean);

        // 设置点击事件
        setClickListeners(holder, position);

        // 非滚动时延迟测量日期文本是否被省略
        if (!isScrolling) {
            // The measurement is posted so that it runs after the row is laid out and tv_date has
            // a Layout. The position check drops the work if the holder was rebound to another
            // item in the meantime. While the list scrolls the measurement is skipped, so the
            // previous weight stays until the next bind.
            holder.itemView.post(() -> {
                if (holder.getAdapterPosition() == position) {
                    handleTextMeasurement(holder, dataBean);
                }
            });
        }
    }

    // 设置基本数据
    private void setBasicData(ViewHolder holder, TailwindCarClientBaseBean.DataBean dataBean, int position) {
        holder.tv_name.setText(limit8WithDotsCodePoint(dataBean.getProductName()));
        holder.tv_day.setText(" · " + dataBean.getDayNumber() + "天");

        // A rentType of 1 adds the order suffix to the date text and hides tv_xd. Any other value
        // leaves out the suffix and shows tv_xd.
        if (dataBean.getRentType() == 1) {
            holder.tv_date.setText("可在" + dataBean.getRentTimeStr() + "下单");
            holder.tv_xd.setVisibility(View.GONE);
        } else {
            holder.tv_date.setText("可在" + dataBean.getRentTimeStr());
            holder.tv_xd.setVisibility(View.VISIBLE);
        }

        if (dataBean.getIsInsurance() == 0) {
            holder.tv_service.setText("不含基础服务费");
        } else {
            holder.tv_service.setText("含基础服务费");
        }

        holder.tv_address.setText(dataBean.getPickupCarShopName() + " - " + dataBean.getReturnCarShopName());

        // 格式化开抢时间，解析失败时显示原始字符串
        try {
            // Any exception from parsing or formatting falls to the catch, which shows the raw
            // string with the same suffix. Otherwise the text is the month and day followed by
            // hour:minute, in the device's default time zone.
            long timestamp = DateFormatUtils.str2Long(dataBean.getActiveOpenTimeStr(), true);
            Date date = new Date(timestamp);
            String formattedDate = monthDayFormat.format(date);
            String formattedTime = hourMinuteFormat.format(date);
            holder.tv_date_ks.setText(formattedDate + " " + formattedTime + "开抢");
        } catch (Exception e) {
            holder.tv_date_ks.setText(dataBean.getActiveOpenTimeStr() + "开抢");
        }

        holder.tv_minimum_price.setText(CommonUtils.formatMoney(dataBean.getActivePriceYuan()));
        holder.tv_ms.setText("立减¥" + CommonUtils.formatMoney(dataBean.getDiscountPrice()));
    }

    // 加载圆角图片
    private void loadImage(ViewHolder holder, TailwindCarClientBaseBean.DataBean dataBean) {
        // The rounded options supply placeholder and error drawables, so a failing load still
        // shows the default image.
        Glide.with(mContext)
                .load(dataBean.getCoverUrl())
                .apply(roundedImageOptions)
                .into(holder.iv_image);
    }

    // 根据活动状态设置UI
    private void setStatusUI(ViewHolder holder, TailwindCarClientBaseBean.DataBean dataBean) {
        // There are three states. Today and not yet open shows the countdown and the discount.
        // Today and already open shows only the discount. Any other day hides both and shows the
        // open time, with the background chosen by isReserve.
        if (dataBean.getIsToDay() == 1) {
            if (dataBean.getIsStartOpen() == 0) {
                // 显示倒计时
                holder.ll_type.setBackgroundResource(R.drawable.bg_sed_ms_button_4);
                holder.tv_date_ks.setVisibility(View.GONE);
                holder.tv_ms.setVisibility(View.VISIBLE);
                holder.ll_djs.setVisibility(View.VISIBLE);

                int distanceTime = dataBean.getDistanceTime();
                // distanceTime holds the remaining seconds. The timer later rewrites these same
                // two views.
                getTime(distanceTime, holder.tv_h, holder.tv_m);
            } else {
                // 已开抢
                holder.ll_type.setBackgroundResource(R.drawable.bg_sed_ms_button_3);
                holder.tv_date_ks.setVisibility(View.GONE);
                holder.tv_ms.setVisibility(View.VISIBLE);
                holder.ll_djs.setVisibility(View.GONE);
            }
        } else {
            // 非今日活动
            if (dataBean.getIsReserve() == 0) {
                holder.ll_type.setBackgroundResource(R.drawable.bg_sed_ms_button_1);
            } else {
                holder.ll_type.setBackgroundResource(R.drawable.bg_sed_ms_button_2);
            }
            holder.tv_date_ks.setVisibility(View.VISIBLE);
            holder.tv_ms.setVisibility(View.GONE);
            holder.ll_djs.setVisibility(View.GONE);
        }
    }

    // 设置点击事件
    private void setClickListeners(ViewHolder holder, int position) {
        // Listeners are attached only if a click listener was set before binding. Each handler
        // reads the holder's adapter position at click time, so rows shifted by inserts or
        // removals report their new index. A holder at NO_POSITION skips the callback but the
        // click is still tracked.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemClick(adapterPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            holder.tv_xq.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemDetailClick(adapterPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            holder.ll_type.setOnClickListener(view -> {
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    mOnItemClickLitener.onItemOKClick(adapterPosition);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    // 日期文本最后一行被省略时权重设为1，否则为0
    private void handleTextMeasurement(ViewHolder holder, TailwindCarClientBaseBean.DataBean dataBean) {
        // getLayout is null before the first layout pass. Only the last line's ellipsis count is
        // checked: a truncated date gets weight 1 and an untruncated one gets weight 0.
        final Layout layout = holder.tv_date.getLayout();
        if (layout != null) {
            final int lineCount = layout.getLineCount();
            if (lineCount > 0) {
                final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
                // The cast requires tv_date's parent to be a LinearLayout. Any other parent type
                // would throw here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.tv_date.getLayoutParams();
                if (params != null) {
                    params.weight = ellipsisCount > 0 ? 1 : 0;
                    holder.tv_date.setLayoutParams(params);
                }
            }
        }
    }

    // 定时器未运行时启动
    private void ensureGlobalTimerRunning() {
        // Only notifyDataChanged calls this, so the countdown does not run until data is handed
        // over through that method.
        if (!isTimerRunning) {
            startGlobalTimer();
        }
    }

    // 启动全局定时器，间隔为1秒
    private void startGlobalTimer() {
        if (isTimerRunning) {
            return;
        }

        globalTimer = new Timer();
        isTimerRunning = true;

        // 每秒执行一次更新
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's background thread, so the update is posted to
                // the main-thread handler. Ticks still queue there while the list scrolls and are
                // then ignored.
                handler.post(() -> updateAllTimers());
            }
        };
        globalTimer.schedule(task, 0, UPDATE_INTERVAL);
        Log.e("SedMsAdapter2", "全局定时器已启动");
    }

    // 批量更新倒计时
    private void updateAllTimers() {
        // 如果正在滚动，跳过更新
        if (isScrolling) return;

        long currentTime = System.currentTimeMillis();
        // A tick that arrives less than one second after the last accepted tick is dropped. Ticks
        // skipped during scrolling are not lost: with lastUpdateTime at 10000 and now at 13500,
        // each countdown drops 3 seconds and lastUpdateTime becomes 13000.
        if (currentTime - lastUpdateTime < UPDATE_INTERVAL) return;

        // Whole seconds since the last accepted tick; the leftover milliseconds carry over to the next one.
        long elapsedSeconds = lastUpdateTime == 0 ? 1 : (currentTime - lastUpdateTime) / UPDATE_INTERVAL;
        // On the first accepted tick the clock is only recorded and one second is charged. Later
        // ticks advance the clock by whole seconds, not to the current time.
        lastUpdateTime = lastUpdateTime == 0 ? currentTime : lastUpdateTime + elapsedSeconds * UPDATE_INTERVAL;

        // 批量更新，只在有变化时重绘
        boolean hasChange = false;
        // Sized to the whole list because, in the worst case, every item changes on a single tick.
        int [] changedPositions = new int[dataList.size()];
        int changedCount = 0;

        for (int i = 0; i < dataList.size(); i++) {
            TailwindCarClientBaseBean.DataBean dataBean = dataList.get(i);
            if (dataBean == null) continue;

            // Only today's unopened items count down. A positive value is reduced and clamped at
            // 0, so 2 seconds left with 3 elapsed gives 0. The next tick sees 0, marks the item as
            // opened and rebinds the whole row, and setStatusUI then switches it to the opened
            // style.
            if (dataBean.getIsStartOpen() == 0 && dataBean.getIsToDay() == 1) {
                int currentCountdown = dataBean.getDistanceTime();
                if (currentCountdown > 0) {
                    dataBean.setDistanceTime((int) Math.max(0, currentCountdown - elapsedSeconds));
                    changedPositions[changedCount++] = i;
                    hasChange = true;
                } else {
                    dataBean.setIsStartOpen(1);
                    changedPositions[changedCount++] = i;
                    hasChange = true;
                    notifyItemChanged(i); // 状态变化，通知局部刷新
                }
            }
        }

        // 批量刷新UI
        if (hasChange) {
            for (int i = 0; i < changedCount; i++) {
                int pos = changedPositions[i];
                // 只更新可见的ViewHolder
                if (recyclerView != null) {
                    // Only holders on screen are found. Off-screen items keep their reduced value
                    // in the data and show it on their next bind.
                    ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                    if (holder != null) {
                        updateViewHolder(holder, pos);
                    }
                }
            }

            // 未关联RecyclerView时整体刷新
            if (recyclerView == null) {
                // Without an attached RecyclerView no holder can be looked up, so all rows are
                // rebound.
                notifyDataSetChanged();
            }
        }
    }

    // 更新单个ViewHolder的倒计时
    private void updateViewHolder(ViewHolder holder, int position) {
        // 验证位置是否有效
        if (position < 0 || position >= dataList.size()) return;

        TailwindCarClientBaseBean.DataBean dataBean = dataList.get(position);
        if (dataBean == null) return;

        int distanceTime = dataBean.getDistanceTime();
        // Only tv_h and tv_m change on a tick; the rest of the row stays as it was bound.
        getTime(distanceTime, holder.tv_h, holder.tv_m);
    }

    // 取消全局定时器
    public void cancelGlobalTimer() {
        // Resetting lastUpdateTime to 0 makes the next timer charge its first tick as one second.
        // Items keep their current remaining time, so the countdown resumes from there.
        if (globalTimer != null) {
            globalTimer.cancel();
            globalTimer = null;
        }
        isTimerRunning = false;
        lastUpdateTime = 0;
    }

    // 数据变化时重新启动定时器
    public void notifyDataChanged() {
        // 先停止旧定时器
        cancelGlobalTimer();
        // 确保新定时器启动
        ensureGlobalTimerRunning();
        // 刷新数据
        notifyDataSetChanged();
    }

    // 回收时重置位置信息，定时器继续运行
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Marks the holder as unbound. The timer does not read this field and finds holders by
        // adapter position instead.
        holder.position = -1;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5,
        // which becomes 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Each callback receives the adapter position at click time: onItemClick for the whole row,
     * onItemDetailClick for tv_xq and onItemOKClick for ll_type.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
        void onItemDetailClick(int position);
        void onItemOKClick(int position);
    }

    /**
     * Shows hours and minutes padded to two digits and drops the seconds, so 3725 gives 01 and 02
     * and 125 gives 00 and 02. Anything under a minute, including 0 or a negative value, shows 00
     * and 01. Hours are not capped at two digits.
     */
    private void getTime(long remainingTimeInSeconds, TextView tv_hh, TextView tv_mm) {
        // 显示剩余的小时和分钟，不足一分钟时显示为01分

        if (remainingTimeInSeconds < 10) {
            tv_hh.setText("00");
            tv_mm.setText("01");
            return;
        }

        if (remainingTimeInSeconds < 60) {
            tv_hh.setText("00");
            tv_mm.setText("01");
            return;
        }

        if (remainingTimeInSeconds < 3600) {
            tv_hh.setText("00");
            long count_mm = (remainingTimeInSeconds / 60);
            if (count_mm < 10) {
                tv_mm.setText("0" + count_mm);
            } else {
                tv_mm.setText(String.valueOf(count_mm));
            }
            return;
        }
        // For an hour or more, the minutes come from what is left after the whole hours, so 7330
        // gives 2 hours and 130 / 60 = 2 minutes.
        long count_hh = (remainingTimeInSeconds / 3600);
        long count_mm = ((remainingTimeInSeconds - (count_hh * 3600)) / 60);
        if (count_hh < 10) {
            if (count_mm < 10) {
                tv_hh.setText("0" + count_hh);
                tv_mm.setText("0" + count_mm);
            } else {
                tv_hh.setText("0" + count_hh);
                tv_mm.setText(String.valueOf(count_mm));
            }
        } else {
            if (count_mm < 10) {
                tv_hh.setText(String.valueOf(count_hh));
                tv_mm.setText("0" + count_mm);
            } else {
                tv_hh.setText(String.valueOf(count_hh));
                tv_mm.setText(String.valueOf(count_mm));
            }
        }
    }

    /**
     * The fields are package-visible so the binding class can assign them. ButterKnife.bind in the
     * constructor fills all of them before construction returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_day)
        TextView tv_day;
        @BindView(R.id.tv_xq)
        TextView tv_xq;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_xd)
        TextView tv_xd;
        @BindView(R.id.tv_address)
        TextView tv_address;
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
        @BindView(R.id.tv_bi)
        TextView tv_bi;
        @BindView(R.id.tv_m)
        TextView tv_m;
        @BindView(R.id.ll_type)
        RelativeLayout ll_type;
        @BindView(R.id.ll_djs)
        LinearLayout ll_djs;
        @BindView(R.id.iv_image)
        ImageView iv_image;

        @BindView(R.id.flowLayout)
        FlowLayout flowLayout;

        // 绑定时的位置，回收时重置为-1
        int position = -1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private View buildLayoutView(String text) {
        // Inflated without a parent, so the chip root's layout_ attributes are not applied. The
        // caller adds the returned view to the row's FlowLayout.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_text_3, null);

        TextView textView = layout.findViewById(R.id.item_tv);

        textView.setText(text);

        return layout;

    }
    /**
     * 按码点截取前8个字符，超出时末尾加"..."；null返回空字符串。
     */
    public String limit8WithDotsCodePoint(String input) {
        if (input == null) {
            return "";
        }
        int codePointCount = input.codePointCount(0, input.length());
        // A name of exactly eight code points is returned whole, while "abcdefghij" becomes
        // "abcdefgh...".
        if (codePointCount <= 8) return input;
        // 如果字符串包含代理对（如emoji），offsetByCodePoints可以安全地处理它们
        int offset = input.offsetByCodePoints(0, 8);
        return input.substring(0, offset) + "...";
    }
}
