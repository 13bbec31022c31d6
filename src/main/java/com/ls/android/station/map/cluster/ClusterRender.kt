package com.ls.android.station.map.cluster

import android.graphics.drawable.Drawable

interface ClusterRender {
    /**
     * The background of a cluster's marker: clusterNum items; isFinish is 1 when the cluster is a
     * single station (split down to the end), else 0. Null takes the default look.
     */
    fun getDrawAble(clusterNum: Int, isFinish: Int): Drawable?
}
