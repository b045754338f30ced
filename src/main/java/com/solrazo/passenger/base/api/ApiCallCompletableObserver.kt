/*
 * Adapts an RxJava CompletableObserver to ApiCallHandler: completion calls onSuccess, an error
 * goes through handleError, and onFinally runs last on either path.
 */
package com.solrazo.passenger.base.api

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

abstract class ApiCallCompletableObserver : CompletableObserver, ApiCallHandler {

    override fun onSubscribe(d: Disposable) = Unit

    final override fun onComplete() {
        onSuccess()
        onFinally()
    }

    final override fun onError(t: Throwable) {
        handleError(t, this)
        onFinally()
    }

    abstract fun onSuccess()
}
