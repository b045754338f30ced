/*
 * Adapts an RxJava SingleObserver to ApiCallHandler: a value goes to onResult, an error goes
 * through handleError, and onFinally runs last on either path.
 */
package com.solrazo.passenger.base.api

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

abstract class ApiCallObserver<T> : SingleObserver<T>, ApiCallHandler {

    override fun onSubscribe(d: Disposable) = Unit

    final override fun onSuccess(t: T & Any) {
        onResult(t)
        onFinally()
    }

    final override fun onError(t: Throwable) {
        handleError(t, this)
        onFinally()
    }

    abstract fun onResult(result: T)
}
