package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.model.OrderHomeEvaluatedBean;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.AheadReturnCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedGetCarView;
import com.zentetec.mapleleaftrip.mvp.views.orderdetail.DelayedReturnCarView;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: APP 我的订单新版列表
 */

public class MyOrderListNewActivity extends BaseActivity implements AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener, AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {

    private boolean status = true;

    String order_status;

    /**
     * 获取待评价订单
     */
    public void getOrderNotEvaluated(String uid) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        // Runs on the io scheduler and delivers on the main thread, because the callbacks touch
        // views. The field keeps only the latest subscription, and the submit call overwrites it.
        subscription = ApiManager.getInstence().getDailyService(this).getGetOrderNotEvaluated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderHomeEvaluatedBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only HTTP errors are handled, by logging the error body. Other failures
                        // pass without any effect.
                        if (e instanceof HttpException) {
                            HttpException httpExxeption = (HttpException) e;
                            try {
                                ResponseBody body = httpExxeption.response().errorBody();
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(OrderHomeEvaluatedBean model) {

                        // Only code "0000" with a non-empty list opens the prompt. Any other reply
                        // is ignored silently.
                        if (model.getCode().equals("0000")) {
                            if (model.getData() != null) {
                                if (model.getData().size() != 0) {
                                    // Only the first unevaluated order is prompted for, and its
                                    // oid is kept for the submit and cancel requests.
                                    oid = model.getData().get(0).getOid();
                                    showDialog();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    CenterFullSDialog agreementDialog;


    /**
     * 评价提交参数
     */

    String oid = "";
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();

    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;  //评价等级 1好评 2一般 3差评
    int po = 0; // 用户评论阶段 0 --》1

    private void ScFengYePraiseClick(String product_id, String product_city, String product_name, String order_status) {

        try {
            JSONObject production_json = new JSONObject();
            production_json.put("product_id", product_id);
            production_json.put("product_city", product_city);
            production_json.put("product_name", product_name);
            production_json.put("order_status", order_status);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Resets every selection field and list before building a new dialog, so a second prompt never
     * inherits answers from an earlier one.
     */
    public void showDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();
        content = "";
        commonPlatform = "";
        carScene = "";
        sceneRemarks = "";
        p = 0;  //评价等级 1好评 2一般 3差评
        po = 0; // 用户评论阶段 0 --》1
        agreementDialog = new CenterFullSDialog(MyOrderListNewActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);

        final TextView titleTv = (TextView) agreementDialog.findViewById(R.id.tv_dialog_title);
        final ImageView iv_1 = (ImageView) agreementDialog.findViewById(R.id.iv_1);
        final ImageView iv_2 = (ImageView) agreementDialog.findViewById(R.id.iv_2);
        final ImageView iv_3 = (ImageView) agreementDialog.findViewById(R.id.iv_3);
        final LinearLayout ll_title_image = (LinearLayout) agreementDialog.findViewById(R.id.ll_title_image);
        final EditText et_qt = (EditText) agreementDialog.findViewById(R.id.et_qt);
        final TextView dialog_cancel_tv = (TextView) agreementDialog.findViewById(R.id.dialog_cancel_tv);
        final TextView dialog_commit_tv = (TextView) agreementDialog.findViewById(R.id.dialog_commit_tv);
        // The adapter is bound to the shared list. Every step below refills that list and then
        // calls notifyDataSetChanged.
        final DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(MyOrderListNewActivity.this, list);
        RecyclerView recyclerView = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new FullyGridLayoutManager(MyOrderListNewActivity.this, 3, OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(dialogEvaluateAdapter);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);

                // Each grade tap rebuilds all three option lists, so switching grade drops any
                // ticks made under the previous grade.
                initDataDialog();
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                // The chosen grade icon is disabled so tapping it again cannot rebuild the lists
                // and wipe its selections. The other two stay tappable.
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                // The adapter holds this same list instance, so its contents are replaced in place
                // rather than assigning a new list.
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter.notifyDataSetChanged();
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
                dialogEvaluateAdapter.notifyDataSetChanged();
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
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancelling still reports to the server with submitType "0" and every other field
                // empty.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button label drives the three steps. "继续评价" covers grade items (po 0) and
                // scenes (po 1). "提交评价" covers platforms and the final submit. Changing either
                // label string here or in the setText calls below breaks the flow.
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    // Stage one has no selected grade while p is still 0, so the user is asked to
                    // pick one first.
                    if (po == 0) {
                        //继续评价第二阶段
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Selected names are joined with commas in list order, e.g.
                            // "服务耐心,车内舒适整洁". The empty check keeps a leading comma out.
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                // Every map shown in the list carries a Boolean "status", so this
                                // unboxing cast holds for all rows built in this class.
                                boolean status = (boolean) list.get(i).get("status");

                                if (status) {
                                    String name = (String) list.get(i).get("name");

                                    if (sb.toString().equals("")) {
                                        sb.append(name);
                                    } else {
                                        sb.append("," + name);
                                    }
                                }
                            }
                            content = sb.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                // From here on the list holds scene items, and po 1 routes the
                                // next tap to the scene step.
                                po = 1;
                                // The label stays "继续评价" on purpose, so the next tap takes this
                                // branch again and po == 1 leads to the scene step.
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> titles = new ArrayList<>();
                                titles.add("日常出行");
                                titles.add("自驾旅行");
                                titles.add("商务接待");
                                titles.add("其他场景");

                                for (int i = 0; i < titles.size(); i++) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("name", titles.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        //继续评价第三阶段
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean status = (boolean) list.get(i).get("status");
                            if (status) {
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
                            // The free text for other scenes is captured before the field is
                            // cleared and reused for the platform step.
                            sceneRemarks = et_qt.getText().toString();
                            // The field is hidden because no platform is selected yet. It
                            // reappears only when "其他平台" is ticked.
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            // This label switches the next tap to the submit branch.
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> titles = new ArrayList<>();
                            titles.add("枫叶租车");
                            titles.add("一嗨租车");
                            titles.add("携程旅行");
                            titles.add("悟空租车");
                            titles.add("神州租车");
                            titles.add("其他平台");

                            for (int i = 0; i < titles.size(); i++) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("name", titles.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                        // Before sending, the grade is remapped: 1 (good) is sent as 2, 2
                        // (average) as 1, 3 (poor) as 0. A grade of 0 is sent unchanged. The field
                        // p itself is overwritten with the sent value.
                        if (p == 1) {
                            p = 2;
                        } else if (p == 2) {
                            p = 1;
                        } else if (p == 3) {
                            p = 0;
                        }
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean status = (boolean) list.get(i).get("status");
                            if (status) {
                                String name = (String) list.get(i).get("name");

                                if (sb.toString().equals("")) {
                                    sb.append(name);
                                } else {
                                    sb.append("," + name);
                                }
                            }
                        }
                        commonPlatform = sb.toString();
                        if (commonPlatform.equals("")) {
                            ToastUtil.showToast("请选择您常用租车平台吧");
                        } else {

                            // The remarks come from the current text of the field, which by now
                            // holds only text typed during the platform step.
                            getAddOrderEvaluated(oid, "1", "" + p, content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);

                        }
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });


        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                boolean status = (boolean) list.get(position).get("status");

                String name = (String) list.get(position).get("name");
                // Tapping a row toggles its status. Ticking "其他平台" or "其他场景" shows the free-text
                // field, and unticking either one hides it.
                if (status) {
                    list.get(position).put("status", false);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")) {
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }

                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });

        // The dialog can only close through the cancel or submit requests, not through back or an
        // outside touch.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }


    private Subscription subscription;

    /**
     * Builds fresh option maps for the three grades, all unticked. list1 is for good, list2 for
     * average and list3 for poor.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();

        List<String> titles = new ArrayList<>();
        titles.add("出行顾问热情有礼");
        titles.add("服务周到细致");
        titles.add("车辆高端大气");
        titles.add("APP界面新颖舒适");
        titles.add("内饰干净整洁");
        titles.add("下单方便快捷");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list1.add(map);
        }

        titles.clear();
        titles.add("送车店准确且守时");
        titles.add("服务耐心");
        titles.add("车内舒适整洁");
        titles.add("APP界面新颖舒适");
        titles.add("内饰干净整洁");
        titles.add("下单方便快捷");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list2.add(map);
        }

        titles.clear();
        titles.add("下单操作不方便");
        titles.add("退款不及时");
        titles.add("内饰肮脏");
        titles.add("服务态度差");
        titles.add("辱骂乘客");
        titles.add("车辆故障");

        for (int i = 0; i < titles.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("name", titles.get(i));
            map.put("status", false);
            list3.add(map);
        }
    }

    /**
     * Backing list of the dialog's grid, holding whichever step's options are currently shown.
     */
    List<Map<String, Object>> list = new ArrayList<>();


    /**
     * 提交订单评价
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform, String remarks, String carScene, String sceneRemarks) {

        Map<String, String> params = new HashMap<>();
        params.put("oid", oid);
        params.put("submitType", submitType); //0取消  1提交评价
        params.put("appraiseGrade", appraiseGrade);
        params.put("content", content);//评论内容
        params.put("commonPlatform", commonPlatform);//常用租车平台
        params.put("remarks", remarks);//其他租车平台
        params.put("carScene", carScene);//租车场景
        params.put("sceneRemarks", sceneRemarks);//其他场景
        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (e instanceof HttpException) {
                            HttpException httpExxeption = (HttpException) e;
                            try {
                                ResponseBody body = httpExxeption.response().errorBody();
                                String s = body.string();
                                Log.e("debug00", s);
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean model) {

                        if (model.getCode().equals("0000")) {
                            // The dialog closes on any server reply. A code other than "0000" also
                            // shows the server's message.
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * Maps the server's order status text to the label kept in order_status. An empty text,
     * "续租待支付" and any unlisted value all map to "等待支付".
     */
    private void status(OrderJXZListBean.DataBean dataBean) {
        if (dataBean.getOrderStatusTwo().equals("已支付")) {
            order_status = "支付成功";
        } else if (dataBean.getOrderStatusTwo().equals("待支付")) {
            order_status = "等待支付";
        } else if (dataBean.getOrderStatusTwo().equals("订单完成")) {
            order_status = "已完成";
        } else if (dataBean.getOrderStatusTwo().equals("违章核查")) {
            order_status = "违章核查";
        } else if (dataBean.getOrderStatusTwo().equals("车使用中")) {
            order_status = "用车中";
        } else if (dataBean.getOrderStatusTwo().equals("管家送车")) {
            order_status = "管家送车";
        } else if (dataBean.getOrderStatusTwo().equals("退款中")) {
            order_status = "退款中";
        } else if (dataBean.getOrderStatusTwo().equals("已退款")) {
            order_status = "已退款";
        } else if (dataBean.getOrderStatusTwo().equals("")) {
            order_status = "等待支付";
        } else if (dataBean.getOrderStatusTwo().equals("续租待支付")) {
            order_status = "等待支付";
        } else {
            order_status = "等待支付";
        }
    }
}
