package com.zentetec.mapleleaftrip.fragment;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.AuthTask;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
import com.zentetec.mapleleaftrip.model.AliPayModel;
import com.zentetec.mapleleaftrip.model.OrderJXZListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.views.CenterFullSDialog;
import com.zentetec.mapleleaftrip.views.FullyGridLayoutManager;
import com.zentetec.mapleleaftrip.views.Loadingdialog;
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
 * 租车订单
 */
public class OrderFragment extends Fragment {

    String order_status;//状态
    private View view;
    private boolean status = true;

    private Loadingdialog loadingdialog;
    private Subscription subscription;

    String oid = "";

    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();

    MyHandler myHandler;

    String content = "";  //评价内容
    String commonPlatform = "";//您常用哪些租车平台
    String carScene = "";//租车用于哪些场景
    String sceneRemarks = "";//其他租车场景说明
    int p = 0;//评价等级 1.很赞 2.一般 3.很差
    int po = 0;//评价阶段 0.第一阶段 1.第二阶段


    /**
     * 租车评价弹窗
     */
    CenterFullSDialog agreementDialog;

    /**
     * Resets all answers and builds a new dialog on each call. oid must be set before submit or
     * skip, since both read it then.
     */
    public void showDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        list.clear();

        content = "";  //评价内容
        commonPlatform = "";//您常用哪些租车平台
        carScene = "";//租车用于哪些场景
        sceneRemarks = "";//其他租车场景说明
        p = 0;//评价等级 1.很赞 2.一般 3.很差
        po = 0;//评价阶段 0.第一阶段 1.第二阶段

