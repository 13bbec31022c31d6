/*
 * Declares a Realm library module whose schema holds only HistoryRealm.
 */
package com.ls.android.station.realm

import com.ls.android.station.search.HistoryRealm
import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [HistoryRealm::class])
class StationModule
