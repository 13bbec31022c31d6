package com.ls.android.persistence.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

/**
 * A LiveData of [body] applied to each value of this one.
 */
fun <X, Y> LiveData<X>.map(body: (X) -> Y): LiveData<Y> = Transformations.map(this) { body(it) }

/**
 * Makes a `when` on a sealed type or enum an expression, so the compiler checks that every case is
 * matched.
 */
val <T> T.checkAllMatched: T
    get() = this
