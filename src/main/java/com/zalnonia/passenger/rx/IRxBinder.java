package com.zalnonia.passenger.rx;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * Supplies transformers that add background threading, lifecycle binding, or both, to rx chains.
 * The event is typed as Object, so callers pass whatever event the implementation binds to.
 */
public interface IRxBinder {
	/**
	 * @param event the lifecycle event to bind to
	 * @return transformer bound to the given event
	 */
	<T> CompositeTransformer<T> bindUntilEvent(Object event);

	/**
	 * @param <T> the type of item returned by the chain
	 * @return a lifecycle transformer
	 */
	<T> LifecycleTransformer<T> withinLifecycle();

	/**
	 * Provides a {@link CompositeTransformer} which runs the chain asynchronously within the lifecycle.
	 *
	 * @param <T> the return type of the rx chain
	 * @see #asyncCall()
	 * @see #withinLifecycle()
	 */
	<T> CompositeTransformer<T> asyncCallWithinLifecycle();

	/**
	 * Provides a {@link CompositeTransformer} which runs the chain asynchronously.
	 *
	 * @param <T> the return type of the rx chain
	 * @see #asyncCallWithinLifecycle()
	 */
	<T> CompositeTransformer<T> asyncCall();
}
