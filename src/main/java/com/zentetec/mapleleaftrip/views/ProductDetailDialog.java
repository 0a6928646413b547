/*
 * Shows a full-screen dialog with a rental car's details, a collapsible booking calendar and the
 * first page of its user reviews. The constructor only stores the product data, the booking window
 * strings and the month list. onCreate sizes the window and calls initViews, which binds the
 * views, fills the spec rows from ProductDetail, starts the review request and wires the click
 * handlers. The calendar panel's natural height is measured once after the first layout and reused
 * by animatorOpen and animatorClose, which animate its height and alpha through DropAnim. Booking
 * is handed to the PDListener, and the review total from the latest non-empty response is
 * available through getpjNumber.
 */
package com.zentetec.mapleleaftrip.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MonthEntity;
import com.zentetec.mapleleaftrip.model.ProductDetail;
import com.zentetec.mapleleaftrip.mvp.adapter.NewDateAdapter;
import com.zentetec.mapleleaftrip.mvp.adapter.NewMonthAdapter;
import com.zentetec.mapleleaftrip.mvp.evaluation.adapter.EvaluationListAdapter;
import com.zentetec.mapleleaftrip.mvp.evaluation.model.bean.EvaluationBean;
import com.zentetec.mapleleaftrip.mvp.evaluation.views.EvaluationListActivity;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Built with the long constructor, which supplies every value that initViews later reads.
 */
public class ProductDetailDialog extends Dialog {

    private String imgUrl = "";
    private LinearLayout llBottomCalendar;
    private ImageView ivUpCalendar;
    private ImageView ivUpCalendar2;
    private TextView tv_car_name;
    private TextView tv_label1;
    private TextView tv_label2;
    private TextView tv_label3;
    private TextView tv_time;
    private ImageView iv_car;
    private TextView VariableBox;//变速箱
    private TextView Gasoline;//汽油
    private TextView GasolineVolume;//车辆空气过滤
    private TextView OutputVolume;//排量
    private TextView SafetyBag;//安全气囊
    private TextView OneHundred;//百公里耗油
    private TextView SeatNumber;//座位数
    private TextView Inlet;//进气
    private TextView Radar;//倒车雷达 是否

    private LinearLayout llLabel1;
    private LinearLayout llLabel2;
    private TextView tvNewLabel1;
    private TextView tvNewLabel2;
    private LinearLayout llAirfiltration;

    private TagFlowLayout mFlowLayout;
    /**
     * Holds nine "label:value" strings in a fixed order; initViews reads them back by index (0 for
     * gearbox through 8 for air filtration), so the add order and the get indexes must change
     * together.
     */
    private List<String> mVals = new ArrayList<>();

    private RecyclerView mRvCalendar;
    private List<Date> selectDates = new ArrayList<>();
    private List<Date> dates = new ArrayList<>();
    /**
     * Copied from the isSell constructor argument; when it is true, initViews turns the commit
     * button into a grey, unclickable "fully booked" button.
     */
    boolean stockoutType = false;
    TextView tvCarName;
    /*	预定时间日历
     * */
    TextView startTime;
    TextView endTime;

    TextView tvStartHour;
    TextView tvEndHour;

    TextView tvStartWeek;
    TextView tvEndWeek;


    TextView tvCalendar1;
    TextView tvCalendar2;
    TextView tvCalendar3;
    TextView tvCalendar4;
    TextView tvCalendar5;
    TextView tvCalendar6;
    TextView tvCalendar7;

    private Button btn_commit;
    Context context;
    PDListener pdListener;

    /**
     * -1 means the calendar panel has not been measured yet. The first post after layout stores
     * its measured pixel height, and both animations run between 0 and this value.
     */
    int bottomCalendarHeight = -1;

    ProductDetail productDetail;
    /**
     * Booking start and end strings, parsed into dateStart and dateEnd in the constructor.
     */
    String fStartTime;
    String fEndTime;
    String productId;

    /**
     * Used only to build the "(M月D日-M月D日)" range shown in tv_time.
     */
    Date dateStart;
    Date dateEnd;

