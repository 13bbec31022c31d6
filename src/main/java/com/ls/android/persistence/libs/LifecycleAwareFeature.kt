/*
 * Defines a lifecycle observer whose start and stop run on the owner's ON_START and ON_STOP
 * events.
 */
package com.ls.android.persistence.libs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

interface LifecycleAwareFeature: LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop()
}
