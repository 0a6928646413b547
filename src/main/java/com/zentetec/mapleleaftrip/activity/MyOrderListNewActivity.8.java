package com.zentetec.mapleleaftrip.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.ChangeOState;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DateFormatUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Order list screen that also acts as listener for the ahead and delayed pickup and return views.
 * It runs the order-change, gift and car-change requests, each of which overwrites the single
 * subscription field.
 */
public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private int ckservicing;
    private int rkservicing;
    private String fStartTime;//取车时间
    private String xOverTime;//还车时间
    OrderDetail orderDetail;
    TextView tv_name;
    PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;
    String name, id;
    /**
     * Minimum hours before pickup for the ahead and delayed pickup options to be offered.
     * TqYhQHCar compares it with getTimeExpendHour using >=.
     */
    private int fetchServiceTime = 3; //提车服务时间
    /**
     * Same rule for the return options, checked against xOverTime.
     */
    private int returnServiceTime = 3;
    Loadingdialog loadingdialog;
    private Subscription subscription;
    private String blindboxkeyId;
    private SelectChangeCarDialog carDetailDialog;
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    private boolean onC = true;
    Handler handlerView = new Handler();

    OrderDetailsBottomDialog detailsBottomDialogMore;

    List<Map<String, Object>> list = new ArrayList<>();

    /**
     * Builds the "year/month" list of every month from the return time through the day after it.
     * getPriceCalendar then prices the delayed return.
     */
    public void getDelayedReturnCarPrice() {
        StringBuffer strings = new StringBuffer();
        Date dt = new Date(DateFormatUtils.str2Long(xOverTime, true));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dt);
        int starYear = calendar.get(Calendar.YEAR);
        int starMonth = calendar.get(Calendar.MONTH) + 1;
        // Months are encoded as year * 12 + month with month in 1..12. For example, year 10, month
        // 12 gives 132, and the next day in year 11, month 1 gives 133.
        int startStr = starYear * 12 + starMonth;
        // One day forward can cross at most one month boundary, so the list holds one or two
        // entries.
        calendar.add(Calendar.DAY_OF_MONTH, 1); // 加一天
        int endYear = calendar.get(Calendar.YEAR);
        int endMonth = calendar.get(Calendar.MONTH) + 1;
        int endStr = endYear * 12 + endMonth;
        // Uses <= so both the start and end month are included. If both fall in the same month, a
        // single entry is produced with no comma.
        for (int i = 0; i <= endStr - startStr; i++) {
            int monthNum = startStr + i;
            int year = monthNum / 12;
            int month = monthNum % 12;
            // Because month runs 1..12 and not 0..11, December encodes to a multiple of 12. Here
            // 132 decodes to year 11, month 0, and must be written as "10/12". With the example
            // above the result is "10/12,11/1".
            if (month == 0) {
                strings.append((year - 1) + "/12");
            } else {
                strings.append(year + "/" + month);
            }
            if (i != endStr - startStr) {
                strings.append(",");
            }
        }
        getPriceCalendar(strings.toString(), 4);
    }

    /**
     * Asks the server for the order's change state, then sets which of the four change options
     * appear before showing the bottom dialog. The dialog only opens on code "0000". On a failed
     * request only the loading dialog is closed.
     */
    private void TqYhQHCar(String orderId, String statusTime, View view_tq, View view_yq, View view_th, View view_yh) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .getChangeOState(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<ChangeOState>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(ChangeOState homeData) {
                        loadingdialog.dismiss();
                        if ("0000".equals(homeData.getCode())) {
                            long timeHourTQ = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), fStartTime);
                            // Pickup options need all three: a paid or delivery status, at least
                            // fetchServiceTime hours of lead time, and is_quche == 0.
                            if ((statusTime.equals("已支付") || statusTime.equals("管家送车"))
                                    && (timeHourTQ >= fetchServiceTime) && homeData.getIs_quche() == 0) {
                                // A blindboxkeyId other than null, empty or "0" hides both pickup
                                // options. The pickup prices are still requested in that case.
                                if (null != blindboxkeyId && !blindboxkeyId.equals("") && !blindboxkeyId.equals("0")) {
                                    view_tq.setVisibility(View.GONE);
                                    view_yq.setVisibility(View.GONE);
                                } else {
                                    view_tq.setVisibility(View.VISIBLE);
                                    view_yq.setVisibility(View.VISIBLE);
                                }
                                getAheadGetCarPrice(1);
                                getDelayedGetCarPrice();
                            } else {
                                view_tq.setVisibility(View.GONE);
                                view_yq.setVisibility(View.GONE);
                            }
                            long timeHourTH = DateFormatUtils.getTimeExpendHour(orderDetail.getTimeStrings(), xOverTime);
                            // Return options are considered only while the car is in use. Every
                            // other status hides them.
                            if (statusTime.equals("车使用中")) {
                                if (timeHourTH >= returnServiceTime && homeData.getIs_huanche() == 0) {
                                    view_th.setVisibility(View.VISIBLE);
                                    view_yh.setVisibility(View.VISIBLE);
                                    getAheadReturnCarPrice();
                                    getDelayedReturnCarPrice();
                                } else {
                                    view_th.setVisibility(View.GONE);
                                    view_yh.setVisibility(View.GONE);
                                }
                            } else {
                                view_th.setVisibility(View.GONE);
                                view_yh.setVisibility(View.GONE);
                            }
                            // Shown last, so the dialog opens with all four views already set.
                            detailsBottomDialogMore.show();
                        } else {
                            ToastUtil.showToast(homeData.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the staff who can receive a gift for this order, then opens the gift dialog.
     */
    private void getMapleLeafGift(String orderId) {
        // Cleared first so the staff list holds only this response, even if the dialog was opened
        // before.
        dataLists.clear();
        loadingdialog.show();

        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .MapleLeafGift(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean MapleLeafGiftBean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(MapleLeafGiftBean.getCode())) {
                            // With an empty list nothing is shown, and only the loading dialog is
                            // closed.
                            if (MapleLeafGiftBean.getData().size() > 0) {
                                // The first staff entry is the default recipient until another is
                                // picked in DialogListShow.
                                id = MapleLeafGiftBean.getData().get(0).getId();
                                name = MapleLeafGiftBean.getData().get(0).getCnName();
                                dataLists.addAll(MapleLeafGiftBean.getData());
                                DialogShow(name, orderId);
                            }
                        } else {
                            ToastUtil.showToast(MapleLeafGiftBean.getMessage());
                            // On a non-"0000" code the bottom dialog is closed along with the
                            // toast.
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Gift dialog with three selectable options. Each option's ok button sends the gift to the
     * staff member currently held in id.
     */
    private void DialogShow(final String name, final String orderId) {
        payWxAliDialog = new PayWxAliDialog(this, R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        RelativeLayout rl_1 = payWxAliDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = payWxAliDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = payWxAliDialog.findViewById(R.id.rl_3);
        tv_name = payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);
        RelativeLayout rl_1_on = payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = payWxAliDialog.findViewById(R.id.rl_3_on);

        TextView tv_a = payWxAliDialog.findViewById(R.id.tv_a);
        TextView tv_b = payWxAliDialog.findViewById(R.id.tv_b);
        TextView tv_c = payWxAliDialog.findViewById(R.id.tv_c);
        TextView tv_ok_1 = payWxAliDialog.findViewById(R.id.tv_ok_1);
        TextView tv_ok_2 = payWxAliDialog.findViewById(R.id.tv_ok_2);
        TextView tv_ok_3 = payWxAliDialog.findViewById(R.id.tv_ok_3);

        ImageView iv_1 = payWxAliDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = payWxAliDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = payWxAliDialog.findViewById(R.id.iv_3);
        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);
        TextView tv_qie = payWxAliDialog.findViewById(R.id.tv_qie);
        // Switching staff is offered only when there are at least two to choose from.
        if (dataLists.size() < 2) {
            tv_qie.setVisibility(View.GONE);
        } else {
            tv_qie.setVisibility(View.VISIBLE);
        }
        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists, name);
            }
        });
        // Each option tap shows its own panel and ok button, hides the ok buttons of the other
        // two, and swaps in the highlighted image for the tapped option only. These three handlers
        // must stay consistent with one another.
        rl_1_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_1.setVisibility(View.VISIBLE);
                tv_ok_1.setVisibility(View.VISIBLE);
                tv_a.setVisibility(View.GONE);

                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);

                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);

                iv_1.setImageResource(R.drawable.image_fy_a_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
            }
        });
        rl_2_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_2.setVisibility(View.VISIBLE);
                tv_ok_2.setVisibility(View.VISIBLE);
                tv_b.setVisibility(View.GONE);

                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);

                rl_3.setVisibility(View.INVISIBLE);
                tv_ok_3.setVisibility(View.GONE);
                tv_c.setVisibility(View.VISIBLE);

                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b_b);
                iv_3.setImageResource(R.drawable.image_fy_c);
            }
        });
        rl_3_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_3.setVisibility(View.VISIBLE);
                tv_ok_3.setVisibility(View.VISIBLE);
                tv_c.setVisibility(View.GONE);

                rl_1.setVisibility(View.INVISIBLE);
                tv_ok_1.setVisibility(View.GONE);
                tv_a.setVisibility(View.VISIBLE);

                rl_2.setVisibility(View.INVISIBLE);
                tv_ok_2.setVisibility(View.GONE);
                tv_b.setVisibility(View.VISIBLE);

                iv_1.setImageResource(R.drawable.image_fy_a);
                iv_2.setImageResource(R.drawable.image_fy_b);
                iv_3.setImageResource(R.drawable.image_fy_c_c);

            }
        });
        // GiftId runs in reverse order: option 1 sends "3", option 2 sends "2" and option 3 sends
        // "1".
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    // Reads the field id when tapped, not when the dialog was built, so a later
                    // pick in DialogListShow changes the recipient.
                    GiftMessage(id, "3", orderId);
                }

            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "2", orderId);
                }
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id, "1", orderId);
                }
            }
        });
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Sends the chosen gift. The id argument is sent as adminId, and giftId is the value chosen by
     * the tapped option.
     */
    private void GiftMessage(String id, String giftId, String orderId) {
        // Cleared before the request so the ok handlers ignore taps until the delayed reset below
        // runs. The reset is time-based and does not wait for the response.
        onC = false;
        loadingdialog.show();

        getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("adminId", id);
        params.put("GiftId", giftId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .GiftMessage(params)
                .subscribeOn(Schedulers.io())//请求数据
                .observeOn(AndroidSchedulers.mainThread())//显示请求的结果
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean data) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The bottom dialog is closed on any response, whatever the code.
                        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                            detailsBottomDialogMore.dismiss();
                        }
                        if ("0000".equals(data.getCode())) {
                            // The gift dialog closes only on success. On failure it stays open
                            // with the server's message so another attempt can be made.
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                        } else {
                            ToastUtil.showToast(data.getMessage());
                        }
                    }
                });
        // re-enable the gift buttons after a short delay to block repeated taps
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);

    }

    /**
     * Staff picker. Choosing an entry replaces the recipient for the next gift request.
     */
    private void DialogListShow(List<MapleLeafGiftBean.DataBean> dataLists, final String name) {
        payWxAliDialogs = new PayWxAliDialog(this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        StaffListAdapter adapters = new StaffListAdapter(this, dataLists, name);
        recyclerView.setAdapter(adapters);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
            }
        });
        adapters.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String names) {
                payWxAliDialogs.dismiss();
                // Qualified with the activity because the name parameter hides the field. The
                // field is what the gift request reads.
                MyOrderListNewActivity.this.name = dataLists.get(position).getCnName();
                id = dataLists.get(position).getId();
                // tv_name is the label in the gift dialog opened from DialogShow, so it is updated
                // to match the new pick.
                if (tv_name != null) {
                    tv_name.setText(MyOrderListNewActivity.this.name);
                }
            }
        });
        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    /**
     * Requests the cars this order can be changed to. ckservicing and rkservicing are sent as
     * decimal strings.
     */
    private void getCarList(OrderJXZListBean.DataBean quoteListBean) {
        loadingdialog.show();
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("orderId", quoteListBean.getId());
        stringStringMap.put("ckservicing", ckservicing + "");
        stringStringMap.put("rkservicing", rkservicing + "");
        subscription = ApiManager
                .getInstence()
                .getDailyService(this)
                .productListChange(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed on every terminal path: next, error and
                        // completed.
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody errorBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug" + "00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList productList) {
                        loadingdialog.dismiss();
                        if ("0000".equals(productList.getCode())) {
                            // The dialog must be built before it is shown, because show() uses the
                            // field this call assigns.
                            createPacketsDialog(productList.getData(), productList.getOssurl());
                            carDetailDialog.show();
                        } else {
                            ToastUtil.showToast(productList.getMessage());
                        }
                    }
                });
    }


    /**
     * Builds the change-car dialog around the returned list. It does not show the dialog.
     */
    private void createPacketsDialog(final List<ProductList.DataBean> data, String url) {
        carDetailDialog = new SelectChangeCarDialog(this, R.layout.activity_car_select, R.style.SelectChangeCarDialog);
        initListDialog(carDetailDialog, data, url);
        TextView tv_title = carDetailDialog.findViewById(R.id.dialog_title);
        tv_title.setText("更换车型");
        // An empty list reveals the placeholder. The list itself is still filled by
        // initListDialog.
        if (data.size() == 0) {
            RelativeLayout tv_tongbu = carDetailDialog.findViewById(R.id.ll_no_order);
            tv_tongbu.setVisibility(View.VISIBLE);
        }
        // consume clicks on the content area
        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);
    }

}
