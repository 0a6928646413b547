package com.zentetec.mapleleaftrip.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.google.gson.Gson;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.adapter.SedDateAdapter;
import com.zentetec.mapleleaftrip.model.SedGrabTicketsListBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.AppUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen fragment that loads the user's coupon-grab sessions and picks a layout by how many
 * come back. No data hides the area. One session uses the single-session panel. Two or three use
 * the fixed slots rl_88, rl_99 and rl_1010, which show data indices 0, 1 and 2. More than three
 * use the scrolling list rl_list_date.
 */
public class HomeFragment extends Fragment  {

    @BindView(R.id.rl_1010)
    RelativeLayout rl_1010;
    @BindView(R.id.rl_99)
    RelativeLayout rl_99;
    @BindView(R.id.rl_88)
    RelativeLayout rl_88;
    @BindView(R.id.tv_text_0)
    TextView tv_text_0;
    @BindView(R.id.tv_text_1)
    TextView tv_text_1;
    @BindView(R.id.tv_text_88)
    TextView tv_text_88;
    @BindView(R.id.tv_text_99)
    TextView tv_text_99;
    @BindView(R.id.ll_sed)
    RelativeLayout ll_sed;
    @BindView(R.id.iv_88)
    ImageView iv_88;
    @BindView(R.id.iv_99)
    ImageView iv_99;
    @BindView(R.id.tv_date_1010)
    TextView tv_date_1010;
    @BindView(R.id.tv_date_99)
    TextView tv_date_99;
    @BindView(R.id.tv_date_88)
    TextView tv_date_88;

    @BindView(R.id.tv_h)
    TextView tv_h;
    @BindView(R.id.tv_m)
    TextView tv_m;
    @BindView(R.id.tv_s)
    TextView tv_s;

    @BindView(R.id.t_88)
    TextView t_88;
    @BindView(R.id.t_99)
    TextView t_99;
    @BindView(R.id.t_1010)
    TextView t_1010;
    @BindView(R.id.t_88_1)
    TextView t_88_1;
    @BindView(R.id.t_99_1)
    TextView t_99_1;
    @BindView(R.id.tv_text_1010)
    TextView tv_text_1010;
    @BindView(R.id.iv_1010)
    ImageView iv_1010;
    @BindView(R.id.ll_zz_q)
    LinearLayout ll_zz_q;
    /**
     * The one countdown this fragment drives. The multi-session path cancels it before starting
     * another, so only one tick source updates tv_h, tv_m and tv_s at a time.
     */
    CountDownTimer timer;
    @BindView(R.id.tv_date_88_1)
    TextView tv_date_88_1;
    @BindView(R.id.tv_date_99_1)
    TextView tv_date_99_1;
    @BindView(R.id.tv_date_1010_1)
    TextView tv_date_1010_1;

    @BindView(R.id.rl_list_date)
    RecyclerView rl_list_date;
    @BindView(R.id.ll_qq)
    LinearLayout ll_qq;
    @BindView(R.id.ll_lia)
    LinearLayout ll_lia;
    private SedDateAdapter sedDateAdapter;
    /**
     * Holds the sessions from the latest successful response. It is cleared and refilled on every
     * code-200 reply, so it never mixes entries from two responses.
     */
    private List<SedGrabTicketsListBean.DataBean> list = new ArrayList<>();



    /**
     * Handle for the in-flight selectCardGrabbing request, kept so the subscription can be reached
     * after this method returns.
     */
    private Subscription subscription;

    /**
     * Requests the current user's coupon-grab sessions and rebuilds the session area from the
     * reply. The response is handled on the main thread because every branch touches views.
     */
    private void getDataSelectCardGrabbing() {
        // getActivity() is null once the fragment is detached, so this must only run while the
        // fragment is attached.
        SharedPreferences sp = getActivity().getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // With no stored login the id is the empty string, and the request is still sent with that
        // value.
        String user_id = sp.getString("user_id", "");

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", user_id + "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The body is a JSON object with a single key, for example {"userId":"42"}, sent as UTF-8
        // JSON.
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(params));

        // The network call runs on the io scheduler and the result comes back on the Android main
        // thread.
        subscription = ApiManager.getInstence().getDailyServiceCore(getActivity()).selectCardGrabbing(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SedGrabTicketsListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any failure, HTTP or otherwise, ends here without touching the views, so the
                    // screen keeps whatever it showed before.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                        }
                    }

