package com.zentetec.mapleleaftrip.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.DialogEvaluateAdapter;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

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
 * Hosts the rating dialog and implements the listeners of the four pick-up and return time views.
 */
public class OrderDetailsNewActivity extends BaseActivity implements
        AheadGetCarView.AheadGetCarListener, DelayedGetCarView.DelayedGetCarListener,
        AheadReturnCarView.AheadReturnCarListener, DelayedReturnCarView.DelayedReturnCarListener {
    String oid = "";
    private Subscription subscription;
    CenterFullSDialog agreementDialog;
    List<Map<String, Object>> list1 = new ArrayList<>();
    List<Map<String, Object>> list2 = new ArrayList<>();
    List<Map<String, Object>> list3 = new ArrayList<>();
    List<Map<String, Object>> list = new ArrayList<>();
    String content = "";
    String commonPlatform = "";
    String carScene = "";
    String sceneRemarks = "";
    int p = 0;
    int po = 0;

    /**
     * Builds a fresh three-step rating dialog. It first resets every field, so each opening starts
     * at step one with no level, no tags and no text.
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
        p = 0;
        po = 0;
        agreementDialog = new CenterFullSDialog(OrderDetailsNewActivity.this, R.style.AgreementSDialog, R.layout.dialog_fy_evaluate, false);
        TextView titleTv = agreementDialog.findViewById(R.id.tv_dialog_title);
        ImageView iv_1 = agreementDialog.findViewById(R.id.iv_1);
        ImageView iv_2 = agreementDialog.findViewById(R.id.iv_2);
        ImageView iv_3 = agreementDialog.findViewById(R.id.iv_3);
        LinearLayout ll_title_image = agreementDialog.findViewById(R.id.ll_title_image);
        EditText et_qt = agreementDialog.findViewById(R.id.et_qt);
        TextView cancelTv = agreementDialog.findViewById(R.id.dialog_cancel_tv);
        TextView dialog_commit_tv = agreementDialog.findViewById(R.id.dialog_commit_tv);
        // The adapter is built from list. The handlers below change list's contents in place with
        // clear, addAll or add, then call notifyDataSetChanged.
        DialogEvaluateAdapter dialogEvaluateAdapter = new DialogEvaluateAdapter(OrderDetailsNewActivity.this, list);
        RecyclerView recyclerview = (RecyclerView) agreementDialog.findViewById(R.id.recyclerview);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(OrderDetailsNewActivity.this, 3, GridLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(dialogEvaluateAdapter);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a level swaps all three icons so only the chosen one shows its selected
                // image.
                iv_1.setImageResource(R.drawable.image_praise_true);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative);
                // Rebuilds list1 to list3 with every status false. Switching levels therefore
                // drops any tags ticked under the previous level.
                initDataDialog();
                //1非常好 2一般 3很差
                p = 1;
                iv_3.setClickable(true);
                iv_3.setEnabled(true);
                iv_2.setClickable(true);
                iv_2.setEnabled(true);
                // The chosen icon is disabled so tapping it again cannot wipe the ticks. The other
                // two are re-enabled.
                iv_1.setClickable(false);
                iv_1.setEnabled(false);
                titleTv.setText("“本次体验很赞”");
                list.clear();
                list.addAll(list1);
                dialogEvaluateAdapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle_true);
                iv_3.setImageResource(R.drawable.image_negative);
                initDataDialog();
                //1非常好 2一般 3很差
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        iv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_1.setImageResource(R.drawable.image_praise);
                iv_2.setImageResource(R.drawable.image_middle);
                iv_3.setImageResource(R.drawable.image_negative_true);
                initDataDialog();
                //1非常好 2一般 3很差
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel still calls the server, with submitType "0" and every other field empty.
                // The dialog closes only when that request answers.
                getAddOrderEvaluated(oid, "0", "", "", "", "", "", "");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Step one and step two both show "继续评价". po tells them apart: 0 means level and
                // tags, 1 means scenes. Step three is recognised by the text "提交评价".
                if (dialog_commit_tv.getText().toString().equals("继续评价")) {
                    if (po == 0) {
                        //具体原因和内容
                        if (p == 0) {
                            ToastUtil.showToast("去选择一个评价等级吧");
                        } else {
                            // Joins the ticked names with commas, e.g. ticking "服务耐心" and "内饰干净整洁"
                            // gives "服务耐心,内饰干净整洁". No ticks give "", which blocks the step.
                            StringBuffer tag = new StringBuffer();
                            for (int i = 0; i < list.size(); i++) {
                                if ((Boolean) list.get(i).get("status")) {
                                    String str = (String) list.get(i).get("name");
                                    if (tag.toString().equals("")) {
                                        tag.append(str);
                                    } else {
                                        tag.append("," + str);
                                    }
                                }
                            }
                            content = tag.toString();
                            if (content.equals("")) {
                                ToastUtil.showToast("请至少选择一项评价内容吧");
                            } else {
                                et_qt.setHint("请填写其他用途～");
                                po = 1;
                                // The text stays the same here. po = 1 is what moves the next tap
                                // to the scene branch.
                                dialog_commit_tv.setText("继续评价");
                                titleTv.setText("“租车用于哪些场景”");
                                ll_title_image.setVisibility(View.GONE);
                                //动态回显
                                list.clear();
                                // This local list1 hides the field list1. It only feeds the scene
                                // options.
                                List<String> list1 = new ArrayList<>();
                                list1.add("日常出行");
                                list1.add("自驾旅行");
                                list1.add("商务接待");
                                list1.add("其他场景");
                                for (int i = 0; i < list1.size(); i++) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("name", list1.get(i));
                                    map.put("status", false);
                                    list.add(map);
                                }
                                dialogEvaluateAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        StringBuffer tag = new StringBuffer();
                        for (int i = 0; i < list.size(); i++) {
                            if ((Boolean) list.get(i).get("status")) {
                                String str = (String) list.get(i).get("name");
                                if (tag.toString().equals("")) {
                                    tag.append(str);
                                } else {
                                    tag.append("," + str);
                                }
                            }
                        }
                        carScene = tag.toString();
                        if (carScene.equals("")) {
                            ToastUtil.showToast("请选择您常用租车场景吧");
                        } else {
                            // The scene remark is read before et_qt is cleared. The same field is
                            // then reused for the platform remark.
                            sceneRemarks = et_qt.getText().toString();
                            // Hidden because "其他平台" starts unticked. Ticking it shows the field
                            // again.
                            et_qt.setVisibility(View.GONE);
                            et_qt.setHint("请填写其他租车平台～");
                            et_qt.setText("");
                            dialog_commit_tv.setText("提交评价");
                            titleTv.setText("“常用哪些租车平台”");
                            ll_title_image.setVisibility(View.GONE);
                            //动态回显
                            list.clear();
                            List<String> list1 = new ArrayList<>();
                            list1.add("示例出行");
                            list1.add("一嗨租车");
                            list1.add("携程旅行");
                            list1.add("悟空租车");
                            list1.add("神州租车");
                            list1.add("其他平台");
                            for (int i = 0; i < list1.size(); i++) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                map.put("name", list1.get(i));
                                map.put("status", false);
                                list.add(map);
                            }
                            dialogEvaluateAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (dialog_commit_tv.getText().toString().equals("提交评价")) {
                    //上传
                    if (p == 1) {
                        // The grade sent to the server differs from p: 1 (很赞) is sent as "2", 2
                        // (一般) as "1", 3 (很差) as "0". This remap runs before the platform check
                        // below.
                        p = 2;
                    } else if (p == 2) {
                        p = 1;
                    } else if (p == 3) {
                        p = 0;
                    }
                    StringBuffer tag = new StringBuffer();
                    for (int i = 0; i < list.size(); i++) {
                        if ((Boolean) list.get(i).get("status")) {
                            String str = (String) list.get(i).get("name");
                            if (tag.toString().equals("")) {
                                tag.append(str);
                            } else {
                                tag.append("," + str);
                            }
                        }
                    }
                    commonPlatform = tag.toString();
                    if (commonPlatform.equals("")) {
                        ToastUtil.showToast("请选择您常用租车平台吧");
                    } else {
                        // submitType "1" marks a real submission. et_qt here holds the platform
                        // remark, while sceneRemarks holds the text kept at step two.
                        getAddOrderEvaluated(oid, "1", p + "", content, commonPlatform, et_qt.getText().toString(), carScene, sceneRemarks);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialogEvaluateAdapter.setOnItemClickLitener(new DialogEvaluateAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // Every row map must hold a String "name" and a Boolean "status". The casts and
                // unboxing fail otherwise.
                boolean status = (Boolean) list.get(position).get("status");
                String name = (String) list.get(position).get("name");
                if (status) {
                    list.get(position).put("status", false);
                    // Only the "其他平台" and "其他场景" rows toggle the free-text field. Other rows leave
                    // its visibility alone.
                    if (name.equals("其他平台")){
                        et_qt.setVisibility(View.GONE);
                    }
                    if (name.equals("其他场景")){
                        et_qt.setVisibility(View.GONE);
                    }
                } else {
                    list.get(position).put("status", true);
                    if (name.equals("其他平台")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                    if (name.equals("其他场景")){
                        et_qt.setVisibility(View.VISIBLE);
                    }
                }
                dialogEvaluateAdapter.notifyDataSetChanged();
            }
        });
        // Back and outside touches are ignored. The dialog closes only in onNext of the submit or
        // cancel request.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }
    /**
     * Builds the six tag rows for each level, all unticked. list1 is for 很赞, list2 for 一般 and
     * list3 for 很差.
     */
    private void initDataDialog() {
        list1.clear();
        list2.clear();
        list3.clear();
        List<String> list = new ArrayList<>(); list.add("出行顾问热情有礼"); list.add("服务周到细致"); list.add("车辆高端大气"); list.add("APP界面新颖舒适"); list.add("内饰干净整洁"); list.add("下单方便快捷");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list1.add(map); }
        list.clear(); list.add("送车店准确且守时"); list.add("服务耐心"); list.add("车内舒适整洁"); list.add("APP界面新颖舒适"); list.add("内饰干净整洁"); list.add("下单方便快捷");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list2.add(map); }
        list.clear(); list.add("下单操作不方便"); list.add("退款不及时"); list.add("内饰脏乱"); list.add("服务态度差"); list.add("辱骂乘客"); list.add("车辆故障");
        for (int i = 0; i < list.size(); i++) { Map<String, Object> map = new HashMap<String, Object>(); map.put("name", list.get(i)); map.put("status", false); list3.add(map); }
    }

    /**
     * Sends the rating form. All eight keys are always present, and unused ones go as "".
     */
    public void getAddOrderEvaluated(String oid, String submitType, String appraiseGrade, String content, String commonPlatform,
                                     String remarks, String carScene, String sceneRemarks) {
        Map<String, String> map = new HashMap<>();
        map.put("oid", oid);
        map.put("submitType", submitType);
        map.put("appraiseGrade", appraiseGrade);
        map.put("content", content);
        map.put("commonPlatform", commonPlatform);
        map.put("remarks", remarks);
        map.put("carScene", carScene);
        map.put("sceneRemarks", sceneRemarks);
        // Each call replaces the stored subscription, so only the latest request is held.
        subscription = ApiManager.getInstence().getDailyService(this).getAddOrderEvaluated(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the dialog stays open and nothing is shown to the user. Only
                        // an HTTP error body is logged.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                Log.e("debug00", body.string());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Any server reply closes the dialog. A code other than "0000" also shows
                        // the server's message.
                        if (bean.getCode().equals("0000")) {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                        } else {
                            if (agreementDialog != null && agreementDialog.isShowing()) {
                                agreementDialog.dismiss();
                            }
                            ToastUtil.showToast(bean.getMessage());
                        }
                    }
                });
    }

    private void ScContactHousekeeperClick(String productId, String productCity, String productName) {
        try {
            // put can throw JSONException, so the whole event build sits in the try. The event is
            // skipped if it fails.
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            SensorsDataAPI.sharedInstance().track("ContactHousekeeperClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void ScFengYePraiseClick(String productId, String productCity, String productName, String orderStatus) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("product_id", productId);
            properties.put("product_city", productCity);
            properties.put("product_name", productName);
            properties.put("order_status", orderStatus);
            SensorsDataAPI.sharedInstance().track("FengYePraiseClick", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Returns "0" for a null or empty string, otherwise the string itself.
    public String StringPD(String s) {
        return s == null || s.equals("") ? "0" : s;
    }
}
