/*
 * Shows one charging station's details in a bottom sheet. The id given to newInstance becomes the
 * view model's argument, and the view model loads the station into MapStationState.result. A
 * subscription set up in onCreate then fills the inflated layout when that result succeeds, or
 * dismisses the sheet with a toast when it fails. The distance is measured from the device's last
 * known location, which is read once when the fragment is created.
 */
package com.ls.android.station.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.MvRxBottomSheetDialogFragment
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.station.R
import org.koin.android.ext.android.inject

private const val PERSISTED_VIEW_ID_KEY = "mvrx:persisted_view_id"

class MapBottomDialogFragment : MvRxBottomSheetDialogFragment() {

    companion object {
        fun newInstance(stationId: String): MapBottomDialogFragment {
            val args = Bundle()
            // Stored under MvRx.KEY_ARG so that fragmentViewModel can build the view model's
            // initial state from this station id.
            args.putParcelable(MvRx.KEY_ARG, MapStationArgs(stationId))
            val mapBottomDialogFragment = MapBottomDialogFragment()
            mapBottomDialogFragment.arguments = args
            return mapBottomDialogFragment
        }
    }

    val viewModel: MapStationViewModel.ViewModel by fragmentViewModel()
    val currentConfig: CurrentConfigType by inject()
    val currentUser: CurrentUserType by inject()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_map_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A location client is made only to read the cached last location and is destroyed at
        // once, so no location updates are started.
        val locationClient = AMapLocationClient(context?.applicationContext)
        val locationInfo = locationClient.getLastKnownLocation()
        locationClient.onDestroy()

        // Only the result property is watched. On failure the sheet closes and the error
        // envelope's message is shown, and on success every text field is set from the loaded
        // station.
        viewModel.asyncSubscribe(MapStationState::result, onFail = {
            dismiss()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            requireView().findViewById<TextView>(R.id.title).text = it.stationName ?: ""
            // With no known location the distance view keeps its layout default and is not
            // updated.
            if (locationInfo != null) {
                val newLocation = DPoint(locationInfo.latitude, locationInfo.longitude)
                // Missing station coordinates fall back to 0.0, and the distance is truncated with
                // toInt before DistanceUtil formats it.
                val distance = CoordinateConverter.calculateLineDistance(newLocation, DPoint(it.lat ?: 0.0, it.lon ?: 0.0))
                requireView().findViewById<TextView>(R.id.distance).text = DistanceUtil.distance(distance.toInt())
            }
            requireView().findViewById<TextView>(R.id.address).text = it.stationAddr ?: ""
            // Null counts show as 0 and other missing text fields show a placeholder, so the
            // labels never read null.
            requireView().findViewById<TextView>(R.id.fastTextView).text = "快充${it.dcFreeNums ?: 0}个/空闲${it.dcNums ?: 0}个"
            requireView().findViewById<TextView>(R.id.slowTextView).text = "慢充${it.acFreeNums ?: 0}个/空闲${it.acNums ?: 0}个"
            requireView().findViewById<TextView>(R.id.chargePriceTextView).text = "充电服务费：${it.defAmt?.priceRemark ?: "计费信息异常"}"
            requireView().findViewById<TextView>(R.id.telTextView).text = "服务电话:${it.serviceTel ?: " - - "}"
            requireView().findViewById<TextView>(R.id.operTextView).text = "运营商:${it.operName ?: " - - "}"
            requireView().findViewById<TextView>(R.id.timeTextView).text = "营业时间:${it.busiTime ?: " - - "}"
            requireView().findViewById<MaterialButton>(R.id.commonButton).text = "评论(${it.evaNum ?: 0})"
            // The parking line is filled only when the local config enables it.
            if (currentConfig.local().mapBottomDialogData.haveStopCar) {
                requireView().findViewById<TextView>(R.id.stopCarTextView).text = "停车:${it.parkCarCost()}"
            }

            // Both buttons only close the sheet.
            requireView().findViewById<MaterialButton>(R.id.commonButton).setOnClickListener {
                dismiss()
            }

            requireView().findViewById<MaterialButton>(R.id.detailButton).setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Left empty because the views are filled by the asyncSubscribe callback and not by state
     * rendering.
     */
    override fun invalidate() {

    }
}
