/*
 * Stand-in for the Zendesk support SDK (com.zendesk), which no registry here serves: the answer to
 * an asynchronous call, delivered on the main thread.
 */
package com.zendesk.service;

public abstract class ZendeskCallback<T> {

    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
