/*
 * Loads invite records for the attached view. It asks InviteModel for the Flowable, applies
 * RxScheduler's Flo_io_main transformer and the view's bindAutoDispose, then forwards either the
 * result or the error message to the view.
 */
package com.zentetec.mapleleaftrip.mvp.share.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.InviteInfo;
import com.zentetec.mapleleaftrip.mvp.share.model.model.InviteModel;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class InvitePresenter extends BasePresenter<ShareContract.InviteV> implements ShareContract.InviteP{
    public InviteModel model = new InviteModel();

    @Override
    public void getInviteInfo(Map<String, String> params) {
        // Returns before building the request when no view is attached, so mView is used only
        // after this check.
        if (!isViewAttached()) return;
        model.getInviteInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<InviteInfo>() {
                    @Override
                    public void accept(InviteInfo info) throws Exception {
                        // Any response goes to onSuccess, including one with a non-success code;
                        // the view checks the code itself.
                        mView.onSuccess(info);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                    }
                });
    }
}
