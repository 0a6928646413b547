/*
 * Groups the model, view and presenter interfaces for two screens: the order list and the relet
 * order detail. Each presenter method takes a map of request parameters. Each model method returns
 * a Flowable of a response bean, and the view receives beans through its success callbacks.
 */
package com.zentetec.mapleleaftrip.mvp.myorder.contract;

import com.zentetec.mapleleaftrip.model.CreatOrderBean;
import com.zentetec.mapleleaftrip.mvp.base.BaseView;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderBean;
import com.zentetec.mapleleaftrip.mvp.myorder.model.bean.OrderDetailBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface MOContract {

    interface OrderListM {

        Flowable<OrderBean> getOrderList(Map<String, String> params);
    }

    interface OrderListV extends BaseView {

        void onSuccess(OrderBean orderBean);
    }

    interface OrderListP {

        void getOrderList(Map<String, String> params);
    }

    /**
     * The order detail and the pay info come from two separate Flowables.
     */
    interface ReletOrderDetailM {
        Flowable<OrderDetailBean> getReletOrderDetail(Map<String, String> params);

        Flowable<CreatOrderBean> getPayInfo(Map<String, String> params);
    }


    interface ReletOrderDetailV extends BaseView {

        void onSuccess(OrderDetailBean orderDetailBean);

        /**
         * Pay info reaches the view through this callback, apart from onSuccess.
         */
        void getPayInfoSuccecss(CreatOrderBean orderBean);
    }

    interface ReletOrderDetailP {
        void getReletOrderDetail(Map<String, String> params);
        void postToPay(Map<String, String> params);
    }
}
