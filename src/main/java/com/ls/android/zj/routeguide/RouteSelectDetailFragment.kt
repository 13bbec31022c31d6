/*
 * Plans and shows a driving route on an AMap map, either redrawing a saved route (viewType 0) or
 * building a new one leg by leg through charging stations and storing it in Realm (viewType 1).
 * onViewCreated reads the fragment arguments, and initialize fills the start, way and end point
 * lists and starts the first AMapNavi calculation. Every result comes back through
 * onCalculateRouteSuccess, which branches on mIsChooseRoute and mIsDraw. With mIsChooseRoute false
 * it compares two strategies. With mIsDraw false it walks the path to the range limit and asks the
 * view model for stations, whose answer arrives in getRouteLineSuccess. Otherwise it draws the
 * whole route, shows totals and may save. Picking a station's info window adds it as a way point
 * and recalculates, so the *List and *DrawList fields and the flags are shared state that every
 * branch reads and rewrites.
 */
package com.ls.android.zj.routeguide

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.AMapCarInfo
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviPath
import com.amap.api.navi.model.AMapNaviRouteNotifyData
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.autonavi.tbt.TrafficFacilityInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.StringUtils
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.city.PreferenceUtil
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.vo.PlanChargeStationsInfoModel
import com.ls.android.persistence.vo.RouteLineNaviStepModel
import com.ls.android.zj.R
import com.ls.android.zj.map.MapBottomDialogFragment
import com.ls.android.zj.realm.ZJRealmConfig
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import io.realm.Realm
import java.util.UUID
import org.koin.android.ext.android.inject

