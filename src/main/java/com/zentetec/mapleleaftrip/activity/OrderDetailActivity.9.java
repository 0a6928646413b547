package com.zentetec.mapleleaftrip.activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.adapter.StaffListAdapter;
import com.zentetec.mapleleaftrip.model.MapleLeafGiftBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
import com.zentetec.mapleleaftrip.views.PayWxAliDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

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
 * Order detail screen. It listens to the four pick-up and return timing views, lets the user
 * choose a staff member for a gift, and runs the multi-step evaluation dialog.
 */
@SensorsDataIgnoreTrackAppViewScreen
public class OrderDetailActivity extends BaseActivity
        implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    String id;
    String name;
    private Loadingdialog loadingdialog;
    private String orderId;
    CenterFullSDialog agreementDialog;
    PayWxAliDialog payWxAliDialog;
    PayWxAliDialog payWxAliDialogs;
    /**
     * Set to false when GiftMessage starts and set back to true 1500 ms later. The reset is timed
     * and does not wait for the request to finish.
     */
    private boolean onC = true;
    Handler handlerView = new Handler();
    List<MapleLeafGiftBean.DataBean> dataLists = new ArrayList<>();
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    TextView tv_name;
    String oid = "";

    /**
     * Shows the staff list from getMapleLeafGift. Picking a row overwrites the id and name fields,
     * which GiftMessage callers can then read.
     */
    private void DialogListShow(List<MapleLeafGiftBean.DataBean> dataLists, String name) {

        payWxAliDialogs = new PayWxAliDialog(OrderDetailActivity.this, R.layout.dialog_list_staff, R.style.SelectChangeCarDialog);
        payWxAliDialogs.show();
        TextView tv_cancel = payWxAliDialogs.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = payWxAliDialogs.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        StaffListAdapter adapter = new StaffListAdapter(OrderDetailActivity.this, dataLists, name);
        recyclerView.setAdapter(adapter);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                payWxAliDialogs.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        adapter.setOnItemClickLitener(new StaffListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position, String name) {
                payWxAliDialogs.dismiss();
                // Reads from dataLists by position instead of using the callback's name argument.
                // Position must therefore index the same list the adapter was built with.
                OrderDetailActivity.this.name = dataLists.get(position).getCnName();
                OrderDetailActivity.this.id = dataLists.get(position).getId();
                // tv_name is only set outside this method, so it can still be null here.
                if (tv_name != null) {
                    tv_name.setText(OrderDetailActivity.this.name);
                }

            }
        });
        payWxAliDialogs.setCancelable(true);
        payWxAliDialogs.setCanceledOnTouchOutside(true);
    }

    /**
     * Holds only the latest request. Each call to getMapleLeafGift or GiftMessage replaces it.
     */
    private Subscription subscription;

    /**
     * @describe  获取名单
     */
    private void getMapleLeafGift() {
        // Cleared first so that repeated calls do not append the same staff twice.
        dataLists.clear();
        loadingdialog.isShowing();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .MapleLeafGift(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MapleLeafGiftBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseBody errorBody;
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException exception = (HttpException) e;
                            errorBody = exception.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // Only a missing network shows a toast. Other failures are logged and just
                        // close the loading dialog.
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(OrderDetailActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                    }

                    @Override
                    public void onNext(MapleLeafGiftBean respBody) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        // "0000" is the success code. Any other code shows the server message
                        // instead.
                        if ("0000".equals(respBody.getCode())) {
                            // An empty list ends here without a dialog or a toast. Otherwise the
                            // first entry becomes the default id and name before the list is
                            // shown.
                            if (respBody.getData().size() > 0) {
                                id = respBody.getData().get(0).getId();
                                name = respBody.getData().get(0).getCnName();
                                dataLists.addAll(respBody.getData());
                                DialogShow(name);
                            }
                        } else {
                            ToastUtil.showToast(respBody.getMessage());
                        }
                    }
                });
    }

    /**
     * @Describe  赠送
     */
    private void GiftMessage(String adminId, String GiftId) {
        // The guard is restored by the delayed runnable below, whatever the request outcome.
        onC = false;
        loadingdialog.show();
        getSharedPreferences("login_pref", MODE_PRIVATE);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("adminId", adminId);
        map.put("GiftId", GiftId);
        subscription = ApiManager.getInstence().getDailyService(this)
                .GiftMessage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ResponseBody errorBody;
                        if (e instanceof HttpException) {     //HTTP错误
                            HttpException exception = (HttpException) e;
                            errorBody = exception.response().errorBody();
                            try {
                                Log.e("debug00", errorBody.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if (!CommonUtils.isNetworkConnected(OrderDetailActivity.this.getApplicationContext())) {
                            ToastUtil.showToast("当前网络不可用，请稍后再试");
                            return;
                        }
                    }

                    @Override
                    public void onNext(BaseBean respBody) {
                        if (loadingdialog.isShowing()) {
                            loadingdialog.dismiss();
                        }
                        if ("0000".equals(respBody.getCode())) {
                            // The payment-style dialog is only dismissed on success, so after a
                            // failure the user can retry from it.
                            if (payWxAliDialog != null && payWxAliDialog.isShowing()) {
                                payWxAliDialog.dismiss();
                            }
                            ToastUtil.showToast("赠送成功");
                        } else {
                            ToastUtil.showToast(respBody.getMessage());
                        }
                    }
                });
        // Runs 1500 ms after the request starts, not after it completes.
        handlerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                onC = true;
            }
        }, 1500);
    }

    /**
     * Answers collected across the evaluation steps. They are reset at the start of each
     * showDialog.
     */
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    /**
     * p is the chosen level icon (0 = none, 1 = praise, 2 = middle, 3 = negative). po is 0 on the
     * content step and 1 after it.
     */
    int p = 0;
    int po = 0;

    /**
     * @describe    弹出窗口
     */
    public void showDialog() {


        // Resetting everything here means a reopened dialog always starts on the level step with
        // no prior answers.
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        p = 0;
        po = 0;
        agreementDialog = new CenterFullSDialog(OrderDetailActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);

        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);
        TextView dialogCancel = agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialogCommitTv = agreementDialog.findViewById(R.id.dialog_commit_tv);
        DialogEvaluateAdapter mAdapter = new DialogEvaluateAdapter(this, list);
        RecyclerView recyclerview = agreementDialog.findViewById(R.id.recyclerview);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);

        recyclerview.setAdapter(mAdapter);


        // Each icon disables itself and re-enables the other two. Tapping the current level again
        // does nothing, and switching levels swaps in that level's tag list.
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                p = 2;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(false);
                iv_2.setEnabled(false);
                titleTv.setText("“本次体验一般”");
                list.clear();
                list.addAll(list2);
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                p = 3;
                iv_1.setClickable(true);
                iv_1.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                iv_3.setClickable(false);
                iv_3.setEnabled(false);
                titleTv.setText("“本次体验很差”");
                list.clear();
                list.addAll(list3);
                mAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping sends flag "0" with every answer empty.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialogCommitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole flow starts only if the button's initial text is "继续评价". It stays
                // "继续评价" through the scene step and becomes "提交评价" only for the final step.
                if (dialogCommitTv.getText().toString().equals("继续评价")) {
                    if (po == 0) {
                        // A tag list cannot be confirmed until a level icon has been chosen.
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Joins the names of selected items with commas, e.g. two picks give
                            // "日常出行,自驾旅行". Every item must hold a Boolean "status", or the cast
                            // fails.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                boolean isSl = (boolean) list.get(i).get("status");
                                if (isSl) {
                                    String name = (String) list.get(i).get("name");
                                    if (sb.toString().equals("")) {
                                        sb.append(name);
                                    } else {
                                        sb.append("," + name);
                                    }
                                }
                            }
                            content = sb.toString();
                            // At least one tag is required before moving on. po stays 0 until
                            // then.
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");

                                po = 1;
                                dialogCommitTv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);

                                // The shared list is rebuilt in place so the same adapter shows
                                // the scene options.
                                list.clear();
                                List<String> listS = new ArrayList<>();
                                listS.add("日常出行");
                                listS.add("自驾旅行");
                                listS.add("商务接待");
                                listS.add("其他场景");
                                for (int i = 0; i < listS.size(); i++) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("name", listS.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean isSl = (boolean) list.get(i).get("status");
                            if (isSl) {
                                String name = (String) list.get(i).get("name");
                                if (sb.toString().equals("")) {
                                    sb.append(name);
                                } else {
                                    sb.append("," + name);
                                }
                            }
                        }
                        carScene = sb.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // The remark box is read before it is cleared. From here on, the same
                            // EditText holds the "other platform" text instead of the scene
                            // remark.
                            sceneRemarks = et_qt.getText().toString();
                            // Hidden until "其他平台" is selected on the next step.
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");

                            dialogCommitTv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);

                            list.clear();
                            List<String> listS = new ArrayList<>();
                            listS.add("示例出行");
                            listS.add("一嗨租车");
                            listS.add("携程旅行");
                            listS.add("悟空租车");
                            listS.add("神州租车");
                            listS.add("其他平台");

                            for (int i = 0; i < listS.size(); i++) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("name", listS.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (dialogCommitTv.getText().toString().equals("提交评价")) {
                        // the server's level code differs from the selected icon's order
                        int level = p;
                        // Example: praise (p=1) is sent as "2", middle as "1", and negative (p=3)
                        // as "0". p is never 0 here because the first step blocks it.
                        if(p == 1){
                            level = 2;
                        }else if(p == 2){
                            level = 1;
                        }else if(p == 3){
                            level = 0;
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean isSl = (boolean) list.get(i).get("status");
                            if (isSl) {
                                String name = (String) list.get(i).get("name");
                                if (sb.toString().equals("")) {
                                    sb.append(name);
                                } else {
                                    sb.append("," + name);
                                }
                            }
                        }
                        commonPlatform = sb.toString();
                        // At least one platform is required before submitting.
                        if (commonPlatform.equals("")) {
                            ToastUtil.showToast("请选择您常用租车平台吧");
                        } else {
                            // The platform remark is read straight from et_qt at submit time. The
                            // scene remark was saved earlier.
                            getAddOrderEvaluated(oid, "1", level + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        // Toggles one item. Selecting "其他场景" or "其他平台" shows the remark box and deselecting it
        // hides the box again.
        mAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                boolean isSele = (boolean) list.get(position).get("status");
                String name = (String)list.get(position).get("name") ;
                if (isSele) {
                    list.get(position).put("status", false);
                    if(name.equals("其他平台")){
                        et_qt.setVisibility(View.GONE);
                    }
                    if(name.equals("其他场景")){
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if(name.equals("其他平台")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if(name.equals("其他场景")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // Back and outside taps are ignored. The dialog can only be left through its own buttons.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }
}
