/*
 * Builds one shared OkHttp client and Retrofit instance and hands out the HttpApi implementation
 * through getInstance().getmApi(), which is how the model classes reach it. Requests pass a
 * logging interceptor, then one that adds an ipaddress header, with a 30-second connect timeout.
 * Gson turns response JSON into beans, and the RxJava2 adapter lets HttpApi methods return
 * Observables.
 */
package com.zentetec.mapleleaftrip.fyhttp;

import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.GLog;
import com.zentetec.mapleleaftrip.utils.SystemUtil;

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

public class HttpRequestClient {
    private static HttpRequestClient instance;
    private HttpApi mApi;
    private Retrofit mRetrofit;
    private OkHttpClient mHttpClient;
    /**
     * Forwards each log line to GLog; the constructor sets its level to NONE, so it writes
     * nothing.
     */
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor(
            new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    GLog.GLogV("okHttp返回:" + message);
                }
            });
    public static HttpRequestClient getInstance() {
        if (instance == null){
            synchronized (HttpRequestClient.class){
                instance = new HttpRequestClient();
            }
        }
        return instance;

    }

    private HttpRequestClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE));
        mHttpClient =  builder.connectTimeout(30,TimeUnit.SECONDS).addInterceptor(getHeaderInterceptor()).build();
        // Relative HttpApi paths resolve against Contants.WEB_HTTP, which Retrofit requires to end
        // with a slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Contants.WEB_HTTP)
                .client(mHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mApi = mRetrofit.create(HttpApi.class);

    }

    public HttpApi getmApi() {
        return mApi;
    }

    // 每个请求都带上本机 IP 头
    private Interceptor getHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // header() replaces any existing ipaddress value, and the value is read afresh for
                // each request.
                Request request = chain.request().newBuilder().header("ipaddress", SystemUtil.getLocalIp()).build();
                return chain.proceed(request);
            }
        };
    }
}
