// Stand-in for the Shanyan one-key login SDK (not served by any registry): answer of the login tap.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
