// Stand-in for EasyPay (payment wrapper, not served by any registry): what one payment needs.
package com.xgr.easypay.base;

public interface IPayInfo {
}