    private String carName;//车名
    private String carImg;//车辆图片
    private String startshow;//开始日期
    private String endshow;//结束日期
    private String startHour;
    private String endHour;
    private String startWeek;
    private String endWeek;
    /**
     * Handed unchanged to NewMonthAdapter to draw the month rows of the calendar.
     */
    private List<MonthEntity> monthList;

    List<TextView> weeks = new List<TextView>() {
        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public boolean contains(Object o) {
            return false;
        }

        @NonNull
        @Override
        public Iterator<TextView> iterator() {
            return null;
        }

        @NonNull
        @Override
        public Object[] toArray() {
            return new Object[0];
        }

        @NonNull
        @Override
        public <T> T[] toArray(@NonNull T[] a) {
            return null;
        }

        @Override
        public boolean add(TextView textView) {
            return false;
        }

        @Override
        public boolean remove(Object o) {
            return false;
        }

        @Override
        public boolean containsAll(@NonNull Collection<?> c) {
            return false;
        }

        @Override
        public boolean addAll(@NonNull Collection<? extends TextView> c) {
            return false;
        }

        @Override
        public boolean addAll(int index, @NonNull Collection<? extends TextView> c) {
            return false;
        }

        @Override
        public boolean removeAll(@NonNull Collection<?> c) {
            return false;
        }

        @Override
        public boolean retainAll(@NonNull Collection<?> c) {
            return false;
        }

        @Override
        public void clear() {

        }

        @Override
        public TextView get(int index) {
            return null;
        }

        @Override
        public TextView set(int index, TextView element) {
            return null;
        }

        @Override
        public void add(int index, TextView element) {

        }

        @Override
        public TextView remove(int index) {
            return null;
        }

        @Override
        public int indexOf(Object o) {
            return 0;
        }

        @Override
        public int lastIndexOf(Object o) {
            return 0;
        }

        @Override
        public ListIterator<TextView> listIterator() {
            return null;
        }

        @NonNull
        @Override
        public ListIterator<TextView> listIterator(int index) {
            return null;
        }

        @NonNull
        @Override
        public List<TextView> subList(int fromIndex, int toIndex) {
            return null;
        }
    };

    /**
     * Only stores values here, because the views do not exist until setContentView runs in
     * onCreate. The start and end strings are converted to Dates at once through
     * DateFormatUtils.str2Long with its flag set to true.
     */
    public ProductDetailDialog(Context context, int theme, PDListener pdListener1,
                               ProductDetail productDetail1, String fStartTime1, String fEndTime1,
                               String productId1, String carName, String carImg, String startshow,
                               String endshow, String startHour, String endHour,
                               String startWeek, String endWeek, List<MonthEntity> monthList,
                               boolean isSell) {
        super(context, theme);
        // Sets the enter and exit animation style on the window before the dialog is shown.
        getWindow().setWindowAnimations(R.style.productdialog_style);
        this.context = context;
        this.pdListener = pdListener1;

        this.productDetail = productDetail1;
        this.fStartTime = fStartTime1;
        this.fEndTime = fEndTime1;
        this.productId = productId1;
        this.dateStart = new Date(DateFormatUtils.str2Long(fStartTime, true));
        this.dateEnd = new Date(DateFormatUtils.str2Long(fEndTime, true));
        this.carName = carName;
        this.carImg = carImg;
        this.startshow = startshow;
        this.endshow = endshow;
        this.startHour = startHour;
        this.endHour = endHour;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.monthList = monthList;
        // isSell is kept as stockoutType and read once at the end of initViews.
        this.stockoutType = isSell;
    }

