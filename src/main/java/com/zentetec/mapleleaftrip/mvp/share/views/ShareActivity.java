/*
 * Invitation screen: it asks SharePresenter for the logged-in user's invite count and share
 * details, then lets the user send an invitation web page to WeChat, either as a chat message or
 * to the timeline. The presenter answers through onGetInviteNumSuccess and onGetShareSuccess,
 * which fill inviteNumber and shareInfo. onGetShareSuccess also starts a background thumbnail
 * download, and its result lands in bitmap. Within this class bitmap is only assigned after
 * shareInfo is stored, so share clicks, which wait for bitmap, find the share details present. The
 * code image and background are sized from the screen width.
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
import android.widget.RelativeLayout;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseMvpActivity<SharePresenter> implements ShareContract.ShareV {

    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_share_friend)
    LinearLayout llShareFriend;
    @BindView(R.id.ll_share_group)
    LinearLayout llShareGroup;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.iv_share_bg)
    ImageView ivShareBg;
    /**
     * WeChat client handle created in regToWx and used both for the version check and for sending
     * share requests.
     */
    private IWXAPI api;
    /**
     * Serves as the app id when the WeChat API is created and registered, and as userOpenId on
     * every share request.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//appid
    /**
     * Thumbnail for the share message. It is null until initNetWorkImage finishes and stays null
     * if that download fails, which keeps both share buttons inert.
     */
    Bitmap bitmap;
    SharePresenter presenter;
    /**
     * Last successful share-info response; it supplies the title, description and invitation link
     * of each share.
     */
    ShareInfo shareInfo;
    /**
     * Assigned only when the count response has code "0000" and a non-null count; the tv_see
     * button does nothing while it is null.
     */
    ShareInfo inviteNumber;
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and ButterKnife binding must come before initView, because initView
        // reads the layout params of the bound ivCode and ivShareBg.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share22);
        ButterKnife.bind(this);
        // The presenter is attached before the two requests below so their callbacks reach this
        // view.
        presenter = new SharePresenter();
        presenter.attachView(this);
        initTitle("我的邀请");
        initView();
        initElse("邀请规则");
        regToWx();
        //请求邀请人数
        SharedPreferences preferences = getSharedPreferences("login_pref", Context.MODE_PRIVATE);
        // Both requests send the same stored user id under different keys, "usId" here and
        // "user_id" below; with no stored id the value is an empty string.
        Map<String, String> map = new HashMap<String, String>();
        map.put("usId", preferences.getString("user_id", ""));
        presenter.getInviteNumber(map);
        //请求分享信息
        Map<String, String> m = new HashMap<String, String>();
        m.put("user_id", preferences.getString("user_id", ""));
        presenter.getShareInfo(m);
    }

    @Override
    public void initView() {
        super.initView();
        // The rule link opens the invite-rule page in WebActivity.
        findViewById(R.id.tv_else).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShareActivity.this, WebActivity.class);
                intent.putExtra("url", Contants.WEB_HTTP + "activity/inviterule/plan-page.html");
                intent.putExtra("type", 0);
                intent.putExtra("title", "邀请规则");
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Sizes scale from a reference width of 357 units, multiplying before dividing so integer
        // truncation only drops the final fraction. On a 1080 px wide screen the code is
        // 162*1080/357 = 490 px square, with a 323 px left margin and a 698 px top margin. The
        // cast needs ivCode's parent to be a RelativeLayout.
        Display display = getWindowManager().getDefaultDisplay();
        // 获取布局参数
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivCode.getLayoutParams();
        // 设置布局参数
        params.height = 162 * display.getWidth() / 357;
        params.width = 162 * display.getWidth() / 357;
        //左、上边距
        params.leftMargin = 107 * display.getWidth() / 357;
        params.topMargin = 231 * display.getWidth() / 357;
        ivCode.setLayoutParams(params);

        Display display2 = getWindowManager().getDefaultDisplay();
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivShareBg.getLayoutParams();
        // The background spans the full width and keeps a 432:375 ratio; at 1080 px wide it is
        // 432*1080/375 = 1244 px tall.
        params2.height = 432 * display2.getWidth() / 375;
        params2.width = display2.getWidth();
        ivShareBg.setLayoutParams(params2);
    }


    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     * Reached through the bindings in ShareActivity_ViewBinding. Analytics is tracked once per
     * click, so each early return tracks the click itself before skipping the final call.
     */
    @OnClick({R.id.ll_share_friend, R.id.ll_share_group, R.id.tv_see})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_share_friend:
                // A null bitmap means the thumbnail is not ready yet, and the click is ignored
                // without any message.
                if (bitmap == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Scene 0 in the WeChat SDK sends to a chat session.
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
                // Until the invite count has loaded this button does nothing. Once loaded, it
                // passes the count and the rule page to InvitationActivity.
                if (inviteNumber != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, InvitationActivity.class);
                    intent.putExtra("num", inviteNumber.getData().getOrUser());
                    intent.putExtra("url", Contants.WEB_HTTP + "activity/inviterule/plan-page.html");
                    startActivity(intent);
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void regToWx() {
        // The third argument true asks the SDK to check the app signature. Registering the app id
        // lets WeChat accept later requests from this client.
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
        req.transaction = "1";
        req.message = msg;
        req.scene = flag;
        //userOpenId是第三方app的appId
        req.userOpenId = APP_ID;
        api.sendReq(req);
    }

    /**
     * builds a transaction id from the type and the current time
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onGetShareSuccess(ShareInfo shareInfo) {
        if ("0000".equals(shareInfo.getCode())) {
            this.shareInfo = shareInfo;
            initNetWorkImage(Contants.WEB_HTTP + shareInfo.getImgUrl());
            if (shareInfo != null && !shareInfo.getImgpath().equals("")) {
                ivCode.setVisibility(View.VISIBLE);
                Glide.with(this).load(shareInfo.getImgpath()).into(ivCode);
                Glide.with(this).load(shareInfo.getCommonshareimg()).into(ivShareBg);
            }
        } else {
            ToastUtil.showToast(shareInfo.getMessage());
        }

    }

    @Override
    public void onGetInviteNumSuccess(ShareInfo shareInfo) {

        if ("0000".equals(shareInfo.getCode())) {
            if (shareInfo.getData() != null && shareInfo.getData().getOrUser() != null) {
                inviteNumber = shareInfo;

                tvNum.setText(shareInfo.getData().getOrUser().toString() + "张");
            }

        } else {
            ToastUtil.showToast(shareInfo.getMessage());
        }

    }

    public void initNetWorkImage(final String imgUrl) {
        // Glide's submit(100, 100).get() blocks, so it runs in doInBackground. Any exception is
        // printed and yields null. onPostExecute runs on the main thread, so click handlers on
        // that thread read the stored bitmap without extra synchronisation. The local bitmap
        // inside doInBackground shadows the field.
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(ShareActivity.this).asBitmap().load(imgUrl).submit(100, 100).get();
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
