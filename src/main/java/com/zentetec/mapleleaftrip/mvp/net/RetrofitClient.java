/*
 * Builds one shared APIService proxy for the MVP screens. The private constructor wires an OkHttp
 * client with a logging interceptor and a header interceptor into a Retrofit instance with Gson
 * conversion and RxJava 2 call adapting. getInstance creates it lazily under double-checked
 * locking. The header interceptor reads login_pref on every request, so a login change applies
 * without rebuilding the client.
 */
package com.zentetec.mapleleaftrip.mvp.net;

import com.zentetec.mapleleaftrip.application.MyApplication;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.SystemUtil;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * MVP 页面用的 Retrofit（RxJava 2 Flowable），接口是 APIService，地址同旧接口 Contants.WEB_HTTP
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;
    private APIService apiService;

    /**
     * A field initializer, so it exists before the constructor adds it to the client; each line
     * goes to GLog with a prefix.
     */
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    GLog.GLogV("okHttp返回:" + message);
                }
            });

    private RetrofitClient() {
        // Application interceptors run in the order added, so the logger sees each request before
        // the header interceptor edits it; at level NONE it writes nothing.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(getHeaderInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Contants.WEB_HTTP)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                // The second check under the lock stops two threads that both saw null from
                // building two clients; volatile publishes the finished object.
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return apiService;
    }

    // 本机 IP 头；已登录时带上 token（接口自己传了的不覆盖）
    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any ipaddress value the call already set instead of adding a
                // second one.
                Request.Builder builder = original.newBuilder().header("ipaddress", SystemUtil.getLocalIp());
                Context context = MyApplication.getContext();
                if (context != null) {
                    SharedPreferences sp = context.getSharedPreferences("login_pref", Context.MODE_PRIVATE);
                    // When the key is absent the default comes back, and the emptiness check below
                    // leaves the header off.
                    String token = sp.getString("signToken", "");
                    if (original.header("user_token") == null && token != null && !"".equals(token)) {
                        builder.header("user_token", token);
                    }
                    String userId = sp.getString("user_id", "");
                    if (original.header("user_id") == null && userId != null && !"".equals(userId)) {
                        builder.header("user_id", userId);
                    }
                }
                return chain.proceed(builder.build());
            }
        };
    }
}
