/*
 * Lets the user pick a cancellation reason from a server-loaded two-column grid and then sends one
 * of three cancellation requests, chosen by the "type" intent extra. onCreate reads the order
 * details from the Intent, fills in the car and pick-up/return summary, and loads the reasons. The
 * grid's click handler stores the chosen position in index, which the submit handler and every
 * request builder read back through lists. Type "2" cancels the main order directly and type "3"
 * cancels a sub-order. Any other type first fetches a message, shows it in a confirm dialog, and
 * calls cancelOrder only if the user confirms. All requests share the subscription field and the
 * loading dialog, and an EventTime event closes the screen with result 999.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.CancelOrderAdapter;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventTime;
import com.zentetec.mapleleaftrip.model.CacnelMessage;
import com.zentetec.mapleleaftrip.model.CancelOrderBean;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.utils.MyDateUtils;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AnalysisUtil;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RecycleViewDivider;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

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

/**
 * 取消订单界面
 */

public class CancelOrderActivity extends BaseMvpActivity {
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.rv_cancelreason)
    RecyclerView rvCancelreason;
    /**
     * Position of the selected reason in lists, or -1 while nothing is selected; onClick refuses
     * to submit while it is negative, and the request builders index lists with it.
     */
    int index = -1;
    CancelOrderAdapter cancelOrderAdapter;
    /**
     * Backing data for the reason grid; it is handed to the adapter once and then changed in place
     * (clear/addAll, setSelect) before each notifyDataSetChanged.
     */
    List<CancelOrderBean> lists = new ArrayList<>();
    @BindView(R.id.et_other)
    EditText etOther;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.iv_car)
    ImageView ivCar;

    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;


    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;

    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;


    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    /**
     * Bound to the reload text inside the no-network panel, so after a failed load the user can
     * run the same reason request again.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View v) {
        getCancelOrderReasons();
    }

    @BindView(R.id.v1)
    ImageView v1;

    @BindView(R.id.v2)
    ImageView v2;
    @BindView(R.id.tv_carname)
    TextView tvCarname;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_get_car_date)
    TextView tvGetCarDate;
    @BindView(R.id.tv_get_car_time)
    TextView tvGetCarTime;
    @BindView(R.id.tv_get_car_week)
    TextView tvGetCarWeek;
    @BindView(R.id.tv_back_car_date)
    TextView tvBackCarDate;
    @BindView(R.id.tv_back_car_time)
    TextView tvBackCarTime;
    @BindView(R.id.tv_back_car_week)
    TextView tvBackCarWeek;

    @BindView(R.id.ll_center_date)
    LinearLayout llCenterDate;
    /**
     * Holds only the most recent request; each request method overwrites it, so onDestroy can only
     * unsubscribe whichever call was started last.
     */
    private Subscription subscription;
    Loadingdialog loadingdialog;
    String orderId, fStartTime, fEndTime,product_id,product_city,product_name,cancel_pickup_time_interval,order_status,
    pick_location,return_location,cost_detail;
    /**
     * Defaults to "" instead of null so the type.equals checks in onClick never throw when the
     * extra is absent.
     */
    String type = "";
    String blindboxkeyId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelorder);
        WindowUtils.DarkTitle(CancelOrderActivity.this);
        ButterKnife.bind(this);
        // Registration is needed for finishTime to receive EventTime; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        // Created before initView and getCancelOrderReasons because the reason load shows this
        // dialog straight away.
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
        // getStringExtra is called twice: once for the null test and once for the value.
        type = getIntent().getStringExtra("type") == null ? "" : getIntent().getStringExtra("type");
        blindboxkeyId=getIntent().getStringExtra("blindboxkeyId");
        // The label row is hidden only when blindboxkeyId is present, non-empty and not "0"; an
        // absent extra, "" or "0" all keep the labels visible.
        if(blindboxkeyId!=null&&!blindboxkeyId.equals("")&&!blindboxkeyId.equals("0")){
            ll_label.setVisibility(View.GONE);
        }else{
            ll_label.setVisibility(View.VISIBLE);
        }
        tvCarname.setText(getIntent().getStringExtra("carName"));
        Glide.with(this).load(getIntent().getStringExtra("carImg")).into(ivCar);
        tvFlag.setText(getIntent().getStringExtra("label1"));
        tvFlag2.setText(getIntent().getStringExtra("label2"));
        tvFlag3.setText(getIntent().getStringExtra("label3"));

        orderId = getIntent().getStringExtra("orderId");
        fStartTime = getIntent().getStringExtra("fStartTime");
        fEndTime = getIntent().getStringExtra("fEndTime");
        product_id = getIntent().getStringExtra("product_id");
        product_name = getIntent().getStringExtra("product_name");
        cancel_pickup_time_interval = getIntent().getStringExtra("cancel_pickup_time_interval");
        product_city = getIntent().getStringExtra("product_city");
        order_status = getIntent().getStringExtra("order_status");
        pick_location = getIntent().getStringExtra("pick_location");
        return_location = getIntent().getStringExtra("return_location");
        cost_detail = getIntent().getStringExtra("cost_detail");
        tvDay.setText(getIntent().getStringExtra("day"));
        // fStartTime and fEndTime are parsed with the pattern "yyyy-MM-dd HH:mm:ss" and shown in
        // three views each: month and day followed by 月 and 日, hour:minute, and the weekday.
        tvGetCarDate.setText(MyDateUtils.str2str(fStartTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvGetCarTime.setText(MyDateUtils.str2str(fStartTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        // str2week is called twice: first to test for "周天", which is then replaced by "周日", and
        // again to supply any other weekday text unchanged.
        tvGetCarWeek.setText((MyDateUtils.str2week(fStartTime, "yyyy-MM-dd HH:mm:ss")).equals("周天")?"周日":(MyDateUtils.str2week(fStartTime, "yyyy-MM-dd HH:mm:ss")));
        tvBackCarDate.setText(MyDateUtils.str2str(fEndTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日"));
        tvBackCarTime.setText(MyDateUtils.str2str(fEndTime, "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        tvBackCarWeek.setText((MyDateUtils.str2week(fEndTime, "yyyy-MM-dd HH:mm:ss")).equals("周天")?"周日":(MyDateUtils.str2week(fEndTime, "yyyy-MM-dd HH:mm:ss")));
        // Runs last because its success callback calls cancelOrderAdapter.notifyDataSetChanged,
        // and the adapter only exists once initView has run.
        getCancelOrderReasons();
    }

    /**
     * Runs on the main thread for any posted EventTime; it closes the screen with result code 999,
     * the same code the successful cancel paths set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishTime(EventTime eventTime) {
        setResult(999);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks, which touch views and may call finish, do not
        // run after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView() {
        super.initView();

        cancelOrderAdapter = new CancelOrderAdapter(this, lists);
        // Lays the reasons out in two columns that scroll vertically.
        GridLayoutManager layoutManager =
                new GridLayoutManager(this, 2,GridLayoutManager.VERTICAL,false);
        rvCancelreason.setLayoutManager(layoutManager);
        // Dividers are added for both orientations so grid cells are separated both between rows
        // and between columns.
        rvCancelreason.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.cancel_item_divider));
        rvCancelreason.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, R.drawable.cancel_item_divider));
        rvCancelreason.setAdapter(cancelOrderAdapter);
        // Turns off nested scrolling for the grid.
        rvCancelreason.setNestedScrollingEnabled(false);
        cancelOrderAdapter.setOnItemClickLitener(new CancelOrderAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores negative positions, such as an item that is no longer bound to the
                // adapter.
                if (position < 0) {
                    return;
                }
                // Tapping the already-selected reason does nothing, so a selection can be changed
                // but never cleared.
                if (index == position) {
                    return;
                }
                // Leaves exactly one item selected: tapping position 2 in a list of four leaves
                // the flags false, false, true, false.
                for (int i = 0; i < lists.size(); i++) {
                    lists.get(i).setSelect(i == position);
                }
                index = position;
                cancelOrderAdapter.notifyDataSetChanged();
                // The free-text box appears only for the reason whose text is 其他, and is hidden
                // again when any other reason is picked.
                if ("其他".equals(lists.get(position).getCancelReason())) {
                    etOther.setVisibility(View.VISIBLE);
                } else {
                    etOther.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Validates the selection, records the analytics event, and sends the cancel request that
     * matches type. Every exit path, including each early return, reports the click to
     * SensorsDataAutoTrackHelper.
     */
    @OnClick({R.id.rl_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_cancel) {
            if (index < 0) {
                ToastUtil.showToast("请选择取消原因");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // For the 其他 reason the text box must hold something other than whitespace, since the
            // text is trimmed before the empty check.
            if ("其他".equals(lists.get(index).getCancelReason())) {
                if (etOther.getText() == null || etOther.getText().toString().trim().equals("")) {
                    ToastUtil.showToast("未输入其他原因");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
            // The product analytics event is built for types other than "3"; the sub-order path
            // skips it.
            if (!type.equals("3")){
                ScCancelOrderClick(lists.get(index).getCancelReason());
            }

            // The cancel request is started before the user id check, so an empty user_id only
            // skips the AnalysisUtil record and never the cancellation itself.
            if(type.equals("2")){
                cancelOrderMain(orderId);

                // Reads user_id from the "login_pref" preferences, with "" as the fallback that
                // the check below tests for.
                SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Map<String, String> txtdata = new HashMap<>();
                txtdata.put("channel", "1");
                txtdata.put("remarks", "");
                txtdata.put("userId", store.getString("user_id", ""));
                txtdata.put("cancelReason", lists.get(index).getCancelReason());
                if (txtdata.get("userId").equals("")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                AnalysisUtil.orderCancelRecord(CancelOrderActivity.this, txtdata);
            }else if(type.equals("3")){
                // Sub-order cancellation, followed by the same AnalysisUtil record that the type
                // "2" path sends.
                cancelOrderRelet();
                SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                Map<String, String> txtdata = new HashMap<>();
                txtdata.put("channel", "1");
                txtdata.put("remarks", "");
                txtdata.put("userId", store.getString("user_id", ""));
                txtdata.put("cancelReason", lists.get(index).getCancelReason());
                if (txtdata.get("userId").equals("")) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                AnalysisUtil.orderCancelRecord(CancelOrderActivity.this, txtdata);
            }else{
                // Default path: the actual cancel happens later, in the confirm dialog that
                // cancelOrderMessage opens.
                cancelOrderMessage();

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Requests the reason list on the io scheduler and delivers it on the main thread. On success
     * it fills the grid and hides every placeholder. On an error, or a code other than "0000", it
     * shows the no-data container with the no-network panel, whose reload text calls this method
     * again.
     */
    private void getCancelOrderReasons() {
        loadingdialog.show();
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .getCancelResons()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CancelOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                        // For HTTP errors the server's error body is read and logged; other
                        // failures only switch the placeholders.
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CancelOrderBean bean) {
                        loadingdialog.dismiss();
                        // The list is cleared before addAll, so a reload replaces the reasons
                        // instead of appending a second copy.
                        if ("0000".equals(bean.getCode())) {
                            lists.clear();
                            lists.addAll(bean.getData());
                            cancelOrderAdapter.notifyDataSetChanged();
                            llNoData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.GONE);
                        } else {
                            // A response with a code other than "0000" uses the same panel as a
                            // network failure and also shows the server's message.
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(bean.getMessage());
                        }

                    }
                });
    }

    /**
     * Sends only order_id and, on a "0000" response, shows the returned data text in a two-button
     * dialog. Only the confirm button goes on to cancelOrder; the other button merely reports the
     * click.
     */
    private void cancelOrderMessage() {
        loadingdialog.show();
        Map<String, String> txtdata = new HashMap<>();
        txtdata.put("order_id", orderId);
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .cancelMessage(txtdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CacnelMessage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(CacnelMessage cacnelMessage) {
                        loadingdialog.dismiss();
                        if ("0000".equals(cacnelMessage.getCode())) {
                            DialogUtil.showTwoBtnNoTitleDialog(CancelOrderActivity.this,
                                    cacnelMessage.getData().toString(), "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Confirm shows the loader, starts cancelOrder, then
                                            // sends the AnalysisUtil record if a user id is
                                            // stored; cancelOrder shows the loader again itself.
                                            loadingdialog.show();
                                            cancelOrder(orderId);
                                            SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                                            Map<String, String> txtdata = new HashMap<>();
                                            txtdata.put("channel", "1");
                                            txtdata.put("remarks", "");
                                            txtdata.put("userId", store.getString("user_id", ""));
                                            // index still points at the reason that onClick
                                            // checked, because the dialog opens only from that
                                            // handler.
                                            txtdata.put("cancelReason", lists.get(index).getCancelReason());
                                            if (txtdata.get("userId").equals("")) {
                                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                                return;
                                            }

                                            AnalysisUtil.orderCancelRecord(CancelOrderActivity.this, txtdata);
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    }, "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(cacnelMessage.getMessage());
                        }

                    }
                });
    }

    /**
     * Cancel request for the default path. It sends the user id under "userId", the chosen reason,
     * the remark and the order id, and on a "0000" response decides through iswallet how to close
     * the screen.
     */
    private void cancelOrder(String orderId) {
        loadingdialog.show();
        SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> txtdata = new HashMap<>();
        txtdata.put("userId", store.getString("user_id", ""));
        txtdata.put("cancel_reason", lists.get(index).getCancelReason());
        // kh_remarks carries the trimmed free text only when the reason is 其他; every other reason
        // sends an empty string.
        txtdata.put("kh_remarks", "其他".equals(lists.get(index).getCancelReason()) ? etOther.getText().toString().trim() : "");
        txtdata.put("order_id", orderId);



        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .newCancelOrder(txtdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++" + 1, e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            Log.e("----++" + 1, new Gson().toJson(freeModel));
                            // When iswallet is "1", the screen closes only after the user
                            // acknowledges the wallet-refund dialog; any other non-null value
                            // closes it at once with the same toast and result code 999.
                            if(freeModel.getIswallet()!=null){
                                if(freeModel.getIswallet().equals("1")){
                                    DialogUtil.showOneBtnNoTitleDialog(CancelOrderActivity.this, "订单已经成功退款，金额将退款到“我的-我的钱包中”，请在我的钱包中查收", "朕知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ToastUtil.showToast("订单已取消");
                                            setResult(999);
                                            finish();
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                                }else{
                                    ToastUtil.showToast("订单已取消");
                                    setResult(999);
                                    finish();
                                }
                            }
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });

    }






    /**
     * Cancel request for type "2". Unlike cancelOrder it sends the user id under "uid", and on a
     * "0000" response it closes at once with result 999.
     */
    private void cancelOrderMain(String orderId) {
        loadingdialog.show();
        SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> txtdata = new HashMap<>();
        txtdata.put("uid", store.getString("user_id", ""));
        txtdata.put("order_id", orderId);
        txtdata.put("cancel_reason", lists.get(index).getCancelReason());
        txtdata.put("kh_remarks", "其他".equals(lists.get(index).getCancelReason()) ? etOther.getText().toString().trim() : "");
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .newCancelOrderMain(txtdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++" + 1, e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            Log.e("----++" + 2, new Gson().toJson(freeModel));
                            ToastUtil.showToast("订单已取消");
                            // The result code is set before finish so the calling screen receives
                            // 999.
                            setResult(999);
                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });

    }
    /**
     * Cancel request for type "3", which identifies the sub-order by the "suborderId" extra
     * instead of orderId. On success it posts EventOrderSx and finishes without setting a result
     * code.
     */
    private void cancelOrderRelet() {
        loadingdialog.show();
        SharedPreferences store = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> txtdata = new HashMap<>();
        txtdata.put("uid", store.getString("user_id", ""));
        // The "" + concatenation turns a missing extra into the text "null" rather than a null map
        // value.
        txtdata.put("suborder_id", ""+getIntent().getStringExtra("suborderId"));
        txtdata.put("cancel_reason", lists.get(index).getCancelReason());
        txtdata.put("kh_remarks", "其他".equals(lists.get(index).getCancelReason()) ? etOther.getText().toString().trim() : "");
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .newCancelOrderRelet(txtdata)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("----++" + 1, e.toString());
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException httpException = (HttpException) e;
                            ResponseBody body = httpException.response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        loadingdialog.dismiss();
                        if ("0000".equals(freeModel.getCode())) {
                            Log.e("----++" + 3, new Gson().toJson(freeModel));
                            ToastUtil.showToast("订单已取消");
                            // Other screens learn of the cancellation through this EventBus post
                            // rather than through setResult.
                            EventBus.getDefault().post(new EventOrderSx(""));
                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });

    }


    /**
     * Copies the order fields taken from the Intent, plus the chosen reason passed in as carid,
     * into a JSONObject under the key names shown. A JSONException is printed and not rethrown, so
     * the click handler continues either way.
     */
    private void ScCancelOrderClick(String carid) {
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("product_id",product_id);
            //城市名字
            jsonObject2.put("product_city",product_city);
            //商品名字
            jsonObject2.put("product_name",product_name);
            //订单的当前状态
            jsonObject2.put("order_status",order_status);
            jsonObject2.put("cancel_pickup_time_interval",cancel_pickup_time_interval);
            //提车时间
            jsonObject2.put("pick_time",fStartTime);
            //还车时间
            jsonObject2.put("return_time",fEndTime);
            //提车地点
            jsonObject2.put("pick_location",pick_location);
            //还车地点
            jsonObject2.put("return_location",return_location);
            //取消的原因
            jsonObject2.put("cancel_reason",carid);
            //订单费用明细
            jsonObject2.put("cost_detail",cost_detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    
}
