/*
 * Applies the same threading as AsyncCallTransformer, subscribing on io and observing on the
 * Android main thread, then hands the threaded chain to an RxLifecycle LifecycleTransformer. One
 * instance can therefore bind a chain of any of the four Rx types to a lifecycle and keep its work
 * off the main thread. Every apply method uses the same order: threading first, with the lifecycle
 * wrapper outermost.
 */
package com.zalnonia.passenger.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class AsyncWithinLifecycleTransformer<T> implements CompositeTransformer<T> {

	/**
	 * Supplied once at construction and reused by every apply call, so its item type must match
	 * the chain's.
	 */
	final LifecycleTransformer<T> transformer;

	public static <T> AsyncWithinLifecycleTransformer<T> create(LifecycleTransformer<T> transformer) {
		return new AsyncWithinLifecycleTransformer<>(transformer);
	}

	public AsyncWithinLifecycleTransformer(LifecycleTransformer<T> lifeCycleTransformer) {
		this.transformer = lifeCycleTransformer;
	}

	@Override
	public ObservableSource<T> apply(Observable<T> upstream) {
		// The lifecycle wrapper sits downstream of observeOn and wraps the chain after its
		// threading is already set.
		return transformer.apply(
				upstream
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()));
	}

	@Override
	public Publisher<T> apply(Flowable<T> upstream) {
		return transformer.apply(
				upstream
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()));
	}

	@Override
	public SingleSource<T> apply(Single<T> upstream) {
		return transformer.apply(
				upstream
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()));
	}

	@Override
	public CompletableSource apply(Completable upstream) {
		return transformer.apply(
				upstream
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread()));
	}
}
