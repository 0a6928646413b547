/*
 * Keeps one view reference in mView for subclasses to read; attachView replaces any earlier view,
 * detachView sets it to null, and isViewAttached tests for null.
 */
package com.zentetec.mapleleaftrip.mvp.base;

/**
 * Presenter 基类：持有 View，页面调用 attachView 后才发请求，detachView 后不再回调。
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    /**
     * 绑定 view
     */
    public void attachView(V view) {
        this.mView = view;
    }

    /**
     * 解除绑定
     */
    public void detachView() {
        this.mView = null;
    }

    /**
     * View 是否绑定
     */
    public boolean isViewAttached() {
        return mView != null;
    }
}
