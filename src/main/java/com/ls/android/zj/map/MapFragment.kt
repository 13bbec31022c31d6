/*
 * Shows charging stations on an AMap map as clustered markers, with a top bar for city, search,
 * filter and list, plus scan, service-phone, about and locate buttons. onCreate subscribes to the
 * MapViewModel state so that each change of stations or the online flag rebuilds the markers
 * through initMarkers, and it caches the operator list in MMKV. The map is set up once in
 * onCreateView through initMapUI. Once the map has loaded, the first location is sent to the view
 * model and stations are requested. Camera moves, city events and filter events all go back
 * through the view model or the camera. The last camera position is kept in the companion object
 * so that a new instance reopens where the old one stopped.
 */
package com.ls.android.zj.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.google.gson.Gson
import com.ls.android.persistence.city.CitiesFragment
import com.ls.android.persistence.city.CityModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.isLogin
import com.ls.android.persistence.code.mmkv
import com.ls.android.persistence.event.CityEvent
import com.ls.android.persistence.event.MainEvent
import com.ls.android.persistence.event.MapEvent
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.ext.stringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.scan.ScanActivity
import com.ls.android.persistence.util.FontUtils
import com.ls.android.persistence.view.LsQmuiTopBarLayout
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.vo.StationsResult
import com.ls.android.station.map.MapState
import com.ls.android.station.map.MapViewModel
import com.ls.android.station.map.cluster.Cluster
import com.ls.android.station.map.cluster.ClusterClickListener
import com.ls.android.station.map.cluster.ClusterItem
import com.ls.android.station.map.cluster.ClusterOverlay
import com.ls.android.station.map.cluster.ClusterRender
import com.ls.android.station.map.cluster.RegionItem
import com.ls.android.zj.R
import com.ls.android.zj.notification.MapNotificationFeature
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class MapFragment : BaseFragment() {

    @SuppressLint("SetTextI18n")
    val mLocationListener = AMap.OnMyLocationChangeListener { location ->
        mCurrentLocation = LatLng(location.latitude, location.longitude)
        if (TextUtils.isEmpty(cityName)) {
            // Takes the fourth '#'-separated field of the location's string form, keeps the text
            // after its '=', and appends the icon character that cityButton's click handler later
            // drops with dropLast(1).
            cityName = location.toString().split("#")[3].split("=")[1] + getString(R.string.zj_icon_xiangxia)
            cityButton.text = cityName
            // 以本地位置定位,移动到当前位置
            aMap?.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(LatLng(location.latitude, location.longitude), 14f, 0f, 0f)
                )
            )
        }
    }

    /**
     * When the map has loaded, it sends mCurrentLocation to the view model (still HANGZHOU if no
     * fix has arrived yet) and requests stations. The results come back through the
     * selectSubscribe in onCreate.
     */
    val mMapLoad = AMap.OnMapLoadedListener {
        viewModel.place(mCurrentLocation)
        viewModel.stations()
    }

    companion object {
        // 默认中心点：杭州
        val HANGZHOU = LatLng(30.287459, 120.153576)

        // 通过 mCameraPosition 保存地图的视图坐标，重新初始化时进行复位操作
        var mCameraPosition: CameraPosition? = null
        fun newInstance() = MapFragment()
    }

    private var aMap: AMap? = null
    var cacheView: View? = null
    private var textureMapView: TextureMapView? = null
    /**
     * Latest device location. It starts at HANGZHOU and is overwritten by mLocationListener.
     */
    private var mCurrentLocation = HANGZHOU
    /**
     * City centre picked through CityEvent. When no camera position is saved, initMapUI prefers it
     * over mCurrentLocation.
     */
    private var mCurrentPlace: LatLng? = null
    lateinit var mapNotificationFeature: MapNotificationFeature
    var cityName = ""

    val viewModel: MapViewModel.ViewModel by fragmentViewModel()

    val currentConfig by inject<CurrentConfigType>()
    private lateinit var cityButton: Button
    /**
     * Operator list from the last opersResult, rewritten in full on each success.
     */
    val opers = mutableListOf<OperatorsResult.Data>()
    val citiesFragment = CitiesFragment()
    /**
     * Holds the JSON of opers under the key "mmkv_opers".
     */
    val opersMMKV: StringMMKVType = mmkv().stringMMKV("mmkv_opers")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        EventBus.getDefault().register(this)
        mapNotificationFeature = MapNotificationFeature(requireContext(), childFragmentManager)
        lifecycle.addObserver(mapNotificationFeature)
        // Fires when either stations or isOnLine changes. The stations pair is destructured as
        // (normal, mainten), and the online flag picks the second list, so toggling the checkbox
        // redraws the markers without a reload.
        viewModel.selectSubscribe(MapState::stations, MapState::isOnLine) { (normalStations, maintenStations), isOnLine ->
            if (isOnLine) initMarkers(maintenStations) else initMarkers(normalStations)
        }

        viewModel.asyncSubscribe(MapState::opersResult, onFail = {}) {
            opers.clear()
            it.operList?.let { it1 -> opers.addAll(it1) }
            // Deletes the old entry before writing, so the stored JSON always matches the list
            // just received, including an empty list when operList is null.
            opersMMKV.delete()
            opersMMKV.set(Gson().toJson(opers))
        }
    }

    override fun onResume() {
        super.onResume()
        textureMapView?.onResume()
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        textureMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        textureMapView?.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing pending delayed counts here keeps showNearStationsNum from touching
        // requireView after the view is gone.
        disposables.clear()
        val parent: ViewParent? = cacheView?.parent
        // cacheView is reused across view recreation, so it is detached from its old parent to
        // allow onCreateView to return it again.
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
    }

    override fun onDestroy() {
        // 记录
        this.setCameraPosition(aMap?.cameraPosition)
        super.onDestroy()
        textureMapView?.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    protected override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        Timber.d("ylk---onCreateView")
        // Inflates and wires the layout only once. Later calls return the same view, so the map,
        // listeners and notification fragment are not created twice.
        if (this.cacheView == null) {
            val cacheView = inflater.inflate(R.layout.zj_fragment_map, container, false)
            textureMapView = cacheView.findViewById(R.id.mapView)
            val rightBottom = cacheView.findViewById<LsQmuiTopBarLayout>(R.id.topBar).addRightTextButton(R.string.zj_icon_sousuo, R.id.map_toolbar_search)

            val filterButton = cacheView.findViewById<LsQmuiTopBarLayout>(R.id.topBar).addRightTextButton(R.string.zj_icon_shaixuan, R.id.map_toolbar_filter)

            val listButton = cacheView.findViewById<LsQmuiTopBarLayout>(R.id.topBar).addRightTextButton(R.string.zj_icon_liebiao, R.id.map_toolbar_list)

            cityButton = cacheView.findViewById<LsQmuiTopBarLayout>(R.id.topBar).addLeftTextButton(cityName, R.id.map_toolbar_city)
            with(listButton) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            with(filterButton) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            with(rightBottom) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }

            with(cityButton) {
                typeface = FontUtils.TYPEFACE_LS
            }
            with(listButton) {
                typeface = FontUtils.TYPEFACE_LS
            }
            with(filterButton) {
                typeface = FontUtils.TYPEFACE_LS
            }
            with(rightBottom) {
                typeface = FontUtils.TYPEFACE_LS
            }

            rightBottom.setOnClickListener {
                it.findNavController().navigate(R.id.action_mainFragment_to_stationsSearchFragment)
            }

            filterButton.setOnClickListener {
                EventBus.getDefault().post(MainEvent(MainEvent.FILTER))
            }

            listButton.setOnClickListener { it.findNavController().navigate(R.id.action_mainFragment_to_stationTabsFragment) }

            cityButton.setOnClickListener {
                // 去掉城市名末尾的图标字符
                val citiesBundle = Bundle().apply { putString("city", cityName.dropLast(1)) }
                cacheView.findNavController().navigate(R.id.action_mainFragment_to_citiesFragment, citiesBundle)
            }

            cacheView.findViewById<ImageView>(R.id.aboutIV).setOnClickListener {
                val dialog = MaterialDialog(activity!!)
                dialog
                    .customView(R.layout.map_about)
                    .findViewById<TextView>(R.id.close_icon).setOnClickListener {
                        dialog.dismiss()
                    }
                dialog.show()
            }

            cacheView.findViewById<ImageView>(R.id.locationIV).setOnClickListener {
                aMap?.moveCamera(
                        CameraUpdateFactory
                                .newCameraPosition(CameraPosition(mCurrentLocation, 14f, 0f, 0f))
                )
            }

            cacheView.findViewById<ImageView>(R.id.serviceTelImageView).setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                MaterialDialog(activity!!).apply {
                    title(text = "客服")
                    message(text = currentConfig.tel())
                    positiveButton(text = "拨打") {
                        val serverUri = Uri.parse("tel:" + currentConfig.tel())
                        val intent = Intent(Intent.ACTION_DIAL, serverUri)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                }.show()
            }

            // Runs before cacheView is stored. It depends on textureMapView, set just above, and
            // on mapNotificationFeature from onCreate.
            initMapUI(savedInstanceState, cacheView)
            mapNotificationFeature.addMapNotificationFragment(R.id.mapNotificationFL)
            this.cacheView = cacheView
        }

        return this.cacheView!!
    }


    /**
     * Returns early when the layout has no map view. The camera starts at the saved position if
     * there is one, otherwise at mCurrentPlace, otherwise at mCurrentLocation, always at zoom 14
     * with no tilt or bearing.
     */
    fun initMapUI(savedInstanceState: Bundle?, view: View) {
        textureMapView ?: return
        textureMapView?.onCreate(savedInstanceState)
        aMap = textureMapView?.map
        getCameraPosition()?.also {
            aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(it))
        } ?: run {
            aMap?.moveCamera(
                CameraUpdateFactory
                    .newCameraPosition(CameraPosition(mCurrentPlace ?: mCurrentLocation, 14f, 0f, 0f))
            )
        }

        aMap?.uiSettings?.apply {
            this.isZoomControlsEnabled = false
            this.isRotateGesturesEnabled = false
            this.isTiltGesturesEnabled = false
        }

        aMap?.setMyLocationStyle(MyLocationStyle().apply {
            interval(2000)
            strokeWidth(0f)
            myLocationType(0)
        })

        // Location must be enabled before the listener is set for mLocationListener to receive
        // fixes.
        aMap?.isMyLocationEnabled = true
        aMap?.setOnMyLocationChangeListener(mLocationListener)
        aMap?.setOnMapLoadedListener(mMapLoad)
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(14f))
        // Only finger release triggers a recount, so the count follows pans and pinches once the
        // gesture ends.
        aMap?.setOnMapTouchListener {
            when (it?.action) {
                MotionEvent.ACTION_UP -> showNearStationsNum()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.scanImage).setOnClickListener {
            // Users who are not logged in are sent to the login route instead of the camera
            // permission request.
            if (!isLogin()) {
                ARouter.getInstance()
                        .build("/login/0").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
            } else {
                RxPermissions(this).request(Manifest.permission.CAMERA).subscribe { granted ->
                    if (granted)
                        // Opens the scanner only after CAMERA is granted, with request code ScanActivity.SCAN_CODE
                        // for the activity's result.
                        ARouter.getInstance().build("/scan/0").navigation(this.requireActivity(), ScanActivity.SCAN_CODE)
                     else
                        toast("授权失败...")
                }
            }
        }
        requireView().findViewById<CheckBox>(R.id.onLineCheckBox).setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOnLine(isChecked)
        }
        requireView().findViewById<ImageView>(R.id.aiStationImageView).setOnClickListener {
            AIStationsDialogFragment.newInstance().show(childFragmentManager, "aiStationBottomDialog")
        }
    }

    private fun AIStations() {


    }

    private fun getTarget(): LatLng {
        return HANGZHOU
    }

    /**
     * Reads and writes the companion-level position that is shared by all instances of this
     * fragment.
     */
    private fun getCameraPosition() = mCameraPosition
    private fun setCameraPosition(cameraPosition: CameraPosition?) {
        mCameraPosition = cameraPosition
    }

    private fun showStation(stationId: String?) {
        // A null station id is passed on as an empty string.
        MapBottomDialogFragment.newInstance(stationId ?: "").show(childFragmentManager, "mapBottomDialog")
    }

    /**
     * Rebuilds every marker from the given list. Existing overlays are cleared first so that old
     * clusters do not stay on the map, and a missing lat or lon becomes 0.0. Items are clustered
     * within a radius of 40 dp, converted to pixels.
     */
    private fun initMarkers(station: List<StationsResult.Chc>) {
        val items = mutableListOf<ClusterItem>()
        station.forEach { item ->
            items.add(RegionItem(LatLng(item.lat ?: 0.0, item.lon ?: 0.0), item))
        }

        // Without a map (for example, when the layout had no map view) the items are built but not
        // shown.
        aMap ?: return
        aMap!!.clear(true)
        // 添加标注
        val clusterOverlay = ClusterOverlay(aMap!!, items, QMUIDisplayHelper.dpToPx(40), context!!)
        // Supplies no custom drawable for any cluster size.
        clusterOverlay.setClusterRenderer(object : ClusterRender {
            override fun getDrawAble(clusterNum: Int, isFinish: Int): Drawable? {
                return null
            }
        })
        clusterOverlay.setOnClusterClickListener(object : ClusterClickListener {
            override fun onClick(marker: Marker, clusterItems: List<ClusterItem>) {
                // For a cluster of several items, it centres on the first item, zooms in one level
                // and recounts. For a single item, it opens the station bottom sheet with that
                // item's stationId.
                if (clusterItems.size > 1) {
                    aMap?.moveCamera(CameraUpdateFactory.newLatLng(clusterItems[0].position))
                    aMap?.moveCamera(CameraUpdateFactory.zoomIn())
                    showNearStationsNum()
                } else {
                    val stationId = clusterItems[0].station?.stationId
                    showStation(stationId)
                }
            }

        })
        showNearStationsNum()
    }


    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Each call schedules one recount 1200 ms later, on the main thread, and adds it to
     * disposables. The radius is the straight-line distance from the camera target to the far-left
     * corner of the visible region.
     */
    private fun showNearStationsNum() {
        disposables.add(Observable.just("")
            .delay(1200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Below 1000 m the metres are rounded, then floored to tens: 734.6 becomes 735 and
                // then 730. Otherwise the distance is given in kilometres, rounded: 2600 becomes
                // 2.6 and then 3.
                val distance = if (AMapUtils.calculateLineDistance(aMap?.cameraPosition?.target, aMap?.projection?.visibleRegion?.farLeft) < 1000)
                    "附近${AMapUtils.calculateLineDistance(aMap?.cameraPosition?.target, aMap?.projection?.visibleRegion?.farLeft).roundToInt() / 10 * 10}米"
                else "附近${AMapUtils.calculateLineDistance(aMap?.cameraPosition?.target, aMap?.projection?.visibleRegion?.farLeft).div(1000).roundToInt()}公里"

                // Adds up the items of each on-screen marker whose object is a Cluster. Other
                // markers fail the cast, and their exception is printed and skipped.
                var sum = 0
                aMap?.mapScreenMarkers?.forEach { marker ->
                    try {
                        val cluster = marker.`object` as Cluster
                        sum += cluster.mClusterItems.size
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                requireView().findViewById<TextView>(R.id.stationCountTextView).text = stationCount("${distance}有${sum}个充电站")
            })
    }

    /**
     * Colours the text between the first "有" and the first "个". For example, "附近730米有12个充电站" gets
     * its "12" highlighted.
     */
    private fun stationCount(distanceStr: String): SpannableString {
        val spannableString = SpannableString(distanceStr)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neon_carrot))
        spannableString.setSpan(colorSpan, distanceStr.indexOf("有") + 1, distanceStr.indexOf("个"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun onCityEventResult(event: CityEvent) {
        // Only the current-city event is handled. It replaces the label, stores the city centre in
        // mCurrentPlace and moves the camera there at zoom 14.
        if (event.type == CityEvent.CURR_CITY_KEY) {
            with(event.obj1 as CityModel) {
                cityName = this.city + getString(R.string.zj_icon_xiangxia)
                mCurrentPlace = LatLng(this.lat, this.lng)
                cityButton.text = cityName
                aMap?.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(mCurrentPlace, 14f, 0f, 0f)))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapEventResult(event: MapEvent) {
        if (event.type == MapEvent.FILTER) {
            // obj1 must be a FilterParams, and a different type throws at this cast. Type and free
            // are set before the reload too.
            with(event.obj1 as FilterParams) {
                viewModel.type(type)
                // The panel's operator ids (FilterParams.opers) are passed, then stations are
                // reloaded with the new filter.
                viewModel.operId(opers)
                viewModel.free(this.free)
                viewModel.stations()
            }
        }
    }

    /**
     * Kept empty because the state is handled by the subscriptions in onCreate, not here.
     */
    override fun invalidate() {}

}
