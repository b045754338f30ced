/*
 * Error handler for RxJava subscribe calls that routes a CancellationException to onCancellation,
 * which does nothing unless overridden, and every other Throwable to the abstract onError.
 */
package com.zalnonia.passenger.rx;

import io.reactivex.functions.Consumer;

import java.util.concurrent.CancellationException;

public abstract class CancellationConsumer implements Consumer {

	@Override
	public void accept(final Object o) throws Exception {
		handleThrowable((Throwable) o);
	}

	public void handleThrowable(Throwable t) throws Exception {
		if (t instanceof CancellationException) {
			onCancellation((CancellationException) t);
		} else {
			// An Error is not an Exception, so it reaches onError wrapped, with itself as the
			// cause.
			onError(t instanceof Exception ? (Exception) t : new Exception(t));
		}
	}

	protected void onCancellation(CancellationException exception) {

	}

	public abstract void onError(Exception e) throws Exception;

}