                    @Override
                    public void onNext(SedGrabTicketsListBean sedGrabTicketsListBean) {
                        Log.e("startCountDownTime", new Gson().toJson(sedGrabTicketsListBean));
                        // Only code 200 rebuilds the views. Any other code leaves them as they
                        // were and shows the server message instead.
                        if (sedGrabTicketsListBean.getCode() == 200) {
                            // The third slot starts hidden on every successful reply. Only the
                            // three-session branch makes it visible again.
                            rl_1010.setVisibility(View.GONE);
                            // The list is refilled before branching so the more-than-three branch
                            // and its loop read this response. Null data leaves the list empty.
                            list.clear();
                            if (sedGrabTicketsListBean.getData() != null) {
                                list.addAll(sedGrabTicketsListBean.getData());
                            }

                            // Null and empty data are treated the same: the whole session area is
                            // hidden.
                            if (sedGrabTicketsListBean.getData() == null || sedGrabTicketsListBean.getData().size() == 0) {
                                ll_qq.setVisibility(View.GONE);
                            } else if (sedGrabTicketsListBean.getData().size() == 1) {
                                // A single session always becomes the selected coupon, whatever
                                // its isDefault flag.
                                setCouponData(sedGrabTicketsListBean.getData().get(0));

                                ll_lia.setVisibility(View.GONE);
                                ll_qq.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.VISIBLE);
                                rl_list_date.setVisibility(View.GONE);

                                /**
                                 * 设置字体
                                 */
                                AppUtils.setTexTypeface65(getActivity(), tv_text_0);
                                AppUtils.setTexTypeface65(getActivity(), tv_text_1);


                                AppUtils.setTexTypeface105(getActivity(), tv_h);
                                AppUtils.setTexTypeface105(getActivity(), tv_m);
                                AppUtils.setTexTypeface105(getActivity(), tv_s);

                                AppUtils.setTexTypeface105(getActivity(), t_88_1);
                                AppUtils.setTexTypeface105(getActivity(), t_99_1);
                                // A null state counts as not started, the same as "0".
                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    /**
                                     * 未开始
                                     */
                                    ll_zz_q.setVisibility(View.GONE);
                                    tv_text_0.setVisibility(View.VISIBLE);
                                    tv_text_0.setText("预计今日 " + sedGrabTicketsListBean.getData().get(0).getExecutionTime() + " 开抢");
                                    // The countdown runs on the seconds value from the response as
                                    // given.
                                    startCountDownTime(sedGrabTicketsListBean.getData().get(0).getSeconds());
                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    //进行中

                                    ll_zz_q.setVisibility(View.VISIBLE);
                                    tv_text_0.setVisibility(View.GONE);

                                    // A running session with zero seconds left is shown as ended
                                    // and starts no countdown.
                                    if (sedGrabTicketsListBean.getData().get(0).getSeconds() == 0) {
                                        ll_zz_q.setVisibility(View.GONE);
                                        tv_text_0.setVisibility(View.VISIBLE);
                                        tv_text_0.setText("今日抢券结束啦，明天再来吧～");
                                    } else {
                                        startCountDownTime(sedGrabTicketsListBean.getData().get(0).getSeconds());
                                    }
                                } else {
                                    // Any state other than null, "0" or "1" is shown as ended.
                                    ll_zz_q.setVisibility(View.GONE);
                                    tv_text_0.setVisibility(View.VISIBLE);
                                    tv_text_0.setText("今日抢券结束啦，明天再来吧～");
                                }

                            } else if (sedGrabTicketsListBean.getData().size() == 2) {


                                // The first entry with isDefault 1 is the selected slot; it gets
                                // the highlighted background and its coupon data is shown. If
                                // neither entry is flagged, index 0 is selected.
                                if (sedGrabTicketsListBean.getData().get(0).getIsDefault() == 1) {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                } else if (sedGrabTicketsListBean.getData().get(1).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(1));
                                } else {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                }

                                rl_1010.setVisibility(View.GONE);

