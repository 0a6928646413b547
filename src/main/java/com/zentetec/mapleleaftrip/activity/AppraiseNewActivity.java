/*
 * An Android screen where a user gives star ratings in five categories, adds an optional remark,
 * and submits them for an order. onCreate binds the views and calls init, which preselects five
 * stars in every row. It then fills the header texts and car image from Intent extras. Each star
 * click redraws its row and stores the chosen count in that row's score field. commit checks that
 * every score is set and then calls postDatas, which sends the scores on a background thread. It
 * handles the reply on the main thread and keeps the Subscription so onDestroy can cancel it.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.FreeModel;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.io.IOException;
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

public class AppraiseNewActivity extends BaseActivity {



    @BindView(R.id.tv_new_label1)
    TextView tvNewLabel1;
    @BindView(R.id.tv_new_label2)
    TextView tvNewLabel2;
    private static final String TAG = "AppraiseActivity";
    @BindView(R.id.et_remark)
    EditText etRemark;
    /**
     * Top row of large stars, whose value goes to carPoint; it is redrawn with setCountSelectS
     * (big images), unlike the other four rows, which use the small images.
     */
    @BindViews({R.id.iv_appraise_1, R.id.iv_appraise_2, R.id.iv_appraise_3, R.id.iv_appraise_4, R.id.iv_appraise_5})
    List<ImageView> ivAppraises;
    /**
     * Star row whose clicks are routed through workerAppraise and stored in CleanCarPoint.
     */
    @BindViews({R.id.iv_appraise_q_1, R.id.iv_appraise_q_2, R.id.iv_appraise_q_3, R.id.iv_appraise_q_4, R.id.iv_appraise_q_5})
    List<ImageView> ivBackWorkerAppraises;
    /**
     * Star row whose clicks are routed through workerAppraiseF and stored in ServiceCarPoint.
     */
    @BindViews({R.id.iv_appraise_f_1, R.id.iv_appraise_f_2, R.id.iv_appraise_f_3, R.id.iv_appraise_f_4, R.id.iv_appraise_f_5})
    List<ImageView> ivBackWorkerF;
    /**
     * Star row whose clicks are routed through workerAppraiseB and stored in FacilitateCarPoint.
     */
    @BindViews({R.id.iv_appraise_b_1, R.id.iv_appraise_b_2, R.id.iv_appraise_b_3, R.id.iv_appraise_b_4, R.id.iv_appraise_b_5})
    List<ImageView> ivBackWorkerB;
    /**
     * Star row whose clicks are routed through backworkerAppraise and stored in HardwareCarPoint.
     */
    @BindViews({R.id.iv_appraise_y_1, R.id.iv_appraise_y_2, R.id.iv_appraise_y_3, R.id.iv_appraise_y_4, R.id.iv_appraise_y_5})
    List<ImageView> ivWorkerAppraises;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_flag2)
    TextView tvFlag2;
    @BindView(R.id.tv_flag3)
    TextView tvFlag3;
    @BindView(R.id.v1)
    ImageView v1;
    @BindView(R.id.v2)
    ImageView v2;
    /**
     * Set by postDatas. It is held so onDestroy can unsubscribe a request still in flight, which
     * stops onNext from showing toasts or calling finish on a destroyed activity.
     */
    private Subscription subscription;

    /**
     * Filled from Intent extras in onCreate; none of these four are sent by postDatas.
     */
    String product_id;
    String order_status;
    String product_city;
    String product_name;

    /**
     * Score fields: 0 means the category is unrated, 1 to 5 is the number of stars chosen. init
     * sets all of them to 5 before any click can happen.
     */
    private int carPoint = 0;
    private int HardwareCarPoint = 0;
    private int CleanCarPoint = 0;
    private int FacilitateCarPoint = 0;
    private int ServiceCarPoint = 0;


    /**
     * Each click handler maps the clicked star's view id to its position, 1 to 5. It redraws the
     * row up to that star and stores the same number as the score. Tapping the third star, for
     * example, lights stars 1 to 3 and sets carPoint to 3.
     */
    @OnClick({R.id.iv_appraise_1, R.id.iv_appraise_2, R.id.iv_appraise_3, R.id.iv_appraise_4, R.id.iv_appraise_5})
    public void appraise(View view) {
        switch (view.getId()) {
            case R.id.iv_appraise_1:
                setCountSelectS(ivAppraises, 1);
                carPoint = 1;
                break;
            case R.id.iv_appraise_2:
                setCountSelectS(ivAppraises, 2);
                carPoint = 2;
                break;
            case R.id.iv_appraise_3:
                setCountSelectS(ivAppraises, 3);
                carPoint = 3;
                break;
            case R.id.iv_appraise_4:
                setCountSelectS(ivAppraises, 4);
                carPoint = 4;
                break;
            case R.id.iv_appraise_5:
                setCountSelectS(ivAppraises, 5);
                carPoint = 5;
                break;
        }
    }

    @OnClick({R.id.iv_appraise_y_1, R.id.iv_appraise_y_2, R.id.iv_appraise_y_3, R.id.iv_appraise_y_4, R.id.iv_appraise_y_5})
    public void backworkerAppraise(View view) {
        switch (view.getId()) {
            case R.id.iv_appraise_y_1:
                setCountSelect(ivWorkerAppraises, 1);
                HardwareCarPoint = 1;
                break;
            case R.id.iv_appraise_y_2:
                setCountSelect(ivWorkerAppraises, 2);
                HardwareCarPoint = 2;
                break;
            case R.id.iv_appraise_y_3:
                setCountSelect(ivWorkerAppraises, 3);
                HardwareCarPoint = 3;
                break;
            case R.id.iv_appraise_y_4:
                setCountSelect(ivWorkerAppraises, 4);
                HardwareCarPoint = 4;
                break;
            case R.id.iv_appraise_y_5:
                setCountSelect(ivWorkerAppraises, 5);
                HardwareCarPoint = 5;
                break;
        }
    }

    @OnClick({R.id.iv_appraise_q_1, R.id.iv_appraise_q_2, R.id.iv_appraise_q_3, R.id.iv_appraise_q_4, R.id.iv_appraise_q_5})
    public void workerAppraise(View view) {
        switch (view.getId()) {
            case R.id.iv_appraise_q_1:
                setCountSelect(ivBackWorkerAppraises, 1);
                CleanCarPoint = 1;
                break;
            case R.id.iv_appraise_q_2:
                setCountSelect(ivBackWorkerAppraises, 2);
                CleanCarPoint = 2;
                break;
            case R.id.iv_appraise_q_3:
                setCountSelect(ivBackWorkerAppraises, 3);
                CleanCarPoint = 3;
                break;
            case R.id.iv_appraise_q_4:
                setCountSelect(ivBackWorkerAppraises, 4);
                CleanCarPoint = 4;
                break;
            case R.id.iv_appraise_q_5:
                setCountSelect(ivBackWorkerAppraises, 5);
                CleanCarPoint = 5;
                break;
        }
    }

    @OnClick({R.id.iv_appraise_b_1, R.id.iv_appraise_b_2, R.id.iv_appraise_b_3, R.id.iv_appraise_b_4, R.id.iv_appraise_b_5})
    public void workerAppraiseB(View view) {
        switch (view.getId()) {
            case R.id.iv_appraise_b_1:
                setCountSelect(ivBackWorkerB, 1);
                FacilitateCarPoint = 1;
                break;
            case R.id.iv_appraise_b_2:
                setCountSelect(ivBackWorkerB, 2);
                FacilitateCarPoint = 2;
                break;
            case R.id.iv_appraise_b_3:
                setCountSelect(ivBackWorkerB, 3);
                FacilitateCarPoint = 3;
                break;
            case R.id.iv_appraise_b_4:
                setCountSelect(ivBackWorkerB, 4);
                FacilitateCarPoint = 4;
                break;
            case R.id.iv_appraise_b_5:
                setCountSelect(ivBackWorkerB, 5);
                FacilitateCarPoint = 5;
                break;
        }
    }

    @OnClick({R.id.iv_appraise_f_1, R.id.iv_appraise_f_2, R.id.iv_appraise_f_3, R.id.iv_appraise_f_4, R.id.iv_appraise_f_5})
    public void workerAppraiseF(View view) {
        switch (view.getId()) {
            case R.id.iv_appraise_f_1:
                setCountSelect(ivBackWorkerF, 1);
                ServiceCarPoint = 1;
                break;
            case R.id.iv_appraise_f_2:
                setCountSelect(ivBackWorkerF, 2);
                ServiceCarPoint = 2;
                break;
            case R.id.iv_appraise_f_3:
                setCountSelect(ivBackWorkerF, 3);
                ServiceCarPoint = 3;
                break;
            case R.id.iv_appraise_f_4:
                setCountSelect(ivBackWorkerF, 4);
                ServiceCarPoint = 4;
                break;
            case R.id.iv_appraise_f_5:
                setCountSelect(ivBackWorkerF, 5);
                ServiceCarPoint = 5;
                break;
        }
    }


    @OnClick(R.id.ll_back)
    public void back(View view) {
        finish();
    }

    /**
     * Scores are checked in a fixed order: overall, hardware, cleanliness, pickup and return
     * convenience, then service. Only the first one still at 0 gets a toast, and nothing is sent
     * until all five are nonzero.
     */
    @OnClick({R.id.btn_commit})
    public void commit(View view) {

        if (carPoint == 0){
            ToastUtil.showToast("请对车辆进行评价");
        }else if (HardwareCarPoint == 0){
            ToastUtil.showToast("请对车辆硬件进行评价");
        }else if (CleanCarPoint == 0){
            ToastUtil.showToast("请对车辆清洁度进行评价");
        }else if (FacilitateCarPoint == 0){
            ToastUtil.showToast("请对取还车便利性进行评价");
        }else if (ServiceCarPoint == 0){
            ToastUtil.showToast("请对我们的服务进行评价");
        }else {
            postDatas();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the ids exist, and before init and the
        // setText calls, because those touch the bound fields.
        setContentView(R.layout.activity_appraise_new);
        WindowUtils.DarkTitle(this);
        ButterKnife.bind(this);
        // Preselects full marks in every row so a user who taps nothing still passes the zero
        // checks in commit.
        init();
        tvCarName.setText(getIntent().getStringExtra("car_name"));
        tvFlag.setText(getIntent().getStringExtra("label_1"));
        tvFlag2.setText(getIntent().getStringExtra("label_2"));
        tvFlag3.setText(getIntent().getStringExtra("label_3"));
        product_id = getIntent().getStringExtra("product_id");
        product_city = getIntent().getStringExtra("product_city");
        product_name = getIntent().getStringExtra("product_name");
        order_status = getIntent().getStringExtra("order_status");

        // A label is replaced only when the extra is present and non-empty; otherwise the text
        // from the layout stays.
        if (!"".equals(getIntent().getStringExtra("LabelNameOne")) && getIntent().getStringExtra("LabelNameOne")!=null){
            tvNewLabel1.setText(getIntent().getStringExtra("LabelNameOne"));
        }
        if (!"".equals(getIntent().getStringExtra("LabelNameTwo")) && getIntent().getStringExtra("LabelNameTwo")!=null){
            tvNewLabel2.setText(getIntent().getStringExtra("LabelNameTwo"));
        }

        // Glide loads the car image URL from the "img" extra asynchronously and binds the request
        // to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("img")).into(ivCar);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing only when a request was started and is still live avoids touching a null
        // or finished Subscription.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Each row's stars and its score field are set together so the images and the submitted
     * numbers match from the start.
     */
    private void init() {
        setCountSelect(ivBackWorkerF, 5);
        ServiceCarPoint = 5;
        setCountSelect(ivBackWorkerB, 5);
        FacilitateCarPoint = 5;
        setCountSelect(ivBackWorkerAppraises, 5);
        CleanCarPoint = 5;
        setCountSelect(ivWorkerAppraises, 5);
        HardwareCarPoint = 5;
        setCountSelectS(ivAppraises, 5);
        carPoint = 5;
    }


    /**
     * @param count      图片顺序from 0 -count-1
     */
    private void setCountSelect(List<ImageView> imageViews, int count) {
        // All stars are first reset to the empty image, so lowering a rating clears the stars
        // above it. For a count of 3, indices 0 to 2 become filled and 3 and 4 stay empty. The
        // count must not exceed the list size of 5, or get(i) throws; a count of 0 leaves the row
        // empty.
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(R.drawable.xing_xiao_false);
        }
        for (int i = 0; i < count; i++) {
            imageViews.get(i).setImageResource(R.drawable.xing_xiao_ture);
        }
    }

    /**
     * @param num        图片顺序from 0 -num-1
     */
    private void setCountSelectS(List<ImageView> imageViews, int num) {
        // Same reset-then-fill logic as setCountSelect, but with the big star images used only by
        // the top row.
        for (ImageView imageView : imageViews) {
            imageView.setImageResource(R.drawable.xing_big_false);
        }
        for (int i = 0; i < num; i++) {
            imageViews.get(i).setImageResource(R.drawable.xing_big_true);
        }
    }


    private void postDatas() {
        SharedPreferences sharedPreferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        Map<String, String> maps = new HashMap<>();
        // The user id comes from the "login_pref" preferences and falls back to an empty string
        // when none is stored.
        maps.put("user_id", sharedPreferences.getString("user_id", ""));
        // The remark is sent as typed, including an empty string when the field was left blank.
        maps.put("Remarks", etRemark.getText().toString());
        // Scores are turned into strings by concatenation because the request map holds only
        // strings.
        maps.put("CarPoint", carPoint + "");
        maps.put("HardwareCarPoint", HardwareCarPoint + "");
        // The order key comes from the "order_num" extra and is null if the caller did not supply
        // it.
        maps.put("OrderKeyId", getIntent().getStringExtra("order_num"));
        maps.put("CleanCarPoint", CleanCarPoint + "");
        maps.put("FacilitateCarPoint", FacilitateCarPoint + "");
        maps.put("ServiceCarPoint", ServiceCarPoint + "");
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // toasts, setResult and finish in onNext run on the UI thread.
        subscription = ApiManager.getInstence().getDailyService(this)
                .OrderEvaluationNew(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FreeModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only HTTP errors are reported: the error body is logged and the
                        // exception message is shown. Any other failure reaches this method
                        // without any user-visible feedback.
                        if (e instanceof HttpException) {
                            ResponseBody body = ((HttpException) e).response().errorBody();
                            try {
                                // The error body stream can be read only once, and reading it can
                                // throw IOException, which is caught below.
                                Log.e("debug00", body.string());
                                ToastUtil.showToast(e.getMessage());
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onNext(FreeModel freeModel) {
                        // The response code "0000" marks success. In that case the activity
                        // returns result code 20000 to its caller and closes; any other code shows
                        // the server's message and keeps the screen open so the user can retry.
                        if ("0000".equals(freeModel.getCode())) {
                            ToastUtil.showToast("评价成功");
                            setResult(20000);
                            finish();
                        } else {
                            ToastUtil.showToast(freeModel.getMessage());
                        }
                    }
                });
    }

    private void ScEvaluateResult(String product_id, String product_city, String product_name, String order_status, String grade, String tag) {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("product_id", product_id);
            jsonObject.put("product_city", product_city);
            jsonObject.put("product_name", product_name);
            jsonObject.put("order_status", order_status);
            jsonObject.put("evaluation_star", grade);
            jsonObject.put("evaluation_content", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
