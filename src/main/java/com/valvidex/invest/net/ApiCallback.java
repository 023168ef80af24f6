/*
 * Base observer for API calls; callers subclass it anonymously and implement only onSuccess and
 * onFailure.
 */
package com.valvidex.invest.net;

import com.valvidex.invest.net.beans.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the Result envelope: code 0 goes to onSuccess with the data, any other code to onFailure
 * with the server's message. A transport error goes to onFailure with code -1.
 */
public abstract class ApiCallback<T> implements Observer<Result<T>> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(int code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Result<T> result) {
        // Only code 0 is success. The data can still be null, and onSuccess must allow for that.
        if (result.getCode() == 0) {
            onSuccess(result.getData());
        } else {
            onFailure(result.getCode(), result.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Throwable.getMessage may be null, so onFailure can receive a null msg.
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
