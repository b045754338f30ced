/*
 * Wraps any Completable, Flowable, Observable or Single so that subscribing, and with it the
 * upstream's work, happens on RxJava's io scheduler, while every signal reaches downstream on the
 * Android main thread. One instance serves all four compose methods through CompositeTransformer,
 * and create() is the only way to get one because the constructor is private.
 */
package com.zalnonia.passenger.rx;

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

public class AsyncCallTransformer<T> implements CompositeTransformer<T> {

	public static <T> AsyncCallTransformer<T> create() {
		return new AsyncCallTransformer<>();
	}

	private AsyncCallTransformer() {
	}

	@Override
	public CompletableSource apply(Completable upstream) {
		// subscribeOn moves the subscription to io wherever it sits in the chain; observeOn then
		// moves each later signal to the main thread.
		return upstream
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public Publisher<T> apply(Flowable<T> upstream) {
		return upstream
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public ObservableSource<T> apply(Observable<T> upstream) {
		return upstream
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@Override
	public SingleSource<T> apply(Single<T> upstream) {
		return upstream
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}
}
