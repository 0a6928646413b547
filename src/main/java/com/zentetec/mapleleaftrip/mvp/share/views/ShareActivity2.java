/*
 * Second invitation screen with the same flow as ShareActivity: it requests the invite count and
 * share details through SharePresenter, downloads a thumbnail, and shares the invitation link to a
 * WeChat chat or the timeline. Here the share request uses getShareInfo2, and the share details
 * are taken from the response's getData(). The invite count falls back to 0 when absent. There is
 * no code image. A broadcast receiver re-registers the app with WeChat when WeChat sends its
 * refresh action; it is registered in onCreate and unregistered in onDestroy.
 */
package com.zentetec.mapleleaftrip.mvp.share.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.mvp.base.BaseMvpActivity;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;
import com.zentetec.mapleleaftrip.mvp.share.presenter.SharePresenter;
import com.zentetec.mapleleaftrip.mvp.utils.CommonUtils;
import com.zentetec.mapleleaftrip.utils.ToastUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity2 extends BaseMvpActivity<SharePresenter> implements ShareContract.ShareV {

    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.ll_share_group)
    LinearLayout llShareGroup;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_see)
    TextView tvSee;
    /**
     * Created in regToWx; onReceive in broadcastReceiver also uses it to re-register.
     */
    private IWXAPI api;
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//appid
    /**
     * Share thumbnail; both share buttons do nothing until it is non-null.
     */
    Bitmap bitmap;
    SharePresenter presenter;

    /**
     * Stored on any "0000" count response, even one without data.
     */
    ShareInfo inviteNumber;
    /**
     * Holds the inner data object of the share response, not the wrapper.
     */
    ShareInfo shareInfo;
    @BindView(R.id.iv_share_bg)
    ImageView ivShareBg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be bound before initView, because initView reads ivShareBg's
        // layout params.
        setContentView(R.layout.activity_share3);
        ButterKnife.bind(this);
        presenter = new SharePresenter();
        presenter.attachView(this);
        initTitle("我的邀请");
        initView();
        initElse("邀请规则");
        // broadcastReceiver is a field initializer, so it already exists when regToWx registers it
        // here.
        regToWx();
        //请求邀请人数
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // The same stored user id goes out under "usId" for the count and under "user_id" for the
        // share details; with no stored id it is an empty string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("usId", preferences.getString("user_id", ""));
        presenter.getInviteNumber(map);
        //请求分享信息
        Map<String, String> m = new HashMap<String, String>();
        m.put("user_id", preferences.getString("user_id", ""));
        presenter.getShareInfo2(m);
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.tv_else).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareActivity2.this, WebActivity.class);
                // This screen links to the activity-rules page, not the plan page used by
                // ShareActivity.
                intent.putExtra("url", Contants.WEB_HTTP + "activity/inviterule/activity-rules.html");
                intent.putExtra("type", 0);
                intent.putExtra("title", "邀请规则");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The background spans the full width at a 432:375 ratio, so a 1080 px screen gives 1244
        // px. The cast needs a LinearLayout parent.
        Display display2 = getWindowManager().getDefaultDisplay();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivShareBg.getLayoutParams();
        params2.height = 432 * display2.getWidth() / 375;
        params2.width = display2.getWidth();
        ivShareBg.setLayoutParams(params2);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }

    @OnClick({R.id.ll_share_friend, R.id.ll_share_group, R.id.tv_see})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_share_friend:
                if (bitmap == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                shareToWX(0, shareInfo.getTitle(), shareInfo.getContent());

                break;
            case R.id.ll_share_group:
                if (bitmap == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // 微信支持朋友圈分享的最低版本
                if (api.getWXAppSupportAPI() >= 553779201) {
                    shareToWX(1, shareInfo.getTitle(), shareInfo.getContent());
                } else {
                    ToastUtil.showToast("微信版本过低");
                }

                break;
            case R.id.tv_see:
                // Unlike ShareActivity, this always opens InvitationActivity, sending "0" when no
                // count has loaded.
                String num = "0";
                if (inviteNumber != null && inviteNumber.getData() != null && inviteNumber.getData().getOrUser() != null) {
                    num = inviteNumber.getData().getOrUser();
                }
                Intent intent = new Intent();
                intent.setClass(this, InvitationActivity.class);
                intent.putExtra("url", Contants.WEB_HTTP + "activity/inviterule/activity-rules.html");
                intent.putExtra("num", num);
                startActivity(intent);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void regToWx() {
        // Creates the client with signature checking and registers the app id so WeChat accepts
        // share requests.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将该app注册到微信
        api.registerApp(APP_ID);
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void shareToWX(int flag, String title, String content) {

        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareInfo.getInvitationlink();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = content;
        msg.thumbData = CommonUtils.bmpToByteArray(bitmap, false);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "2";
        req.message = msg;
        req.scene = flag;
        //userOpenId是第三方app的appId
        req.userOpenId = APP_ID;
        api.sendReq(req);
    }

    /**
     * Created during construction, before onCreate runs. On WeChat's refresh broadcast it records
     * the event for analytics and registers the app id again.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            // 将该app注册到微信
            api.registerApp(APP_ID);
        }
    };


    /**
     * builds a transaction id from the type and the current time
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    @Override
    public void onGetShareSuccess(ShareInfo shareInfo) {

        if ("0000".equals(shareInfo.getCode())) {
            this.shareInfo = shareInfo.getData();
            initNetWorkImage(Contants.WEB_HTTP + shareInfo.getData().getImgUrl());
            Glide.with(this)
                    .load(this.shareInfo.getActivityshareimg())
                    .into(ivShareBg);
        } else {
            ToastUtil.showToast(shareInfo.getMessage());
        }

    }

    @Override
    public void onGetInviteNumSuccess(ShareInfo shareInfo) {

        if ("0000".equals(shareInfo.getCode())) {
            inviteNumber = shareInfo;
            if (shareInfo != null && shareInfo.getData() != null && shareInfo.getData().getOrUser() != null) {
                tvNum.setText(shareInfo.getData().getOrUser().toString() + "张");
            } else {
                tvNum.setText("0张");
            }

        } else {
            ToastUtil.showToast(shareInfo.getMessage());
        }

    }

    public void initNetWorkImage(final String imgUrl) {
        // The blocking Glide fetch of a 100x100 bitmap runs off the main thread. A failure yields
        // null, and onPostExecute stores the result on the main thread, where the click handlers
        // read it.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity2.this).asBitmap().load(imgUrl).submit(100, 100).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                bitmap = result;
            }
        }.execute();
    }

}
