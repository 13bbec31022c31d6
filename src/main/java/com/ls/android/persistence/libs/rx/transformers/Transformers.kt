/*
 * Factory methods that return a new instance of each of the three Flowable transformers;
 * observeForUI fixes the second type argument to Any.
 */
package com.ls.android.persistence.libs.rx.transformers

class Transformers {

    companion object {
        fun <T> observeForUI(): FlowableForUITransformer<T, Any> {
            return FlowableForUITransformer()
        }

        fun <T> values(): ValuesTransformer<T> {
            return ValuesTransformer()
        }

        fun <T> errors(): ErrorsTransformer<T> {
            return ErrorsTransformer()
        }
    }
}
