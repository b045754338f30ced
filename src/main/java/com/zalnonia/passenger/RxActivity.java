package com.zalnonia.passenger;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v7.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.AsyncWithinLifecycleTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base activity that publishes its lifecycle as {@link ActivityEvent}s and binds rx chains to it.
 * A chain bound with {@link #withinLifecycle()} ends at the event matching the one it was
 * subscribed in (CREATE ends at DESTROY, START at STOP, RESUME at PAUSE); one bound with
 * {@link #bindUntilEvent(Object)} ends at the given event.
 */
public abstract class RxActivity extends AppCompatActivity implements IRxBinder {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * @param event an {@link ActivityEvent}
     */
    @Override
    public <T> CompositeTransformer<T> bindUntilEvent(Object event) {
        return AsyncWithinLifecycleTransformer.create(
                RxLifecycle.<T, ActivityEvent>bindUntilEvent(lifecycleSubject, (ActivityEvent) event));
    }

    @Override
    public <T> LifecycleTransformer<T> withinLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> CompositeTransformer<T> asyncCallWithinLifecycle() {
        return AsyncWithinLifecycleTransformer.create(this.<T>withinLifecycle());
    }

    @Override
    public <T> CompositeTransformer<T> asyncCall() {
        return AsyncCallTransformer.create();
    }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
