/*
 * Hands out Retrofit ApiService proxies for the app's several base URLs from one lazily created
 * singleton. Each getDailyService* method passes its Contants base URL to getService, which builds
 * a proxy once per URL and caches it. All proxies share mHttpClient, whose header interceptor adds
 * ipaddress to every request, plus user_token and user_id when login_pref holds them. The Context
 * given to any getter is kept as a fallback for that interceptor.
 */
package com.zentetec.mapleleaftrip.retrofitinterface;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.SystemUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one ApiService proxy per back end (RxJava 1 Observables, Gson). All of them share one
 * OkHttp client; the base URLs come from Contants, i.e. from the single server setting.
 */
public class ApiManager {
    private static ApiManager instance;
    private OkHttpClient mHttpClient;
    /** base url -> ApiService */
    private final Map<String, ApiService> services = new HashMap<>();
    /** 应用上下文，用来读取登录信息 */
    private Context mContext;

    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    GLog.GLogV("okHttp返回:" + message);
                }
            });

    /**
     * The lock is taken only while instance is still null, and the second check stops two threads
     * that both passed the first check from each building one.
     */
    public static ApiManager getInstence() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    private ApiManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The logging interceptor is added first, so it runs before the header interceptor and
        // sees the request without the added headers.
        builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE));
        mHttpClient = builder.connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getHeaderInterceptor())
                .build();
    }

    /** 旧接口 api/... */
    public ApiService getDailyService(Context context) {
        return getService(context, Contants.WEB_HTTP);
    }

    /** manage/fy-client-api/... fy-wrap-api/... */
    public ApiService getDailyServiceCore(Context context) {
        return getService(context, Contants.WEB_HTTP_CORE);
    }

    /** invoice-management-app/... */
    public ApiService getDailyServiceJava(Context context) {
        return getService(context, Contants.WEB_HTTP_JAVA);
    }

    /** api/v1/invoice/... */
    public ApiService getDailyServicePHP(Context context) {
        return getService(context, Contants.WEB_HTTP_PHP);
    }

    /** 埋点 api/setActivityBuried */
    public ApiService getDailyServicePHPM(Context context) {
        return getService(context, Contants.WEB_HTTP_PHPM);
    }

    /** 车辆位置 plat/openApi/... */
    public ApiService getDailyServiceZc(Context context) {
        return getService(context, Contants.WEB_HTTP_ZC);
    }

    /** 证件识别 api/predict/... */
    public ApiService getDailyServicemAli(Context context) {
        return getService(context, Contants.WEB_HTTP_ALI);
    }

    /**
     * synchronized because services is a plain HashMap and mContext is written here, while callers
     * may be on several threads.
     */
    private synchronized ApiService getService(Context context, String baseUrl) {
        // 每次取调用方的应用 Context（应用重建后不再读旧的登录信息）
        if (context != null) {
            // Keeps the application context, so the singleton never holds an Activity passed in; a
            // null context leaves the previous one in place.
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        // Cached by the base URL string: each proxy is built once, and equal URL strings share one
        // proxy.
        ApiService service = services.get(baseUrl);
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    // 每个请求都带上本机 IP 头，已登录时再带上登录时保存的 token（接口自己传了的不覆盖）
    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any ipaddress the call set itself, and the value is read anew
                // for every request.
                Request.Builder builder = original.newBuilder().header("ipaddress", SystemUtil.getLocalIp());
                // 先取正在运行的应用（请求执行时的登录信息），没有时再用调用方留下的 Context
                Context context = MyApplication.getContext() != null ? MyApplication.getContext() : mContext;
                if (context != null) {
                    SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    // A missing entry reads as empty and adds no header. A call that sets
                    // user_token itself keeps its own value, because the stored one is added only
                    // when the header is absent.
                    String token = sp.getString("signToken", "");
                    if (original.header("user_token") == null && token != null && !"".equals(token)) {
                        builder.header("user_token", token);
                    }
                    // user_id follows the same rule: it is added only when stored and when the
                    // call has not set it.
                    String userId = sp.getString("user_id", "");
                    if (original.header("user_id") == null && userId != null && !"".equals(userId)) {
                        builder.header("user_id", userId);
                    }
                }
                // The rebuilt request, not the original, goes down the chain, so later
                // interceptors and the server see the added headers.
                return chain.proceed(builder.build());
            }
        };
    }
}
