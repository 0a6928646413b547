/*
 * Bottom-anchored dialog with two lists: a horizontal list of the cities passed in, and a vertical
 * list of products fetched for the selected city. onCreate sizes the window, binds views, builds
 * both lists in initView, then loads the first city's products. Each city tap stores that city's
 * productIds and calls getCarListData again. The request runs off the main thread, and its
 * main-thread callbacks either refill the shared cars list or show the empty/error panel.
 */
package com.zentetec.mapleleaftrip.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.adapter.CarListCityAdapter;
import com.zentetec.mapleleaftrip.adapter.NewCarListAdapter2;
import com.zentetec.mapleleaftrip.model.CardbagGetproductListBean;
import com.zentetec.mapleleaftrip.model.UserCardbacityListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;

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

public class CarListDialog extends Dialog {
    @BindView(R.id.iv_up_calendar)
    ImageView ivUpCalendar;
    @BindView(R.id.rv_horizontal)
    RecyclerView rvHorizontal;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.rv_vertical)
    RecyclerView rvVertical;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_top_2)
    TextView tvNoOrderTop2;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;

    CarListCityAdapter carListCityAdapter;
    /**
     * Index of the most recently tapped city, used as the start position of the next smooth
     * scroll; it starts at 0, matching the city onCreate shows first.
     */
    int lastPostion = 0;
    NewCarListAdapter2 newCarListAdapter2;
    private Loadingdialog loadingdialog;
    /**
     * Backing list for the product list; getCarListData clears and refills this same object rather
     * than reassigning it, so the object passed to NewCarListAdapter2 in initView is the one that
     * changes.
     */
    private List<CardbagGetproductListBean.DataBean> cars = new ArrayList<>();
    private List<UserCardbacityListBean.DataBean> cityList = new ArrayList<>();
    /**
     * Each getCarListData call overwrites this with its new request, replacing the value passed to
     * the constructor.
     */
    private Subscription subscription;

    Context mContext;
    String ckHxH5Url = "";
    /**
     * Product ids of the selected city and the single entry of every request's parameter map; set
     * from the first city in onCreate and from the tapped city in the click listener.
     */
    String productIds;
    String cardId = "";
    String pId;

    /**
     * cityList must hold at least one entry, because onCreate reads element 0 for the title and
     * the first productIds.
     */
    public CarListDialog(String cardId, Context context,
                         List<UserCardbacityListBean.DataBean> cityList, Subscription subscription, String ckHxH5Url, String pId) {
        super(context, R.style.SelectChangeCarDialog);
        mContext = context;
        this.cityList = cityList;
        this.subscription = subscription;
        this.ckHxH5Url = ckHxH5Url;
        this.pId = pId;
        this.cardId = cardId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_list);
        setCanceledOnTouchOutside(true);
        // Binding follows setContentView because the generated binding looks ids up in the
        // window's decor view, which holds these views only once the layout is set.
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth();
        // Height is the display height minus CommonUtils.dip2px(mContext, 165.0f); for example, if
        // that returns 495 on a 1920-pixel display, the dialog is 1425 pixels tall and leaves that
        // strip uncovered above it.
        lp.height = display.getHeight() - CommonUtils.dip2px(mContext, 165.0f);
        getWindow().setAttributes(lp);
        loadingdialog = new Loadingdialog(mContext, R.style.loading_dialog);
        // initView must run before getCarListData, so that newCarListAdapter2 exists when onNext
        // updates it.
        initView();
        tvTitle.setText(cityList.get(0).getCkVerification() + "");
        productIds = cityList.get(0).getProductIds();
        getCarListData();
    }

    private void initView() {
        CenterLayoutManager centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvHorizontal.setLayoutManager(centerLayoutManager);
        carListCityAdapter = new CarListCityAdapter(mContext, cityList);
        rvHorizontal.setAdapter(carListCityAdapter);
        carListCityAdapter.setOnItemClickListener(new CarListCityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                //居中显示
                centerLayoutManager.smoothScrollToPosition(rvHorizontal, new RecyclerView.State(), lastPostion, postion);
                // The scroll above takes the old lastPostion as its start, so the field is updated
                // only after the scroll call.
                if (lastPostion != postion) {
                    lastPostion = postion;
                }
                carListCityAdapter.notifyDataSetChanged();
                tvTitle.setText(cityList.get(postion).getCkVerification() + "");
                // A tap on any city, including the one already selected, stores its productIds and
                // sends a new request.
                productIds = cityList.get(postion).getProductIds();
                getCarListData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvVertical.setLayoutManager(new LinearLayoutManager(mContext));
        newCarListAdapter2 = new NewCarListAdapter2(mContext, cars);
        rvVertical.setAdapter(newCarListAdapter2);
    }

    /**
     * Receives clicks from the three views the binding wires here: the top icon closes the dialog,
     * the rule row opens the web page, and the reload text repeats the request.
     */
    @OnClick({R.id.iv_up_calendar, R.id.rl_remind, R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up_calendar:
                dismiss();
                break;
            case R.id.rl_remind:
                if (ckHxH5Url == null || ckHxH5Url.equals("")) return;
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("title", "核销规则");
                // The query is appended by concatenation, so with base B, pId 7 and cardId 9 the
                // page receives B?pId=7&cardId=9.
                intent.putExtra("url", ckHxH5Url + "?pId=" + pId + "&cardId=" + cardId);
                mContext.startActivity(intent);
                break;
            case R.id.tv_reload:
                // Repeats the request for the last selected city, because productIds still holds
                // its ids.
                getCarListData();
                break;
        }
    }

    private void getCarListData() {
        // A failure to show the loading dialog is only logged, so the request is still sent.
        try {
            if (mContext != null && loadingdialog != null) {
                loadingdialog.show();
            }
        } catch (Exception e) {
            Log.e("loadingdialog", Log.getStackTraceString(e));
        }
        Map<String, String> datamap = new HashMap<>();
        datamap.put("productIds", productIds);
        // The call runs on the io scheduler and delivers on the main thread, so the callbacks
        // below can change views directly.
        subscription = ApiManager.getInstence().getDailyService(mContext).CardbagGetproductList(datamap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CardbagGetproductListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // For HTTP error statuses the error body is read and logged; other
                        // throwables go straight to the panel update.
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            ResponseBody responseBody = exception.response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                Log.e("debug00异常", Log.getStackTraceString(e1));
                            }
                        }
                        if (mContext != null && loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // Any error shows the no-data frame with the no-wifi panel visible and the
                        // no-order panel hidden.
                        llNoData.setVisibility(View.VISIBLE);
                        llNoOrder.setVisibility(View.GONE);
                        llNoWifi.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(CardbagGetproductListBean carsBean) {
                        if (mContext != null && loadingdialog != null) {
                            if (loadingdialog.isShowing()) {
                                loadingdialog.dismiss();
                            }
                        }
                        // Only a response whose code equals the string "0000" replaces the list;
                        // any other code keeps the old items, shows the error panel and toasts the
                        // server message.
                        if ("0000".equals(carsBean.getCode())) {
                            newCarListAdapter2.setOssurl(carsBean.getOssurl());
                            cars.clear();
                            cars.addAll(carsBean.getData());
                            newCarListAdapter2.notifyDataSetChanged();
                            // An empty result uses the same panel layout as a failed request.
                            if (cars.size() == 0) {
                                llNoData.setVisibility(View.VISIBLE);
                                llNoOrder.setVisibility(View.GONE);
                                llNoWifi.setVisibility(View.VISIBLE);
                            } else {
                                // Only the outer frame is hidden; the inner panels keep whatever
                                // visibility an earlier error set.
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(carsBean.getMessage());
                        }
                    }
                });
    }
}
