/*
 * Turns a stream of materialized Notification events into a stream of only the Throwables carried
 * by error notifications, dropping next and complete notifications.
 */
package com.ls.android.persistence.libs.rx.transformers

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Notification
import org.reactivestreams.Publisher

class ErrorsTransformer<T>: FlowableTransformer<Notification<T>, Throwable> {
    override fun apply(upstream: Flowable<Notification<T>>): Publisher<Throwable> {
        return upstream.filter({ it.isOnError })
                    .map({ it.error })
    }
}
