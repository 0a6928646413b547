package com.zentetec.mapleleaftrip.fragment;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.OrderDetailsBottomDialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.zentetec.mapleleaftrip.views.SelectChangeCarDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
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
 * Order screen actions: gifting to a staff member from an order, and fetching the list of cars the
 * order can switch to. Every request result is handled on the main thread.
 */
public class OrderFragment extends Fragment {

    private View view;
    private SelectChangeCarDialog carDetailDialog;
    /**
     * Sent to productListChange as decimal strings, e.g. 1 becomes "1".
     */
    private int rkservicing,ckservicing;
    /**
     * The staff member a gift goes to. Set to the first entry when the list loads and replaced
     * when another entry is picked. The confirm buttons read id when clicked, not when the dialog
     * is built.
     */
    String id,name;
    TextView tv_name;
    /**
     * Holds only the most recent request; each call overwrites the previous one.
     */
    private Subscription subscription;
    OrderDetailsBottomDialog detailsBottomDialogMore;
    /**
     * Cleared at the start of every gift-list load, and the same instance is handed to the
     * staff-list adapter.
     */
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    //防止重复点击
    private boolean onC = true;
    /**
     * Used only to re-enable gifting 1500 ms after a gift request starts.
     */
    Handler handlerView = new Handler();
    List<Map<String, Object>> list = new ArrayList<>();

