/*
 * Exposes DriverServiceState's agreement by name, getter signature and owning class, and reads it
 * from a receiver.
 */
package com.ls.android.zj.discovery.driver

object AgreementReader {
    const val name = "agreement"
    const val signature = "getAgreement()Lkotlin/Pair;"
    val owner get() = DriverServiceState::class

    operator fun get(thisRef: Any?): Any? {
        // The cast throws if thisRef is not a DriverServiceState.
        return (thisRef as DriverServiceState).agreement
    }
}