    protected ProductDetailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Inflates the layout, stops taps outside the content from dismissing the dialog, and
     * stretches the window to MATCH_PARENT in both directions so it covers the screen. initViews
     * must run after setContentView, because every findViewById call depends on the inflated
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.car_detail_dialog);
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        this.context.getResources().getDisplayMetrics();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);

        initViews();
    }

    /**
     * The review adapter is backed by dataList. onNext changes that list in place and then
     * notifies, so the adapter and the subscriber must keep sharing the same list instance.
     */
    EvaluationListAdapter adapter;
    RecyclerView lvList;
    RatingBar totalRb;
    TextView evaluationNumTv;
    TextView tv_more;
    ImageView iv_more;
    RelativeLayout evaluationRl;
    LinearLayout ll_more;

    /**
     * Holds the Rx subscription for the review request started from initViews.
     */
    private Subscription subscription;

    /**
     * Binds the views and fills them in a fixed order. The review list is set up first, then the
     * static texts and spec rows, then the click handlers, then the deferred height measurement,
     * and last the commit button state.
     */
    public void initViews() {
        view_bottom = findViewById(R.id.view_bottom);
        lvList = findViewById(R.id.lv_list);
        totalRb = findViewById(R.id.total_rb);
        evaluationNumTv = findViewById(R.id.evaluation_num_tv);
        tv_more = findViewById(R.id.tv_more);
        iv_more = findViewById(R.id.iv_more);
        evaluationRl = findViewById(R.id.evaluation_rl);
        ll_more = findViewById(R.id.ll_more);
        lvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is created before the request starts, so it exists when the response
        // arrives. onNext is delivered on the main thread, so it cannot run until this method
        // returns.
        adapter = new EvaluationListAdapter(context, dataList);
        lvList.setAdapter(adapter);

        getOrderCommentList(productId);

        // The close icon only dismisses; it does not cancel the review subscription.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llBottomCalendar = findViewById(R.id.ll_bottom_calendar);
        ivUpCalendar = findViewById(R.id.iv_up_calendar);
        ivUpCalendar2 = findViewById(R.id.iv_up_calendar_2);
        tv_car_name = findViewById(R.id.tv_car_name); //名称
        tv_label1 = findViewById(R.id.tv_label1);
        tv_label2 = findViewById(R.id.tv_label2);
        tv_label3 = findViewById(R.id.tv_label3);
        tv_time = findViewById(R.id.tv_time); //时间
        iv_car = findViewById(R.id.iv_car);
        VariableBox = findViewById(R.id.VariableBox);
        Gasoline = findViewById(R.id.Gasoline);
        GasolineVolume = findViewById(R.id.GasolineVolume);
        OutputVolume = findViewById(R.id.OutputVolume);
        SafetyBag = findViewById(R.id.SafetyBag);
        OneHundred = findViewById(R.id.OneHundred);
        SeatNumber = findViewById(R.id.SeatNumber);
        Inlet = findViewById(R.id.Inlet);
        Radar = findViewById(R.id.Radar);

        llLabel1 = findViewById(R.id.ll_label1);
        llLabel2 = findViewById(R.id.ll_label2);
        tvNewLabel1 = findViewById(R.id.tv_new_label1);
        tvNewLabel2 = findViewById(R.id.tv_new_label2);
        llAirfiltration = findViewById(R.id.ll_airfiltration);
        tvCalendar1 = findViewById(R.id.tv_calendar_1);
        tvCalendar2 = findViewById(R.id.tv_calendar_2);
        tvCalendar3 = findViewById(R.id.tv_calendar_3);
        tvCalendar4 = findViewById(R.id.tv_calendar_4);
        tvCalendar5 = findViewById(R.id.tv_calendar_5);
        tvCalendar6 = findViewById(R.id.tv_calendar_6);
        tvCalendar7 = findViewById(R.id.tv_calendar_7);
        mRvCalendar = findViewById(R.id.rv_calendar);

        weeks.add(0, tvCalendar1);
        weeks.add(0, tvCalendar2);
        weeks.add(0, tvCalendar3);
        weeks.add(0, tvCalendar4);
        weeks.add(0, tvCalendar5);
        weeks.add(0, tvCalendar6);
        weeks.add(0, tvCalendar7);

        tvCarName = findViewById(R.id.tv_car_name);
        startTime = findViewById(R.id.tv_start_time);
        endTime = findViewById(R.id.tv_end_time);


        tvStartHour = findViewById(R.id.tv_start_hour);
        tvEndHour = findViewById(R.id.tv_end_hour);

        tvStartWeek = findViewById(R.id.tv_start_week);
        tvEndWeek = findViewById(R.id.tv_end_week);

        // The header texts come straight from the preformatted strings passed to the constructor.
        tvCarName.setText(carName);
        startTime.setText(startshow);
        endTime.setText(endshow);

        tvStartHour.setText(startHour);
        tvEndHour.setText(endHour);

        tvStartWeek.setText(startWeek);
        tvEndWeek.setText(endWeek);
        initCalendarRv();
        // A label row is shown only when its name is not the empty string. A null name also passes
        // this check.
        if (!"".equals(productDetail.getData().getLabelNameOne())) {
            llLabel1.setVisibility(View.VISIBLE);
            tvNewLabel1.setText(productDetail.getData().getLabelNameOne());
        }
        if (!"".equals(productDetail.getData().getLabelNameTwo())) {
            llLabel2.setVisibility(View.VISIBLE);
            tvNewLabel2.setText(productDetail.getData().getLabelNameTwo());
        }
        // Clearing first keeps the list at exactly nine entries, so the indexes used below stay
        // valid.
        mVals.clear();
        mVals.add("变速箱" + ":" + productDetail.getData().getVariableBox());
        mVals.add("汽油" + ":" + productDetail.getData().getGasoline());
        mVals.add("排量" + ":" + productDetail.getData().getOutputVolume());
        mVals.add("安全气囊" + ":" + productDetail.getData().getSafetyBag());
        mVals.add("百公里油耗" + ":" + productDetail.getData().getOneHundred());
        mVals.add("座位数" + ":" + productDetail.getData().getSeatNumber());
        mVals.add("进气" + ":" + productDetail.getData().getInlet());
        mVals.add("倒车雷达" + ":" + productDetail.getData().getRadar());
        mVals.add("车辆空气过滤" + ":" + productDetail.getData().getAirfiltration());
        // The air filtration row is visible only for the exact value "有". Any other value makes it
        // INVISIBLE, which still keeps its space in the layout.
        if ("有".equals(productDetail.getData().getAirfiltration())) {
            llAirfiltration.setVisibility(View.VISIBLE);
        } else {
            llAirfiltration.setVisibility(View.INVISIBLE);
        }
        tv_car_name.setText(productDetail.getData().getProductName());
        tv_label1.setText(productDetail.getData().getOutputVolume());
        tv_label2.setText(productDetail.getData().getVariableBox());
        tv_label3.setText(productDetail.getData().getSeatNumber());

        // The full image URL is the OSS base from ProductDetail followed by the product's image
        // path.
        imgUrl = productDetail.getOssurl() + productDetail.getData().getProductImage();
        Glide.with(context).load(productDetail.getOssurl() + productDetail.getData().getProductImage()).into(iv_car);
        // Calendar.MONTH is zero-based, hence the +1. For example, a start of 5 March (MONTH 2)
        // and an end of 2 April (MONTH 3) produce "(3月5日-4月2日)".
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateStart);

        StringBuffer tvTime = new StringBuffer();
        tvTime.append("(").append(calendar.get(Calendar.MONTH) + 1).append("月").append(calendar.get(Calendar.DAY_OF_MONTH)).append("日");
        calendar.setTime(dateEnd);
        tvTime.append("-").append(calendar.get(Calendar.MONTH) + 1).append("月").append(calendar.get(Calendar.DAY_OF_MONTH)).append("日").append(")");
        tv_time.setText(tvTime.toString());
        VariableBox.setText(mVals.get(0));
        Gasoline.setText(mVals.get(1));
        OutputVolume.setText(mVals.get(2));
        SafetyBag.setText(mVals.get(3));
        OneHundred.setText(mVals.get(4));
        SeatNumber.setText(mVals.get(5));
        Inlet.setText(mVals.get(6));
        Radar.setText(mVals.get(7));
        GasolineVolume.setText(mVals.get(8));
        btn_commit = findViewById(R.id.btn_commit);
        // Opening the calendar swaps the arrow icons, hides the date range, shows the view_bottom
        // overlay and grows the panel from 0 to its measured height. animatorClose reverses each
        // of these changes.
        findViewById(R.id.iv_up_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivUpCalendar2.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.INVISIBLE);
                ivUpCalendar.setVisibility(View.GONE);
                view_bottom.setVisibility(View.VISIBLE);
                animatorOpen(llBottomCalendar, bottomCalendarHeight);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Tapping the dimmed overlay closes the panel the same way as the second arrow does.
        findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animatorClose(llBottomCalendar, bottomCalendarHeight);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.iv_up_calendar_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animatorClose(llBottomCalendar, bottomCalendarHeight);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Booking is handed to the listener. This handler is attached before the stock check
        // below, because View.setOnClickListener makes the view clickable, and setClickable(false)
        // has to come after it to take effect.
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdListener.toMakeOrder();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Opens the full review list and passes along the product fields that it shows in its
        // header.
        findViewById(R.id.ll_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent yuYueIntent = new Intent(context, EvaluationListActivity.class);

                yuYueIntent.putExtra("product_id", productId);
                yuYueIntent.putExtra("ProductName", productDetail.getData().getProductName());
                yuYueIntent.putExtra("OutputVolume", productDetail.getData().getOutputVolume());
                yuYueIntent.putExtra("VariableBox", productDetail.getData().getVariableBox());
                yuYueIntent.putExtra("SeatNumber", productDetail.getData().getSeatNumber());
                yuYueIntent.putExtra("LabelNameOne", "" + productDetail.getData().getLabelNameOne());
                yuYueIntent.putExtra("LabelNameTwo", "" + productDetail.getData().getLabelNameTwo());
                yuYueIntent.putExtra("iv_car", productDetail.getOssurl() + productDetail.getData().getProductImage());
                context.startActivity(yuYueIntent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The panel starts visible so that it can be measured. post runs after the first layout
        // pass, when getMeasuredHeight is valid. The -1 check makes the measure-then-hide step
        // happen once.
        llBottomCalendar.post(new Runnable() {
            @Override
            public void run() {
                if (bottomCalendarHeight == -1) {
                    bottomCalendarHeight = llBottomCalendar.getMeasuredHeight();

                    llBottomCalendar.setVisibility(View.GONE);
                }
            }
        });
        if (stockoutType) {
            btn_commit.setText("已租满");
            btn_commit.setBackgroundResource(R.drawable.bg_gradually_gray_1);
            btn_commit.setClickable(false);
        } else {
            btn_commit.setText("立即预订");
            btn_commit.setBackgroundResource(R.drawable.bg_gradually_yellow_1);
            btn_commit.setClickable(true);
        }
    }

    /**
     * 展开层
     */
    public void animatorOpen(View v, int height) {
        // The panel is made visible before animating so that the growing height is drawn. Height
        // and alpha animate together over 300 ms.
        v.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();

        set.setDuration(300);
        set.playTogether(DropAnim(v, 0, height), ObjectAnimator.ofFloat(v, "alpha", 0, 1));
        set.setDuration(300);
        set.start();
    }

    /**
     * 隐藏层
     */
    public void animatorClose(View v, int height) {
        // The visibility changes wait until onAnimationEnd, so the panel stays drawn while it
        // shrinks. At the end it is GONE and the collapsed icon state is restored.
        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(DropAnim(v, height, 0), ObjectAnimator.ofFloat(v, "alpha", 1, 0));
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                view_bottom.setVisibility(View.GONE);
                v.setVisibility(View.GONE);
                ivUpCalendar2.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
                ivUpCalendar.setVisibility(View.VISIBLE);
            }
        });
        set.start();
    }

    /**
     * 创建一个高度从start到end的动画
     */
    public static ValueAnimator DropAnim(final View target, final int start, final int end) {
        // On each frame the animated integer is written into the target's layout height, and
        // setLayoutParams is called again to trigger a new layout. For example, DropAnim(v, 0,
        // 600) passes through intermediate heights and ends at exactly 600 pixels.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int value = (int) animator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
                layoutParams.height = value;
                target.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Overlay shown behind the open calendar; it is assigned first in initViews and then hidden
     * again by animatorClose.
     */
    View view_bottom;

    /**
     * Supplied by the host; toMakeOrder is called when the enabled commit button is tapped.
     */
    public interface PDListener {
        public void toMakeOrder();
        public void more(String productId);
    }

    /**
     * Shows monthList as a vertically scrolling list of months through NewMonthAdapter.
     */
    private void initCalendarRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRvCalendar.setLayoutManager(layoutManager);
        NewMonthAdapter monthAdapter = new NewMonthAdapter(context, monthList, new NewDateAdapter.OnLastListener() {
            @Override
            public void onLast() {

            }
        }, new NewMonthAdapter.OnMonthChildClickListener() {
            @Override
            public void onMonthClick(int monthNum, int dateNum) {

            }
        });
        mRvCalendar.setAdapter(monthAdapter);
    }

    /**
     * Shared between the review adapter and the subscriber below; each successful response
     * replaces its contents.
     */
    List<EvaluationBean.DataBean> dataList = new ArrayList<>();

    /**
     * Requests the first page of ten reviews. The network call runs on the io scheduler, and
     * results are delivered on the main thread so the callbacks can change views directly.
     */
    public void getOrderCommentList(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        params.put("pageIndex", "1");
        params.put("pageSize", "" + 10);
        subscription =
                ApiManager.getInstence()
                        .getDailyService(context)
                        .getOrderCommentList(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<EvaluationBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Only HTTP errors are logged, using the server's error body.
                                // Other throwables leave the review section as it was laid out.
                                if (e instanceof retrofit2.adapter.rxjava.HttpException) {
                                    ResponseBody body = ((HttpException) e).response().errorBody();
                                    try {
                                        Log.e("debug00", body.string());
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onNext(EvaluationBean bean) {
                                // "0000" is treated as success; any other code only shows the
                                // server's message in a toast.
                                if ("0000".equals(bean.getCode())) {
                                    dataList.clear();
                                    dataList.addAll(bean.getData());
                                    adapter.notifyDataSetChanged();
                                    // When the list is empty, the rating is hidden, the count
                                    // shows zero, and the "more" row becomes unclickable with a
                                    // no-reviews text.
                                    if (dataList.size() == 0) {
                                        totalRb.setVisibility(View.INVISIBLE);
                                        evaluationNumTv.setText("用户评价(0)");
                                        ll_more.setClickable(false);
                                        tv_more.setText("暂无评价");
                                        iv_more.setVisibility(View.GONE);
                                    } else {
                                        // Exactly ten results means the page was full, so the
                                        // "more" link is shown. For example, 7 reviews hide the
                                        // link while ll_more stays clickable, and 10 reviews show
                                        // it.
                                        if (dataList.size() == 10){
                                            tv_more.setVisibility(View.VISIBLE);
                                            iv_more.setVisibility(View.VISIBLE);
                                        }else {
                                            tv_more.setVisibility(View.GONE);
                                            iv_more.setVisibility(View.GONE);
                                        }

                                        ll_more.setClickable(true);
                                        tv_more.setText("查看更多评价");
                                        totalRb.setRating(bean.getAverage());
                                        evaluationNumTv.setText("用户评价(" + bean.getNumber() + ")");
                                        // The total is stored only in the non-empty branch, so an
                                        // empty response leaves the previous value in place.
                                        pjNumber = bean.getNumber();
                                    }


                                } else {
                                    ToastUtil.showToast(bean.getMessage());
                                }
                            }
                        });
    }

    private int pjNumber;
    /**
     * Returns 0 until a successful non-empty review response has arrived, and afterwards the
     * server's total from the latest such response.
     */
    public int getpjNumber() {
        return pjNumber;
    }
}
