/*
 * Declares a Realm module that groups the three route-guide model classes, so a configuration can
 * register just these schemas.
 */
package com.ls.android.zj.realm

import com.ls.android.zj.routeguide.RouteLineInfoRealm
import com.ls.android.zj.routeguide.RouteLocInfoRealm
import com.ls.android.zj.routeguide.RouteSearchRouteLineInfoRealm
import io.realm.annotations.RealmModule

@RealmModule(
    library = false,
    classes = [
        RouteSearchRouteLineInfoRealm::class,
        RouteLineInfoRealm::class,
        RouteLocInfoRealm::class
    ]
)
class ZJModule
