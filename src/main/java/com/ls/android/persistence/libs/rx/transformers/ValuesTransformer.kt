/*
 * Keeps only onNext notifications from a materialized stream and emits their values, dropping
 * errors and completion; it is the counterpart of ErrorsTransformer.
 */
package com.ls.android.persistence.libs.rx.transformers

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Notification
import org.reactivestreams.Publisher

class ValuesTransformer<T>: FlowableTransformer<Notification<T>, T> {
    override fun apply(upstream: Flowable<Notification<T>>): Publisher<T> {
        return upstream.filter({ it.isOnNext })
                       .map({ it.value })
    }
}
