/*
 * Publishes the dialog fragment's lifecycle callbacks as FragmentEvents through one
 * BehaviorSubject and builds rx transformers that end chains at those events. Callbacks on the way
 * up emit after calling super, and callbacks on the way down emit before it, so a chain is cut
 * while the fragment is still in the state it is leaving. withinLifecycle hands the subject to
 * RxLifecycleAndroid, which maps the latest event to the one that ends it. bindUntilEvent and
 * asyncCallWithinLifecycle wrap those bindings in AsyncWithinLifecycleTransformer, while asyncCall
 * ignores the lifecycle entirely.
 */
package com.zalnonia.passenger;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.AsyncWithinLifecycleTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;
import com.zalnonia.passenger.rx.IRxBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base dialog fragment that publishes its lifecycle as {@link FragmentEvent}s and binds rx chains to it.
 * A chain bound with {@link #withinLifecycle()} ends at the event matching the one it was
 * subscribed in (ATTACH ends at DETACH, CREATE at DESTROY, CREATE_VIEW at DESTROY_VIEW, START at
 * STOP, RESUME at PAUSE); one bound with {@link #bindUntilEvent(Object)} ends at the given event.
 */
public abstract class RxDialogFragment extends DialogFragment implements IRxBinder {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber, so a chain bound after
     * RESUME still sees the current state and can pick its matching end event.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * hide() returns a plain Observable, so callers can read events but cannot push their own
     * events into the subject.
     */
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * @param event an {@link FragmentEvent}
     */
    @Override
    public <T> CompositeTransformer<T> bindUntilEvent(Object event) {
        // The cast throws ClassCastException when event is not a FragmentEvent. IRxBinder takes
        // Object so that activities, which use ActivityEvent, share the same interface.
        return AsyncWithinLifecycleTransformer.create(
                RxLifecycle.<T, FragmentEvent>bindUntilEvent(lifecycleSubject, (FragmentEvent) event));
    }

    @Override
    public <T> LifecycleTransformer<T> withinLifecycle() {
        // Example: a chain subscribed after onStart has emitted START ends when onStop emits STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public <T> CompositeTransformer<T> asyncCallWithinLifecycle() {
        return AsyncWithinLifecycleTransformer.create(this.<T>withinLifecycle());
    }

    @Override
    public <T> CompositeTransformer<T> asyncCall() {
        // This is the only binder method that does not read lifecycleSubject, so nothing here ends
        // the chain when the dialog goes away.
        return AsyncCallTransformer.create();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Emitted after super so that subscribers see ATTACH only once the fragment has finished
        // attaching.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    @CallSuper
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CREATE_VIEW is emitted from onViewCreated, so chains bound here end at onDestroyView,
        // before the dialog's views are released.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // Emitted before super so that chains ending at PAUSE stop while the fragment is still
        // resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // Emitted before the view is torn down, so chains that touch views stop first.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    @CallSuper
    public void onDetach() {
        // DETACH is the last event; chains bound with withinLifecycle during onAttach end here.
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
