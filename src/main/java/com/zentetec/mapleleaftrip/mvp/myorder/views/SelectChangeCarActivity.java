/*
 * Shows a list of vehicles similar to the one being changed. onCreate binds the views, then init
 * reads cname, carRent, startTime and endTime from the launching intent and asks the daily service
 * for similar products. The Rx subscription delivers the reply on the main thread: a "0000"
 * response code leads to initListDialog filling the list or revealing the empty panel, and any
 * other result shows a toast. The loading dialog opens when the request starts and closes on the
 * error path, on any other code, or at the end of filling the list. onDestroy cancels a request
 * still in flight.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.views;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.BaseActivity;
import com.zentetec.mapleleaftrip.coupons.adapter.CommonAdapter;
import com.zentetec.mapleleaftrip.coupons.adapter.ViewHolder;
import com.zentetec.mapleleaftrip.model.ProductList;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.MyListView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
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
 * 换车选择
 */
public class SelectChangeCarActivity extends BaseActivity {
    /**
     * Created in onCreate before init runs, because getSimilarCarList shows it straight away.
     */
    Loadingdialog loadingdialog;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.slv)
    ScrollView slv;
    @BindView(R.id.recyclerview_right)
    RecyclerView recyclerviewRight;
    @BindView(R.id.iv_no_order)
    ImageView ivNoOrder;
    @BindView(R.id.tv_no_order_top)
    TextView tvNoOrderTop;
    @BindView(R.id.tv_no_order_bot)
    TextView tvNoOrderBot;
    @BindView(R.id.ll_no_order)
    RelativeLayout llNoOrder;
    @BindView(R.id.tv_no_wifi)
    TextView tvNoWifi;
    @BindView(R.id.ll_no_wifi)
    RelativeLayout llNoWifi;
    @BindView(R.id.ll_no_data)
    FrameLayout llNoData;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.dialog_car_select_lv)
    MyListView dialogCarSelectLv;
    /**
     * Holds the similar-product request; it is null until getSimilarCarList runs.
     */
    private Subscription subscription;

    /**
     * ButterKnife.bind must follow setContentView so the ids resolve. init runs after bind because
     * it writes to dialogTitle, and after loadingdialog is made because it starts the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_select);
        ButterKnife.bind(this);
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing keeps onNext and onError from running after the activity is destroyed,
        // where they would touch its dialog and views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private void init() {
        dialogTitle.setText("相似车辆");
        // Any extra missing from the intent goes into the parameter map as null.
        getSimilarCarList(getIntent().getStringExtra("cname"), getIntent().getStringExtra("carRent"),
                getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Called from onNext with the response list and image base url. ossurl is joined to each
     * product image path by plain string concatenation to form the Glide url.
     */
    private void initListDialog(List<ProductList.DataBean> data, final String ossurl) {
        ScrollView slv = findViewById(R.id.slv);
        RecyclerView rc = findViewById(R.id.recyclerview_right);
        // Switches the screen from the RecyclerView to the ScrollView that holds the list view.
        rc.setVisibility(View.GONE);
        slv.setVisibility(View.VISIBLE);

        final MyListView lv = findViewById(R.id.dialog_car_select_lv);

        // An empty list shows the no-order panel and hides the no-network one. The list view still
        // gets an adapter below, just with no rows.
        if (data.size() > 0) {
            //有可用车辆
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
            llNoOrder.setVisibility(View.VISIBLE);
            llNoWifi.setVisibility(View.GONE);
        }

        // Every visibility in convert is set on both branches, so a row's state depends only on
        // its own bean even if its views showed another item before.
        lv.setAdapter(new CommonAdapter<ProductList.DataBean>(SelectChangeCarActivity.this, data, R.layout.car_item_new) {
            @Override
            public void convert(ViewHolder holder, ProductList.DataBean bean) {
                ImageView iv_car = (ImageView) holder.getView(R.id.iv_car);
                TextView tv_carname = (TextView) holder.getView(R.id.tv_carname);
                TextView tv_flag = (TextView) holder.getView(R.id.tv_flag);
                TextView tv_flag2 = (TextView) holder.getView(R.id.tv_flag2);
                TextView tv_flag3 = (TextView) holder.getView(R.id.tv_flag3);
                TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                TextView tv_car_over = (TextView) holder.getView(R.id.tv_car_over);
                final View v1 = holder.getView(R.id.v1);
                final TextView tvLabel1 = (TextView) holder.getView(R.id.tv_label1);
                final View v2 = holder.getView(R.id.v2);
                final TextView tvLabel2 = (TextView) holder.getView(R.id.tv_label2);
                final TextView tvAssessment = (TextView) holder.getView(R.id.tv_assessment);
                //屏蔽车辆状态和车颜色布局
                holder.getView(R.id.ll_car_over).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_count).setVisibility(View.INVISIBLE);
                holder.getView(R.id.tv_count).setVisibility(View.INVISIBLE);

                //客户评价
                tvAssessment.setText("客户评价 " + bean.getEvaluationQty());
                //加载图片
                Glide.with(SelectChangeCarActivity.this).load(ossurl + bean.getProductImage()).into(iv_car);
                tv_carname.setText(bean.getProductName());
                tv_flag.setText(bean.getOutputVolume());
                tv_flag2.setText(bean.getVariableBox());
                tv_flag3.setText(bean.getSeatNumber());
                tv_price.setText(CommonUtils.doubleTrans(bean.getBasicsPrice()));
                // Only the exact string "0" counts as out of stock. Any other value, including an
                // empty string, hides the sold-out mark.
                if (bean.getCanUseInventory().equals("0")) {
                    //无库存
                    tv_car_over.setVisibility(View.VISIBLE);
                } else {
                    //有库存
                    tv_car_over.setVisibility(View.INVISIBLE);
                }

                //车辆标签1和标签2
                //如果有标签一
                if (!"".equals(bean.getLabelNameOne()) && bean.getLabelNameOne() != null) {
                    // The divider v1 is toggled together with the first label, so a car without
                    // one shows neither. A null name and an empty name both count as absent.
                    v1.setVisibility(View.VISIBLE);
                    tvLabel1.setVisibility(View.VISIBLE);
                    tvLabel1.setText(bean.getLabelNameOne());
                } else {
                    v1.setVisibility(View.GONE);
                    tvLabel1.setVisibility(View.GONE);
                }
                //如果有标签二
                if (!"".equals(bean.getLabelNameTwo()) && bean.getLabelNameTwo() != null) {
                    // Same rule as the first label: the divider v2 follows the second label's
                    // visibility.
                    v2.setVisibility(View.VISIBLE);
                    tvLabel2.setVisibility(View.VISIBLE);
                    tvLabel2.setText(bean.getLabelNameTwo());
                } else {
                    v2.setVisibility(View.GONE);
                    tvLabel2.setVisibility(View.GONE);
                }
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on an out-of-stock car shows the sold-out dialog; this handler does
                // nothing else with the tapped car, whether or not it is in stock.
                if (data.get(position).getCanUseInventory().equals("0")) {
                    DialogUtil.showOneBtnNoTitleDialog(SelectChangeCarActivity.this, "当前时间已租完，请换个时间段试试吧~", "朕知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog's only button adds nothing here beyond the analytics
                            // click report.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });

                }
                // Every tap, in stock or not, is reported to the analytics list tracker after the
                // stock check.
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        // Closes the loading dialog opened by getSimilarCarList; this is the only dismissal on the
        // "0000" path.
        loadingdialog.dismiss();
    }

    /**
     * Sends the four values as named parameters; init takes them from the launching intent's
     * extras of the same names. The call runs on the io scheduler and the result is delivered on
     * the main thread.
     */
    private void getSimilarCarList(String cname, String carRent, String startTime, String endTime) {
        // Shown before the request is built; onError, the non-matching branch of onNext, and
        // initListDialog each dismiss it.
        loadingdialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("cname", cname);
        params.put("carRent", carRent);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Stored in the field so onDestroy can cancel the request.
        subscription = ApiManager.getInstence().getDailyService(this)
                .similarProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProductList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast appears for every error, not only HTTP ones. For an
                        // HttpException the error body is also logged under the debug00 tag.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {//HTTP错误
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // body.string() reads the response stream and can throw
                                // IOException, which is caught and printed below.
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {

                                e1.printStackTrace();
                            }
                        }
                        loadingdialog.dismiss();
                    }

                    @Override
                    public void onNext(ProductList response) {
                        // Comparing through the literal's equals sends a null code to the else
                        // branch instead of throwing.
                        if ("0000".equals(response.getCode())) {
                            //加载listview
                            initListDialog(response.getData(), response.getOssurl());
                        } else {
                            loadingdialog.dismiss();
                            // The server's message is shown as is, and the list view is left
                            // unchanged.
                            ToastUtil.showToast(response.getMessage());
                        }
                    }
                });
    }
}
