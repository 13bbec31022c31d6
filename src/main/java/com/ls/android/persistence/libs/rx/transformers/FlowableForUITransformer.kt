/*
 * Delivers each upstream item on the Android main thread by wrapping it in its own one-item
 * Flowable inside flatMap and picking that item's scheduler from the thread that emitted it.
 */
package com.ls.android.persistence.libs.rx.transformers

import com.ls.android.base.util.ThreadUtils
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher

class FlowableForUITransformer<T, U> : FlowableTransformer<T, T> {

    override fun apply(upstream: Flowable<T>): Publisher<T> {
        // Already on the main thread: deliver in place; otherwise hop to the main thread.
        return upstream.flatMap(object : Function<T, Publisher<T>> {
            override fun apply(value:T): Publisher<T> {
                // flatMap does not keep order across inner sources, so an item queued to the main
                // thread can arrive after a later item delivered in place.
                return if(ThreadUtils.isMainThread()) {
                    Flowable.just(value).observeOn(Schedulers.trampoline())
                } else {
                    Flowable.just(value).observeOn(AndroidSchedulers.mainThread())
                }
            }
        })
    }
}
