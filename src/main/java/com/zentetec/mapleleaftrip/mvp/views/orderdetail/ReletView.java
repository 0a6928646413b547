package com.zentetec.mapleleaftrip.mvp.views.orderdetail;

/**
 * 续租
 */
public class ReletView  {
}
