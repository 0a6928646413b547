// Stand-in for the Baidu Location SDK (not served by any registry): start() delivers, on the main
// thread, the position that the settings name to every registered listener, once or every
// scanSpan ms (scan span of 1000 ms or more) until stop(). Settings (Java system properties):
//   standin.location.lat / standin.location.lng   position (default: Beijing city centre)
//   standin.location.city / .province / .adcode   address parts (default 北京市 / 北京市 / 110101)
// Nothing is delivered before setAgreePrivacy(true), as the SDK refuses to work until then.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class LocationClient {

    private static final String TAG = "LocationClient";
    private static boolean agreePrivacy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!agreePrivacy) {
            Log.w(TAG, "privacy not agreed, location not started");
            return;
        }
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.latitude = number("standin.location.lat", 39.915119);
        location.longitude = number("standin.location.lng", 116.403963);
        location.radius = 40f;
        // The type is copied, but the numbers are never converted, unlike the SDK, which gives the
        // coordinates in the system asked for.
        location.coorType = option.coorType;
        // The radius is always 40 m and the type always network, whatever openGps says; the SDK
        // reports each fix's own accuracy and its GPS, cache or network type.
        location.locType = BDLocation.TypeNetWorkLocation;
        if (option.isNeedAddress) {
            location.province = System.getProperty("standin.location.province", "北京市");
            location.city = System.getProperty("standin.location.city", "北京市");
            location.adCode = System.getProperty("standin.location.adcode", "110101");
        }
        return location;
    }

    private static double number(String key, double fallback) {
        try {
            return Double.parseDouble(System.getProperty(key, String.valueOf(fallback)));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
