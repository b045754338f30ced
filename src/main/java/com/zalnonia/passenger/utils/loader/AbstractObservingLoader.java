package com.zalnonia.passenger.utils.loader;

import android.content.Context;
import android.database.ContentObserver;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Loader that keeps its last result and loads again whenever the content it observes changes.
 * Subclasses load in {@link #loadData()} (or override {@link #loadInBackground()}), say what to
 * observe in {@link #registerObserver(ContentObserver)} and
 * {@link #unregisterObserver(ContentObserver)}, and may free a result that is no longer delivered
 * in {@link #releaseResources(Object)}. {@link #onDataLoaded(Object)} runs on the main thread with
 * each delivered result.
 */
public abstract class AbstractObservingLoader<T> extends AsyncTaskLoader<T> {

    private T data;
    private ContentObserver observer;

    public AbstractObservingLoader(Context context) {
        super(context);
    }

    @Override
    public T loadInBackground() {
        return loadData();
    }

    protected T loadData() {
        return null;
    }

    protected void onDataLoaded(T data) {
    }

    protected abstract void registerObserver(ContentObserver observer);

    protected abstract void unregisterObserver(ContentObserver observer);

    protected void releaseResources(T data) {
    }

    @Override
    public void deliverResult(T newData) {
        if (isReset()) {
            // A result that arrives after reset is not wanted by anyone.
            if (newData != null) {
                releaseResources(newData);
            }
            return;
        }
        T oldData = data;
        data = newData;
        if (isStarted()) {
            onDataLoaded(newData);
            super.deliverResult(newData);
        }
        if (oldData != null && oldData != newData) {
            releaseResources(oldData);
        }
    }

    @Override
    protected void onStartLoading() {
        if (data != null) {
            deliverResult(data);
        }
        if (observer == null) {
            observer = new ForceLoadContentObserver();
            registerObserver(observer);
        }
        if (takeContentChanged() || data == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(T canceledData) {
        super.onCanceled(canceledData);
        if (canceledData != null) {
            releaseResources(canceledData);
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (data != null) {
            releaseResources(data);
            data = null;
        }
        if (observer != null) {
            unregisterObserver(observer);
            observer = null;
        }
    }
}
