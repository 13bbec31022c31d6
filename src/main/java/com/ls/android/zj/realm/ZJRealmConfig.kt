/*
 * Builds the Realm configuration for a file named zj.realm, holding only ZJModule's classes.
 */
package com.ls.android.zj.realm

import io.realm.RealmConfiguration

object ZJRealmConfig {
    fun config(): RealmConfiguration {
        return RealmConfiguration.Builder()
            .name("zj.realm")
            .modules(ZJModule())
            .build()
    }
}
