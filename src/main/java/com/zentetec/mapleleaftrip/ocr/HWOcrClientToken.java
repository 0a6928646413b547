/*
 * Runs an OCR request in up to two asynchronous OkHttp steps: a request with no token yet first
 * posts the credentials JSON and keeps the returned token, and otherwise goes straight to the
 * recognition call. requestOcrTokenService is the public entry; requestOcr builds the body from
 * params plus the Base64 image and sends it with the kept token. Every outcome, including a failed
 * token request, reaches the caller's single Callback. The OkHttpClient is static and shared by
 * all instances, while the token belongs to each instance.
 */
package com.zentetec.mapleleaftrip.ocr;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zentetec.mapleleaftrip.contants.Contants;
import com.zentetec.mapleleaftrip.utils.Base64Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 华为 OCR（令牌认证）：先用账号密码换取令牌（响应头 X-Subject-Token），再带着令牌
 * （请求头 X-Auth-Token）把 Base64 图片和识别参数发到识别接口。
 * 两个地址都在 Contants.HW_OCR_HTTP 之下（本机服务），账号来自设置。
 */
public class HWOcrClientToken {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, so every instance shares one connection pool, with 30-second connect and read
     * timeouts.
     */
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Context context;
    private final String domainName;
    private final String userName;
    private final String password;
    private final String region;
    /** 换到的令牌，同一个实例里复用 */
    private String token;

    public HWOcrClientToken(Context context, String domainName, String userName, String password, String region) {
        this.context = context;
        this.domainName = domainName;
        this.userName = userName;
        this.password = password;
        this.region = region;
    }

    /**
     * 识别一张图片，结果（或失败）交给 callback，在后台线程回调
     *
     * @param uri      识别接口路径，如 Contants.HW_ID_CARD_URI
     * @param bitmap   图片
     * @param params   识别参数（如身份证的 side），会和 image 一起放进请求体
     * @param callback 结果回调
     */
    public void requestOcrTokenService(final String uri, final Bitmap bitmap, final JSONObject params, final Callback callback) {
        // A kept token skips the auth round trip. Two calls started before any token arrives each
        // request their own, and the later answer overwrites the field.
        if (token != null) {
            requestOcr(uri, bitmap, params, callback);
            return;
        }
        Request request = new Request.Builder()
                .url(Contants.HW_OCR_HTTP + "v3/auth/tokens")
                .post(RequestBody.create(JSON_TYPE, getTokenRequestBody()))
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure of the token request is passed on with the token request's
                // Call, not an OCR call.
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the status line and this header are used, so the header is read before the
                // response is closed and the body is never read.
                String subjectToken = response.header("X-Subject-Token");
                response.close();
                // code() and isSuccessful() still work after close(). Example: a 2xx with a
                // non-empty header passes; a 401, or a 2xx whose header is missing or empty, ends
                // in onFailure with "get token failed: <code>".
                if (!response.isSuccessful() || subjectToken == null || subjectToken.length() == 0) {
                    callback.onFailure(call, new IOException("get token failed: " + response.code()));
                    return;
                }
                // Set before requestOcr, which reads this field for the X-Auth-Token header.
                token = subjectToken;
                requestOcr(uri, bitmap, params, callback);
            }
        });
    }

    private void requestOcr(String uri, Bitmap bitmap, JSONObject params, Callback callback) {
        JSONObject body = new JSONObject();
        if (params != null) {
            // params keys are copied first, so an "image" key in params is overwritten by the
            // picture.
            body.putAll(params);
        }
        body.put("image", Base64Util.bitmapToBase64(bitmap));
        // A leading slash is dropped, so "/v1/x" and "v1/x" give the same URL; like the token URL,
        // this needs HW_OCR_HTTP to end with a slash.
        String path = uri.startsWith("/") ? uri.substring(1) : uri;
        Request request = new Request.Builder()
                .url(Contants.HW_OCR_HTTP + path)
                .header("X-Auth-Token", token)
                .post(RequestBody.create(JSON_TYPE, body.toJSONString()))
                .build();
        // The caller's Callback gets the OCR response directly and, by OkHttp's rules, must close
        // it.
        httpClient.newCall(request).enqueue(callback);
    }

    /**
     * {"auth":{"identity":{"methods":["password"],"password":{"user":{"name":..,"password":..,
     * "domain":{"name":..}}}},"scope":{"project":{"name":region}}}}
     */
    private String getTokenRequestBody() {
        // Built from the innermost object outward; region ends up as the project name in scope.
        JSONObject domain = new JSONObject();
        domain.put("name", domainName);
        JSONObject user = new JSONObject();
        user.put("name", userName);
        user.put("password", password);
        user.put("domain", domain);
        JSONObject passwordObj = new JSONObject();
        passwordObj.put("user", user);
        JSONArray methods = new JSONArray();
        methods.add("password");
        JSONObject identity = new JSONObject();
        identity.put("methods", methods);
        identity.put("password", passwordObj);
        JSONObject project = new JSONObject();
        project.put("name", region);
        JSONObject scope = new JSONObject();
        scope.put("project", project);
        JSONObject auth = new JSONObject();
        auth.put("identity", identity);
        auth.put("scope", scope);
        JSONObject root = new JSONObject();
        root.put("auth", auth);
        return root.toJSONString();
    }
}
