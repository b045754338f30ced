package com.zalnonia.passenger.utils;

import com.solrazo.passenger.utils.Logger;
import com.solrazo.passenger.utils.optional.Optional;
import com.zalnonia.passenger.rx.AsyncCallTransformer;
import com.zalnonia.passenger.rx.CompositeTransformer;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Shared rx helpers.
 */
public final class RxUtils {

    private static final Consumer<Throwable> ERROR_CONSUMER = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Logger.logException(throwable);
        }
    };

    private RxUtils() {
    }

    /**
     * Error consumer for subscribe() that logs the failure and does nothing else.
     */
    public static Consumer<Throwable> errorConsumer() {
        return ERROR_CONSUMER;
    }

    /**
     * Disposes d unless it is null or already disposed.
     */
    public static void dispose(Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    /**
     * The value as a present Optional (absent when null); an error becomes an absent Optional.
     */
    public static <T> Single<Optional<T>> toOptional(Single<T> single) {
        return single
                .map(new Function<T, Optional<T>>() {
                    @Override
                    public Optional<T> apply(T value) {
                        return Optional.fromNullable(value);
                    }
                })
                .onErrorReturn(new Function<Throwable, Optional<T>>() {
                    @Override
                    public Optional<T> apply(Throwable throwable) {
                        return Optional.absent();
                    }
                });
    }

    /**
     * Subscribes upstream on the io scheduler and delivers on the main thread.
     */
    public static <T> CompositeTransformer<T> asyncCall() {
        return AsyncCallTransformer.create();
    }
}
