// Stand-in for the Baidu OCR SDK (not served by any registry). The real SDK checks the app's
// licence and fetches a token from the OCR service, which cannot be reached here. The stand-in
// checks nothing and makes no token: it hands on the token that the setting standin.ocr.token
// (Java system property) names, and without one answers onError. Answers come on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {

    /** Error code when no token is configured. */
    public static final int ERROR_NO_TOKEN = 110;

    private static OCR instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AccessToken accessToken;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        final String token = System.getProperty("standin.ocr.token", "").trim();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (token.isEmpty()) {
                    accessToken = null;
                    listener.onError(new OCRError(ERROR_NO_TOKEN, "no OCR token: the OCR service is not available"));
                } else {
                    accessToken = new AccessToken(token);
                    listener.onResult(accessToken);
                }
            }
        });
    }
}
