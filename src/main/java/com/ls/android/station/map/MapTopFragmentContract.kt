/*
 * Lets callers push a city name into the map top bar.
 */
package com.ls.android.station.map

interface MapTopFragmentContract{
    fun setCityName(name: String)
}
