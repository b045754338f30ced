package com.zalnonia.passenger;

import android.support.annotation.CheckResult;

import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Observable;

/**
 * To be implemented by the tracked activities/fragments for handling RxJava {@code Observable}
 * bindings.
 */
public interface IRxBinder {

    /**
     * Binds {@link rx.Observable} to activity
     *
     * @param <T> Observable type.
     * @param observable the particular Observable to bind.
     * @return the source Observable modified so as to stop subscription when destroy event is triggered
     */
    @CheckResult
    <T> Observable<T> bindToActivity(Observable<T> observable);

    /**
     * Binds {@link rx.Observable} to activity to until a certain event is occurred
     *
     * @param <T>        Observable type.
     * @param event      life cycle {@link com.trello.rxlifecycle.android.ActivityEvent }.
     * @param observable Source observable to bind
     * @return the source Observable modified so as to stop subscription when the given event is triggered
     */
    <T> Observable<T> bindUntilEvent(Observable<T> observable, ActivityEvent event);

}
