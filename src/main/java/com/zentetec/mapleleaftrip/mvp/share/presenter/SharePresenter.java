/*
 * Drives the share screen. Each request method checks for an attached view, fetches from
 * ShareModel, applies RxScheduler's Flo_io_main transformer and the view's bindAutoDispose, then
 * reports back. Three of the four methods wrap the call in showLoading and hideLoading, while
 * onShareSuccess runs silently and discards its outcome.
 */
package com.zentetec.mapleleaftrip.mvp.share.presenter;

import com.zentetec.mapleleaftrip.mvp.base.BaseBean;
import com.zentetec.mapleleaftrip.mvp.base.BasePresenter;
import com.zentetec.mapleleaftrip.mvp.net.RxScheduler;
import com.zentetec.mapleleaftrip.mvp.share.contract.ShareContract;
import com.zentetec.mapleleaftrip.mvp.share.model.bean.ShareInfo;
import com.zentetec.mapleleaftrip.mvp.share.model.model.ShareModel;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class SharePresenter extends BasePresenter<ShareContract.ShareV> implements ShareContract.ShareP {
    /**
     * The model is public and not final, so it can be replaced; each method reads it on every
     * call.
     */
    public ShareModel model = new ShareModel();

    @Override
    public void getShareInfo(Map<String,String> params) {
        if (!isViewAttached()) return;
        // Loading is shown before subscribing and hidden in both the success and the error
        // callback, so both outcomes clear it.
        mView.showLoading();
        model.getShareInfo(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo info) throws Exception {
                        // The raw response is passed on without checking its code, leaving the
                        // view to decide what a failure looks like.
                        mView.onGetShareSuccess(info);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getShareInfo2(Map<String,String> params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        // Follows the same flow as getShareInfo but against the second endpoint. Its result
        // reaches the same onGetShareSuccess callback, so the view cannot tell from the callback
        // which of the two requests answered.
        model.getShareInfo2(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo info) throws Exception {
                        mView.onGetShareSuccess(info);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getInviteNumber(Map<String,String> params) {
        if (!isViewAttached()) return;
        mView.showLoading();
        model.getInviteNumber(params)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo info) throws Exception {
                        // Uses the invite-number callback even though the response type is still
                        // ShareInfo.
                        mView.onGetInviteNumSuccess(info);
                        mView.hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showError(throwable.getMessage());
                        mView.hideLoading();
                    }
                });
    }


    @Override
    public void onShareSuccess(Map<String, String> strMap) {
        if (!isViewAttached()) return;
        // Fire-and-forget: no loading indicator is shown, and the two empty consumers drop both
        // the response and any error.
        model.onShareSuccess(strMap)
                .compose(RxScheduler.Flo_io_main())
                .as(mView.bindAutoDispose())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // An empty error consumer is still needed, because RxJava routes an error that
                    // has no error consumer to its global handler as an
                    // OnErrorNotImplementedException.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

}
