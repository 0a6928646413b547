/*
 * Static helpers shared by screens. They check installed packages and resolvable intents, show a
 * first-run agreement dialog and a payment-result dialog, read server configuration cached as JSON
 * in the login_pref preferences, report named events to a backend, and apply fonts loaded from
 * assets. The agreement dialog's accept button writes the isAgreement flag that isAgreement reads,
 * then starts SDK setup and, three seconds later, account binding. getData and the two
 * Context-taking setData overloads parse the same configureList JSON and use the first entry whose
 * map code matches. The font setters keep each Typeface in a static field, so it is loaded only
 * once.
 */
package com.zentetec.mapleleaftrip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentetec.mapleleaftrip.R;
import com.zentetec.mapleleaftrip.activity.WebActivity;
import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.model.StaticConfigureListBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.retrofitinterface.ApiManager;
import com.zentetec.mapleleaftrip.views.CenterFullNoAnimationDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUtils  {

    /**
     * Asks the package manager for the PackageInfo of the app's own package and returns its name.
     * Returns null if the lookup throws NameNotFoundException.
     */
    public static String getPackageName(Context context) {
        try {
            //包名PackageName
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Queries for activities in an intent restricted to pkgName. A null or empty result gives
     * false, and one or more matches give true.
     */
    public static boolean isPackageExist(Context context,String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent().setPackage(pkgName);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.GET_INTENT_FILTERS);
        if (resolveInfo == null || resolveInfo.size() < 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * True when at least one activity resolves for the intent, so callers can check this before
     * calling startActivity.
     */
    public static boolean isIntentAvailable(Context ctx, Intent intent) {
        return ctx.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES).size() > 0;
    }

    /**
     * Reads the consent flag that the accept button in showDialogCenter sets to true. It is false
     * until that button has been pressed.
     */
    public static boolean isAgreement(Context context){
        return SharedPreferencesUtils.getBoolean(context,"isAgreement",false);
    }
    /**
     * Lazily created fonts, one per weight, shared by every TextView that the matching setter
     * touches. Each stays null until its setter first runs.
     */
    private static Typeface typeFace105,typeFace115,typeFace85,typeFace65,typeFace55;
    /**
     * Builds a non-cancelable dialog with two panels: the agreement text with decline and accept
     * buttons, and a second panel shown after declining. The context must be an Activity, because
     * the second panel's exit button casts it.
     */
    public static void showDialogCenter(Context context, int appStyle) {

        CenterFullNoAnimationDialog agreementDialog = new CenterFullNoAnimationDialog(context, R.style.AgreementSDialogNoAnimation, R.layout.dialog_title_yes_no_2, false);

        LinearLayout ll_setting_update_dialog = agreementDialog.findViewById(R.id.ll_setting_update_dialog);
        TextView dialog_title_tv = agreementDialog.findViewById(R.id.dialog_title_tv);

        TextView tv_title = agreementDialog.findViewById(R.id.tv_title);
        TextView tv_left_text = agreementDialog.findViewById(R.id.tv_left_text);
        TextView tv_right_text = agreementDialog.findViewById(R.id.tv_right_text);
        TextView tv_jin_ll = agreementDialog.findViewById(R.id.tv_jin_ll);

        LinearLayout ll_setting_update_dialog_2 = agreementDialog.findViewById(R.id.ll_setting_update_dialog_2);
        // The second panel starts hidden. Only the first panel's decline button swaps the two
        // panels.
        ll_setting_update_dialog_2.setVisibility(View.GONE);
        TextView tv_left_text_2 = agreementDialog.findViewById(R.id.tv_left_text_2);
        TextView tv_right_text_2 = agreementDialog.findViewById(R.id.tv_right_text_2);
        tv_left_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                // Finishes this activity and every activity below it in the same task. Declining
                // and then confirming therefore leaves the app without storing consent.
                ActivityCompat.finishAffinity((Activity) context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_jin_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Stores appJLL in login_pref with a synchronous commit, then closes the dialog
            // without setting isAgreement.
            SharedPreferences.Editor editor = context.getSharedPreferences("login_pref", 0).edit();
            editor.putBoolean("appJLL",true);
            editor.commit();
                agreementDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_right_text_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches back to the first panel so the user can read the text again and choose.
                ll_setting_update_dialog.setVisibility(View.VISIBLE);
                ll_setting_update_dialog_2.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        dialog_title_tv.setText("请阅读相关协议");
        tv_left_text.setText("不同意");
        tv_right_text.setText("同意并继续");
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The span offsets below index into this exact string. Any edit to the text before an
        // offset moves its link onto other characters.
        spannableString.append("感谢下载星途出行！我们非常重视您的个人信息和隐私保护，根据《常见类型移动互联网应用程序必要个人信息范围规定》本APP属于用车服务类，基本功能服务提供车辆租赁服务，必要信息为：注册用户移动电话号码，必须需要您提供您的移动电话号码方可注册并使用车辆租赁服务。为了更好地保护您的权益，同时遵守相关监管要求，在使用“星途出行”产品前，请您认真阅：\n" +
                "\n" +
                "1、我们对您的个人信息收集/保存/使用/对外提供/保护等规则条款；\n" +
                "2、用户权力相关条款；\n" +
                "3、约定我们的限制责任、免责条款；\n" +
                "4、其它、颜色加粗进行标识的重要条款。\n" +
                "\n" +
                "如果同意上述协议及声明中的内容，请点击“同意并继续”开始使用。如后续再次使用星途出行，即表示您已同意《用户服务协议》与《隐私保护政策》。\n" +
                "\n" +
                "我们将严格按照政策内容向您提供最优质的产品和服务。");
        // Characters 306 up to, but not including, 314 become a tappable link that opens the user
        // service agreement page in WebActivity.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentWeb("http://h5.rental.example/link/xieyi/registe-agr.html","用户服务协议",context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 306, 314, 0);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentWeb("http://h5.rental.example/link/xieyi/registe-agr.html","用户服务协议",context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 306, 314, 0);
        // Characters 315 up to, but not including, 323 open the privacy policy page.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentWeb("http://h5.rental.example/link/xieyi/privacyagreement.html","隐私保护政策",context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 315, 323, 0);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                IntentWeb("http://h5.rental.example/link/xieyi/privacyagreement.html","隐私保护政策",context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.c_0D58A6));
                ds.setUnderlineText(false);
            }
        }, 315, 323, 0);
        // Without LinkMovementMethod, the ClickableSpans are drawn but never receive taps. The
        // SPANNABLE buffer type keeps the spans attached to the text.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
        tv_title.setText(spannableString, TextView.BufferType.SPANNABLE);
        tv_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining does not close the dialog. It hides the agreement panel and shows the
                // second panel.
                ll_setting_update_dialog.setVisibility(View.GONE);
                ll_setting_update_dialog_2.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores consent before any SDK work is scheduled, so later launches can use
                // isAgreement to skip the dialog.
                SharedPreferencesUtils.putBoolean(context,"isAgreement",true);
                // A Handler built without a Looper binds to the current thread's looper, which is
                // the main thread inside a click listener. Even with a delay of zero, initSdk runs
                // after this click handler returns, not inline.
                Handler mHandler = new Handler();
                Runnable mRunnable;
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        MyApplication.initSdk();//同意并继续后启动
                    }
                };
                mHandler.postDelayed(mRunnable,0 * 1000);
                Handler mHandl = new Handler();
                Runnable mRunn = new Runnable() {
                    @Override
                    public void run() {
                        // Runs 3000 ms after the click, so binding starts later than initSdk.
                        BindAndUnBoundUtils.loginBinding(context);
                    }
                };
                mHandl.postDelayed(mRunn,3 * 1000);
                agreementDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The back key and taps outside cannot close the dialog. It ends only through one of its
        // buttons.
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();


    }
    /**
     * Starts WebActivity with the page address under "url", the screen title under "title" and
     * "type" fixed at 0.
     */
    public static void IntentWeb(String webUrl,String webTitle,Context context){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", webUrl);
        intent.putExtra("type", 0);
        intent.putExtra("title", webTitle);
        context.startActivity(intent);
    }

    /**
     * Parses the cached configureList JSON on every call and returns the first entry whose map
     * code equals mapCode. A new empty DataBean comes back when nothing matches or nothing is
     * cached. For example, with entries coded "a", "b", "b", asking for "b" returns the first "b".
     */
    public static StaticConfigureListBean.DataBean getData(Context context,String mapCode){
        SharedPreferences sp = context.getSharedPreferences("login_pref", 0);
        String configureList = sp.getString("configureList", "");
        if(configureList != null && !configureList.equals("")){
            List<StaticConfigureListBean.DataBean> configureListBeans = new Gson().fromJson(configureList, new TypeToken<List<StaticConfigureListBean.DataBean>>() {}.getType());
            StaticConfigureListBean.DataBean dat = new StaticConfigureListBean.DataBean();
            // Stops at the first match, so later entries with the same map code are never used.
            for (int i =0;i < configureListBeans.size();i++){
                if(configureListBeans.get(i).getMapCode().equals(mapCode)){
                    dat = configureListBeans.get(i);
                    break;
                }
            }
            return dat;
        }else {
            return new StaticConfigureListBean.DataBean();
        }
    }

    /**
     * Does the same lookup as getData, then hands the chosen entry, or an empty one, to the
     * TextView overload.
     */
    public static void setData(Context context, String mapCode, TextView textView,  String defaultTxt,String defaultColor){
        SharedPreferences sp = context.getSharedPreferences("login_pref", 0);
        String configureList = sp.getString("configureList", "");
        if(configureList != null && !configureList.equals("")){
            List<StaticConfigureListBean.DataBean> configureListBeans = new Gson().fromJson(configureList, new TypeToken<List<StaticConfigureListBean.DataBean>>() {}.getType());
            StaticConfigureListBean.DataBean dat = new StaticConfigureListBean.DataBean();
            for (int i =0;i < configureListBeans.size();i++){
                if(configureListBeans.get(i).getMapCode().equals(mapCode)){
                    dat = configureListBeans.get(i);
                    break;
                }
            }
            setData(dat,textView,defaultTxt,defaultColor);
        }else {
            setData(new StaticConfigureListBean.DataBean(),textView,defaultTxt,defaultColor);
        }
    }

    /**
     * Does the same lookup as getData, then hands the chosen entry, or an empty one, to the
     * EditText overload below.
     */
    public static void setData(Context context, String mapCode, EditText editText, String defaultHint, String defaultTextColor){
        SharedPreferences sp = context.getSharedPreferences("login_pref", 0);
        String configureList = sp.getString("configureList", "");
        if(configureList != null && !configureList.equals("")){
            List<StaticConfigureListBean.DataBean> configureListBeans = new Gson().fromJson(configureList, new TypeToken<List<StaticConfigureListBean.DataBean>>() {}.getType());
            StaticConfigureListBean.DataBean dat = new StaticConfigureListBean.DataBean();
            for (int i =0;i < configureListBeans.size();i++){
                if(configureListBeans.get(i).getMapCode().equals(mapCode)){
                    dat = configureListBeans.get(i);
                    break;
                }
            }
            setData(dat,editText,defaultHint,defaultTextColor);
        }else {
            setData(new StaticConfigureListBean.DataBean(),editText,defaultHint,defaultTextColor);
        }
    }

    public static void setData(StaticConfigureListBean.DataBean dataBean,TextView textView,String defaultTxt,String defaultColor){
        textView.setText(defaultTxt);
    }

    /**
     * The hint comes from the entry's content when it is non-empty, otherwise from defaultHint.
     * The hint colour comes from the entry's text colour with an alpha prefix, otherwise from
     * defaultTextColor.
     */
    public static void setData(StaticConfigureListBean.DataBean dataBean,EditText editText,String defaultHint,String defaultTextColor){
        if(dataBean.getContent() != null && !dataBean.getContent().equals("")){
            editText.setHint(dataBean.getContent());
        }else {
            editText.setHint(defaultHint);
        }
        if(dataBean.getTextColor() != null && !dataBean.getTextColor().equals("")){
            try {
                // Builds an #AARRGGBB string from the alpha percentage and the colour with every
                // '#' removed. For example, pellucid 50 and "#0D58A6" give "7F" + "0D58A6", which
                // is "#7F0D58A6".
                editText.setHintTextColor(Color.parseColor("#"+ percentToHexAlpha(dataBean.getTextPellucid()) +dataBean.getTextColor().replace(String.valueOf('#'),"")));
            }catch (Exception exception){
                // If the combined string does not parse, the entry's text colour is used as given,
                // with full opacity.
                editText.setHintTextColor(Color.parseColor(dataBean.getTextColor()));
            }
        }else {
            // defaultTextColor must be in a form Color.parseColor accepts, such as "#RRGGBB".
            editText.setHintTextColor(Color.parseColor(defaultTextColor));
        }
    }

    /**
     * Clamps to 0..100, scales to 0..255 and truncates, e.g. 50 gives 127.5, then 127, then "7F",
     * and 100 gives "FF". Always two digits, e.g. 6 gives 15, then "0F".
     */
    public static String percentToHexAlpha(int percent) {
        if (percent < 0) {
            percent = 0;
        } else if (percent > 100) {
            percent = 100;
        }
        return String.format("%02X", (int) (percent / 100.0 * 255));
    }

        /**
         * Shows a non-cancelable payment-result dialog whose back icon and both buttons only
         * dismiss it. The dialog is returned already showing, so the caller can attach more
         * behaviour or close it.
         */
        public static CenterFullNoAnimationDialog showDialogCenterPayResult(Context context) {

        CenterFullNoAnimationDialog agreementDialog = new CenterFullNoAnimationDialog(context, R.style.AgreementSDialogNoAnimation, R.layout.dialog_pay_result, false);

        ImageView iv_back = agreementDialog.findViewById(R.id.iv_back);
        TextView tv_no_ok = agreementDialog.findViewById(R.id.tv_no_ok);
        TextView tv_ok = agreementDialog.findViewById(R.id.tv_ok);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agreementDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agreementDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            tv_no_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    agreementDialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();

        return agreementDialog;
    }


    /**
     * Sends a named event for this device and, when signed in, this user to the dataSave endpoint.
     * It fires and forgets: a successful response is ignored.
     */
    public static void dataSave(final Context context , String burialPointName, String channelType) {
        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = context.getSharedPreferences("login_pref", 0);
        String userId = sp.getString("user_id", "");
        String android_id = sp.getString("android_id", "");
        // The userId key is left out when no user is stored, while deviceId is always sent, even
        // as an empty string.
        if(userId != null && !userId.equals("")){
            map.put("userId",userId);
        }
        map.put("deviceId",android_id);
        map.put("clientType","2");
        map.put("channelType",channelType);
        map.put("burialPointName",burialPointName);
        // Serialises the map as a flat JSON object, for example
        // {"clientType":"2","channelType":"x","burialPointName":"y","deviceId":""}. HashMap gives
        // no fixed key order.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The request runs on the io scheduler, and its callbacks are delivered on the Android
        // main thread.
        ApiManager.getInstence().getDailyServiceCore(context).dataSave(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onCompleted() {
            }
            @Override
            public void onError(Throwable e) {
                // Only HTTP errors get their response body logged. Network failures and other
                // exceptions are dropped without any output.
                if (e instanceof HttpException) {
                    // ResponseBody.string() reads the whole body and closes it, so this body can
                    // be read only once.
                    ResponseBody body1 = ((HttpException) e).response().errorBody();
                    try {
                        Log.e("debug00",body1.string());
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }
            @Override
            public void onNext(BaseBean contentBean) {

            }
        });
    }

    /**
     * On the first call, loads the heaviest font file from assets into typeFace115. Later calls
     * reuse the cached Typeface, so only the first call pays the loading cost.
     */
    public static void setTexTypeface115(Context context,TextView textView){
        if(typeFace115 == null){
            typeFace115 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-115-Black.ttf");
        }
        textView.setTypeface(typeFace115);
    }
    /**
     * Same lazy loading and caching as setTexTypeface115, for the heavy weight stored in
     * typeFace105.
     */
    public static void setTexTypeface105(Context context,TextView textView){
        if(typeFace105 == null){
            typeFace105 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-105-Heavy.ttf");
        }
        textView.setTypeface(typeFace105);
    }
    /**
     * Same lazy loading and caching, for the bold weight stored in typeFace85.
     */
    public static void setTexTypeface85(Context context, TextView textView){
        if(typeFace85 == null){
            typeFace85 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-85-Bold.ttf");
        }
        textView.setTypeface(typeFace85);
    }
    /**
     * Same lazy loading and caching, for the medium weight stored in typeFace65.
     */
    public static void setTexTypeface65(Context context, TextView textView){
        if(typeFace65 == null){
            typeFace65 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-65-Medium.ttf");
        }
        textView.setTypeface(typeFace65);
    }
    /**
     * Same lazy loading and caching, for the regular weight stored in typeFace55.
     */
    public static void setTexTypeface55(Context context, TextView textView){
        if(typeFace55 == null){
            typeFace55 = Typeface.createFromAsset(context.getAssets(), "fonts/AlibabaPuHuiTi-3-55-Regular.ttf");
        }
        textView.setTypeface(typeFace55);
    }
}