        agreementDialog = new CenterFullSDialog(getActivity(), R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = (TextView) agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = (ImageView) agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = (ImageView) agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = (ImageView) agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = (LinearLayout) agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = (EditText) agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = (TextView) agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = (TextView) agreementDialog.findViewById(R.id.dialog_commit_tv);

        DialogEvaluateAdapter dialogEvaluateAdapter1 = new DialogEvaluateAdapter(getActivity(), list);
        RecyclerView recyclerView = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        // Tags are laid out three per row.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(dialogEvaluateAdapter1);

        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // This rebuilds all three tag lists with fresh maps, so switching grade drops any
                // ticks made under the previous grade.
                initDataDialog();
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                // Disabling the chosen icon stops a second tap from rebuilding the lists and
                // wiping the current ticks.
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                // The adapter holds this exact list instance. It must be cleared and refilled,
                // never reassigned, or the grid keeps showing the old items.
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter1.notifyDataSetChanged();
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
                dialogEvaluateAdapter1.notifyDataSetChanged();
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
                dialogEvaluateAdapter1.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //跳过评价
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping sends submitType "0" with every other field empty. The dialog closes
                // only when a response arrives.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //提交评价
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button label doubles as the flow state. The grade and scene stages both show
                // "继续评价", and only the platform stage shows "提交评价". Renaming either label, or
                // giving the button any other initial text, makes clicks do nothing but track.
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    // po is 0 while the grade tags are shown and 1 while the scene tags are shown.
                    if (po == 0) {
                        // p stays 0 until one of the three grade icons is tapped.
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            StringBuffer buffer = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                // Every item map must hold a non-null Boolean under "status";
                                // unboxing a missing value throws.
                                boolean aBoolean1 = (boolean) list.get(i).get("status");
                                String name = (String) list.get(i).get("name");
                                if (aBoolean1) {
                                    // Joins the ticked names with commas and no spaces. For
                                    // example, ticking 服务耐心 and 下单方便快捷 gives "服务耐心,下单方便快捷". An
                                    // empty result means nothing was ticked.
                                    if (buffer.toString().equals("")) {
                                        buffer.append(name);
                                    } else {
                                        buffer.append("," + name);
                                    }

                                }
                            }
                            content = buffer.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                // The button text stays "继续评价", so the next click falls into the
                                // scene branch below.
                                po = 1;
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                list.clear();
                                List<String> titleList = new ArrayList<>();
                                titleList.add("日常出行");
                                titleList.add("自驾旅行");
                                titleList.add("商务接待");
                                titleList.add("其他场景");
                                for (int i = 0; i < titleList.size(); i++) {
                                    Map<String, Object> map1 = new HashMap<>();
                                    map1.put("name", titleList.get(i));
                                    map1.put("status", false);
                                    list.add(map1);
                                }
                                dialogEvaluateAdapter1.notifyDataSetChanged();
                            }
                        }
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            boolean aBoolean1 = (boolean) list.get(i).get("status");
                            String name = (String) list.get(i).get("name");
                            if (aBoolean1) {
                                if (buffer.toString().equals("")) {
                                    buffer.append(name);
                                } else {
                                    buffer.append("," + name);
                                }

                            }
                        }
                        carScene = buffer.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // Read the scene remark before the field is cleared below. The same
                            // EditText is reused for the platform remark, so reversing these steps
                            // would lose the scene text.
                            sceneRemarks = et_qt.getText().toString();
                            // The fresh platform list has nothing ticked, so the other-platform
                            // field starts hidden until 其他平台 is ticked.
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            list.clear();
                            List<String> titleList = new ArrayList<>();
                            titleList.add("示例出行");
                            titleList.add("一嗨租车");
                            titleList.add("携程旅行");
                            titleList.add("悟空租车");
                            titleList.add("神州租车");
                            titleList.add("其他平台");
                            for (int i = 0; i < titleList.size(); i++) {
                                Map<String, Object> map1 = new HashMap<>();
                                map1.put("name", titleList.get(i));
                                map1.put("status", false);
                                list.add(map1);
                            }
                            dialogEvaluateAdapter1.notifyDataSetChanged();
                        }
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        boolean aBoolean1 = (boolean) list.get(i).get("status");
                        String name = (String) list.get(i).get("name");
                        if (aBoolean1) {
                            if (buffer.toString().equals("")) {
                                buffer.append(name);
                            } else {
                                buffer.append("," + name);
                            }

                        }
                    }
                    commonPlatform = buffer.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                    } else {
                        //提交前换算等级：1与2互换，3改为0
                        if (p == 1) {
                            p = 2;
                        } else if (p == 2) {
                            p = 1;
                        } else if (p == 3) {
                            p = 0;
                        }
                        // At this point et_qt holds the other-platform text, which is sent as
                        // remarks. The scene text was saved earlier in sceneRemarks.
                        getAddOrderEvaluated(oid, "1", p + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        dialogEvaluateAdapter1.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Tapping toggles the item. Ticking 其他平台 or 其他场景 shows the free-text field, and
                // unticking either hides it.
                boolean aBoolean = (boolean) list.get(position).get("status");
                String name = (String) list.get(position).get("name");
                if (aBoolean) {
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
                dialogEvaluateAdapter1.notifyDataSetChanged();
            }
        });

        // Back and outside taps cannot close the dialog. It is dismissed only in onNext of
        // getAddOrderEvaluated, so after a network error it stays open.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }

    /**
     * Each call replaces the contents of list1 to list3 with six unticked items apiece, one list
     * per grade.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        //名称 与 是否选中
        List<String> titleList = new ArrayList<>();

        titleList.add("出行顾问热情有礼");
        titleList.add("服务周到细致");
        titleList.add("车辆高端大气");
        titleList.add("APP界面新颖舒适");
        titleList.add("内饰干净整洁");
        titleList.add("下单方便快捷");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list1.add(map1);
        }

        titleList.clear();
        titleList.add("送车店准确且守时");
        titleList.add("服务耐心");
        titleList.add("车内舒适整洁");
        titleList.add("APP界面新颖舒适");
        titleList.add("内饰干净整洁");
        titleList.add("下单方便快捷");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list2.add(map1);
        }


        titleList.clear();
        titleList.add("下单操作不方便");
        titleList.add("退款不及时");
        titleList.add("内饰脏乱");
        titleList.add("服务态度差");
        titleList.add("辱骂乘客");
        titleList.add("车辆故障");
        for (int i = 0; i < titleList.size(); i++) {
            Map<String, Object> map1 = new HashMap<>();
            map1.put("name", titleList.get(i));
            map1.put("status", false);
            list3.add(map1);
        }
    }

    /**
     * Every value is sent as a string. With submitType "0" only oid is meaningful. appraiseGrade
     * carries the swapped grade from the submit branch.
     */
    public void getAddOrderEvaluated(String oid,//订单ID
                                     String submitType,//提交类型 0.跳过 1.提交评价
                                     String appraiseGrade,//评价等级
                                     String content,//评价内容
                                     String commonPlatform,//您常用哪些租车平台

                                     String remarks,//其他租车平台说明
                                     String carScene,//租车用于哪些场景
                                     String sceneRemarks//其他租车场景说明
    ) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);

        subscription = ApiManager.getInstence().getDailyService(getActivity()).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                // The error body can be read only once; a second string() call
                                // would fail.
                                Log.e("debug00", responseBody.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // Both outcomes close the dialog. Only a non-"0000" code also shows the
                        // server message. A null code throws here.
                        if (baseBean.getCode().equals("0000")) {
                            if (agreementDialog != null) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                        } else {
                            if (agreementDialog != null) {
                                if (agreementDialog.isShowing()) {
                                    agreementDialog.dismiss();
                                }
                            }
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                });
    }


    /**
     * Converts dp to pixels, rounding to the nearest pixel for positive values. For example, 10dp
     * at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(final Context context, final float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Maps the server status to display text. An empty value, 续租待支付 and any unknown value all fall
     * back to 等待支付. A null status throws.
     */
    private void status(OrderJXZListBean.DataBean dataBeans) {

        if (dataBeans.getOrderStatusTwo().equals("已支付")) {
            order_status = "支付成功";
        } else if (dataBeans.getOrderStatusTwo().equals("待支付")) {
            order_status = "等待支付";
        } else if (dataBeans.getOrderStatusTwo().equals("订单完成")) {
            order_status = "已完成";
        } else if (dataBeans.getOrderStatusTwo().equals("违章核查")) {
            order_status = "违章核查";
        } else if (dataBeans.getOrderStatusTwo().equals("车使用中")) {
            order_status = "用车中";
        } else if (dataBeans.getOrderStatusTwo().equals("管家送车")) {
            order_status = "管家送车";
        } else if (dataBeans.getOrderStatusTwo().equals("退款中")) {
            order_status = "退款中";
        } else if (dataBeans.getOrderStatusTwo().equals("已退款")) {
            order_status = "已退款";
        } else if (dataBeans.getOrderStatusTwo().equals("")) {
            order_status = "等待支付";
        } else if (dataBeans.getOrderStatusTwo().equals("续租待支付")) {
            order_status = "等待支付";
        } else {
            order_status = "等待支付";
        }
    }

    private void ScFengYePraiseClick(String productId, String productCity, String productName, String orderStatus) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", orderStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * AuthTask.authV2 blocks while the Alipay flow runs, so it must stay off the main thread. The
     * result map reaches myHandler with what = 0, so myHandler must be set before this runs.
     */
    public void authV2(String s) {
        final String authInfo = s;
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask alipay = new AuthTask(getActivity());
                Map<String, String> result = alipay.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = result;
                myHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    public void getAuthInfo(String OrderKey_Id, String UserKey_Id) {
        Map<String, String> map = new HashMap<>();
        map.put("OrderKey_Id", OrderKey_Id);
        map.put("UserKey_Id", UserKey_Id);
        map.put("VersionDistinction", "1");

        subscription = ApiManager.getInstence().getDailyService(getActivity()).UsesesamefreeChargeThree(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AliPayModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // loadingdialog must already exist, since both outcomes dismiss it.
                        loadingdialog.dismiss();
                        if (e instanceof HttpException) {
                            ResponseBody responseBody = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", responseBody.string());
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(AliPayModel returnBeans) {
                        loadingdialog.dismiss();
                        // Comparing from the literal tolerates a null code.
                        if ("0000".equals(returnBeans.getCode())) {
                            // The data string is passed unchanged as the Alipay auth info.
                            authV2(returnBeans.getData());
                        } else {
                            ToastUtil.showToast(returnBeans.getMessage());
                        }
                    }
                });
    }
}
