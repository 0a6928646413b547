/*
 * Screen contract for showing loading, error and empty states, plus an AutoDispose converter tied
 * to the screen's lifecycle.
 */
package com.zentetec.mapleleaftrip.mvp.base;

import com.uber.autodispose.AutoDisposeConverter;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showEmpty();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
