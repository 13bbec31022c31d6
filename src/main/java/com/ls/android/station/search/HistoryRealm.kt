/*
 * Realm model for one search history entry. The default arguments give Realm the no-argument
 * constructor it needs.
 */
package com.ls.android.station.search

import io.realm.RealmObject

/**
 *<p>description：搜索历史</p>
 **/
open class HistoryRealm(name: String = "", time: String = "") : RealmObject() {
    var name: String
    var time: String

    init {
        this.name = name
        this.time = time
    }
}
