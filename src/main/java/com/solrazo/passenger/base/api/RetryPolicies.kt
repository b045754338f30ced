package com.solrazo.passenger.base.api

import io.reactivex.Flowable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.reactivestreams.Publisher
import retrofit2.HttpException

/**
 * Up to 7 retries, waiting 2, 4, 6 and so on up to 14 seconds, 56 seconds in all.
 */
fun defaultRetryPolicy(): Function<Flowable<Throwable>, Publisher<Any>> = retryWithBackoff(7, 2L)

/**
 * Retries on server errors (5xx) up to [maxRetries] times, waiting attempts * [delaySeconds] seconds
 * before each retry. The attempt counter is shared by every use of the returned function.
 */
fun retryWithBackoff(maxRetries: Int, delaySeconds: Long): Function<Flowable<Throwable>, Publisher<Any>> {
    // Never reset, so once maxRetries is used up every later 5xx fails at once.
    var attempts = 0;
    return Function<Flowable<Throwable>, Publisher<Any>> { errors ->
        errors.flatMap<Any> {
            // Any other error, or a 5xx past the limit, ends the retries and is passed on.
            return@flatMap if (it is HttpException && it.code() >= 500 && attempts < maxRetries) {
                attempts++
                Flowable.timer(attempts * delaySeconds, TimeUnit.SECONDS)
            } else {
                Flowable.error<Any>(it)
            }
        }
    }
}
