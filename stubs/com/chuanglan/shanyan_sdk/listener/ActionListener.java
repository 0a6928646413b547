// Stand-in for the Shanyan one-key login SDK (not served by any registry): events on the login
// page (the method name is spelt as the SDK spells it).
package com.chuanglan.shanyan_sdk.listener;

public interface ActionListener {
    void ActionListner(int type, int code, String message);
}
