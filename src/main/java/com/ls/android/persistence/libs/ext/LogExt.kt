/*
 * Adds logging helpers to every object that send messages through Timber at verbose, info, debug
 * and error levels, each tagged with the simple class name of the receiver. Each level has three
 * overloads: a format message with arguments, a throwable with a message, and a throwable alone.
 */
package com.ls.android.persistence.libs.ext

import timber.log.Timber

/**
 * Timber.tag sets a one-time tag, so every helper sets it again right before logging; message is a
 * format string filled from args.
 */
fun Any.logv(message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).v(message, *args)
}

fun Any.logv(t: Throwable, message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).v(t, message, *args)
}

fun Any.logv(t: Throwable) {
  Timber.tag(this::class.java.simpleName).v(t)
}

fun Any.logi(message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).i(message, *args)
}

fun Any.logi(t: Throwable, message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).i(t, message, *args)
}

fun Any.logi(t: Throwable) {
  Timber.tag(this::class.java.simpleName).i(t)
}

fun Any.logd(message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).d(message, *args)
}

fun Any.logd(t: Throwable, message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).d(t, message, *args)
}

fun Any.logd(t: Throwable) {
  Timber.tag(this::class.java.simpleName).d(t)
}

fun Any.loge(message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).e(message, *args)
}

fun Any.loge(t: Throwable, message: String, vararg args: Any?) {
  Timber.tag(this::class.java.simpleName).e(t, message, *args)
}

fun Any.loge(t: Throwable) {
  Timber.tag(this::class.java.simpleName).e(t)
}
