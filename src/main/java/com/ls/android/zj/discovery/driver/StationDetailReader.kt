package com.ls.android.zj.discovery.driver

object StationDetailReader {
    const val name = "stationDetail"
    const val signature = "getStationDetail()Lcom/airbnb/mvrx/Async;"
    val owner get() = DriverServiceState::class

    /**
     * Throws ClassCastException if thisRef is not a DriverServiceState.
     */
    operator fun get(thisRef: Any?): Any? {
        return (thisRef as DriverServiceState).stationDetail
    }
}
