package com.solrazo.passenger.base.api

import okhttp3.Headers

/**
 * What a call's observer does with each kind of failure. A handler returns true when it consumed
 * the error; otherwise it ends in onUnhandledError. onFinally runs after every outcome.
 */
interface ApiCallHandler {

    /** 400, 404 and 5xx. */
    fun onBadRequest(): Boolean

    /** 403. */
    fun onForbidden(): Boolean

    /** 409, with the reason the server gave and its headers. */
    fun onConflict(reason: String, headers: Headers): Boolean

    /** No answer reached the app (an IOException). */
    fun onNetworkError(): Boolean

    /** Anything else that is not an HTTP error. */
    fun onUnknownError(throwable: Throwable): Boolean

    fun onUnhandledError()

    fun onFinally()
}