class RouteSelectDetailFragment :
        BaseFragment(),
        AMapNaviListener,
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Its planChargeStationsInfoModel is observed in onCreate, and that observation is how the
     * station search results come back to this fragment.
     */
    val viewModel: RouteSelectDetailViewModel.ViewModel by fragmentViewModel()
    val currentUser: CurrentUserType by inject()
    /**
     * Fetched again with getInstance in initialize, clearRoute and calculateRouteLine, and this
     * fragment is registered as listener each time, so route callbacks reach
     * onCalculateRouteSuccess and onCalculateRouteFailure.
     */
    private var mAMapNavi: AMapNavi? = null
    /**
     * Overwritten in initialize with the first start point of the model, and used as the origin of
     * the first station search.
     */
    private var startLatlng = NaviLatLng(39.925041, 116.437901)
    private var endLatlng = NaviLatLng(39.955846, 116.352765)
    private var naviLatLng: NaviLatLng? = null
    private var chooseRouteSuccess: Boolean = false
    /**
     * Set true by drawRoutes and false by onCalculateRouteFailure; changeRoute refuses to switch
     * routes while it is false.
     */
    private var calculateSuccess: Boolean = false
    private lateinit var mAdapter: QuickAdapter<RouteSelectRouteLineModel>
    /**
     * While false, onCalculateRouteSuccess runs the strategy comparison branch. It is set true for
     * viewType 0 and by the next button, after which results go to the search or draw branch.
     */
    internal var mIsChooseRoute = false
    private val mSelectRouteList = ArrayList<RouteSelectRouteLineModel>()
    private var mAdapterStation: QuickAdapter<RouteLocInfoRealm>? = null
    /**
     * Rows of the station list adapter, kept in start, way, end order; saveDataToDataBase rebuilds
     * it from the stored copies.
     */
    private val mRouteLocInfoRealmList = ArrayList<RouteLocInfoRealm>()
    private var viewType: Int = 0 // 0: showing a saved route, 1: planning a new route that gets saved
    private var mBottomSheetDialog: BottomSheetDialog? = null
    private var mAmap: AMap? = null
    /**
     * The route as entered: one start, the way points (growing as stations are picked) and one
     * end. wayInfoList holds the picked station objects in the same order as wayList, for saving.
     */
    private val startList = ArrayList<NaviLatLng>()
    private val wayList = ArrayList<NaviLatLng>()
    private val wayInfoList = ArrayList<RouteLocInfoRealm>()
    private val endList = ArrayList<NaviLatLng>()
    /**
     * The points actually passed to calculateDriveRoute. During a station search, start holds the
     * last picked station and way is empty, so only the next leg is calculated. Before a full
     * draw, all three are reset from startList, wayList and endList.
     */
    private val startDrawList = ArrayList<NaviLatLng>()
    private val wayDrawList = ArrayList<NaviLatLng>()
    private val endDrawList = ArrayList<NaviLatLng>()
    private var mStartMarker: Marker? = null
    private var mEndMarker: Marker? = null
    /**
     * Overlays keyed by insertion order: drawRoutes uses the current size as key, so the first
     * overlay is 0 and the second is 1. The keys are the indexes the strategy toggles pass to
     * changeRoute.
     */
    private val RouteLineOverlays = SparseArray<RouteLineOverlay>()
    /**
     * Raised on every changeRoute, so the latest selected overlay is drawn above the earlier ones.
     */
    private var zindex = 1
    /**
     * False during the first comparison calculation and true once the second one has started; it
     * decides which pair of labels receives the totals and when the next button panel appears.
     */
    private var mIsChooseRouteFinish = false
    /**
     * True until the first station response arrives. The first search starts at startLatlng with
     * the current_mileage preference; later searches start at the leg start and use the
     * max_mileage preference.
     */
    private var isFirstCaul = true
    private var myRouteInfoRealm: Realm? = null
    /**
     * The managed record created in saveDataToDataBase.
     */
    private var mRouteLineInfoRealm: RouteLineInfoRealm? = null
    private var mRouteLineMapInfoModel: RouteLineInfoModel? = null
    private var mRoutePopupWindowUtil: RoutePopupWindowUtil? = null
    /**
     * Stations handed to RouteLineOverlay for drawing: the saved way stations in viewType 0, or
     * the stations picked so far in a new plan.
     */
    private val myStationList = ArrayList<RouteLocInfoRealm>()
    /**
     * When true, the next calculation result draws the full route; when false, it runs a station
     * search on the leg.
     */
    private var mIsDraw = false
    /**
     * First path of the latest calculation in the search branch, whose steps are walked to find
     * where the range runs out.
     */
    private var mDrawRouteId = 0
    private var mDrawAMapNaviPath: AMapNaviPath? = null
    /**
     * Strategy passed to calculateDriveRoute and stored with a saved route. It starts at 8; the
     * highSelectLl toggle sets 8 and the unhighSelectLl toggle sets 6.
     */
    private var mStrategyFlag = 8
    /**
     * Steps from the path start through the cutoff step, rebuilt for every station search and sent
     * with the request.
     */
    private var mStepsParams: MutableList<RouteLineNaviStepModel>? = null
    /**
     * Station markers from the latest response; cleanMarker destroys them and getRouteLineSuccess
     * empties the list.
     */
    private val mMarkerList = ArrayList<Marker>()
    private var mSelectStationInfo: RouteLocInfoRealm? = null
    /**
     * Set once the remaining path fits within range. It allows saving in the draw branch and stops
     * drawRoutes from offering station info windows.
     */
    private var isFinish = false
    /**
     * Total time and length of the last fully drawn path, copied into the saved record.
     */
    private var mAllTime = 0
    private var mAllLength = 0
    private var routeIndex = 0
    private var bs_title: TextView? = null
    private var bs_slow: TextView? = null
    private var bs_quick: TextView? = null
    private var bs_distance: TextView? = null
    private var bs_address: TextView? = null
    private var bs_charge: LinearLayout? = null
    private var bs_nav: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened once per fragment instance and closed in onDestroy; every read, delete and write
        // here goes through this instance.
        myRouteInfoRealm = Realm.getInstance(ZJRealmConfig.config())
        // Only a ret of 200 reaches getRouteLineSuccess; other values are not handled here.
        viewModel.selectSubscribe(RouteSelectDetailState::planChargeStationsInfoModel) {
            if (it.ret == 200) {
                getRouteLineSuccess(it)
            }
        }
    }
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Puts the status bar back into light mode each time the fragment becomes visible again.
        if(!hidden) QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }
    override fun onCreateView(
            inflater: LayoutInflater,
            savedInstanceState: Bundle?,
            container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.route_fragment_select_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("\u9009\u62e9\u8def\u7ebf")
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        // The map view must receive onCreate with the saved state before initialize reads its map.
        requireView().findViewById<TextureMapView>(R.id.naviView).onCreate(savedInstanceState)
        // The arguments must be present, because arguments!! throws otherwise; the model may be
        // missing, which leaves every point list empty.
        mRouteLineMapInfoModel = arguments!!.getParcelable("RouteLineInfoModel")
        viewType = arguments!!.getInt("viewType", 0)
        // Hidden in both modes. The search branch later clicks it in code to show the station list
        // and finish panel.
        requireView().findViewById<MaterialButton>(R.id.submitSaveRouteLine).visibility = View.GONE
        // A saved route skips the strategy comparison: mIsChooseRoute and mIsDraw are set so the
        // first result is drawn directly.
        if (viewType == 0) {
            mIsChooseRoute = true
            requireView().findViewById<LinearLayout>(R.id.routeLineBottomLl).visibility = View.VISIBLE
            // Deletes the saved record with the model's id inside a write transaction, then leaves
            // the screen; an empty id only shows a toast.
            requireView().findViewById<QMUITopBarLayout>(R.id.topbar).addRightTextButton("\u5220\u9664", R.id.route_select_delete).setOnClickListener {
                if (mRouteLineMapInfoModel != null) {
                    val id = mRouteLineMapInfoModel!!.id
                    if(!TextUtils.isEmpty(id)){
                        // db!! throws if no record has this id, which would leave the transaction
                        // unopened.
                        val db: RouteLineInfoRealm? = myRouteInfoRealm!!.where(RouteLineInfoRealm::class.java).equalTo("id", id).findFirst()
                        myRouteInfoRealm!!.beginTransaction()
                        db!!.deleteFromRealm()
                        myRouteInfoRealm!!.commitTransaction()
                        Toast.makeText(requireActivity(),"\u5220\u9664\u6210\u529f\uff01",Toast.LENGTH_SHORT).show()
                        popBackStack()
                    }else{
                        Toast.makeText(requireActivity(),"\u6570\u636e\u6709\u8bef\uff01",Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Inside apply the unqualified startList and endList are the model's own lists, which
            // is why initialize qualifies the fragment's lists with
            // this@RouteSelectDetailFragment.
            mRouteLineMapInfoModel?.apply {
                for (data in startList) {
                    mRouteLocInfoRealmList.add(data)
                }
                for (data in wayStationList) {
                    mRouteLocInfoRealmList.add(data)
                }
                for (data in endList) {
                    mRouteLocInfoRealmList.add(data)
                }
            }
            mIsDraw = true
        } else {
            // A new plan starts with the first toggle selected, matching the default strategy of
            // 8.
            requireView().findViewById<LinearLayout>(R.id.highSelectLl).isSelected = true
            requireView().findViewById<LinearLayout>(R.id.unhighSelectLl).isSelected = false
        }

        // On recreation from saved state initialize does not run, so the map markers, navigation
        // listener and click handlers are not set up again.
        if (savedInstanceState == null) {
            initialize()
        }
    }

    private fun initialize() {
        initBottomView()
        // The preference value is divided by 1000 for display, so 250000 shows as 250;
        // Html.fromHtml is used because the string resource carries markup.
        val allMileage = PreferenceUtil.getLong(context, "com.longshine.current_mileage")
        requireView().findViewById<TextView>(R.id.stopLocInfoTv).text = Html.fromHtml(getString(R.string.route_route_line_stop_loc_info, "" + allMileage / 1000))
        mRoutePopupWindowUtil = RoutePopupWindowUtil()

        mAmap = requireView().findViewById<TextureMapView>(R.id.naviView).map
        // Both markers are added with an icon but no position.
        mStartMarker = mAmap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.start))).visible(true).title("\u8d77\u70b9").snippet("\u51fa\u53d1"))
        mEndMarker = mAmap!!.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.end))).visible(true).title("\u7ec8\u70b9").snippet("\u7ed3\u675f"))

        // The navigation singleton is taken from the application context so it does not keep the
        // activity alive.
        mAMapNavi = AMapNavi.getInstance(activity!!.applicationContext)
        mAMapNavi!!.addAMapNaviListener(this)

        // A calculation starts only when the model has at least one start and one end point. Only
        // the first entry of each is used; all way stations are kept.
        mRouteLineMapInfoModel?.apply {
            if (startList != null && startList.size > 0) {
                if (endList != null && endList.size > 0) {
                    this@RouteSelectDetailFragment.startList.clear()
                    this@RouteSelectDetailFragment.wayList.clear()
                    this@RouteSelectDetailFragment.endList.clear()
                    wayInfoList.clear()
                    myStationList.clear()
                    this@RouteSelectDetailFragment.startList.add(NaviLatLng(startList[0].lat, startList[0].lon))
                    startDrawList.add(NaviLatLng(startList[0].lat, startList[0].lon))
                    if (wayStationList != null && wayStationList.size > 0) {
                        for (data in wayStationList!!) {
                            this@RouteSelectDetailFragment.wayList.add(NaviLatLng(data.lat, data.lon))
                            wayDrawList.add(NaviLatLng(data.lat, data.lon))
                            // For a saved route the stored way stations go into myStationList so
                            // the overlay draws them.
                            if (viewType == 0) {
                                myStationList.add(data)
                            }
                        }
                    }
                    this@RouteSelectDetailFragment.endList.add(NaviLatLng(endList[0].lat, endList[0].lon))
                    endDrawList.add(NaviLatLng(endList[0].lat, endList[0].lon))

                    startLatlng = NaviLatLng(this@RouteSelectDetailFragment.startList[0].latitude, this@RouteSelectDetailFragment.startList[0].longitude)
                    endLatlng = NaviLatLng(this@RouteSelectDetailFragment.endList[0].latitude, this@RouteSelectDetailFragment.endList[0].longitude)
                    try {
                        if (mRouteLineInfoRealm!!.strategyFlag > 0)
                            mStrategyFlag = mRouteLineInfoRealm!!.strategyFlag
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The result arrives in onCalculateRouteSuccess, which decides from
                    // mIsChooseRoute and mIsDraw what to do with it.
                    calculateRouteLine(mStrategyFlag)
                }
            }
        }

        // setNewData takes mRouteLocInfoRealmList itself, so when saveDataToDataBase later refills
        // that list and calls notifyDataSetChanged, the stored rows appear.
        requireView().findViewById<MaterialButton>(R.id.submitSaveRouteLine).setOnClickListener {
            mAdapterStation!!.setNewData(mRouteLocInfoRealmList)
            requireView().findViewById<MaterialButton>(R.id.submitSaveRouteLine).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.routeLineFinishBottomLl).visibility = View.VISIBLE

        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // Built before any click, over the same list; in viewType 0 that list already holds the
        // saved start, way and end points.
        mAdapterStation = adapterStation(mRouteLocInfoRealmList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapterStation

        requireView().findViewById<LinearLayout>(R.id.routeLineStationLl).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.routeLineBottomLl).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.routeLineStationLl).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.routeLineFinishInfoTv).text = Html.fromHtml(getString(R.string.route_route_line_finish))
        requireView().findViewById<LinearLayout>(R.id.routeLineFinishBottomLl).setOnClickListener {
            findNavController().navigate(R.id.action_routeSelectDetailFragment_to_routeMyRouteFragment, Bundle())
        }
        // Changes the strategy used for later calculations and highlights overlay 0, the one from
        // the first comparison calculation; changeRoute does nothing until a route has been drawn.
        requireView().findViewById<LinearLayout>(R.id.highSelectLl).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.highSelectLl).isSelected = true
            requireView().findViewById<LinearLayout>(R.id.unhighSelectLl).isSelected = false
            mStrategyFlag = 8
            changeRoute(0)
        }
        // Same as the other toggle but with strategy 6 and overlay 1, the one from the second
        // comparison calculation.
        requireView().findViewById<LinearLayout>(R.id.unhighSelectLl).setOnClickListener {
            requireView().findViewById<LinearLayout>(R.id.highSelectLl).isSelected = false
            requireView().findViewById<LinearLayout>(R.id.unhighSelectLl).isSelected = true
            mStrategyFlag = 6
            changeRoute(1)

        }
        // Ends the comparison. Overlays are cleared and the route is recalculated with the chosen
        // strategy; because mIsDraw is still false, that result starts the first station search.
        requireView().findViewById<MaterialButton>(R.id.routeSelectNextBtn).setOnClickListener {
            mIsChooseRoute = true
            requireView().findViewById<LinearLayout>(R.id.routeSelectViewLl).visibility = View.GONE
            cacalculateRouteLineWithClean()
        }

    }

    /**
     * All writes share one transaction. The points are copied into Realm with copyToRealm and
     * tagged with type 1 for start, 0 for way and 2 for end, each with a new random id. Setting
     * type and id after the copy still persists, because the copies are managed objects inside the
     * open transaction. mRouteLineMapInfoModel must be non-null.
     */
    private fun saveDataToDataBase() {
        myRouteInfoRealm!!.beginTransaction()
        mRouteLineInfoRealm = myRouteInfoRealm!!.createObject(RouteLineInfoRealm::class.java)
        mRouteLineInfoRealm!!.id = UUID.randomUUID().toString()
        mRouteLineInfoRealm!!.startLocName = mRouteLineMapInfoModel!!.startLocName
        mRouteLineInfoRealm!!.endLocName = mRouteLineMapInfoModel!!.endLocName
        mRouteLineInfoRealm!!.allTime = mAllTime
        mRouteLineInfoRealm!!.allLength = mAllLength
        mRouteLineInfoRealm!!.strategyFlag = mStrategyFlag
        // Cleared so the adapter shows the stored copies, in start, way, end order, instead of the
        // rows it held before.
        mRouteLocInfoRealmList.clear()
        mRouteLineMapInfoModel?.apply {
            for (data in startList) {
                val copyToRealm = myRouteInfoRealm!!.copyToRealm(data)
                mRouteLineInfoRealm!!.startList.add(copyToRealm)
                copyToRealm.type = 1
                copyToRealm.id = UUID.randomUUID().toString()
                mRouteLocInfoRealmList.add(copyToRealm)

            }
        }
        // Way stations come from wayInfoList, the stations picked during planning, and not from
        // the model.
        for (data in wayInfoList) {
            val copyToRealm = myRouteInfoRealm!!.copyToRealm(data)
            mRouteLineInfoRealm!!.wayStationList.add(copyToRealm)
            copyToRealm.type = 0
            copyToRealm.id = UUID.randomUUID().toString()
            mRouteLocInfoRealmList.add(copyToRealm)

        }
        mRouteLineMapInfoModel?.apply {
            for (data in endList) {
                val copyToRealm = myRouteInfoRealm!!.copyToRealm(data)
                mRouteLineInfoRealm!!.endList.add(copyToRealm)
                copyToRealm.type = 2
                copyToRealm.id = UUID.randomUUID().toString()
                mRouteLocInfoRealmList.add(copyToRealm)
            }
        }
        myRouteInfoRealm!!.commitTransaction()
        mAdapterStation?.notifyDataSetChanged()
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextureMapView>(R.id.naviView).onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<TextureMapView>(R.id.naviView).onPause()
    }

    override fun onDestroyView() {
        // Uses view? because the view may already be gone by the time this runs.
        view?.findViewById<TextureMapView>(R.id.naviView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        startList.clear()
        wayList.clear()
        endList.clear()
        wayInfoList.clear()
        startDrawList.clear()
        wayDrawList.clear()
        endDrawList.clear()
        RouteLineOverlays.clear()
        // The listener is removed before destroy, so no further route callbacks reach a destroyed
        // fragment; the Realm is closed last.
        mAMapNavi?.removeAMapNaviListener(this)
        mAMapNavi?.destroy()
        myRouteInfoRealm!!.close()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view?.findViewById<TextureMapView>(R.id.naviView)?.onSaveInstanceState(outState)
    }

    private fun adapter(orders: List<RouteSelectRouteLineModel>): QuickAdapter<RouteSelectRouteLineModel> {
        return object : QuickAdapter<RouteSelectRouteLineModel>(R.layout.route_rv_item_select_route_line, orders) {
            override fun convert(holder: QuickHolder, item: RouteSelectRouteLineModel?) {
            }
        }
    }

    /**
     * Each row's type picks the badge text and colours: 1 for start, 2 for end, anything else for
     * a way station. The connector line is hidden only on the end row, so the vertical line stops
     * at the last stop.
     */
    private fun adapterStation(orders: List<RouteLocInfoRealm>): QuickAdapter<RouteLocInfoRealm> {
        val rvQuickAdapter = object : QuickAdapter<RouteLocInfoRealm>(R.layout.route_rv_item_route_line_station, orders) {
            override fun convert(holder: QuickHolder, listBean: RouteLocInfoRealm?) {
                if (listBean!!.type == 1) {
                    holder.setText(R.id.stationTypeTv, "\u8d77")
                    holder.setTextColor(R.id.stationTypeTv, activity!!.resources.getColor(R.color.white))
                    holder.setBackgroundRes(R.id.stationTypeTv, R.drawable.route_bg_circle_blue)
                    holder.setVisible(R.id.lineViewV, true)
                } else if (listBean.type == 2) {
                    holder.setText(R.id.stationTypeTv, "\u7ec8")
                    holder.setTextColor(R.id.stationTypeTv, activity!!.resources.getColor(R.color.white))
                    holder.setBackgroundRes(R.id.stationTypeTv, R.drawable.route_bg_circle_red_d84a45)
                    holder.setVisible(R.id.lineViewV, false)
                } else {
                    holder.setText(R.id.stationTypeTv, "\u7ecf")
                    holder.setTextColor(R.id.stationTypeTv, activity!!.resources.getColor(R.color.bg_round_bule))
                    holder.setBackgroundRes(R.id.stationTypeTv, R.drawable.route_bg_round_circle_blue_0ea5e7)
                    holder.setVisible(R.id.lineViewV, true)
                }
                holder.setText(R.id.stationAddrTv, StringUtils.nullStrToEmpty(listBean.stationName))
                // Each charger count appears only when it is non-empty. With dcNums "4" and an
                // empty acNums, only the first segment, holding 4, is shown.
                var stationNumStr = ""
                if (!TextUtils.isEmpty(listBean.dcNums)) {
                    stationNumStr = "\u5feb\u5145" + listBean.dcNums + "\u4e2a\u3000"
                }
                if (!TextUtils.isEmpty(listBean.acNums)) {
                    stationNumStr += "\u6162\u5145" + listBean.acNums + "\u4e2a"
                }
                holder.setText(R.id.stationDetailTv, stationNumStr)

            }
        }
        return rvQuickAdapter
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
        }
    }


    fun onCalculateMultipleRoutesSuccess(ints: IntArray) {
        Toast.makeText(requireActivity(), "\u8def\u7ebf\u89c4\u5212\u6570\u636e\u6709\u8bef\uff01", Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears calculateSuccess so changeRoute refuses, dismisses loading, shows the error code and
     * finishes the whole activity, not just this fragment.
     */
    override fun onCalculateRouteFailure(errorCode: Int) {
        calculateSuccess = false
        dismissLoading()
        Toast.makeText(activity!!.applicationContext, "\u8def\u7ebf\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01$errorCode", Toast.LENGTH_SHORT).show()
        activity!!.finish()
    }

    override fun onCalculateRouteSuccess(ints: IntArray) {
        onCalculateRouteSuccess()
    }

    /**
     * Handles every calculation result through three branches. The strategy comparison runs while
     * mIsChooseRoute is false. Otherwise a station search runs while mIsDraw is false, and the
     * full route is drawn when it is true. Every branch uses only the first key of getNaviPaths.
     */
    fun onCalculateRouteSuccess() {
        if (!mIsChooseRoute) {
            val paths = mAMapNavi!!.getNaviPaths()
            val keyList = paths.keys
            if (keyList != null)
                if (keyList!!.size > 0) {

                    val objKeyArray = keyList!!.toTypedArray()
                    var path: AMapNaviPath? = null
                    if (objKeyArray.size > 0) {
                        path = paths[objKeyArray[0]]
                        if (path != null) {
                            drawRoutes(objKeyArray[0], path)
                        }
                    }
                    // Time split example: allTime 3725 gives hour 1, minute 2, second 5. Length
                    // uses integer division, so 123456 shows as 123.
                    val second = path!!.allTime % 60
                    val minute = path.allTime / 60 % 60
                    val hour = path.allTime / 3600
                    val timeDesc = hour.toString() + "\u5c0f\u65f6" + minute + "\u5206\u949f" + second + "\u79d2"
                    // The first comparison result fills the high labels and the second fills the
                    // unhigh labels.
                    if (!mIsChooseRouteFinish) {
                        requireView().findViewById<TextView>(R.id.highMileTv).text = (path.allLength / 1000).toString() + "\u516c\u91cc"
                        requireView().findViewById<TextView>(R.id.highTimeTv).text = timeDesc
                    } else {
                        requireView().findViewById<TextView>(R.id.unhighMileTv).text = (path.allLength / 1000).toString() + "\u516c\u91cc"
                        requireView().findViewById<TextView>(R.id.unhighTimeTv).text = timeDesc
                    }
                }

            // Highlights overlay 0; after the second calculation both overlays exist, so the
            // toggles can switch between them.
            changeRoute(0)
            // The camera centres on the midpoint, then fits a box built from the min and max of
            // the start and end points with 300 px padding. For example, start (30.2, 120.1) and
            // end (30.5, 119.9) give southwest (30.2, 119.9) and northeast (30.5, 120.1). Way
            // points are not included in the box.
            val savedStartNaviLatLng = startDrawList[0]
            val savedEndNaviLatLng = endDrawList[0]
            val centerLatLng = LatLng((savedStartNaviLatLng.latitude + savedEndNaviLatLng.latitude) / 2,
                    (savedStartNaviLatLng.longitude + savedEndNaviLatLng.longitude) / 2)
            mAmap!!.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng))
            val southwestLat: Double
            val northeastLat: Double
            if (savedStartNaviLatLng.latitude < savedEndNaviLatLng.latitude) {
                southwestLat = savedStartNaviLatLng.latitude
                northeastLat = savedEndNaviLatLng.latitude
            } else {
                southwestLat = savedEndNaviLatLng.latitude
                northeastLat = savedStartNaviLatLng.latitude
            }
            val southwestLon: Double
            val northeastLon: Double
            if (savedStartNaviLatLng.longitude < savedEndNaviLatLng.longitude) {
                southwestLon = savedStartNaviLatLng.longitude
                northeastLon = savedEndNaviLatLng.longitude
            } else {
                southwestLon = savedEndNaviLatLng.longitude
                northeastLon = savedStartNaviLatLng.longitude
            }

            val latlngBounds = LatLngBounds(LatLng(southwestLat, southwestLon), LatLng(northeastLat, northeastLon))
            mAmap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 300))

            hideLoading()
            // The second calculation is started without clearing overlays, so both strategies stay
            // on the map; its result then shows the next button panel.
            if (!mIsChooseRouteFinish) {
                calculateRouteLine(6)
                mIsChooseRouteFinish = true
            } else {
                requireView().findViewById<LinearLayout>(R.id.routeSelectViewLl).visibility = View.VISIBLE
            }
            return
        }
        if (!mIsDraw) {
            val paths = mAMapNavi!!.getNaviPaths()
            var path: AMapNaviPath? = null
            // Only the first search draws its leg and fits the camera; later legs are drawn by the
            // full recalculation in getRouteLineSuccess.
            if (isFirstCaul) {
                val keyList = paths.keys
                if (keyList != null) {
                    val keyArray = keyList!!.toTypedArray()
                    path = paths[keyArray[0]]
                    if (path != null) {
                        drawRoutes(keyArray[0], path)
                    }
                }
                val savedStartNaviLatLng = startDrawList[0]
                val savedEndNaviLatLng = endDrawList[0]
                val centerLatLng = LatLng((savedStartNaviLatLng.latitude + savedEndNaviLatLng.latitude) / 2,
                        (savedStartNaviLatLng.longitude + savedEndNaviLatLng.longitude) / 2)
                mAmap!!.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng))
                val southwestLat: Double
                val northeastLat: Double
                if (savedStartNaviLatLng.latitude < savedEndNaviLatLng.latitude) {
                    southwestLat = savedStartNaviLatLng.latitude
                    northeastLat = savedEndNaviLatLng.latitude
                } else {
                    southwestLat = savedEndNaviLatLng.latitude
                    northeastLat = savedStartNaviLatLng.latitude
                }
                val southwestLon: Double
                val northeastLon: Double
                if (savedStartNaviLatLng.longitude < savedEndNaviLatLng.longitude) {
                    southwestLon = savedStartNaviLatLng.longitude
                    northeastLon = savedEndNaviLatLng.longitude
                } else {
                    southwestLon = savedEndNaviLatLng.longitude
                    northeastLon = savedStartNaviLatLng.longitude
                }

                val latlngBounds = LatLngBounds(LatLng(southwestLat, southwestLon), LatLng(northeastLat, northeastLon))
                mAmap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 300))
            }
            val keyList = paths.keys
            if (keyList != null) {
                val keyArray = keyList!!.toTypedArray()
                if (keyArray.size > 0) {
                    mDrawRouteId = keyArray[0]
                    mDrawAMapNaviPath = paths[mDrawRouteId]
                    if (mDrawAMapNaviPath != null && mDrawAMapNaviPath!!.steps != null && mDrawAMapNaviPath!!.steps.size > 0) {
                        // The range is compared with summed step lengths. The first search uses
                        // the current_mileage preference and later legs use the max_mileage
                        // preference.
                        var mileage: Long = if (isFirstCaul) {
                            PreferenceUtil.getLong(context, "com.longshine.current_mileage")
                        } else {
                            PreferenceUtil.getLong(context, "com.longshine.max_mileage")
                        }
                        var allLenth: Long = 0
                        val len = mDrawAMapNaviPath!!.steps.size
                        // Example with range 100000 and steps of 40000, 45000 and 20000. After
                        // step 0 the sum is 40000 and the loop continues. After step 1 it is
                        // 85000, and 85500 is still below the range, so it continues. After step 2
                        // it is 105000, which reaches the range, so the cutoff is that step's
                        // first coordinate with i = 2. A sum of 99700 would instead use that
                        // step's last coordinate, because it lies within 500 below the range.
                        for (i in 0 until len) {
                            val naviStep = mDrawAMapNaviPath!!.steps[i]
                            allLenth += naviStep.length.toLong()
                            var lonLat: NaviLatLng? = null
                            // Stop at the step where the remaining range runs out
                            if (allLenth < mileage && allLenth + 500 > mileage) {
                                lonLat = naviStep.coords[naviStep.coords.size - 1]
                            } else if (allLenth > mileage || allLenth == mileage) {
                                lonLat = naviStep.coords[0]
                            } else {
                                continue
                            }
                            var startLon: Double = 0.0
                            var startLat: Double = 0.0
                            var endLon: Double = 0.0
                            var endLat: Double = 0.0
                            // The first search starts at the route origin. Later searches start at
                            // the first coordinate of the leg, which begins at the last picked
                            // station.
                            if (isFirstCaul) {
                                startLon = startLatlng.longitude
                                startLat = startLatlng.latitude

                                endLon = lonLat!!.longitude
                                endLat = lonLat.latitude
                            } else {
                                mileage = PreferenceUtil.getLong(context, "com.longshine.max_mileage")
                                requireView().findViewById<TextView>(R.id.stopLocInfoTv).text = Html.fromHtml(getString(R.string.route_route_line_stop_loc_info, "" + mileage / 1000))
                                if (mDrawAMapNaviPath!!.steps != null && mDrawAMapNaviPath!!.steps.size > 0 && mDrawAMapNaviPath!!.steps[0].coords != null && mDrawAMapNaviPath!!.steps[0].coords.size > 0) {
                                    startLon = mDrawAMapNaviPath!!.steps[0].coords[0].longitude
                                    startLat = mDrawAMapNaviPath!!.steps[0].coords[0].latitude

                                    endLon = lonLat!!.longitude
                                    endLat = lonLat.latitude
                                }
                            }
                            // Steps 0 through i inclusive are sent, each with its coordinates and
                            // length as a string.
                            mStepsParams = ArrayList<RouteLineNaviStepModel>()
                            for (naviStep1 in mDrawAMapNaviPath!!.steps.subList(0, i + 1)) {
                                mStepsParams!!.add(RouteLineNaviStepModel(naviStep1.coords, naviStep1.length.toString() + ""))
                            }
                            // The strategy is passed as "20" and the answer arrives through the
                            // onCreate subscription in getRouteLineSuccess. The return means each
                            // calculation sends at most one request.
                            getRouteLineInfo(startLon.toString() + "", startLat.toString() + "", endLon.toString() + "", endLat.toString() + "", mileage.toString() + "", "20", mStepsParams!!)
                            return
                        }
                        // Reached when no step hit the cutoff, so the rest of the path fits within
                        // range. The plan switches to drawing the whole route with all picked
                        // stations, and sets isFinish so that result is saved.
                        if (allLenth < mileage) {
                            cleanMarker()
                            showMsg("\u624b\u52a8\u89c4\u5212\u5b8c\u6210")
                            mIsDraw = true
                            startDrawList.clear()
                            startDrawList.addAll(startList)
                            endDrawList.clear()
                            endDrawList.addAll(endList)
                            wayDrawList.clear()
                            wayDrawList.addAll(wayList)
                            // Clicked before the final calculation, so the station list and finish
                            // panel are shown while saveDataToDataBase fills their rows.
                            requireView().findViewById<MaterialButton>(R.id.submitSaveRouteLine).performClick()
                            isFinish = true
                            // Removing the info window handlers stops further stations from being
                            // picked once the plan is complete.
                            mAmap!!.setInfoWindowAdapter(null)
                            mAmap!!.setOnInfoWindowClickListener(null)
                            cacalculateRouteLineWithClean()
                        }
                    }
                }
            }

        } else {
            // Emptying the map of overlays lets the overlay drawn next get key 0; the paths that
            // lead here clear the old overlays from the map first.
            RouteLineOverlays.clear()
            try {
                val paths = mAMapNavi!!.getNaviPaths()
                val keyList = paths.keys
                if (keyList != null) {
                    val keyArray = keyList!!.toTypedArray()
                    val path = paths[keyArray[0]]

                    // Kept in fields because saveDataToDataBase reads them into the record.
                    mAllTime = path!!.allTime
                    mAllLength = path.allLength
                    val second = path.allTime % 60
                    val minute = path.allTime / 60 % 60
                    val hour = path.allTime / 3600
                    val timeDesc = hour.toString() + "\u5c0f\u65f6" + minute + "\u5206\u949f" + second + "\u79d2"
                    requireView().findViewById<TextView>(R.id.routeInfoDescTv).text = "\u5168\u7a0b\u7ea6" + path.allLength / 1000 + "\u516c\u91cc\uff0c\u9700\u9a7e\u9a76" + timeDesc
                    requireView().findViewById<TextView>(R.id.routeInfoDescStationTv).text = "\u5168\u7a0b\u7ea6" + path.allLength / 1000 + "\u516c\u91cc\uff0c\u9700\u9a7e\u9a76" + timeDesc
                    // Only finished new plans (viewType 1) are written, so a saved route shown
                    // again, or a leg redrawn while stations are still being chosen, is not stored.
                    if (viewType == 1 && isFinish) {
                        saveDataToDataBase()
                    }

                    // Drawing happens after the save, so a failure in drawing cannot undo the
                    // stored record.
                    drawRoutes(keyArray[0], path)
                }
                val savedStartNaviLatLng = startDrawList[0]
                val savedEndNaviLatLng = endDrawList[0]
                // Posted so the bounds are fitted after the layout pass, when the map has a size
                // for the 300 px padding.
                requireView().findViewById<RelativeLayout>(R.id.allRl).post {
                    val centerLatLng = LatLng(
                            (savedStartNaviLatLng.latitude + savedEndNaviLatLng.latitude) / 2,
                            (savedStartNaviLatLng.longitude + savedEndNaviLatLng.longitude) / 2
                    )
                    mAmap!!.moveCamera(CameraUpdateFactory.changeLatLng(centerLatLng))
                    val southwestLat: Double
                    val northeastLat: Double
                    if (savedStartNaviLatLng.latitude < savedEndNaviLatLng.latitude) {
                        southwestLat = savedStartNaviLatLng.latitude
                        northeastLat = savedEndNaviLatLng.latitude
                    } else {
                        southwestLat = savedEndNaviLatLng.latitude
                        northeastLat = savedStartNaviLatLng.latitude
                    }
                    val southwestLon: Double
                    val northeastLon: Double
                    if (savedStartNaviLatLng.longitude < savedEndNaviLatLng.longitude) {
                        southwestLon = savedStartNaviLatLng.longitude
                        northeastLon = savedEndNaviLatLng.longitude
                    } else {
                        southwestLon = savedEndNaviLatLng.longitude
                        northeastLon = savedStartNaviLatLng.longitude
                    }

                    val latlngBounds = LatLngBounds(LatLng(southwestLat, southwestLon), LatLng(northeastLat, northeastLon))
                    mAmap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(latlngBounds, 300))
                }
            } catch (e: Exception) {
                showMsg("\u8def\u7ebf\u89c4\u5212\u6570\u636e\u6709\u8bef\uff01")
            }
            hideLoading()
        }
    }


    /**
     * Draws one path as a new overlay with the current stations and marks a route as calculated,
     * which changeRoute requires. The marker click and info window handlers are installed again on
     * each draw, replacing earlier ones.
     */
    private fun drawRoutes(routeId: Int, path: AMapNaviPath) {
        calculateSuccess = true
        mAmap!!.moveCamera(CameraUpdateFactory.changeTilt(0f))
        val routeOverlay = RouteLineOverlay(mAmap, path, activity, myStationList)
        routeOverlay.setTrafficLine(false)
        routeOverlay.setTrafficLightsVisible(false)
        routeOverlay.addToMap()
        RouteLineOverlays.put(RouteLineOverlays.size(), routeOverlay)
        // Returning true consumes every marker click. Only markers whose object is a
        // RouteLocInfoRealm with a station id move the camera and open the station sheet; any
        // failure in that step is ignored.
        mAmap!!.setOnMarkerClickListener { marker ->
            if (marker.getObject() != null) {
                val stationId = (marker.getObject() as RouteLocInfoRealm).stationId
                if (!TextUtils.isEmpty(stationId)) {
                    try {
                        val latLng = LatLng((marker.getObject()as RouteLocInfoRealm).lat, (marker.getObject()as RouteLocInfoRealm).lon)
                        mAmap!!.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                        // The info window that allows picking a station is offered only in an
                        // unfinished new plan, and not on markers titled wayStation.
                        if (viewType == 0 || isFinish || "wayStation" == marker.title) {
                            marker.hideInfoWindow()
                        } else {
                            marker.showInfoWindow()
                        }

                        showStation(stationId)

                    } catch (e: Exception) {

                    }

                }
            }
            true
        }
        // Saved routes and finished plans get no info window adapter, so stations cannot be
        // picked.
        if (viewType == 0 || isFinish) return
        mAmap!!.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                val mBottomSheetView = LayoutInflater.from(activity).inflate(R.layout.route_info_window_select_station, null)
                return mBottomSheetView
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }
        })
        // Picking a station requires a station id and positive lat and lon. It becomes the start
        // of the next leg and is appended to wayList, wayInfoList and myStationList. mIsDraw is
        // then set false, so the recalculation runs a new station search from it toward the
        // unchanged end.
        mAmap!!.setOnInfoWindowClickListener { marker ->
            if (marker.getObject() != null) {
                mSelectStationInfo = marker.getObject() as RouteLocInfoRealm
                if (mSelectStationInfo != null && !TextUtils.isEmpty(mSelectStationInfo!!.stationId) && mSelectStationInfo!!.lat > 0 && mSelectStationInfo!!.lon > 0)
                    try {
                        wayDrawList.clear()
                        startDrawList.clear()
                        startDrawList.add(NaviLatLng(mSelectStationInfo!!.lat, mSelectStationInfo!!.lon))
                        wayList.add(NaviLatLng(mSelectStationInfo!!.lat, mSelectStationInfo!!.lon))
                        wayInfoList.add(mSelectStationInfo!!)
                        myStationList.add(mSelectStationInfo!!)
                        mIsDraw = false
                        cacalculateRouteLineWithClean()
                    } catch (e: Exception) {

                    }

            }
            marker.hideInfoWindow()
        }
    }

    /**
     * Highlights one overlay and selects it in AMapNavi. With a single overlay, key 0 is selected
     * whatever the index. An index past the end falls back to 0. Example with two overlays:
     * changeRoute(1) dims overlay 0 to 0.4, sets overlay 1 to full opacity and gives it the
     * current zindex, which then grows by one.
     */
    fun changeRoute(routeIndex: Int) {
        var routeIndex = routeIndex
        if (!calculateSuccess) {
            Toast.makeText(activity, "\u8bf7\u5148\u7b97\u8def", Toast.LENGTH_SHORT).show()
            return
        }
        if (RouteLineOverlays.size() == 1) {
            chooseRouteSuccess = true
            mAMapNavi!!.selectRouteId(RouteLineOverlays.keyAt(0))
            return
        }
        if (routeIndex >= RouteLineOverlays.size())
            routeIndex = 0
        val routeID = RouteLineOverlays.keyAt(routeIndex)
        for (i in 0 until RouteLineOverlays.size()) {
            val key = RouteLineOverlays.keyAt(i)
            RouteLineOverlays.get(key).setTransparency(0.4f)
        }
        RouteLineOverlays.get(routeID).setTransparency(1f)
        RouteLineOverlays.get(routeID).setZindex(zindex++)

        mAMapNavi!!.selectRouteId(routeID)
        chooseRouteSuccess = true
        val naviPath = mAMapNavi!!.getNaviPath()
        val info = naviPath.restrictionInfo
        if (!TextUtils.isEmpty(info.restrictionTitle)) {

        }
    }

    /**
     * Removes and destroys every overlay before emptying the array, so none stays on the map, then
     * registers this fragment with the navigation instance again.
     */
    private fun clearRoute() {
        for (i in 0 until RouteLineOverlays.size()) {
            val lineOverlay = RouteLineOverlays.valueAt(i)
            lineOverlay.removeFromMap()
            lineOverlay.destroy()
        }
        RouteLineOverlays.clear()
        mAMapNavi = AMapNavi.getInstance(activity!!.applicationContext)
        mAMapNavi!!.addAMapNaviListener(this)

    }

    /**
     * Called whenever the points change, so old overlays are gone before the new result is drawn.
     */
    internal fun cacalculateRouteLineWithClean() {
        clearRoute()
        calculateRouteLine(mStrategyFlag)
    }

    /**
     * Shows loading, which the success and failure handlers dismiss. Car restriction is turned on
     * before calculating over the *DrawList points, and a negative flag starts no calculation.
     */
    private fun calculateRouteLine(strategyFlag: Int) {
        showLoading()
        mAMapNavi = AMapNavi.getInstance(activity!!.applicationContext)
        mAMapNavi!!.addAMapNaviListener(this)
        if (strategyFlag >= 0) {
            val carInfo = AMapCarInfo()
            carInfo.setRestriction(true)
            mAMapNavi!!.setCarInfo(carInfo)
            mAMapNavi = AMapNavi.getInstance(activity!!.applicationContext)
            mAMapNavi!!.addAMapNaviListener(this)
            mAMapNavi!!.calculateDriveRoute(startDrawList, endDrawList, wayDrawList, strategyFlag)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfo: AMapNaviTrafficFacilityInfo) {

    }

    override fun OnUpdateTrafficFacility(i: TrafficFacilityInfo) {

    }

    override fun OnUpdateTrafficFacility(aMapNaviTrafficFacilityInfos: Array<AMapNaviTrafficFacilityInfo>) {

    }

    override fun updateAimlessModeStatistics(aimLessModeStat: AimLessModeStat) {

    }

    override fun updateAimlessModeCongestionInfo(aimLessModeCongestionInfo: AimLessModeCongestionInfo) {

    }

    override fun onNaviInfoUpdate(naviInfo: NaviInfo) {

    }

    override fun onNaviInfoUpdated(naviInfo: AMapNaviInfo) {

    }

    override fun updateCameraInfo(aMapNaviCameraInfos: Array<AMapNaviCameraInfo>) {

    }

    override fun updateIntervalCameraInfo(aMapNaviCameraInfo: AMapNaviCameraInfo, aMapNaviCameraInfo1: AMapNaviCameraInfo, i: Int) {

    }

    override fun onServiceAreaUpdate(amapServiceAreaInfos: Array<AMapServiceAreaInfo>) {

    }

    override fun showCross(aMapNaviCross: AMapNaviCross) {

    }

    override fun hideCross() {

    }

    override fun showModeCross(aMapModelCross: AMapModelCross) {

    }

    override fun hideModeCross() {

    }

    override fun showLaneInfo(laneInfos: Array<AMapLaneInfo>, laneBackgroundInfo: ByteArray, laneRecommendedInfo: ByteArray) {

    }

    override fun showLaneInfo(aMapLaneInfo: AMapLaneInfo) {

    }

    override fun hideLaneInfo() {

    }

    /**
     * The result-object variants of the route callbacks are empty; this fragment reacts through
     * the IntArray and error-code variants above.
     */
    override fun onCalculateRouteSuccess(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    override fun onCalculateRouteFailure(aMapCalcRouteResult: AMapCalcRouteResult) {

    }

    override fun notifyParallelRoad(i: Int) {

    }

    override fun onPlayRing(i: Int) {

    }

    override fun onGetNavigationText(i: Int, name: String) {

    }

    override fun onGetNavigationText(s: String) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onArriveDestination() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onArrivedWayPoint(i: Int) {

    }

    override fun onGpsOpenStatus(b: Boolean) {

    }

    override fun onLocationChange(aMapNaviLocation: AMapNaviLocation) {

    }

    override fun onInitNaviFailure() {

    }

    override fun onInitNaviSuccess() {

    }

    override fun onStartNavi(i: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun onNaviRouteNotify(naviRouteNotifyData: AMapNaviRouteNotifyData) {

    }

    override fun invalidate() {

    }

    fun hideRetry() {

    }

    fun showRetry() {

    }

    /**
     * Adds 0.5 before truncating so the result rounds: at density 1.5, 15 dp gives 22.5 + 0.5 = 23
     * px.
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }


    /**
     * Hands the leg to the view model; the result arrives through the state subscription set up in
     * onCreate, not as a return value here.
     */
    private fun getRouteLineInfo(firstLon: String, firstLat: String, lastLon: String, lastLat: String, mileage: String, strategy: String, stepsParams: List<RouteLineNaviStepModel>) = viewModel.getRoute(
            firstLon,
            firstLat, lastLon, lastLat, mileage, strategy, stepsParams
    )


    fun hideLoading() {
        dismissLoading()
    }

    /**
     * Requires an attached activity, because activity!! throws otherwise.
     */
    fun context(): Context {
        return activity!!.baseContext
    }


    fun intent(): Intent {
        return activity!!.intent
    }


    fun hideLoadingProgress() {
        dismissLoading()
    }

    fun fail(failMsg: String) {
        showError(failMsg)
        hideLoadingProgress()
    }

    /**
     * Destroys the markers but keeps them in mMarkerList; getRouteLineSuccess empties the list
     * itself after calling this.
     */
    private fun cleanMarker() {
        for (marker in mMarkerList) {
            marker.destroy()
        }
    }
    /**
     * Handles a station search response. With stations, it places one marker per station and
     * restores the full route lists. Without stations, it draws the full route and turns off
     * picking.
     */
    fun getRouteLineSuccess(data: PlanChargeStationsInfoModel?) {

        dismissLoading()

        if (data != null && data.stationList != null && data.stationList.size > 0) {
            wayDrawList.clear()
            cleanMarker()
            mMarkerList.clear()
            for (data in data.stationList) {
                // Stations missing an id, lat or lon are skipped silently; a station whose numbers
                // fail to parse shows a toast and is skipped.
                if (!TextUtils.isEmpty(data.stationId) && !TextUtils.isEmpty(data.stationLat) && !TextUtils.isEmpty(
                                data.stationLon
                        )
                ) {
                    try {
                        val realm = RouteLocInfoRealm()
                        realm.lat = data.stationLat.toDouble()
                        realm.lon = data.stationLon.toDouble()
                        realm.stationName = data.stationName
                        realm.stationId = data.stationId
                        realm.acFreeNums = data.acFreeNums
                        realm.acNums = data.acNums
                        realm.dcFreeNums = data.dcFreeNums
                        realm.dcNums = data.dcNums
                        realm.freeNums = data.freeNums
                        // An empty freeNums counts as 0, which selects the no-free marker style in
                        // getBitmapDes.
                        val free = if (TextUtils.isEmpty(data.freeNums)) 0 else Integer.parseInt(data.freeNums)
                        val marker = mAmap!!.addMarker(
                                MarkerOptions().position(
                                        LatLng(
                                                data.stationLat.toDouble(),
                                                data.stationLon.toDouble()
                                        )
                                ).icon(getBitmapDes(1, free))
                                        .visible(true).title(data.stationName + data.stationId)
                        )
                        marker.setSnippet(data.stationName + data.stationId)
                        // The unmanaged RouteLocInfoRealm attached here is what the marker and
                        // info window click handlers in drawRoutes read back.
                        marker.`object` = realm

                        mMarkerList.add(marker)
                    } catch (e: Exception) {
                        showMsg("\u7ad9\u70b9\u6570\u636e\u6709\u8bef\uff01")
                    }

                }
            }
            // After this, wayDrawList holds wayList again, because it was emptied above, so the
            // next calculation covers the whole route with every picked station.
            mIsDraw = true
            startDrawList.clear()
            startDrawList.addAll(startList)
            endDrawList.clear()
            endDrawList.addAll(endList)
            wayDrawList.addAll(wayList)
            val stepSize = if (mStepsParams == null) 0 else mStepsParams!!.size

            // After the first response, the leg drawn during that search stays on the map with the
            // station markers and no recalculation runs; later responses redraw the full route.
            if (isFirstCaul) {
                isFirstCaul = false
            } else {
                cacalculateRouteLineWithClean()
            }
        } else {
            showMsg("\u7eed\u822a\u65e0\u6cd5\u5230\u8fbe\u76ee\u7684\u5730\uff01")
            cleanMarker()
            mIsDraw = true
            startDrawList.clear()
            startDrawList.addAll(startList)
            endDrawList.clear()
            endDrawList.addAll(endList)
            wayDrawList.clear()
            wayDrawList.addAll(wayList)
            mAmap!!.setInfoWindowAdapter(null)
            mAmap!!.setOnInfoWindowClickListener(null)
            cacalculateRouteLineWithClean()
        }
    }

    private fun showStation(stationId: String?) {
        // A null id is passed as an empty string.
        MapBottomDialogFragment.newInstance(stationId ?: "").show(childFragmentManager, "mapBottomDialog")
    }

    private fun dismissPopupWindow() {
        if (mRoutePopupWindowUtil != null) {
            mRoutePopupWindowUtil!!.dismiss()
        }
    }

    private fun initBottomView() {
    }

    /**
     * With num above 1 the marker shows num on the group background. Otherwise it shows pileNum:
     * for example, 3 appears in the accent colour on the free background, and 0 appears on the
     * null background.
     */
    private fun getBitmapDes(num: Int, pileNum: Int): BitmapDescriptor {
        val textView = TextView(context)
        if (context != null) {
            textView.gravity = Gravity.CENTER
            if (num > 1) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                textView.text = num.toString() + ""
                textView.setTextColor(Color.WHITE)
                textView.setBackgroundResource(R.mipmap.marker_group_ic)
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                textView.text = pileNum.toString() + ""
                if (pileNum != 0) {
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                    textView.setBackgroundResource(R.mipmap.marker_free)
                } else {
                    textView.setBackgroundResource(R.mipmap.marker_null)
                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.text_content))
                }
            }
        }
        return BitmapDescriptorFactory.fromView(textView)
    }
    private fun showPopupWindow() {
    }

    /**
     * showError and showMsg both show the message as a short toast.
     */
    fun showError(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    fun showMsg(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }
}