                                ll_qq.setVisibility(View.VISIBLE);
                                ll_lia.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.GONE);

                                String sedData = sedGrabTicketsListBean.getData().get(0).getExecutionTime();

                                // executionTime must be non-null and contain a colon. For "10:30"
                                // the slot shows "10" and "30". A value with no colon has no
                                // str[1] and throws here.
                                String[] str = sedData.split(":");

                                tv_date_88.setText(str[0] + "");
                                tv_date_88_1.setText(str[1] + "");

                                String sedData_99 = sedGrabTicketsListBean.getData().get(1).getExecutionTime();

                                String[] str_99 = sedData_99.split(":");

                                tv_date_99.setText(str_99[0] + "");
                                tv_date_99_1.setText(str_99[1] + "");

                                // Slot styling follows the same state rules as the single session.
                                // Null or "0" and the ended case use the dimmed color with no
                                // frame. "1" shows the icon with a framed, full-color time.
                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("未开始");
                                    iv_88.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    // #80F72E4F is the same red as #F72E4F with alpha 0x80, about
                                    // half opacity, which marks a slot that is not live.
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    tv_text_88.setVisibility(View.GONE);
                                    iv_88.setVisibility(View.VISIBLE);

                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88_1);
                                    AppUtils.setTexTypeface105(getActivity(), t_88);

                                    // Only the running slot gets the frame drawable and the opaque
                                    // red, so it stands out from the other slots.
                                    tv_date_88.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    //已结束
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("已结束");
                                    iv_88.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));
                                }

                                // Slot for index 1, same three-way state rules as index 0.
                                if (sedGrabTicketsListBean.getData().get(1).getState() == null || sedGrabTicketsListBean.getData().get(1).getState().equals("0")) {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("未开始");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));


                                } else if (sedGrabTicketsListBean.getData().get(1).getState().equals("1")) {
                                    tv_text_99.setVisibility(View.GONE);
                                    iv_99.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_99);
                                    tv_date_99.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("已结束");
                                    iv_99.setVisibility(View.GONE);

                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }


                            } else if (sedGrabTicketsListBean.getData().size() == 3) {

                                // Three sessions: the first entry with isDefault 1 among indices 0
                                // to 2 gets the highlight and its coupon data is shown. If none is
                                // flagged, index 0 is selected.
                                if (sedGrabTicketsListBean.getData().get(0).getIsDefault() == 1) {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                } else if (sedGrabTicketsListBean.getData().get(1).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(1));
                                } else if (sedGrabTicketsListBean.getData().get(2).getIsDefault() == 1) {
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_88.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.drawable.bg_white_12_d);
                                    setCouponData(sedGrabTicketsListBean.getData().get(2));
                                } else {
                                    rl_88.setBackgroundResource(R.drawable.bg_white_12_d);
                                    rl_99.setBackgroundResource(R.color.trans);
                                    rl_1010.setBackgroundResource(R.color.trans);
                                    setCouponData(sedGrabTicketsListBean.getData().get(0));
                                }
                                // Undoes the hide at the top of the success branch, since this is
                                // the only layout that uses the third slot.
                                rl_1010.setVisibility(View.VISIBLE);

                                ll_qq.setVisibility(View.VISIBLE);
                                ll_lia.setVisibility(View.VISIBLE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.GONE);


                                String sedData = sedGrabTicketsListBean.getData().get(0).getExecutionTime();

                                String[] str = sedData.split(":");

                                tv_date_88.setText(str[0] + "");
                                tv_date_88_1.setText(str[1] + "");

                                String sedData_99 = sedGrabTicketsListBean.getData().get(1).getExecutionTime();

                                String[] str_99 = sedData_99.split(":");

                                tv_date_99.setText(str_99[0] + "");
                                tv_date_99_1.setText(str_99[1] + "");

                                String sedData_1010 = sedGrabTicketsListBean.getData().get(2).getExecutionTime();

                                // Index 2 has the same colon precondition as the other two slots.
                                String[] str_1010 = sedData_1010.split(":");

                                tv_date_1010.setText(str_1010[0] + "");
                                tv_date_1010_1.setText(str_1010[1] + "");


                                if (sedGrabTicketsListBean.getData().get(0).getState() == null || sedGrabTicketsListBean.getData().get(0).getState().equals("0")) {
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("未开始");
                                    iv_88.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(0).getState().equals("1")) {
                                    tv_text_88.setVisibility(View.GONE);
                                    iv_88.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_88_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_88);


                                    tv_date_88.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_88.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#F72E4F"));

                                } else {
                                    //已结束
                                    tv_text_88.setVisibility(View.VISIBLE);
                                    tv_text_88.setText("已结束");
                                    iv_88.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_88);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_88_1);
                                    tv_date_88.setBackgroundResource(R.color.trans);
                                    tv_date_88_1.setBackgroundResource(R.color.trans);
                                    tv_date_88.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_88_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }

                                if (sedGrabTicketsListBean.getData().get(1).getState() == null || sedGrabTicketsListBean.getData().get(1).getState().equals("0")) {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("未开始");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(1).getState().equals("1")) {
                                    tv_text_99.setVisibility(View.GONE);
                                    iv_99.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_99_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_99);

                                    tv_date_99.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_99.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#F72E4F"));
                                } else {
                                    tv_text_99.setVisibility(View.VISIBLE);
                                    tv_text_99.setText("已结束");
                                    iv_99.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_99);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_99_1);
                                    tv_date_99.setBackgroundResource(R.color.trans);
                                    tv_date_99_1.setBackgroundResource(R.color.trans);
                                    tv_date_99.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_99_1.setTextColor(Color.parseColor("#80F72E4F"));
                                }

                                // Slot for index 2, same three-way state rules as the other slots.
                                if (sedGrabTicketsListBean.getData().get(2).getState() == null || sedGrabTicketsListBean.getData().get(2).getState().equals("0")) {
                                    tv_text_1010.setVisibility(View.VISIBLE);
                                    tv_text_1010.setText("未开始");
                                    iv_1010.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_1010);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010_1);
                                    tv_date_1010.setBackgroundResource(R.color.trans);
                                    tv_date_1010_1.setBackgroundResource(R.color.trans);
                                    tv_date_1010.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#80F72E4F"));

                                } else if (sedGrabTicketsListBean.getData().get(2).getState().equals("1")) {
                                    tv_text_1010.setVisibility(View.GONE);
                                    iv_1010.setVisibility(View.VISIBLE);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface105(getActivity(), tv_date_1010_1);

                                    AppUtils.setTexTypeface105(getActivity(), t_1010);

                                    tv_date_1010.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_1010_1.setBackgroundResource(R.drawable.appraise_gray_frame_sed_djs);
                                    tv_date_1010.setTextColor(Color.parseColor("#F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#F72E4F"));

                                } else {
                                    tv_text_1010.setVisibility(View.VISIBLE);
                                    tv_text_1010.setText("已结束");
                                    iv_1010.setVisibility(View.GONE);
                                    AppUtils.setTexTypeface65(getActivity(), tv_text_1010);

                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010);
                                    AppUtils.setTexTypeface65(getActivity(), tv_date_1010_1);
                                    tv_date_1010.setBackgroundResource(R.color.trans);
                                    tv_date_1010_1.setBackgroundResource(R.color.trans);
                                    tv_date_1010.setTextColor(Color.parseColor("#80F72E4F"));
                                    tv_date_1010_1.setTextColor(Color.parseColor("#80F72E4F"));

                                }
                            } else {
                                // More than three sessions use the scrolling list instead of the
                                // fixed slots.
                                ll_qq.setVisibility(View.VISIBLE);

                                ll_lia.setVisibility(View.GONE);
                                ll_sed.setVisibility(View.GONE);
                                rl_list_date.setVisibility(View.VISIBLE);
                                // Notified after the list above was refilled, so the adapter sees
                                // this response's entries.
                                sedDateAdapter.notifyDataSetChanged();

                                boolean is = false;

                                // The loop does not stop at the first match. If several entries
                                // are flagged, the last one ends up as the shown coupon and the
                                // scroll position.
                                for (int i = 0; i < list.size(); i++) {
                                    if (list.get(i).getIsDefault() == 1) {
                                        setCouponData(list.get(i));

                                        rl_list_date.scrollToPosition(i);
                                        is = true;
                                    }
                                }

                                // With no flagged entry the first one is shown; the list has more
                                // than three entries here, so index 0 exists.
                                if (!is) {
                                    setCouponData(list.get(0));
                                }

                            }

                            // Applies only when there are two or more sessions; the single-session
                            // branch has already started its own countdown. The countdown follows
                            // the flagged entry, not the fallback, so with nothing flagged no
                            // countdown starts here.
                            if (sedGrabTicketsListBean.getData() != null && sedGrabTicketsListBean.getData().size() > 1) {
                                for (int i = 0; i < sedGrabTicketsListBean.getData().size(); i++) {
                                    if (sedGrabTicketsListBean.getData().get(i).getIsDefault() == 1) {
                                        // A flagged entry that has ended starts no countdown, and
                                        // the loop moves on to later flagged entries. The first
                                        // flagged entry that is not started or running wins.
                                        if (sedGrabTicketsListBean.getData().get(i).getState() == null || sedGrabTicketsListBean.getData().get(i).getState().equals("0") || sedGrabTicketsListBean.getData().get(i).getState().equals("1")) {
                                            //未开始或进行中
                                            if (timer != null) {
                                                // Cancels any earlier countdown first so two timers
                                                // never update the same views.
                                                timer.cancel();
                                            }
                                            startCountDownTime(sedGrabTicketsListBean.getData().get(i).getSeconds());
                                            break;
                                        }
                                    }
                                }
                            }


                        } else {
                            // Shows the server's message for any non-200 code; the session views
                            // are left untouched.
                            ToastUtil.showToast(sedGrabTicketsListBean.getMessage());
                        }
                    }
                });
    }

}
