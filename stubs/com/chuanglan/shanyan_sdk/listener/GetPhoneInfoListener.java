// Stand-in for the Shanyan one-key login SDK (not served by any registry): answer of the number
// prefetch.
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
