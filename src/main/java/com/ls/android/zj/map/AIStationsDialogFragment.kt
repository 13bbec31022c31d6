/*
 * Shows a bottom-sheet list of recommended charging stations near the device's last known
 * location. onCreate reads a cached location, passes it to the shared MapViewModel and subscribes
 * to the station result. onViewCreated builds the list adapter and then calls aiStations(), so the
 * result handler can fill the adapter that now exists. Tapping a row opens the station detail
 * screen for logged-in users or the login route otherwise. Tapping the navigation button in a row
 * starts driving navigation from the stored location to that station.
 */
package com.ls.android.zj.map

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconTextView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.MvRxBottomSheetDialogFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.util.AmapUtil
import com.ls.android.persistence.vo.RecommendStationsResult
import com.ls.android.station.map.MapState
import com.ls.android.station.map.MapViewModel
import com.ls.android.zj.R
import org.koin.android.ext.android.inject

/**
 * 推荐电站底部弹窗
 */
class AIStationsDialogFragment :
    MvRxBottomSheetDialogFragment() {

    /**
     * Created in onViewCreated and filled by the success handler; starts out null, so calls on it
     * use safe calls.
     */
    private var tagAdapter: QuickAdapter<RecommendStationsResult.Station>? = null

    val viewModel: MapViewModel.ViewModel by fragmentViewModel()

    val currentUser: CurrentUserType by inject()

    companion object {
        fun newInstance() = AIStationsDialogFragment()
    }

    /**
     * Last known location captured once in onCreate; it is reused as the start point for
     * navigation and is null when no cached fix exists.
     */
    var mCurrentPoint: AMapLocation? = null

    /**
     * Nothing here starts a fresh location request: the client is built only to read its cached
     * fix and is destroyed straight after.
     */
    @SuppressLint("NewApi", "MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化client
        mCurrentPoint = AMapLocationClient(context?.applicationContext).let { client ->
            client.lastKnownLocation.also { client.onDestroy() }
        }

        // A missing location becomes (0.0, 0.0) rather than skipping the call, so the view model
        // always receives a point.
        viewModel.place(
            LatLng(
                mCurrentPoint?.latitude ?: 0.0, mCurrentPoint?.longitude
                    ?: 0.0
            )
        )

        // On failure the error envelope's message is shown and the sheet closes; on success an
        // empty or null list also closes it with a message.
        viewModel.asyncSubscribe(MapState::aiStationsResult, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
            dismiss()
        }, onSuccess = {
            if (it.stationList.isNullOrEmpty()) {
                toast("\u6ca1\u6709\u63a8\u8350\u7684\u7ad9\u70b9")
                dismiss()
            } else {
                // Replaces the adapter's contents with the returned stations, which calls convert
                // for each visible row.
                tagAdapter?.setNewData(it.stationList)
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zj_dialog_map_bottom_ai, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses a vertical linear layout, so rows stack in the order the result lists them.
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(requireActivity())
        // Starts empty; rows only appear once the success handler supplies the list.
        tagAdapter = tagAdapter(arrayListOf())
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = tagAdapter
        // The login check runs at tap time, so a user who logs in while the sheet is open can use
        // the rows without reopening it.
        tagAdapter?.setOnItemClickListener { _, _, position ->
            if (currentUser.isLogin()) {
                val navController = findNavController()
                navController.navigate(
                    R.id.action_mainFragment_to_stationDetailTabsFragment,
                    Bundle().apply {
                        // Null id or name values are sent as empty strings, so the detail screen
                        // always receives both keys.
                        putString(
                            "stationId",
                            tagAdapter?.getItem(position)?.stationId ?: ""
                        )
                        putString(
                            "stationName",
                            tagAdapter?.getItem(position)?.stationName ?: ""
                        )
                        // Tab 0 selects the detail screen's first tab.
                        putInt("tab", 0)
                    })
                // Closes the sheet only after navigating; in the logged-out branch it stays open
                // behind the login screen.
                dismiss()
            } else {
                // 未登录
                ARouter.getInstance().build("/login/0")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }

        // Child clicks reach this handler only for views registered in convert, which is naviLL
        // alone.
        tagAdapter?.setOnItemChildClickListener { _, view, position ->
            val dstLat = tagAdapter?.getItem(position)?.lat ?: "0.0"
            val dstLong = tagAdapter?.getItem(position)?.lon ?: "0.0"
            val end = LatLng(dstLat.toDouble(), dstLong.toDouble())
            when (view.id) {
                R.id.naviLL -> {
                    // Uses the location stored in onCreate, not a fresh one, so the route starts
                    // where the device last reported.
                    val start = LatLng((mCurrentPoint?.latitude ?: 0.0), (mCurrentPoint?.longitude ?: 0.0))
                    AmapUtil.navi(start, end, AmapNaviType.DRIVER, requireActivity())
                }
            }
        }

        // Requests recommendations only after the adapter exists, so the result has a list to
        // fill.
        viewModel.aiStations()
    }

    /**
     * Builds the row adapter; each row shows name, address, free count, three icon lines and a
     * type badge.
     */
    private fun tagAdapter(list: List<RecommendStationsResult.Station>) =
        object : QuickAdapter<RecommendStationsResult.Station>(
            R.layout.rv_item_recommend_station,
            list
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: QuickHolder, item: RecommendStationsResult.Station) {
                helper.setText(R.id.title, item.stationName)
                helper.setText(R.id.address, item.stationAddr)
                // A null free count shows a dash placeholder inside the parentheses instead of
                // "null".
                helper.setText(R.id.pileCount, "(\u7a7a\u95f2:" + (item.freeNums ?: " - - ") + ")")
                helper.addOnClickListener(R.id.naviLL)

                val distanceTextView = helper.getView<IconTextView>(R.id.distance)
                val timeTextView = helper.getView<IconTextView>(R.id.time)
                val priceTextView = helper.getView<IconTextView>(R.id.price)
                // Each line is an icon glyph from a string resource, then two spaces, then the
                // value; for example glyph + "  3.2km".
                val distanceSpannable = SpannableString(
                    getString(R.string.zj_icon_dingwei) +
                            "  ${item.distance}"
                )
                val timeSpannable = SpannableString(
                    getString(R.string.zj_icon_shijian) +
                            "  ${item.duration}"
                )

                val priceSpannable = SpannableString(
                    getString(R.string.zj_icon_zhifu) +
                            "  ${item.price}"
                )
                // Colours range 0 to 1, which is only the first character, so the glyph is tinted
                // and the value keeps the default text colour.
                distanceSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@AIStationsDialogFragment.context!!,
                            R.color.text_primary
                        )
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                timeSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@AIStationsDialogFragment.context!!,
                            R.color.colorAccent
                        )
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                priceSpannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this@AIStationsDialogFragment.context!!,
                            R.color.neon_carrot
                        )
                    ), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                distanceTextView.setText(distanceSpannable)
                timeTextView.setText(timeSpannable)
                priceTextView.setText(priceSpannable)

                // Any flag other than "fastest" or "cheapest", including null, falls to the
                // distance-style badge.
                when (item.flag) {
                    "fastest" -> {
                        helper.setText(
                            R.id.type,
                            "\u6700\u5feb"
                        )
                        helper.setBackgroundRes(
                            R.id.type,
                            R.drawable.shape_ai_station_type_fastest
                        )
                    }
                    "cheapest" -> {
                        helper.setText(
                            R.id.type,
                            "\u6700\u7701"
                        )
                        helper.setBackgroundRes(
                            R.id.type,
                            R.drawable.shape_ai_station_type_cheapest
                        )
                    }
                    else -> {
                        helper.setText(
                            R.id.type,
                            "\u6700\u8fd1"
                        )
                        helper.setBackgroundRes(
                            R.id.type,
                            R.drawable.shape_ai_station_type_distance
                        )

                    }
                }

            }
        }

    /**
     * Left empty because the list is updated through asyncSubscribe instead of state-driven
     * redraws.
     */
    override fun invalidate() {}

}
