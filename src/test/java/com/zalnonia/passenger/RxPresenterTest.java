/*
 * Checks that an RxPresenter built on an activity ties its subscriptions to that activity's
 * lifecycle. A presenter subclass subscribes to a PublishSubject through asyncCallWithinLifecycle
 * and registers a DESTROY callback with watchUntil. The test then drives a real RxActivity through
 * Robolectric from setup to destroy, pushing values before and after. The IO scheduler is swapped
 * for trampoline before each test and RxJava's hooks are reset afterwards, so the scheduled work
 * runs on the test thread.
 */
package com.zalnonia.passenger;

import com.trello.rxlifecycle2.android.ActivityEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/**
 * A presenter's work is bound to its view's lifecycle through the view's IRxBinder: results stop
 * coming once the view (an RxActivity) is destroyed, and watchUntil runs at the event.
 */
@RunWith(RobolectricTestRunner.class)
public class RxPresenterTest {

    public static class ScreenActivity extends RxActivity {
    }

    static class ScreenPresenter extends RxPresenter {
        /**
         * Collects each value that reaches the subscriber; the list's size shows whether later
         * emissions got through.
         */
        final List<String> shown = new ArrayList<>();
        boolean cleanedUp;

        ScreenPresenter(com.zalnonia.passenger.rx.IRxBinder binder) {
            super(binder);
        }

        void load(PublishSubject<String> source) {
            source.compose(this.<String>asyncCallWithinLifecycle())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String value) {
                            shown.add(value);
                        }
                    });
            // The flag flips only when the destroy event arrives, so it stays false while the
            // activity is live.
            watchUntil(ActivityEvent.DESTROY, new Action() {
                @Override
                public void run() {
                    cleanedUp = true;
                }
            });
        }
    }

    @Before
    public void runIoWorkInline() {
        RxJavaPlugins.setIoSchedulerHandler(new io.reactivex.functions.Function<io.reactivex.Scheduler, io.reactivex.Scheduler>() {
            @Override
            public io.reactivex.Scheduler apply(io.reactivex.Scheduler scheduler) {
                // Trampoline runs IO work on the calling thread, so only the main looper needs
                // idling before a result can be checked.
                return Schedulers.trampoline();
            }
        });
    }

    @After
    public void reset() {
        // Removes the scheduler handler so it does not carry over into other tests in the same
        // JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void resultsStopAfterTheViewIsDestroyed() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        // The activity itself is passed as the binder; this works because RxActivity is an
        // IRxBinder.
        ScreenPresenter presenter = new ScreenPresenter(controller.get());
        PublishSubject<String> source = PublishSubject.create();
        presenter.load(source);

        source.onNext("first");
        // Idling runs anything queued on the main looper, so a value delivered there is counted
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presenter.shown.size());
        assertFalse(presenter.cleanedUp);

        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(presenter.cleanedUp);
        assertFalse("the chain is disposed with the view", source.hasObservers());

        // This value is emitted after destroy. With no observer left, the list must stay at one.
        source.onNext("late");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, presenter.shown.size());
    }
}