	private Loadingdialog loadingdialog;
    /**
     * 获取枫叶赠送的员工列表
     * @param orderId 订单id
     */
    private void getMapleLeafGift(final String orderId) {
        // Clearing first stops a second load from appending duplicate staff entries.
        dataLists.clear();
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error body is logged only for HTTP errors. A user message appears
                        // only when the device has no network; other failures just close the
                        // loader.
                        if (e instanceof HttpException) {
                            ResponseBody body = (((HttpException) e).response()).errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // An empty staff list shows nothing: no dialog and no toast.
                            if (bean.getData().size() > 0) {
                                id = bean.getData().get(0).getId();
                                name = bean.getData().get(0).getCnName();
                                dataLists.addAll(bean.getData());
                                DialogShow(name,orderId);
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                            if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                                detailsBottomDialogMore.dismiss();
                            }
                        }
                    }
                });

    }

    /**
     * 枫叶赠送dialog
     */
    PayWxAliDialog payWxAliDialog;
    /**
     * Builds the gift dialog. Three options; the first is selected initially, matching the images
     * set below (the image with the doubled suffix marks the selection).
     */
    private void DialogShow(final String name, String orderId) {
        payWxAliDialog = new PayWxAliDialog(getActivity(), R.layout.dialog_order_fy_fabulous, R.style.SelectChangeCarDialog);
        payWxAliDialog.show();
        RelativeLayout rl_1 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1);
        RelativeLayout rl_2 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2);
        RelativeLayout rl_3 = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3);
        tv_name = (TextView) payWxAliDialog.findViewById(R.id.tv_name);
        tv_name.setText(name);

        RelativeLayout rl_1_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_1_on);
        RelativeLayout rl_2_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_2_on);
        RelativeLayout rl_3_on = (RelativeLayout) payWxAliDialog.findViewById(R.id.rl_3_on);

        TextView tv_a = (TextView) payWxAliDialog.findViewById(R.id.tv_a);
        TextView tv_b = (TextView) payWxAliDialog.findViewById(R.id.tv_b);
        TextView tv_c = (TextView) payWxAliDialog.findViewById(R.id.tv_c);
        TextView tv_ok_1 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_1);
        TextView tv_ok_2 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_2);
        TextView tv_ok_3 = (TextView) payWxAliDialog.findViewById(R.id.tv_ok_3);

        ImageView iv_1 = (ImageView) payWxAliDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) payWxAliDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = (ImageView) payWxAliDialog.findViewById(R.id.iv_3);

        iv_1.setImageResource(R.drawable.image_fy_a_a);
        iv_2.setImageResource(R.drawable.image_fy_b);
        iv_3.setImageResource(R.drawable.image_fy_c);

        TextView tv_qie = (TextView) payWxAliDialog.findViewById(R.id.tv_qie);
        // Switching staff makes sense only with at least two entries, so the switch link is hidden
        // for 0 or 1.
        if (dataLists.size()<2){
            tv_qie.setVisibility(View.GONE);
        }else {
            tv_qie.setVisibility(View.VISIBLE);
        }

        tv_qie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogListShow(dataLists,name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Each option click shows its own highlight and confirm button and hides its plain label.
        // The other two use INVISIBLE rather than GONE, so they keep their layout space and the
        // row does not shift.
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The options send gift ids in reverse order: the first sends "3", the second "2", the
        // third "1".
        tv_ok_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While onC is false, taps are ignored but still tracked.
                if (onC) {
                    GiftMessage(id,"3",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id,"2",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_ok_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onC) {
                    GiftMessage(id,"1",orderId);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        payWxAliDialog.setCancelable(true);
        payWxAliDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 赠送订单
     * @param id 员工id
     * @param s 礼物id
     * @param orderId 订单id
     */
    private void GiftMessage(String id, String s, String orderId) {

        // The guard is cleared by a fixed timer, not by the response. A second tap more than 1500
        // ms later sends another request even if the first is still pending.
        onC = false;
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("adminId", id);
        map.put("GiftId", s);
        subscription = ApiManager.getInstence().getDailyService(getActivity())
                .GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody body = (((HttpException) e).response()).errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(getActivity())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }

                        // The bottom dialog closes on any response code. The gift dialog itself
                        // closes only on success, so the user can retry after a failure.
                        if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                            detailsBottomDialogMore.dismiss();
                        }

                        if ("0000".equals(bean.getCode())) {
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                            if (detailsBottomDialogMore!=null&&detailsBottomDialogMore.isShowing()){
                                detailsBottomDialogMore.dismiss();
                            }
                        } else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });

        // Posted unconditionally right after subscribing. E.g. a tap at t=0 blocks further taps
        // until t=1500 ms.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);


    }

    PayWxAliDialog payWxAliDialogs;
    /**
     * Staff picker. Picking an entry updates the fragment's id and name and the name shown in the
     * open gift dialog, if one was built.
     */
    private void DialogListShow(final List<MapleLeafGiftBean.DataBean> dataLists, final String name) {
        payWxAliDialogs = new PayWxAliDialog(getActivity(), R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = (TextView) payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        StaffListAdapter adapter = new StaffListAdapter(getActivity(),dataLists,name);
        recyclerView.setAdapter(adapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String name) {
                payWxAliDialogs.dismiss();
                // The name comes from the list at the clicked position; the name passed in by the
                // adapter is not used.
                OrderFragment.this.name = dataLists.get(position).getCnName();
                id = dataLists.get(position).getId();
                if (tv_name!=null){
                    tv_name.setText(OrderFragment.this.name);
                }
            }
        });

        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);

    }

    /**
     * Loads the cars available for this order. The loader is dismissed in onNext, onError and
     * onCompleted, so every path closes it.
     */
    private void getCarList(OrderJXZListBean.DataBean orderBean) {
        loadingdialog.show();
        // A raw Map is used, so the value types are not checked at compile time.
        Map map = new HashMap<>();
        map.put("orderId", orderBean.getId());
        map.put("ckservicing", ckservicing + "");
        map.put("rkservicing", rkservicing + "");

        subscription = ApiManager.getInstence().getDailyService(getActivity())
        .productListChange(map)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ProductList>() {
            @Override
            public void onCompleted() {

                loadingdialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof HttpException) {
                    ResponseBody body = (((HttpException) e).response()).errorBody();
                    try {
                        Log.e("debug00", body.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
                loadingdialog.dismiss();
            }

            @Override
            public void onNext(final ProductList productList) {

                loadingdialog.dismiss();
                // The dialog is built here and shown by the caller, so a new dialog is created for
                // each successful response.
                if ("0000".equals(productList.getCode())) {
                    createPacketsDialog(productList.getData(), productList.getOssurl());
                    carDetailDialog.show();
                } else {
                    ToastUtil.showToast(productList.getMessage());
                }
            }
        });

}

    private void createPacketsDialog(List<ProductList.DataBean> data, String ossurl) {
        carDetailDialog = new SelectChangeCarDialog(getActivity(), R.layout.activity_car_select, R.style.SelectChangeCarDialog);

        // Called before the title and empty view are set up below, so the list is filled first.
        initListDialog(carDetailDialog, data, ossurl);
        TextView title = (TextView) carDetailDialog.findViewById(R.id.dialog_title);
        title.setText("更换车型");
        // With an empty list the "no result" view is shown in place of cars.
        if (data.size() == 0) {
            RelativeLayout llRechargeRecord = (RelativeLayout) carDetailDialog.findViewById(R.id.ll_no_order);
            llRechargeRecord.setVisibility(View.VISIBLE);
        }

        // This click only records the event.
        carDetailDialog.findViewById(R.id.rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        carDetailDialog.setCancelable(true);
        carDetailDialog.setCanceledOnTouchOutside(true);

        // Fires on every close path (cancel, outside touch or programmatic dismiss), so page event
        // "0009" is sent once per dialog closing.
        carDetailDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                //弹窗关闭时埋点
                BurialPointUtils.fyCarPageView("0009", getActivity());
            }
        });
    }


}
