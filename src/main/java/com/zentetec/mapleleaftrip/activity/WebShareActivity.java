/*
 * Shows a message detail page addressed by the "NewsId" and "MsgType" extras, adds a share button
 * that reuses the base share action, and marks the message read when the screen opens. The read
 * request is sent from initView, before the page load starts. Its subscription is cancelled in
 * onDestroy before the base cleanup runs.
 */
package com.zentetec.mapleleaftrip.activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.model.MessageDetailBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息详情H5页面（活动、公告、资讯），可以分享。消息列表传入 "NewsId" 和 "MsgType"；
 * 打开时把这条消息标为已读。
 */
public class WebShareActivity extends WebActivity {

    /** 消息详情页 */
    private static final String NEWS_URL = Contants.WEB_HTTP + "h5/news/detail.html";

    @BindView(R.id.iv_share)
    ImageView ivShare;

    /**
     * Kept apart from the base subscription so onDestroy can cancel this request separately.
     */
    private Subscription readSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_share;
    }

    @Override
    protected void initView() {
        // initView runs once per onCreate, so the read request is sent each time the screen opens,
        // whether or not the page then loads.
        setRead();
    }

    @Override
    protected String getLoadUrl() {
        // With no extras at all, the value is "", which appendParam drops, leaving the bare detail
        // address.
        String url = appendParam(NEWS_URL, "NewsId", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("NewsId")));
        return appendParam(url, "MsgType", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("MsgType")));
    }

    @OnClick(R.id.iv_share)
    public void share(View view) {
        // Shares the page now shown, or the start address if nothing is shown yet, through the
        // base chooser.
        onFx();
    }

    //标为已读
    private void setRead() {
        SharedPreferences sp = getSharedPreferences("login_pref", MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        // The stored user id is sent even when empty; the two message keys use the same conversion
        // as getLoadUrl.
        params.put("userId", sp.getString("user_id", ""));
        params.put("NewsId", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("NewsId")));
        params.put("MsgType", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("MsgType")));
        // The request runs on an IO thread and its callbacks arrive on the main thread.
        readSubscription = ApiManager.getInstence().getDailyService(this).messageDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MessageDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageDetailBean messageDetailBean) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, which only handles the base subscription.
        if (readSubscription != null && !readSubscription.isUnsubscribed()) {
            readSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
