/*
 * Routes an API error to the ApiCallHandler callback matching its HTTP status or exception type.
 * If that callback returns false, onUnhandledError runs instead, unless the error is a
 * CancellationException.
 */
package com.solrazo.passenger.base.api

import com.solrazo.passenger.rest.v3.GrabErrorHelper
import com.solrazo.passenger.utils.Logger
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

fun handleError(e: Throwable, handler: ApiCallHandler) = handleOrReport(e, handler)

/** Returns true when the handler consumed the error. */
private fun dispatchToHandler(e: Throwable, handler: ApiCallHandler): Boolean {
    Logger.logException(e)
    return when (e) {
        is HttpException -> {
            val httpStatus = e.code()
            // Statuses 400 and 404 and any 5xx go to onBadRequest. Other unlisted codes, such as
            // 401, return false without calling the handler, so they reach onUnhandledError.
            when (httpStatus) {
                400 -> handler.onBadRequest()
                403 -> handler.onForbidden()
                404 -> handler.onBadRequest()
                409 -> handler.onConflict(GrabErrorHelper.getReason(e), e.response().headers())
                else -> httpStatus >= 500 && handler.onBadRequest()
            }
        }
        is IOException -> handler.onNetworkError()
        else -> handler.onUnknownError(e)
    }
}

private fun reportUnexpected(e: Throwable, handler: ApiCallHandler) {
    // A cancelled call is logged but never reported to the handler.
    if ( e !is CancellationException) {
        handler.onUnhandledError()
    }
}

private fun handleOrReport(e: Throwable, handler: ApiCallHandler) {
    if (!dispatchToHandler(e, handler)) {
        reportUnexpected(e, handler)
    }
}
