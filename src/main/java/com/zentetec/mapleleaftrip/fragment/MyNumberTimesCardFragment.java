/*
 * Shows the user's cards in a vertical list loaded from the card-bag service, filtered by the type
 * string, and opens a dialog or a web page for each card. onCreateView reads the stored user id,
 * asks for the web page addresses, builds the adapter over the shared dataList and requests the
 * list; initView repeats the last three steps. A row click arrives with an action number. Actions
 * 1 to 3 request car models, remaining time or usable cities and show the result in a dialog.
 * Action 4 opens the web detail page, and action 5 posts a home event and finishes the activity.
 * Every request stores its handle in the one subscription field, which both destroy callbacks
 * unsubscribe.
 */
package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.adapter.MyNumberTimesCardAdapter;
import com.zentetec.mapleleaftrip.event.EventHomeGo;
import com.zentetec.mapleleaftrip.model.CardbagGetShopByCityListBean;
import com.zentetec.mapleleaftrip.model.CardtimeRemainingBean;
import com.zentetec.mapleleaftrip.model.H5UrlBean;
import com.zentetec.mapleleaftrip.model.UserCardbacityListBean;
import com.zentetec.mapleleaftrip.model.UserCardbagListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.AvailableCityListDialog;
import com.zentetec.mapleleaftrip.views.CarListDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.RemainderTimeDialog;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyNumberTimesCardFragment extends Fragment {
    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.ll_no_wifi)
    LinearLayout llNoWifi;
    /**
     * Sent as the IsUse value and given to the adapter. It is read when the adapter is built and
     * the list is loaded, so set it through setType before the view is created.
     */
    private String type;

    private View view;
    Unbinder unbinder;
    /**
     * The adapter holds this same list, so getData appends here and then calls
     * notifyDataSetChanged. Click positions index into it, and it is cleared before each load so
     * rows are not added twice.
     */
    private List<UserCardbagListBean.DataBean> dataList = new ArrayList<>();
    private MyNumberTimesCardAdapter adapter;
    private Loadingdialog loadingdialog;
    /**
     * Each of the five request methods overwrites this with its own handle, so it holds only the
     * most recent request.
     */
    private Subscription subscription;
    /**
     * Sent as cname by the car-model and city requests; it stays empty until setType supplies a
     * name.
     */
    String mCityName = "";


    public String getType() {
        return type;
    }

    /**
     * Only stores the values and starts no load, so a view that already exists keeps its old list
     * until initView runs.
     */
    public void setType(String type,String cityName) {
        this.type = type;
        mCityName = cityName;
    }

    /**
     * Read from login_pref in onCreateView and sent as userId; it is an empty string when no id is
     * stored.
     */
    String uid = "";
    /**
     * Both addresses are filled only by a successful getPurchaseNotes, so until then action 4
     * returns without opening anything.
     */
    String ckH5Url = "";
    String ckHxH5Url = "";
    /**
     * Set from the clicked row's procard id just before the car-model request, then handed to
     * CarListDialog.
     */
    String pId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载ButterKnife
        view = inflater.inflate(R.layout.fragment_my_number_times_card, container, false);
        // Binding has to happen before setInitRlv, which uses the bound rlv field.
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        // The id must be read before getData, because every request sends it as userId.
        uid = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE).getString("user_id", "");
        // Starts the address request without waiting for it, so the addresses may arrive after the
        // list.
        getPurchaseNotes();
        setInitRlv();
        // Clearing first means the appended response becomes the whole list.
        dataList.clear();
        getData();
        return view;
    }

    /**
     * Rebuilds the adapter with the current type and reloads the list. Unlike onCreateView, it
     * does not re-read the user id or fetch the web addresses again.
     */
    public void initView() {
        if (getActivity() != null) {
            loadingdialog = new Loadingdialog(getActivity(), R.style.loading_dialog);
        }
        setInitRlv();
        dataList.clear();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除订阅
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding nulls rlv and llNoWifi here. The request is cancelled next so its callbacks
        // no longer reach those views.
        unbinder.unbind();
        //解除订阅
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * 设置初始化的Recycleview
     */
    private void setInitRlv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlv.setLayoutManager(layoutManager);
        rlv.setItemAnimator(null);
        // A new adapter is built on each call so it picks up the current type; it shares dataList
        // rather than copying it.
        adapter = new MyNumberTimesCardAdapter(getActivity(), dataList,type);
        rlv.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyNumberTimesCardAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int action) {
                // The adapter reports which part of the row was tapped as action 1 to 5. Each
                // branch reads the card at position from dataList.
                if (action == 1) { //车型列表
                    // Concatenating with an empty string turns the procard id into text for
                    // CarListDialog.
                    pId = "" + dataList.get(position).getProcardId();
                    getCarListData(dataList.get(position).getCardId());
                    //神策
                    BurialPointUtils.fyCarPageClick("0050");
                } else if (action == 2) { //剩余时间
                    getTimeData(dataList.get(position).getCardId());
                    //神策
                    BurialPointUtils.fyCarPageClick("0050");
                } else if (action == 3) { //可用城市
                    getCardbagGetShopByCityList(dataList.get(position).getCardId());
                    //神策
                    BurialPointUtils.fyCarPageClick("0050");
                } else if (action == 4) { //点击次卡
                    // Nothing happens until getPurchaseNotes has returned a non-empty address.
                    if (ckH5Url == null || ckH5Url.equals("")) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("title", "次卡详情");
                    // Builds the query by hand. For example, secondarycardNum "3.0" becomes
                    // quantity=3, so the page receives ...&itemId=<procard
                    // id>&title=<name>&quantity=3&cardId=<card id>.
                    intent.putExtra("url", ckH5Url + "?uid=" + uid + "&itemId=" + dataList.get(position).getProcardId() + "&title=" +
                            dataList.get(position).getCardName() + "&quantity=" + dataList.get(position).getSecondarycardNum().replace(".0", "") + "&cardId=" + dataList.get(position).getCardId());
                    startActivity(intent);
                    //神策
                    BurialPointUtils.fyCarPageClick("0050");
                } else if (action == 5) { //返回首页
                    // The event is posted before finish so listeners receive it while this
                    // activity is closing.
                    EventBus.getDefault().post(new EventHomeGo(1));
                    getActivity().finish();
                    //神策
                    BurialPointUtils.fyCarPageClick("0050");
                }
            }
        });
    }

    /**
     * 获取我的计次卡数据
     */
    private void getData() {
        // A failure to show the dialog is only logged, so the request is still sent.
        try {
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        //获取数据
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid+"");
        // Only page 1 with up to 200 rows is requested and no later page is fetched. A user with
        // 250 cards sees the first 200.
        map.put("pageIndex", "1");
        map.put("pageSize", "200");
        map.put("IsUse", type);
        // Work runs on the io scheduler and results come back on the main thread, since the
        // callbacks touch views and the adapter.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).userCardbagList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCardbagListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        // For HTTP errors the response error body is read and logged. Other
                        // failures only show the toast.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // The empty view is shown only when no rows exist, so rows already on
                        // screen stay visible after a failed load.
                        if (dataList.size() == 0) {
                            llNoWifi.setVisibility(View.VISIBLE);
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(UserCardbagListBean bean) {
                        // Hidden first, then decided again from the list size once the data is
                        // added.
                        llNoWifi.setVisibility(View.GONE);
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // Data is used only when the code equals "0000"; any other code shows the
                        // server's message instead.
                        if ("0000".equals(bean.getCode())) {
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            if (dataList.size() == 0) {
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                llNoWifi.setVisibility(View.GONE);
                            }
                        }  else {
                            // For a code other than "0000", the empty view appears only if the
                            // list is still empty.
                            if (dataList.size() == 0) {
                                llNoWifi.setVisibility(View.VISIBLE);
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取车型列表
     */
    private void getCarListData(String commodityid) {
        try {
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        //获取数据
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid+"");
        map.put("commodityid", commodityid);
        map.put("cname",mCityName);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).UserCardbacityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCardbacityListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(UserCardbacityListBean bean) {
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // A null or empty model list shows a toast and skips the dialog.
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                ToastUtil.showToast("无可用车型");
                                return;
                            }
                            showCarListDialog(bean.getData(), commodityid);
                        }  else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Only called with a non-empty list, because getCarListData returns early on empty data, so
     * get(0) is safe here.
     */
    private void showCarListDialog(List<UserCardbacityListBean.DataBean> data, String commodityId) {
        // Marks the first model with setType(true) before the dialog receives the list.
        data.get(0).setType(true);
        // Passes the stored subscription, the second web address and the pId set by the click that
        // started this request.
        CarListDialog dialog = new CarListDialog(commodityId, getActivity(), data, subscription, ckHxH5Url, pId);
        dialog.show();
    }

    /**
     * 获取剩余时间数据
     */
    private void getTimeData(String commodityId) {
        try {
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        //获取数据
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid+"");
        map.put("commodityid", commodityId);
        subscription = ApiManager.getInstence().getDailyService(getActivity()).CardtimeRemaining(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardtimeRemainingBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CardtimeRemainingBean bean) {
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // A missing data object or a null remaining-seconds value counts as no
                            // time left, so no dialog is shown.
                            if (bean.getData() == null || bean.getData().getRemainingSecond() == null) {
                                ToastUtil.showToast("无剩余时间");
                                return;
                            }
                            RemainderTimeDialog dialog = new RemainderTimeDialog(getActivity(), bean.getData());
                            dialog.show();
                        }  else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取可用城市数据
     */
    private void getCardbagGetShopByCityList(String commodityId) {
        try {
            if (getActivity() != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        //获取数据
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid+"");
        map.put("commodityid", commodityId);
        map.put("cname", mCityName);
        // Logs the request parameters as JSON before sending.
        Log.e("-----",new Gson().toJson(map));
        subscription = ApiManager.getInstence().getDailyService(getActivity()).CardbagGetShopByCityList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardbagGetShopByCityListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(CardbagGetShopByCityListBean bean) {
                        if (getActivity() != null && loadingdialog != null && loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(bean.getCode())) {
                            // A null or empty city list shows a toast and skips the dialog.
                            if (bean.getData() == null || bean.getData().size() == 0) {
                                ToastUtil.showToast("无可用城市");
                                return;
                            }
                            AvailableCityListDialog dialog = new AvailableCityListDialog(getActivity(), bean.getData());
                            dialog.show();
                        }  else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取计次卡h5页面地址
     */
    private void getPurchaseNotes() {
        // Shows no loading dialog. On failure both addresses stay empty, which disables action 4
        // for this view.
        subscription = ApiManager.getInstence().getDailyService(getActivity()).GetPurchaseNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<H5UrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                    }

                    @Override
                    public void onNext(H5UrlBean bean) {
                        if ("0000".equals(bean.getCode())) {
                            // Fills both addresses only for code "0000"; the second one is later
                            // passed to CarListDialog.
                            ckH5Url = bean.getResultUrl();
                            ckHxH5Url = bean.getHXresultUrl();
                        }  else {
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Each lifecycle or visibility callback below calls super first, then reports the change to
     * FragmentTrackHelper for page tracking.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Reports visibility hints as well, for when the fragment is shown inside a pager that uses
     * hints instead of hide and show.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
