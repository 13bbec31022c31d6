/*
 * Hosts a deprecated map-station screen that only inflates fragment_map_station and obtains its
 * MvRx view model; the lifecycle overrides and invalidate add nothing of their own.
 */
package com.ls.android.station.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.persistence.code.BaseFragment

/**
 * 地图找站点
 */
@Deprecated("暂时作废")
class MapStationFragment : BaseFragment() {

    /**
     * fragmentViewModel creates this lazily on first access, scoped to this fragment.
     */
    val viewModel: MapStationViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View = inflater.inflate(com.ls.android.station.R.layout.fragment_map_station,container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun invalidate() {
    }
}
