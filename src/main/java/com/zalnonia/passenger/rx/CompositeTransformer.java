package com.zalnonia.passenger.rx;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;

/**
 * To be able to use the same {@link AsyncCallTransformer}/{@link AsyncWithinLifecycleTransformer} instance for the
 * {@code compose} methods of all of the rx 2 types we need to make it to implement each of these types.
 *
 * @see AsyncCallTransformer
 * @see AsyncWithinLifecycleTransformer
 * @see io.reactivex.Completable#compose(CompletableTransformer)
 * @see io.reactivex.Single#compose(SingleTransformer)
 * @see io.reactivex.Observable#compose(ObservableTransformer)
 * @see io.reactivex.Flowable#compose(FlowableTransformer)
 */
public interface CompositeTransformer<T> extends CompletableTransformer, FlowableTransformer<T, T>,
                                                 ObservableTransformer<T, T>, SingleTransformer<T, T> {
}
