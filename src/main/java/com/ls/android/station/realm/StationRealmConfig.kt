/*
 * Builds the Realm configuration for the station.realm file, limiting its schema to the classes in
 * StationModule.
 */
package com.ls.android.station.realm

import io.realm.RealmConfiguration

/**
 *<p>description：配置</p>
 **/
object StationRealmConfig {
    fun config(): RealmConfiguration {
        return RealmConfiguration.Builder()
            .name("station.realm")
            .modules(StationModule())
            .build()
    }
}
