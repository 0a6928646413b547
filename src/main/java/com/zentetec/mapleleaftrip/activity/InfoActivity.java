/*
 * Runs the message center. On every resume it fetches the first page of three notice types
 * (activity, announcement, news) and shows the newest item's title, subtitle and time in that
 * type's row. Every request goes into one subscription list so onDestroy can cancel whatever is
 * still running. Tapping a row opens the list screen for that type. Marking all as read goes
 * through a confirm dialog before clearUnRead calls the server. A banner asking the user to enable
 * notifications shows while they are off, until the user closes it during this screen's life.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.model.MyInfoNotice;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.push.NotificationUtil;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.utils.DialogUtil;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.zentetec.mapleleaftrip.utils.WindowUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息中心：枫叶活动、枫叶公告、枫叶资讯、系统通知四类，每类显示最新一条的标题和时间，
 * 点进入对应的消息列表（InfoListActivity，"type" 为 "1"/"2"/"3"/"info"）。
 * 顶部在通知未开启时提示去开启；“全部已读”清除未读。
 */
public class InfoActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.iv_hd)
    ImageView ivHd;
    @BindView(R.id.tv_hd_time)
    TextView tvHdTime;
    @BindView(R.id.tv_hd_quantity)
    TextView tvHdQuantity;
    @BindView(R.id.ll_hd_r)
    LinearLayout llHdR;
    @BindView(R.id.tv_hd_1)
    TextView tvHd1;
    @BindView(R.id.tv_hd_2)
    TextView tvHd2;
    @BindView(R.id.ll_hd)
    LinearLayout llHd;
    @BindView(R.id.iv_gg)
    ImageView ivGg;
    @BindView(R.id.tv_gg_time)
    TextView tvGgTime;
    @BindView(R.id.tv_gg_quantity)
    TextView tvGgQuantity;
    @BindView(R.id.ll_gg_r)
    LinearLayout llGgR;
    @BindView(R.id.tv_gg_1)
    TextView tvGg1;
    @BindView(R.id.tv_gg_2)
    TextView tvGg2;
    @BindView(R.id.ll_gg)
    LinearLayout llGg;
    @BindView(R.id.iv_zx)
    ImageView ivZx;
    @BindView(R.id.tv_zx_time)
    TextView tvZxTime;
    @BindView(R.id.tv_zx_quantity)
    TextView tvZxQuantity;
    @BindView(R.id.ll_zx_r)
    LinearLayout llZxR;
    @BindView(R.id.tv_zx_1)
    TextView tvZx1;
    @BindView(R.id.tv_zx_2)
    TextView tvZx2;
    @BindView(R.id.ll_zx)
    LinearLayout llZx;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.rl_go)
    RelativeLayout rlGo;

    /**
     * Collects every request this screen starts, including the three refreshes from each resume,
     * so onDestroy can cancel them all in one loop.
     */
    private List<Subscription> subscriptions = new ArrayList<>();
    /** 用户关掉了开启通知的提示 */
    private boolean closeNotice = false;

    @OnClick(R.id.btn_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        WindowUtils.DarkTitle(this);
        // Must follow setContentView, because the views are looked up in the layout set just
        // before; onResume then relies on these bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume, so coming back from system settings with notifications
        // enabled hides the banner. Once closeNotice is set, the banner stays hidden even if
        // notifications remain off.
        rlGo.setVisibility(!closeNotice && !NotificationUtil.isNotifyEnabled(getApplicationContext()) ? View.VISIBLE : View.GONE);
        // Because this runs on every resume, the three rows are fetched again each time the screen
        // returns to the front, for example after reading a list.
        getNewest("1", tvHd1, tvHd2, tvHdTime, tvHdQuantity);
        getNewest("2", tvGg1, tvGg2, tvGgTime, tvGgQuantity);
        getNewest("3", tvZx1, tvZx2, tvZxTime, tvZxQuantity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Subscription subscription : subscriptions) {
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * 取某类消息的第一页，显示最新一条
     */
    private void getNewest(String type, final TextView tvTitle, final TextView tvSubTitle, final TextView tvTime, final TextView tvQuantity) {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", sp.getString("user_id", ""));
        params.put("pageIndex", "1");
        params.put("source", "0");
        // The same type value is later sent to InfoListActivity when that row is tapped.
        params.put("type", type);
        subscriptions.add(ApiManager.getInstence().getDailyService(this).myInfoNotice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyInfoNotice>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored, so a failed refresh leaves the row showing whatever it
                    // had before.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MyInfoNotice notice) {
                        // Success needs code "0000" and a non-empty list. Anything else, including
                        // an empty list, shows the no-message placeholder.
                        if ("0000".equals(notice.getCode()) && notice.getData() != null && notice.getData().size() > 0) {
                            MyInfoNotice.DataBean newest = notice.getData().get(0);
                            tvTitle.setText(newest.getTitle());
                            tvSubTitle.setText(newest.getSubTitle());
                            tvTime.setText(newest.getSendTime());
                            // The quantity view is hidden in both branches, so this response never
                            // shows a count.
                            tvQuantity.setVisibility(View.GONE);
                        } else {
                            tvTitle.setText("暂无消息");
                            tvSubTitle.setText("");
                            tvTime.setText("");
                            tvQuantity.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * ll_xt_xx has no bound field; it falls to the default branch and opens the list with type
     * "info".
     */
    @OnClick({R.id.ll_hd, R.id.ll_gg, R.id.ll_zx, R.id.ll_xt_xx})
    public void toInfoDetail(View view) {
        Intent intent = new Intent(this, InfoListActivity.class);
        switch (view.getId()) {
            case R.id.ll_hd:
                intent.putExtra("type", "1");
                break;
            case R.id.ll_gg:
                intent.putExtra("type", "2");
                break;
            case R.id.ll_zx:
                intent.putExtra("type", "3");
                break;
            default:
                intent.putExtra("type", "info");
                break;
        }
        startActivity(intent);
    }

    /**
     * 全部已读
     */
    @OnClick(R.id.tv_all)
    public void showDialog(View view) {
        // The clear request is sent only from the confirm button; the cancel button has no
        // listener of its own.
        DialogUtil.showTwoBtnNoTitleDialog(this, "确定将全部消息标为已读吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUnRead();
            }
        }, "取消", null);
    }

    private void clearUnRead() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", sp.getString("user_id", ""));
        subscriptions.add(ApiManager.getInstence().getDailyService(this).clearUnRead(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("当前网络不可用，请稍后再试");
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // On success only a toast is shown. The rows are not fetched again here;
                        // the next resume updates them.
                        if ("0000".equals(baseBean.getCode())) {
                            ToastUtil.showToast("已全部标为已读");
                        } else {
                            ToastUtil.showToast(baseBean.getMessage());
                        }
                    }
                }));
    }

    @OnClick({R.id.iv_close, R.id.tv_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Setting the field stops the next onResume from showing the banner again.
                closeNotice = true;
                rlGo.setVisibility(View.GONE);
                break;
            case R.id.tv_go:
                // 去系统设置开启通知
                Intent intent = new Intent();
                // From API 26 the per-app notification settings page is opened directly. Older
                // versions open the app details page, addressed by a package URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                }
                startActivity(intent);
                break;
        }
    }
}
