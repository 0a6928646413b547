// Stand-in for the Shanyan one-key login SDK (not served by any registry). One-key login needs the
// carrier's network and SIM, which are not here: the number prefetch, opening the login page and
// the login tap all answer, on the main thread, with a failure code (never 1000, the SDK's success
// code), so callers take their fallback (the SMS login screen). The login page is never shown.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.LoginActivityStatusListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {

    /** Code of every answer here: one-key login is not available on this device. */
    public static final int CODE_UNAVAILABLE = 1023;
    private static final String UNAVAILABLE = "{\"innerCode\":" + CODE_UNAVAILABLE
            + ",\"innerDesc\":\"one-key login is not available: no carrier network\"}";

    private static OneKeyLoginManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShanYanUIConfig uiConfig;
    private ActionListener actionListener;
    private LoginActivityStatusListener activityStatusListener;
    private OneKeyLoginListener loginListener;
    private boolean checkBoxValue;
    private boolean loadingVisible;

    private OneKeyLoginManager() {
    }

    public static synchronized OneKeyLoginManager getInstance() {
        if (instance == null) {
            instance = new OneKeyLoginManager();
        }
        return instance;
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        uiConfig = config;
    }

    public void setActionListener(ActionListener listener) {
        actionListener = listener;
    }

    public void setLoginActivityStatusListener(LoginActivityStatusListener listener) {
        activityStatusListener = listener;
    }

    /** The carrier of the SIM as JSON; empty, as there is no carrier here. */
    public String getOperatorInfo(Context context) {
        return "";
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getPhoneInfoStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void openLoginAuth(boolean isFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener oneKeyListener) {
        loginListener = oneKeyListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (openListener != null) {
                    openListener.getOpenLoginAuthStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void setCheckBoxValue(boolean checked) {
        checkBoxValue = checked;
    }

    /** A login tap with no login page open: the login listener hears the failure. */
    public void performLoginClick() {
        final OneKeyLoginListener listener = loginListener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getOneKeyLoginStatus(CODE_UNAVAILABLE, UNAVAILABLE);
                }
            }
        });
    }

    public void setLoadingVisibility(boolean visible) {
        loadingVisible = visible;
    }

    /** Closes the login page; it is never open here, so only the loading state is reset. */
    public void finishAuthActivity() {
        loadingVisible = false;
    }

    public void removeAllListener() {
        actionListener = null;
        activityStatusListener = null;
        loginListener = null;
    }
}
