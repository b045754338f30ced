package com.zalnonia.passenger;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.Observable;
import io.reactivex.functions.Action;

/**
 * Base presenter. Its rx chains are bound through the IRxBinder of its view (an RxActivity or
 * RxFragment), so work started here stops delivering once the view's lifecycle ends.
 */
public abstract class RxPresenter implements IRxBinder {

    private final IRxBinder rxBinder;

    public RxPresenter(IRxBinder rxBinder) {
        this.rxBinder = rxBinder;
    }

    @Override
    public <T> CompositeTransformer<T> bindUntilEvent(Object event) {
        return rxBinder.bindUntilEvent(event);
    }

    @Override
    public <T> LifecycleTransformer<T> withinLifecycle() {
        return rxBinder.withinLifecycle();
    }

    @Override
    public <T> CompositeTransformer<T> asyncCallWithinLifecycle() {
        return rxBinder.asyncCallWithinLifecycle();
    }

    @Override
    public <T> CompositeTransformer<T> asyncCall() {
        return rxBinder.asyncCall();
    }

    /**
     * Runs action once the view's lifecycle reaches event.
     */
    protected void watchUntil(Object event, Action action) {
        Observable.never()
                .compose(rxBinder.<Object>bindUntilEvent(event))
                .ignoreElements()
                .subscribe(action);
    }
}
