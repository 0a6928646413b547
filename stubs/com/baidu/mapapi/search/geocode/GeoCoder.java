// Stand-in for the Baidu Map search SDK (not served by any registry). There is no address data
// here: a reverse geocode answers, on the main thread, with the city that the location settings
// name (standin.location.city / standin.location.province, default 北京市) and one place at the
// asked position, named by its coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option == null) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        if (option.location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            String province = System.getProperty("standin.location.province", "北京市");
            String city = System.getProperty("standin.location.city", "北京市");
            String place = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
            result.location = option.location;
            result.addressDetail.province = province;
            result.addressDetail.city = city;
            result.addressDetail.district = "";
            result.addressDetail.street = "";
            result.address = province.equals(city) ? city + place : province + city + place;
            PoiInfo poi = new PoiInfo();
            poi.name = place;
            poi.address = result.address;
            poi.location = option.location;
            result.poiList.add(poi);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
