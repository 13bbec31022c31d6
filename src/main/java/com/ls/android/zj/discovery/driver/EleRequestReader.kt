/*
 * Exposes DriverServiceState's eleRequest by name, getter signature and owning class, and reads it
 * from a receiver.
 */
package com.ls.android.zj.discovery.driver

object EleRequestReader {
    const val name = "eleRequest"
    const val signature = "getEleRequest()Lcom/airbnb/mvrx/Async;"
    val owner get() = DriverServiceState::class

    operator fun get(thisRef: Any?): Any? {
        return (thisRef as DriverServiceState).eleRequest
    }
}
