/*
 * Logs in the shared base for RxJava 2 observers: it keeps the subscription handle, forwards each
 * item to next(), does nothing on error, and disposes the handle and logs its state on completion.
 */
package com.zentetec.mapleleaftrip.fyobserve;

import com.zentetec.mapleleaftrip.utils.GLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserve<T> implements Observer<T> {

    Disposable mDisposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so onComplete can dispose it; RxJava delivers onSubscribe before any other
        // callback.
        this.mDisposable = d;
    }

    @Override
    public void onNext(T s) {
        next(s);
    }

    public abstract void next(T s);

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        mDisposable.dispose();
        GLog.GLogV("订阅状态:" + mDisposable.isDisposed());

    }
}
