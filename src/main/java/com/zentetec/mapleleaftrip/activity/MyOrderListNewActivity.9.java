package com.zentetec.mapleleaftrip.activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.event.EventCancelOrder;
import com.zentetec.mapleleaftrip.event.EventGoHomeClose;
import com.zentetec.mapleleaftrip.event.EventOrderSx;
import com.zentetec.mapleleaftrip.event.EventPayToDzf;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.model.OrderDaiPayBean;
import com.zentetec.mapleleaftrip.model.OrderDetail;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BigDecimalUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.ReletDialog2;
import com.zentetec.mapleleaftrip.views.Relet_MoneyDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.ResponseBody;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {


    int SkupackageId;
    private Subscription subscription;
    Loadingdialog loadingdialog;

    private SelectChangeCarDialog bottomFullDialog;
    private SelectChangeCarDialog carDetailDialog;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    ReletDialog2 dialog;
    private SharedPreferences loginPreferences;
    OrderDetail orderDetail;
    String reletDate;
    Relet_MoneyDialog relet_moneyDialog;
    private String carMoney = "0";

    private String YzxMoney = "0";







    /**
     * Fills the car-change dialog with the candidate cars and wires row taps to a confirmation
     * sheet. Price figures come from carMoney, YzxMoney and SkupackageId, so these should be set
     * before the dialog opens.
     */
    private void initListDialog(final SelectChangeCarDialog carDetailDialog,final List<ProductList.DataBean> carlist,String oss) {
        FrameLayout ll_no_data = carDetailDialog.findViewById(R.id.ll_no_data);
        ScrollView slv = carDetailDialog.findViewById(R.id.slv);
        RecyclerView recyclerview_right = carDetailDialog.findViewById(R.id.recyclerview_right);
        // This dialog layout also holds a RecyclerView. Hide it so only the scrolling list shows.
        recyclerview_right.setVisibility(View.GONE);
        slv.setVisibility(View.VISIBLE);

        MyListView dialog_car_select_lv = carDetailDialog.findViewById(R.id.dialog_car_select_lv);
        // An empty list shows the no-data frame. The adapter is still set so that the list itself
        // renders empty.
        if (carlist.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }

        dialog_car_select_lv.setAdapter(new CommonAdapter<ProductList.DataBean>(MyOrderListNewActivity.this, carlist, R.layout.change_car_item) {
            @Override
            public void convert(ViewHolder holder, final ProductList.DataBean productList) {
                ImageView iv_car = holder.getView(R.id.iv_car);
                TextView tv_carname = holder.getView(R.id.tv_carname);
                TextView tv_flag = holder.getView(R.id.tv_flag);
                TextView tv_flag2 = holder.getView(R.id.tv_flag2);
                TextView tv_flag3 = holder.getView(R.id.tv_flag3);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_label1 = holder.getView(R.id.tv_label1);
                TextView tv_label2 = holder.getView(R.id.tv_label2);
                TextView tv_original = holder.getView(R.id.tv_original);

                // The struck-through old price is always written. Only its visibility below
                // decides whether it is seen.
                tv_original.setText("¥" + productList.getOldPrice() + "/天");
                tv_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                // It is shown only when the old-price switch and the old price are both nonzero.
                // INVISIBLE keeps its space, so rows stay aligned.
                if (productList.getIsOpenOldPrice() != 0 && productList.getOldPrice() != 0) {
                    tv_original.setVisibility(View.VISIBLE);
                } else {
                    tv_original.setVisibility(View.INVISIBLE);
                }



                Glide.with(MyOrderListNewActivity.this).load(oss + productList.getProductImage()).into(iv_car);
                tv_carname.setText(productList.getProductName());
                tv_flag.setText(productList.getOutputVolume());
                tv_flag2.setText(productList.getVariableBox());
                tv_flag3.setText(productList.getSeatNumber());
                tv_price.setText(CommonUtils.doubleTrans(productList.getBasicsPrice()));
                // Rows are recycled, so both branches set the visibility. Otherwise a reused row
                // would keep the label from an earlier car. Null and "" both hide the label.
                if (!"".equals(productList.getLabelNameOne()) && productList.getLabelNameOne() != null) {
                    tv_label1.setVisibility(View.VISIBLE);
                    tv_label1.setText(productList.getLabelNameOne());
                } else {
                    tv_label1.setVisibility(View.GONE);
                }

                if (!"".equals(productList.getLabelNameTwo()) && productList.getLabelNameTwo() != null) {
                    tv_label2.setVisibility(View.VISIBLE);
                    tv_label2.setText(productList.getLabelNameTwo());
                } else {
                    tv_label2.setVisibility(View.GONE);
                }
            }
        });

        dialog_car_select_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // A negative position is not an index into carlist and would throw in get(). It is
                // only tracked and ignored.
                if (position < 0) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }


                final ProductList.DataBean carModelBean = carlist.get(position);

                // A CanUseInventory of "0" means the car cannot be picked for this period, and the
                // one-button notice is shown instead. The value must be non-null, since equals is
                // called on it.
                if (!carModelBean.getCanUseInventory().equals("0")) {
                    bottomFullDialog = new SelectChangeCarDialog(MyOrderListNewActivity.this, R.style.SelectChangeCarDialog);

                    ImageView iv_pic = bottomFullDialog.findViewById(R.id.dialog_car_iv);
                    TextView dialog_car_name_tv = bottomFullDialog.findViewById(R.id.dialog_car_name_tv);
                    TextView tv_label1 = bottomFullDialog.findViewById(R.id.tv_label1);
                    TextView tv_label2 = bottomFullDialog.findViewById(R.id.tv_label2);
                    TextView dialog_tv_label1 = bottomFullDialog.findViewById(R.id.dialog_tv_label1);
                    TextView dialog_tv_label2 = bottomFullDialog.findViewById(R.id.dialog_tv_label2);
                    TextView dialog_tv_label3 = bottomFullDialog.findViewById(R.id.dialog_tv_label3);

                    TextView dialog_car_price_tv = bottomFullDialog.findViewById(R.id.dialog_car_price_tv);
                    TextView dialog_old_pay_tv = bottomFullDialog.findViewById(R.id.dialog_old_pay_tv);
                    TextView dialog_change_pay_tv = bottomFullDialog.findViewById(R.id.dialog_change_pay_tv);
                    TextView dialog_difference_pay_tv = bottomFullDialog.findViewById(R.id.dialog_difference_pay_tv);

                    Glide.with(MyOrderListNewActivity.this).load(oss + carlist.get(position).getProductImage()).into(iv_pic);
                    dialog_car_name_tv.setText(carlist.get(position).getProductName());
                    dialog_tv_label1.setText(carlist.get(position).getOutputVolume());
                    dialog_tv_label2.setText(carlist.get(position).getVariableBox());
                    dialog_tv_label3.setText(carlist.get(position).getSeatNumber());

                    if (!"".equals(carlist.get(position).getLabelNameOne()) && carlist.get(position).getLabelNameOne() != null) {
                        tv_label1.setVisibility(View.VISIBLE);
                        tv_label1.setText(carlist.get(position).getLabelNameOne());
                    } else {
                        tv_label1.setVisibility(View.GONE);
                    }

                    if (!"".equals(carlist.get(position).getLabelNameTwo()) && carlist.get(position).getLabelNameTwo() != null) {
                        tv_label2.setVisibility(View.VISIBLE);
                        tv_label2.setText(carlist.get(position).getLabelNameTwo());
                    } else {
                        tv_label2.setVisibility(View.GONE);
                    }

                    dialog_car_price_tv.setText(CommonUtils.doubleTrans(carlist.get(position).getBasicsPrice()));
                    // With a positive SkupackageId, YzxMoney is left out of the amount already
                    // paid, and only carMoney counts. For example, carMoney "300" and YzxMoney
                    // "50" give 300.00 here, or 350.00 when SkupackageId is 0.
                    if (SkupackageId > 0) {
                        dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add("0", carMoney, 2)));
                    } else {
                        dialog_old_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.add(YzxMoney,carMoney, 2)));
                    }
                    dialog_change_pay_tv.setText(CommonUtils.formatMoney(carlist.get(position).getTotalProductPrice()));

                    // Difference = new car total - amount already paid, rounded to 2 places, using
                    // the same SkupackageId rule as above. A new total of 420 gives 120.00 (or
                    // 70.00 when SkupackageId is 0). A cheaper car gives a negative figure.
                    if (SkupackageId > 0) {
                        dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(carlist.get(position).getTotalProductPrice(), BigDecimalUtils.add("0", carMoney, 2), 2), 2)));
                    } else {
                        dialog_difference_pay_tv.setText(CommonUtils.formatMoney(BigDecimalUtils.round(BigDecimalUtils.sub(carlist.get(position).getTotalProductPrice(), BigDecimalUtils.add(YzxMoney,carMoney, 2), 2), 2)));
                    }


                    bottomFullDialog.findViewById(R.id.dialog_cancel_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_commit_tv).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet is dismissed before the request starts, so a second tap on
                            // commit cannot reach a second dialogChangeCar.
                            bottomFullDialog.dismiss();
                            // The daily price is turned into a String only to fit the parameter
                            // type. The method itself does not send it.
                            dialogChangeCar(carlist.get(position).getId(), carlist.get(position).getBasicsPrice() + "", carlist.get(position).getProductName(), carlist.get(position).getCarList(), carlist.get(position).getPackageId(), carlist.get(position).getIsPorsche());
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.findViewById(R.id.dialog_change_rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                    bottomFullDialog.setCancelable(true);
                    bottomFullDialog.setCanceledOnTouchOutside(true);
                    bottomFullDialog.show();
                } else {
                    DialogUtil.showOneBtnNoTitleDialog(MyOrderListNewActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

    }

    /**
     * Sends the car-change request for the first order in orderDetail. orderDetail must already be
     * loaded, or getData().get(0) fails.
     */
    private void dialogChangeCar(final String carid, String changeCarPrice, String cartype, String carList, String packageId, String isPorsche) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("productID", carid);
        params.put("orderNo", orderDetail.getData().get(0).getOrderNumber());
        // CidArray and packageId carry real values only when isPorsche is non-null, non-empty and
        // not "0". Otherwise both keys are still sent, as empty strings.
        if (isPorsche != null && !isPorsche.equals("") && !isPorsche.equals("0")) {
            params.put("CidArray", carList);
            params.put("packageId", packageId);
        } else {
            params.put("CidArray", "");
            params.put("packageId", "");
        }

        Log.e("debug00", new Gson().toJson(params));
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // dialogs can be touched inside them. Each new request overwrites the stored subscription.
        subscription = ApiManager.getInstence().getDailyService(this).userChangeCar(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // An error body can be read only once, and here it is read just
                                // for logging.
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();

                    }

                    @Override
                    public void onNext(FreeModel contentBean) {
                        Log.e("debug00", new Gson().toJson(contentBean));
                        loadingdialog.dismiss();
                        // "0000" is the only success code. Objects.equals makes a null code count
                        // as a failure, which then shows the server message.
                        if (Objects.equals("0000", contentBean.getCode())) {
                            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                                detailsBottomDialogMore.dismiss();
                            }
                            // Reloads the ongoing list from page 1 so the changed car appears.
                            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                            // This dismisses the carDetailDialog field. The parameter of the same
                            // name in initListDialog shadows the field, so the field has to refer
                            // to the same dialog that was shown.
                            carDetailDialog.dismiss();

                            DialogUtil.showTwoBtnNoTitleDialog(MyOrderListNewActivity.this, "您已更换租赁车辆，换车差价将在待支付项目收取",
                                    "确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    },
                                    "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                        }
                                    });
                        } else {
                            ToastUtil.showToast(contentBean.getMessage());
                        }

                    }
                });

    }


    /**
     * Asks for a wallet prepayment for the pending item, then opens DaiZhiFuXPayActivity with the
     * order data. daiType and orderNumber are read inside the callback, so they must stay
     * effectively final.
     */
    private void getSCOrder(String DaiPayNumber, String daiType, String orderNumber, final String name, String orderMoney, String orderID, String daiId) {
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("DaiPayNumber", DaiPayNumber);
        params.put("daitype", daiType);
        subscription = ApiManager.getInstence().getDailyService(this).PrepayDaiWallet(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDaiPayBean>() {
                    // The loading dialog is dismissed in onNext and onError instead of here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderDaiPayBean contentBean) {
                        loadingdialog.dismiss();
                        if (Objects.equals("0000", contentBean.getCode())) {
                            Intent intent = new Intent(MyOrderListNewActivity.this, DaiZhiFuXPayActivity.class);
                            intent.putExtra("DaiType", daiType);
                            intent.putExtra("DaiorderId", contentBean.getDaiorderId());
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("name", name);
                            intent.putExtra("daiId", daiId);
                            intent.putExtra("activity", "MyOrderListNewActivity");
                            intent.putExtra("oid", orderID);
                            intent.putExtra("orderMoney", orderMoney);
                            // A null or empty TotalAccountMoney is sent as "0", so the next screen
                            // always gets a number string.
                            if (contentBean.getTotalAccountMoney() != null && !contentBean.getTotalAccountMoney().equals("")) {
                                intent.putExtra("TotalAccountMoney", contentBean.getTotalAccountMoney());
                            } else {
                                intent.putExtra("TotalAccountMoney", "0");
                            }
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(contentBean.getMessage());
                        }

                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("====", requestCode + "+" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // These result codes refresh both lists and close the details sheet whatever the request
        // code was. A result with request code 10000 and one of these codes refreshes twice.
        if(resultCode==999||resultCode==-5||resultCode==-6){
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            getOrderWanChengList(0);
            if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                detailsBottomDialogMore.dismiss();
            }
        }
        // Request code 10000 always refreshes, whatever the result code.
        switch (requestCode) {
            case 10000:
                getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
                getOrderWanChengList(0);
                if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
                    detailsBottomDialogMore.dismiss();
                }
                break;
        }
    }

    /**
     * After a pending payment, the ongoing and finished lists are both reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupons(EventPayToDzf event) {
        if (event == null) return;
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
        getOrderWanChengList(0);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventGoHomeClose(EventGoHomeClose event) {
        finish();
    }

    /**
     * Closes every open relet or details dialog and reloads only the ongoing list.
     * onCancelOrderEvent also calls this directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventOrderSx(EventOrderSx event) {
        if (event == null) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (relet_moneyDialog != null && relet_moneyDialog.isShowing()) {
            relet_moneyDialog.dismiss();
        }
        if (detailsBottomDialogMore != null && detailsBottomDialogMore.isShowing()) {
            detailsBottomDialogMore.dismiss();
        }
        // Only a non-empty reletDate is reset to "". A null value stays null.
        if (reletDate != null && !reletDate.equals("")) {
            reletDate="";
        }
        getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
    }

    /**
     * Type 1 reloads the finished list, runs the EventOrderSx handler directly to close dialogs
     * and reload the ongoing list, and then shows the refund notice. Type 2 only reloads both
     * lists. Type 3 closes this screen. Any other type does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrderEvent(EventCancelOrder event) {
        int type = event.getType();
        if (type == 1) {
            getOrderWanChengList(0);
            // The handler is called directly rather than posted, so the dialogs are already closed
            // before the refund notice opens. Its argument only needs to be non-null.
            EventOrderSx(new EventOrderSx(""));
            showDialogRefund();
        } else if (type == 2) {
            getOrderOngoingList(loginPreferences.getString("user_id", ""), 1);
            getOrderWanChengList(0);
        } else if (type == 3) {
            finish();
        }
    }


    private void showDialogRefund() {
        DialogUtil.showOneBtnNoTitleDialog(this, "订单已经成功退款，金额将退款到“我的-我的钱包中”，请在我的钱包中查收",
                "朕知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
    }

}
