// Stand-in for EasyPay (payment wrapper, not served by any registry): the outcome of a payment.
package com.xgr.easypay.callback;

public interface IPayCallback {

    void success();

    void failed(int code, String message);

    void cancel();
}
