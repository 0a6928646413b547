/*
 * Shows the signed-in user's saved invoice headers in a list, loaded from the server, and lets the
 * user add, edit, delete or set a default header. onCreate binds the views, reads the user id from
 * the "login_pref" preferences and starts the first load. getDataList is the one path that
 * refreshes the screen: it replaces dataLists and switches between the list, the empty panel and
 * the no-network panel. setDefault and delete call getDataList again after a code-200 reply, and
 * the add/edit screen is opened with request code 1000, which reloads the list when it returns
 * result 1001. All three requests store their Rx subscription in one field, which onDestroy
 * unsubscribes.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.InvoiceHeadAdapter;
import com.zentetec.mapleleaftrip.model.InvoiceHeadListBean;
import com.zentetec.mapleleaftrip.model.JavaBaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.BurialPointUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;
import com.zentetec.mapleleaftrip.views.DeleteBillDialog;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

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
 * 发票管理
 */

public class InvoiceHeadActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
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
    /**
     * Shown before the first load and by setDefault and delete; each reply path dismisses it,
     * except a successful setDefault, which leaves it open for getDataList's reply to close.
     */
    private Loadingdialog loadingdialog;
    /**
     * Holds only the most recently started request, since every request method overwrites it.
     */
    private Subscription subscription;
    /**
     * Read once in onCreate, and an empty string if nothing is stored; it is sent as userId by the
     * list and set-default requests.
     */
    String uid;
    InvoiceHeadAdapter adapter;

    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_manage)
    TextView tvManage;

    /**
     * Retry button on the no-network panel; unlike onCreate, it reloads without showing the
     * loading dialog.
     */
    @OnClick(R.id.tv_reload)
    public void reload(View view) {
        getDataList();
    }

    /**
     * The adapter is built with this same list object, so refreshes must clear and refill it in
     * place and then call notifyDataSetChanged rather than assign a new list.
     */
    private List<InvoiceHeadListBean.DataBean> dataLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_head);
        WindowUtils.DarkTitle(this);
        // Must run after setContentView and before initView, because initView and the request
        // callbacks use the bound view fields.
        ButterKnife.bind(this);
        uid = getSharedPreferences("login_pref", MODE_PRIVATE).getString("user_id", "");
        loadingdialog = new Loadingdialog(this, R.style.loading_dialog);
        initView();
        // Dismissed in getDataList's onNext or onError, whichever arrives.
        loadingdialog.show();
        getDataList();
    }

    /**
     * Kept as a field so delete can close it only after the server confirms with code 200.
     */
    DeleteBillDialog deleteBillDialog;

    public void initView() {
        lvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvoiceHeadAdapter(this, dataLists);
        lvList.setAdapter(adapter);
        // With refresh and load-more both disabled here, the listener below does nothing unless
        // they are enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh animation after 1000 ms whether or not the reload succeeds.
                refreshLayout.finishRefresh(1000);
                getDataList();
            }
        });
        adapter.setOnItemClickLitener(new InvoiceHeadAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemClick2(int position) { //设为默认
                // Only rows whose isDefault is "1" send the request; a tap on any other row does
                // nothing.
                if (dataLists.get(position).getIsDefault().equals("1")) {
                    setDefault(dataLists.get(position).getId());
                }
            }

            @Override
            public void onItemClick3(int position) {  //编辑
                intentActivity(position);
            }

            @Override
            public void onItemClick4(final int position) { //删除
                // For type "1" the dialog shows the row's nsrsbh value; any other type, for
                // example "2", shows the fixed label "个人/非企业单位" instead.
                String taxNo = "";
                if (dataLists.get(position).getType().equals("1")) {
                    taxNo = taxNo + dataLists.get(position).getNsrsbh();
                } else {
                    taxNo = "个人/非企业单位";
                }
                deleteBillDialog = new DeleteBillDialog(InvoiceHeadActivity.this, dataLists.get(position).getGsmc(), taxNo, new DeleteBillDialog.ClickYes() {
                    @Override
                    public void onClick() {
                        // The row id is read from dataLists when the user confirms, using the
                        // position captured when the dialog opened.
                        delete(dataLists.get(position).getId());
                    }
                });
                deleteBillDialog.setCancelable(true);
                deleteBillDialog.setCanceledOnTouchOutside(true);
                deleteBillDialog.show();
            }
        });
    }

    /**
     * Copies the row's fields into extras for the edit screen; gsmc goes out as both companyName
     * and personalName, and "type" is "2" here against "1" for a new header.
     */
    private void intentActivity(int position) {
        Intent intent = new Intent(InvoiceHeadActivity.this, InvoiceAddHeadActivity.class);
        intent.putExtra("companyAddress", dataLists.get(position).getZcdz());
        intent.putExtra("companyPhone", dataLists.get(position).getZcdh());
        intent.putExtra("companyBanks", dataLists.get(position).getKhyh());
        intent.putExtra("companyBanksNumber", dataLists.get(position).getYhzh());
        intent.putExtra("remarks", dataLists.get(position).getBz());
        intent.putExtra("companyName", dataLists.get(position).getGsmc());
        intent.putExtra("companyNumber", dataLists.get(position).getNsrsbh());
        intent.putExtra("personalName", dataLists.get(position).getGsmc());
        intent.putExtra("statusType", dataLists.get(position).getType());
        intent.putExtra("isDefault", dataLists.get(position).getIsDefault());
        intent.putExtra("type", "2");
        intent.putExtra("Id", dataLists.get(position).getId());
        startActivityForResult(intent, 1000);
        BurialPointUtils.fyCarPageClick("0060");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 returning 1001 reloads the list; any other result, such as backing
        // out, leaves the current rows as they are.
        if (requestCode == 1000 && resultCode == 1001) {
            getDataList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BurialPointUtils.fyCarPageView("0060", InvoiceHeadActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the stored request so its callbacks do not reach views or dialogs of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    //获取数据列表
    private void getDataList() {
        // Always asks for page 1 with a size of 10; no other page is ever requested.
        Map<String, String> map = new HashMap<>();
        map.put("userId", uid);
        map.put("current", "1");
        map.put("size", "10");
        // The call runs on the io scheduler and delivers on the main thread, so the callbacks can
        // update views directly.
        subscription = ApiManager.getInstence()
                .getDailyServiceJava(this)
                .getInvoiceList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InvoiceHeadListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // On failure the no-network panel appears only if no rows are loaded yet;
                        // rows from an earlier load stay visible and the placeholder is hidden.
                        if (dataLists.size() == 0) {
                            tvManage.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            llNoWifi.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }

                        if (e instanceof HttpException) {
                            // Logs the server's error body under the tag "debug00"; reading it
                            // with string() consumes the body.
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            // 使用responseBody.string()你可以拿到服务器返回的错误信息
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    //请求成功的方法
                    @Override
                    public void onNext(InvoiceHeadListBean bean) {
                        loadingdialog.dismiss();
                        if (bean.getCode() == 200) {
                            // Each successful reply replaces the whole list instead of appending
                            // to it.
                            dataLists.clear();
                            dataLists.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            // An empty successful reply shows the empty panel and hides the manage
                            // button, since there is nothing to manage.
                            if (dataLists.size() == 0) {
                                tvManage.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                tvManage.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 code is handled like an empty reply when no rows are
                            // loaded and keeps the old rows otherwise; the server message is shown
                            // in both cases.
                            if (dataLists == null || dataLists.size() == 0) {
                                tvManage.setVisibility(View.GONE);
                                llNoOrder.setVisibility(View.VISIBLE);
                                llNoData.setVisibility(View.VISIBLE);
                                llNoWifi.setVisibility(View.GONE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }

                    }
                });
    }


    //设为默认
    private void setDefault(String id) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        map.put("userId", uid);
        // Sends the row Id together with isDefault "2" and the user id.
        map.put("isDefault", "2");
        subscription = ApiManager.getInstence()
                .getDailyServiceJava(this)
                .setInvoiceDefault(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            // 使用responseBody.string()你可以拿到服务器返回的错误信息
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    //请求成功的方法
                    @Override
                    public void onNext(JavaBaseBean bean) {
                        // On success the dialog stays open until the reload started here dismisses
                        // it.
                        if (bean.getCode() == 200) {
                            getDataList();
                        } else {
                            loadingdialog.dismiss();
                            ToastUtil.showToast(bean.getMessage());
                        }

                    }
                });
    }

    //删除
    private void delete(String id) {
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Id", id);
        subscription = ApiManager.getInstence()
                .getDailyServiceJava(this)
                .delInvoiceInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JavaBaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingdialog.dismiss();
                        // Any transport failure shows the same generic network message.
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            // 使用responseBody.string()你可以拿到服务器返回的错误信息
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    //请求成功的方法
                    @Override
                    public void onNext(JavaBaseBean bean) {
                        loadingdialog.dismiss();
                        // The server message is shown for every code, but the confirm dialog is
                        // closed and the list reloaded only on 200, so after a failure the dialog
                        // stays open.
                        ToastUtil.showToast(bean.getMessage());
                        if (bean.getCode() == 200) {
                            deleteBillDialog.dismiss();
                            getDataList();
                        }

                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_manage, R.id.tv_ok})
    public void onViewClicked(View view) {
        // The three bound clicks share this method and are told apart by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_manage:
                // The manage button toggles on its current text: "完成" switches back to "管理" and
                // anything else switches to "完成", and the same text is passed to the adapter.
                if (tvManage.getText().toString().equals("完成")) {
                    tvManage.setText("管理");
                    adapter.setManage("管理");
                } else {
                    tvManage.setText("完成");
                    adapter.setManage("完成");
                }
                BurialPointUtils.fyCarPageClick("0060");
                break;
            case R.id.tv_ok:
                Intent intent = new Intent(InvoiceHeadActivity.this, InvoiceAddHeadActivity.class);
                // Type "1" with no row extras opens the add screen; it shares request code 1000,
                // so a result of 1001 reloads the list.
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1000);
                BurialPointUtils.fyCarPageClick("0060");
                break;
        }
    }
}
