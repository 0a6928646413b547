/*
 * Uploads violation handling pictures for the detail view. sendDealSelfPics posts the given
 * multipart parts with the user id, shop id and token straight through the shared Retrofit API
 * rather than through the model. It then applies the RxScheduler transformer and binds the
 * subscription to the view via bindAutoDispose. The server's BaseBean reply goes to the view's
 * onSuccess, and any failure's message goes to showError.
 */
package com.zentetec.mapleleaftrip.mvp.violation.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.net.RetrofitClient;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;
import com.zentetec.mapleleaftrip.mvp.violation.contract.ViolationContract;
import com.zentetec.mapleleaftrip.mvp.violation.model.model.ViolationDetailModel;

import io.reactivex.functions.Consumer;

import java.util.Map;

import okhttp3.RequestBody;

public class ViolationDetailPresenter extends BasePresenter<ViolationContract.ViolationDetailV> implements ViolationContract.ViolationDetailP {

    private ViolationDetailModel model = new ViolationDetailModel();


    @Override
    public void getViolationDetail(Map<String, String> map) {

    }

    @Override
    public void sendServicePlatformToProcessing(Map<String, String> map) {

    }

    @Override
    public void sendDealSelfPics(Map<String, RequestBody> multipartBodyParts, String userId, String shopId, String userToken) {
        // A view must already be attached: mView.bindAutoDispose runs while the chain is built,
        // before any response arrives, and this method has no isViewAttached check.
        RetrofitClient.getInstance().getApi()
                .sendViolationPics(userToken, "multipart/form-data", multipartBodyParts, userId, shopId)
                .compose(RxScheduler.<BaseBean>Flo_io_main())
                .as(mView.<BaseBean>bindAutoDispose())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean loginDataBean) throws Exception {
                        mView.onSuccess(loginDataBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showError(throwable.getMessage());
                    }
                });
    }
}
