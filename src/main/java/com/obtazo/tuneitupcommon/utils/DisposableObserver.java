/*
 * Errors and completion reach empty methods here, so a failed stream ends without any report to
 * the subclass.
 */
package com.obtazo.tuneitupcommon.utils;

/**
 * A DisposableObserver whose users only override onNext; errors and completion are ignored.
 */
public abstract class DisposableObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
