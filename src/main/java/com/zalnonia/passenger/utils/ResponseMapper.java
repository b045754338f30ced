/*
 * Supplies RxJava transformers that turn Retrofit results into app-level errors, and the subclass
 * decides the mapping in mapError. The two response transformers inspect each Response and fail
 * the stream when its status is not successful. The two error transformers rewrite any error
 * already flowing through a Single or Completable. Transport failures such as I/O errors reach the
 * response transformers as upstream errors and pass through unmapped, so a chain needs an error
 * transformer as well to map those.
 */
package com.zalnonia.passenger.utils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.functions.Function;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class ResponseMapper {

	protected Retrofit retrofit;

	public ResponseMapper(Retrofit retrofit) {
		this.retrofit = retrofit;
	}

	public <T> SingleTransformer<Response<T>, Response<T>> singleResponseTransformer() {
		return new SingleTransformer<Response<T>, Response<T>>() {
			@Override
			public SingleSource<Response<T>> apply(Single<Response<T>> upstream) {
				return upstream.flatMap(new Function<Response<T>, SingleSource<? extends Response<T>>>() {
					@Override
					public SingleSource<? extends Response<T>> apply(Response<T> response) throws Exception {
						// isSuccessful covers status codes 200 to 299; any other code, for example
						// 404, is wrapped in an HttpException and converted by mapError before it
						// is emitted.
						if (!response.isSuccessful()) {
							return Single.error(ResponseMapper.this.mapError(new HttpException(response)));
						}
						return Single.just(response);
					}
				});
			}
		};
	}

	public <T> SingleTransformer<Response<T>, T> singleBodyTransformer() {
		return new SingleTransformer<Response<T>, T>() {
			@Override
			public SingleSource<T> apply(Single<Response<T>> upstream) {
				return upstream.flatMap(new Function<Response<T>, SingleSource<T>>() {
					@Override
					public SingleSource<T> apply(Response<T> response) throws Exception {
						if (!response.isSuccessful()) {
							return Single.error(ResponseMapper.this.mapError(new HttpException(response)));
						}
						// Unlike singleResponseTransformer, only the body goes downstream, so the
						// status code and headers are lost.
						return Single.just(response.body());
					}
				});
			}
		};
	}

	public CompletableTransformer completableErrorTransformer() {
		return new CompletableTransformer() {
			@Override
			public CompletableSource apply(Completable upstream) {
				// Every error, of any type, goes through mapError, and the Completable still
				// fails, now with the mapped throwable, rather than recovering.
				return upstream.onErrorResumeNext(new Function<Throwable, CompletableSource>() {
					@Override
					public CompletableSource apply(Throwable throwable) throws Exception {
						return Completable.error(ResponseMapper.this.mapError(throwable));
					}
				});
			}
		};
	}

	public <T> SingleTransformer<T, T> singleErrorTransformer() {
		return new SingleTransformer<T, T>() {
			@Override
			public SingleSource<T> apply(Single<T> upstream) {
				return upstream.onErrorResumeNext(new Function<Throwable, SingleSource<? extends T>>() {
					@Override
					public SingleSource<? extends T> apply(Throwable throwable) throws Exception {
						return Single.error(ResponseMapper.this.mapError(throwable));
					}
				});
			}
		};
	}

	/**
	 * Called by every transformer on the subscriber's thread, and the throwable it returns is
	 * emitted in place of the original.
	 */
	protected abstract Throwable mapError(Throwable throwable);

}
