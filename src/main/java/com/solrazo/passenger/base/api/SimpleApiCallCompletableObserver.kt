/*
 * No-op base class: every error callback returns false, so handleError always falls through to
 * onUnhandledError, which also does nothing here. Subclasses can override individual callbacks.
 */
package com.solrazo.passenger.base.api

import okhttp3.Headers

open class SimpleApiCallCompletableObserver : ApiCallCompletableObserver() {

    override fun onSuccess() = Unit

    override fun onBadRequest(): Boolean = false

    override fun onForbidden(): Boolean = false

    override fun onConflict(reason: String, headers: Headers): Boolean = false

    override fun onNetworkError(): Boolean = false

    override fun onUnknownError(throwable: Throwable): Boolean = false

    override fun onUnhandledError() = Unit

    override fun onFinally() = Unit
}
