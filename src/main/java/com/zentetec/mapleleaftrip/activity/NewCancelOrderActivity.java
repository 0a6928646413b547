/*
 * Shows a cancel-order confirmation screen for one rental order. onCreate takes a
 * CancelOrderDataBean from the intent and requests retention data for its order id. A "0000" reply
 * fills the car, pickup and return times, any penalty notice and a list of cancellation notes; any
 * other reply or an error shows the retry panel instead. cancel_type is set in initView and passed
 * to the tracking helpers and into the bean. The right button forwards that bean to
 * CancelOrderReasonActivity. This screen finishes when an EventCancelOrder arrives on the
 * EventBus.
 */
package com.zentetec.mapleleaftrip.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CarRentalNoticeCancelAdapter2;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.model.CancelOrderDataBean;
import com.zentetec.mapleleaftrip.model.CancelOrderRetentionBean;
import com.zentetec.mapleleaftrip.mvp.utils.MyDateUtils;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.TelTextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewCancelOrderActivity extends BaseActivity {

    @BindView(R.id.ll_main_title_bg)
    LinearLayout llMainTitleBg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.tv_zu)
    TextView tvZu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_time_start)
    LinearLayout llTimeStart;
    @BindView(R.id.tv_weekend1)
    TextView tvWeekend1;
    @BindView(R.id.tv_selected_time)
    TelTextView tvSelectedTime;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_flag_line)
    View tvFlagLine;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_t_day)
    TextView tvTDay;
    @BindView(R.id.ll_time_end)
    LinearLayout llTimeEnd;
    @BindView(R.id.tv_weekend2)
    TextView tvWeekend2;
    @BindView(R.id.tv_selected_time2)
    TelTextView tvSelectedTime2;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.ll_remind)
    LinearLayout llRemind;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.rv_cancel)
    RecyclerView rvCancel;
    @BindView(R.id.tv_left_text)
    TextView tvLeftText;
    @BindView(R.id.tv_right_text)
    TextView tvRightText;
    @BindView(R.id.ll_bot)
    LinearLayout llBot;


    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.fg_left)
    ImageView fgLeft;
    @BindView(R.id.fg_right)
    ImageView fgRight;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_vg)
    LinearLayout llVg;
    @BindView(R.id.tv_flag2_line)
    View tvFlag2Line;
    @BindView(R.id.tv_notice_list)
    TextView tvNoticeList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.sl_main)
    NestedScrollView slMain;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;

    /**
     * Built anew in initView over dataLists, so it is null until the first successful response.
     */
    CarRentalNoticeCancelAdapter2 carRentalNoticeCancelAdapter;
    /**
     * Stays null when the intent has no "cancelOrderDataBean" extra; initView writes the chosen
     * cancel type into it before it is forwarded to the reason screen.
     */
    CancelOrderDataBean cancelOrderDataBean;

    /**
     * Latest response whose code was "0000"; initView reads every value it shows from here.
     */
    CancelOrderRetentionBean dataBean;

    /**
     * Shown at the start of each request and dismissed on success, failure or completion.
     */
    Loadingdialog loadingdialog;
    /**
     * Holds only the most recent request, since each reload overwrites it; onDestroy unsubscribes
     * it so late callbacks do not touch views of a destroyed activity.
     */
    private Subscription subscription;

    /**
     * Empty until initView runs, so a tap on the left button before the data loads sends "" to the
     * tracking helper.
     */
    String cancel_type = "";
    /**
     * initView clears and refills this same list instance and then notifies the adapter, so the
     * reference given to the adapter is never replaced.
     */
    List<CancelOrderRetentionBean.ContentBean.CancelOrderBean> dataLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        ButterKnife.bind(this);
        // Must be paired with the unregister in onDestroy; while registered, any EventCancelOrder
        // closes this screen.
        EventBus.getDefault().register(this);
        titleTrans();
        // Content stays hidden until onNext gets a "0000" code and shows it.
        llMain.setVisibility(View.GONE);
        // The window draws under the status bar (see titleTrans), so both the content and the
        // title background are pushed down by the bar height.
        llMain.setPadding(0, getStatusBarHeight(), 0, 0);
        llMainTitleBg.setPadding(0, getStatusBarHeight(), 0, 0);
        setAndroidNativeLightStatusBar(NewCancelOrderActivity.this, true);
        slMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Keeps the title bar see-through near the top and opaque once content scrolls under
            // it: scrollY 20 gives transparent, 21 gives white.
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //Y表示滚动的距离
                if (scrollY <= 20) {
                    setTopView(true);
                } else {
                    setTopView(false);
                }
            }
        });
        // Has to exist before cancelOrderRetention, which shows it straight away.
        loadingdialog = new Loadingdialog(NewCancelOrderActivity.this, R.style.loading_dialog);
        if (getIntent().getSerializableExtra("cancelOrderDataBean") != null) {
            cancelOrderDataBean = (CancelOrderDataBean) getIntent().getSerializableExtra("cancelOrderDataBean");
        }

        // The first load happens here; tv_reload runs the same request again after a failure.
        cancelOrderRetention();

        // "0119" is also the page code sent by the click points in onViewClicked.
        BurialPointUtils.fyCarPageView("0119", this);
    }

    private void initView() {
        // Every getter chain here assumes the response carries data and content objects.
        tvName.setText(dataBean.getData().getProductName());
        tvFlag.setText(dataBean.getData().getSeatNumber());
        tvFlag2.setText(dataBean.getData().getVariableBox());
        tvFlag3.setText(dataBean.getData().getOutputVolume());
        tvDay.setText(dataBean.getData().getUseCarNum());

        Glide.with(this).load(dataBean.getData().getProductPicture()).into(ivPic);


        // The pickup time string is parsed as "yyyy-MM-dd HH:mm:ss"; a "周天" result is rewritten to
        // "周日" so Sunday uses the same label on both cards.
        String s = MyDateUtils.str2week(dataBean.getData().getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss");
        if (s.equals("周天")) {
            s = "周日";
        }
        tvWeekend1.setText(s);
        // One timestamp feeds two views, e.g. "2024-05-03 09:30:00" becomes "05月03日" and "09:30".
        tvSelectedTime.setText(MyDateUtils.str2str(dataBean.getData().getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvTime1.setText(MyDateUtils.str2str(dataBean.getData().getYPickupCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));


        // Same weekday handling as the pickup card, applied to the return time.
        String s2 = MyDateUtils.str2week(dataBean.getData().getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss");
        if (s2.equals("周天")) {
            s2 = "周日";
        }

        tvWeekend2.setText(s2);
        tvSelectedTime2.setText(MyDateUtils.str2str(dataBean.getData().getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvTime2.setText(MyDateUtils.str2str(dataBean.getData().getYReturnCarTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));


        // A new layout manager and adapter are attached on each successful load, so a reload
        // rebinds the list from scratch.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCancel.setLayoutManager(layoutManager);

        carRentalNoticeCancelAdapter = new CarRentalNoticeCancelAdapter2(this, dataLists);
        rvCancel.setAdapter(carRentalNoticeCancelAdapter);


        // A null or empty deduction text means free cancellation and the notice is hidden. Any
        // other text is shown and marks a penalty cancellation. The label also goes into
        // cancelOrderDataBean, and the view-tracking helper runs only when that bean exists.
        if (dataBean.getData().getDeductionCopy() == null || dataBean.getData().getDeductionCopy().equals("")) {
            llRemind.setVisibility(View.GONE);
            cancel_type = "免费取消";
            if (cancelOrderDataBean != null) {
                cancelOrderDataBean.setCancel_type("免费取消");
                ScCancelRequiredReadingView(cancel_type);
            }

        } else {
            llRemind.setVisibility(View.VISIBLE);
            tvRemind.setText(dataBean.getData().getDeductionCopy());
            cancel_type = "违约取消";
            if (cancelOrderDataBean != null) {
                cancelOrderDataBean.setCancel_type("违约取消");
                ScCancelRequiredReadingView(cancel_type);
            }

        }


        // Filled whether or not the notice row is visible.
        tvRemindTime.setText(dataBean.getData().getFreeCancellationTime());

        // Clearing first keeps a reload from appending the same notes twice.
        dataLists.clear();
        // A free-benefits value of 0 selects the cancelOrder notes; any other value selects the
        // loggedInCancelOrder notes.
        if (dataBean.getData().getFreeBenefits() == 0) {
            dataLists.addAll(dataBean.getContent().getCancelOrder());
        } else {
            dataLists.addAll(dataBean.getContent().getLoggedInCancelOrder());
        }


        carRentalNoticeCancelAdapter.notifyDataSetChanged();
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(EventCancelOrder event) {
        finish();
    }

    /**
     * On API 21 and above the layout extends under a transparent status bar and asks for dark
     * status-bar icons.
     */
    public void titleTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * true gives a transparent title background and false gives white; the scroll listener picks
     * the value from the scroll offset.
     */
    public void setTopView(boolean flag) {
        if (flag) {
            llMainTitleBg.setBackgroundResource(R.color.trans);
        } else {
            llMainTitleBg.setBackgroundResource(R.color.white);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Skips the call when no request was made or it already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" by name and returns its size in pixels.
     */
    private int getStatusBarHeight() {
        Resources resources = this.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        Log.v("dbw", "Status height:" + height);
        return height;
    }

    /**
     * Replaces every system UI flag on the decor view. dark true asks for dark icons on a light
     * bar, false keeps a stable layout; onCreate passes true, which sets the same flags as
     * titleTrans.
     */
    private static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * The left button records a "not cancel" point and closes the screen. The right button passes
     * the same bean to the reason screen and leaves this one open. Back only closes, and reload
     * repeats the request.
     */
    @OnClick({R.id.tv_left_text, R.id.tv_right_text, R.id.btn_back, R.id.tv_reload})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle = null;
        switch (view.getId()) {
            case R.id.tv_left_text:
                ScNotCancelClick(cancel_type);
                BurialPointUtils.fyCarPageClick("0119");
                finish();
                break;
            case R.id.tv_right_text:
                // The bean carries the cancel_type set in initView, so the reason screen receives
                // the free or penalty label.
                intent = new Intent();
                bundle = new Bundle();
                bundle.putSerializable("cancelOrderDataBean", cancelOrderDataBean);
                intent.setClass(this, CancelOrderReasonActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                BurialPointUtils.fyCarPageClick("0119");
                ScConfirmCancelClick(cancel_type);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_reload:
                cancelOrderRetention();
                break;
        }
    }

    //取消挽留
    private void cancelOrderRetention() {

        // The request body has order_id from cancelOrderDataBean and order_type "0"; it needs that
        // bean to be present.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("order_id", cancelOrderDataBean.getOrderId());
        map.put("order_type", "0");
        // Runs the call on the io scheduler and delivers results on the main thread, so the
        // callbacks can change views.
        subscription = ApiManager.getInstence().getDailyService(this)
                .CancelOrderRetention(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelOrderRetentionBean>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network or HTTP, swaps the content for the retry panel.
                        llNoWifi.setVisibility(View.VISIBLE);
                        llMain.setVisibility(View.GONE);
                        Log.e("debug00", e.toString());
                        if (e instanceof HttpException) {
                            // For HTTP errors the server's error body is read and logged; an
                            // IOException while reading it is only printed.
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(CancelOrderRetentionBean cancelOrderRetentionBean) {
                        loadingdialog.dismiss();
                        // Only "0000" counts as success; any other code keeps the content hidden
                        // and shows the server message as a toast.
                        if ("0000".equals(cancelOrderRetentionBean.getCode())) {
                            llNoWifi.setVisibility(View.GONE);
                            llMain.setVisibility(View.VISIBLE);
                            // Stored before initView runs, because initView reads only this field.
                            dataBean = cancelOrderRetentionBean;
                            initView();
                        } else {
                            llNoWifi.setVisibility(View.VISIBLE);
                            llMain.setVisibility(View.GONE);
                            ToastUtil.showToast(cancelOrderRetentionBean.getMessage());
                        }
                    }
                });
    }

    //车辆取消须知浏览事件
    private void ScCancelRequiredReadingView(String cancel_type) {
        // Puts the order, product, city, name, pickup interval, pickup and return times,
        // locations, cost detail and the given cancel type into one JSON object, taking every
        // value from cancelOrderDataBean. Called from initView only when that bean is non-null.
        try {
            JSONObject object = new JSONObject();
            object.put("order_id", cancelOrderDataBean.getOrderId());
            object.put("product_id", cancelOrderDataBean.getProduct_id());
            object.put("product_city", cancelOrderDataBean.getProduct_city());
            object.put("product_name", cancelOrderDataBean.getProduct_name());
            object.put("cancel_pickup_time_interval", cancelOrderDataBean.getCancel_pickup_time_interval());
            object.put("pick_time", cancelOrderDataBean.getfStartTime());
            object.put("return_time", cancelOrderDataBean.getfEndTime());
            object.put("pick_location", cancelOrderDataBean.getPick_location());
            object.put("return_location", cancelOrderDataBean.getReturn_location());
            object.put("cost_detail", cancelOrderDataBean.getCost_detail());
            object.put("cancel_type", cancel_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //取消订单打点
    private void ScConfirmCancelClick(String cancel_type) {
        // Builds the same field set as the view helper, for the confirm-cancel click; a
        // JSONException is caught and printed.
        try {
            JSONObject object = new JSONObject();
            object.put("order_id", cancelOrderDataBean.getOrderId());
            object.put("product_id", cancelOrderDataBean.getProduct_id());
            object.put("product_city", cancelOrderDataBean.getProduct_city());
            object.put("product_name", cancelOrderDataBean.getProduct_name());
            object.put("cancel_pickup_time_interval", cancelOrderDataBean.getCancel_pickup_time_interval());
            object.put("pick_time", cancelOrderDataBean.getfStartTime());
            object.put("return_time", cancelOrderDataBean.getfEndTime());
            object.put("pick_location", cancelOrderDataBean.getPick_location());
            object.put("return_location", cancelOrderDataBean.getReturn_location());
            object.put("cost_detail", cancelOrderDataBean.getCost_detail());
            object.put("cancel_type", cancel_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //不取消订单打点
    private void ScNotCancelClick(String cancel_type) {
        // Builds the same field set for the keep-order click. It is reached before finish, and
        // cancel_type may still be empty if the data never loaded.
        try {
            JSONObject object = new JSONObject();
            object.put("order_id", cancelOrderDataBean.getOrderId());
            object.put("product_id", cancelOrderDataBean.getProduct_id());
            object.put("product_city", cancelOrderDataBean.getProduct_city());
            object.put("product_name", cancelOrderDataBean.getProduct_name());
            object.put("cancel_pickup_time_interval", cancelOrderDataBean.getCancel_pickup_time_interval());
            object.put("pick_time", cancelOrderDataBean.getfStartTime());
            object.put("return_time", cancelOrderDataBean.getfEndTime());
            object.put("pick_location", cancelOrderDataBean.getPick_location());
            object.put("return_location", cancelOrderDataBean.getReturn_location());
            object.put("cost_detail", cancelOrderDataBean.getCost_detail());
            object.put("cancel_type", cancel_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
