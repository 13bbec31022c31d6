/*
 * Lets the user pick a start and a destination, set a maximum range and a starting range, and then
 * opens a route selection screen with those points. Picking a place starts a search activity whose
 * returned Poi fills the start or end field and its coordinate; the swap button and history rows
 * change the same fields. Submitting checks the input, writes both range values to preferences,
 * adds a start/end record to a Realm opened in onCreate and closed in onDestroy, and navigates on
 * with a parcelable model. The history list is reloaded from that Realm on every resume and after
 * each delete.
 */
package com.ls.android.zj.routeguide

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.amap.api.maps.model.Poi
import com.amap.api.navi.model.NaviLatLng
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.StringUtils
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconTextView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.city.PreferenceUtil
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.FixInputMethodManagerLeak
import com.ls.android.zj.R
import com.ls.android.zj.realm.ZJRealmConfig
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import io.realm.Realm
import io.realm.RealmResults

class RouteLineGuideFragment : BaseFragment() {
    /**
     * Its state only drives the loading indicator, through the isLoadingShow flag read in
     * invalidate.
     */
    val viewModel: RouteLineGuideViewModel.ViewModel by fragmentViewModel()

    /**
     * Opened in onCreate and closed in onDestroy; every history read, write and delete goes
     * through it, so those calls must happen between the two.
     */
    private var mSearchRouteInfoRealm: Realm? = null

    companion object {
        fun newInstance(): BaseFragment {
            return RouteLineGuideFragment()
        }
    }

    /**
     * Request codes that onActivityResult uses to tell whether the returned place is the start or
     * the destination.
     */
    private val START_LOC_REQUEST_CODE = 100
    private val END_LOC_REQUEST_CODE = 200

    /**
     * Holds at most one point once filled; submitLimit reads an empty list as no start chosen yet,
     * even though startLatlng already has a default value.
     */
    private var startList = arrayListOf<NaviLatLng>() //出发地
    private lateinit var seekBarK: SeekBar
    private var wayList = arrayListOf<NaviLatLng>() //途经点
    private val myStationList = arrayListOf<RouteLocInfoRealm>() // 我的途经站
    private var endList = arrayListOf<NaviLatLng>() //目的地
    /**
     * Current coordinates read when saving and navigating; the defaults only count once the
     * matching list is non-empty, which happens only after a pick or a history tap.
     */
    private var endLatlng = NaviLatLng(39.955846, 116.352765)
    private var startLatlng = NaviLatLng(39.925041, 116.437901)
    /**
     * Plain copy of the stored history rows handed to the adapter; cleared and refilled in
     * getSearchRoute.
     */
    private val mSearchRouteLineInfoRealmList = arrayListOf<RouteSearchRouteLineInfoRealm>()
    /**
     * Created with no data in initHistory; getSearchRoute dereferences it, so that must run after
     * onViewCreated, as onResume does.
     */
    private var mAdapter: QuickAdapter<RouteSearchRouteLineInfoRealm>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened once per fragment instance, so it outlives view recreation and is closed once in
        // onDestroy.
        mSearchRouteInfoRealm = Realm.getInstance(ZJRealmConfig.config())
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.route_fragment_route_line_guide, container, false).apply {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            addLeftBackImageButton().setOnClickListener {
                requireActivity().finish()
            }
            setTitle("路线规划")
        }.addRightTextButton("我的路线", R.id.route_my_route).setOnClickListener {
            findNavController().navigate(R.id.action_routeLineGuideFragment_to_routeMyRouteFragment, Bundle())
        }

        requireView().findViewById<QMUIFrameLayout>(R.id.locationQMUIFrameLayout).setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08F)
        requireView().findViewById<QMUILinearLayout>(R.id.mileQMUILinearLayout).setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08F)
        requireView().findViewById<QMUILinearLayout>(R.id.historyQMUILinearLayout).setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08F)

        requireView().findViewById<TextView>(R.id.maxMileTv).text = Html.fromHtml(getString(R.string.route_route_line_max_mile) ?: "")

        requireView().findViewById<TextView>(R.id.historyTitleTv).text = Html.fromHtml(getString(R.string.route_route_line_history) ?: "")

        initHistory()

        val maxMileageEt = requireView().findViewById<EditText>(R.id.maxMileageEt)
        this.seekBarK = requireView().findViewById<SeekBar>(R.id.mileageSb)
        // Typing a new maximum resets the bar's max and moves the thumb to it, so 300 gives max
        // 300 and progress 300; empty text or five or more digits leaves the bar unchanged, so the
        // maximum is capped at 99999.
        maxMileageEt.setTextChangeListener { m ->
            if (!TextUtils.isEmpty(m) && m.length < 6) {
                this.seekBarK.max = m.toInt()
                this.seekBarK.progress = this.seekBarK.max
            }
        }

        this.seekBarK.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress below 5 is clamped: dragging to 3 sets progress to 5, which fires this
                // listener again with 5, and the label shows 5 either way.
                val m = if (progress < 5) {
                    seekBar!!.progress = 5
                    5
                } else progress
                requireView().apply {
                    findViewById<TextView>(R.id.selectMileTv).text = String.format(getString(R.string.route_route_line_mile_select), m)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        requireView().findViewById<MaterialButton>(R.id.submitBtn).apply {
            setOnClickListener {
                // The order matters: preferences and the history record are written before
                // navigating, and nothing is saved when submitLimit fails.
                if (submitLimit()) {
                    saveRouteLineData()
                    saveInputDataToDatabase()
                    toNextRouteSelect()
                }
            }
        }

        val startPositionTv = requireView().findViewById<TextView>(R.id.startPositionTv)
        val endPositionTv = requireView().findViewById<TextView>(R.id.endPositionTv)
        val changeStartEndPosIv = requireView().findViewById<ImageView>(R.id.changeStartEndPosIv)

        startPositionTv.setOnClickListener {
            toSearchPoi("出发地", START_LOC_REQUEST_CODE, 0)
        }

        endPositionTv.setOnClickListener {
            toSearchPoi("目的地", END_LOC_REQUEST_CODE, 1)
        }

        changeStartEndPosIv.setOnClickListener {
            // Swaps only when both fields have text; the lists are left as they are because
            // toNextRouteSelect rebuilds them from the swapped coordinates.
            if (!TextUtils.isEmpty(startPositionTv.text) && !TextUtils.isEmpty(endPositionTv.text)) {
                val text = startPositionTv.text
                startPositionTv.text = endPositionTv.text
                endPositionTv.text = text
                // keep the coordinates in line with the swapped names
                val latLng = startLatlng
                startLatlng = endLatlng
                endLatlng = latLng
            }
        }
    }

    private fun initHistory() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        // The adapter starts with no data; getSearchRoute, run from onResume, fills it.
        mAdapter = adapter(null)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    private fun saveRouteLineData() {
        // Both values are stored as Longs scaled by 1000, so progress 250 and max 400 save 250000
        // and 400000.
        PreferenceUtil.save(activity, "com.longshine.current_mileage", seekBarK.progress * 1000L)
        PreferenceUtil.save(activity, "com.longshine.max_mileage", seekBarK.max * 1000L)
    }

    private fun toSearchPoi(title: String, requestCode: Int, pointType: Int) {
        // pointType 0 marks the start and 1 the destination; the picked place comes back through
        // onActivityResult under the same request code.
        val intent = Intent(activity, RouteSearchPoiActivity::class.java)
        intent.putExtra("pointType", pointType)
        intent.putExtra("title", title)
        startActivityForResult(intent, requestCode)
    }

    override fun invalidate() {
        // MvRx calls invalidate on state changes; only the loading flag is read here.
        withState(viewModel) {
            if (it.isLoadingShow) {
                showLoading()
            } else {
                dismissLoading()
            }
        }
    }

    // 判断非空，提示
    fun submitLimit(): Boolean {
        // Checks run in order and stop at the first failure with a toast: start chosen,
        // destination chosen, maximum at least 50, then current range at least 1.
        if (startList.size == 0) {
            toast("请选择出发地", 1000)
            return false
        } else if (endList.size == 0) {
            toast("请选择目的地", 1000)
            return false
        } else if (seekBarK.max < 50) {
            toast("最大续航里程不能小于50公里", 1000)
            return false
        } else if (seekBarK.progress < 1) {
            toast("请选择正确出发时可续航里程", 1000)
            return false
        }
        return true
    }

    private fun saveInputDataToDatabase() {
        // Each submit adds a new record without looking for an equal one, so repeating a route,
        // including by tapping its history row, stores it again.
        mSearchRouteInfoRealm!!.beginTransaction()
        val info = mSearchRouteInfoRealm!!.createObject(RouteSearchRouteLineInfoRealm::class.java)
        // Names come from the visible fields and coordinates from the fields of this fragment, so
        // a swap is saved in its swapped order.
        info.startLocName = requireView().findViewById<TextView>(R.id.startPositionTv).text.toString()
        info.startLat = startLatlng.latitude
        info.startLon = startLatlng.longitude
        info.endLocName = requireView().findViewById<TextView>(R.id.endPositionTv).text.toString()
        info.endLat = endLatlng.latitude
        info.endLon = endLatlng.longitude
        mSearchRouteInfoRealm!!.commitTransaction()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        FixInputMethodManagerLeak.fixInputMethodManagerLeak(activity)
    }

    override fun onDestroy() {
        super.onDestroy()
        mSearchRouteInfoRealm?.close()
    }

    override fun onResume() {
        super.onResume()
        // Reloads history each time the fragment comes back to the front, such as after the search
        // activity or the route select screen.
        getSearchRoute()
    }

    private fun toNextRouteSelect() {
        // Builds the model from the current coordinates rather than the lists, so a swapped start
        // and end are sent swapped; the lists are then reset to match.
        val infoModel = RouteLineInfoModel()
        infoModel.startLocName = requireView().findViewById<TextView>(R.id.startPositionTv).text.toString()
        infoModel.endLocName = requireView().findViewById<TextView>(R.id.endPositionTv).text.toString()
        val startLatList = arrayListOf<RouteLocInfoRealm>()
        val endLatList = arrayListOf<RouteLocInfoRealm>()
        startList.clear()
        endList.clear()
        startList.add(startLatlng)
        endList.add(endLatlng)

        val startLatRealm = RouteLocInfoRealm().apply {
            lat = startLatlng.latitude
            lon = startLatlng.longitude
        }
        startLatList.add(startLatRealm)

        val endLatRealm = RouteLocInfoRealm().apply {
            lat = endLatlng.latitude
            lon = endLatlng.longitude
        }
        endLatList.add(endLatRealm)

        infoModel.startList = startLatList
        infoModel.wayStationList = myStationList
        infoModel.endList = endLatList

        dismissLoading()
        val nav = findNavController()
        val bundle = Bundle()
        bundle.putParcelable("RouteLineInfoModel", infoModel)
        // The model and a viewType of 1 are the only arguments passed to the route select screen.
        bundle.putInt("viewType", 1)
        nav.navigate(R.id.action_routeLineGuideFragment_to_routeSelectDetailFragment, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns when no Poi came back; resultCode is not checked, so any result carrying a Poi
        // is taken.
        if (data == null || data.getParcelableExtra<Poi>("poi") == null) return
        val poi = data.getParcelableExtra<Poi>("poi")

        // Only the field matching the request code changes; the list is cleared first so it never
        // holds more than one point.
        if (requestCode == START_LOC_REQUEST_CODE) {
            startLatlng = NaviLatLng(poi.coordinate.latitude, poi.coordinate.longitude)
            startList.clear()
            startList.add(startLatlng)
            requireView().findViewById<TextView>(R.id.startPositionTv).text = poi.name
        }

        if (requestCode == END_LOC_REQUEST_CODE) {
            endLatlng = NaviLatLng(poi.coordinate.latitude, poi.coordinate.longitude)
            endList.clear()
            endList.add(endLatlng)
            requireView().findViewById<TextView>(R.id.endPositionTv).text = poi.name
        }
    }


    private fun adapter(orders: List<RouteSearchRouteLineInfoRealm>?): QuickAdapter<RouteSearchRouteLineInfoRealm> {
        // orders may be null; initHistory passes null and the real rows arrive later through
        // setNewData.
        return object : QuickAdapter<RouteSearchRouteLineInfoRealm>(R.layout.route_rv_item_search_route_line, orders) {
            override fun convert(helper: QuickHolder, routeSearchRouteLineInfoRealm: RouteSearchRouteLineInfoRealm?) {
                routeSearchRouteLineInfoRealm?.let { info ->
                    helper.setText(com.longshine.henan.recharge.R.id.startPositionTv, StringUtils.nullStrToEmpty(info.startLocName))
                    helper.setText(com.longshine.henan.recharge.R.id.endPositionTv, StringUtils.nullStrToEmpty(info.endLocName))

                    (helper.getView(R.id.closeIconTextView) as IconTextView).setOnClickListener {
                        // Deletes the stored row, then reloads the whole list so the adapter drops
                        // it.
                        deleteThisHistory(info)
                        getSearchRoute()
                    }

                    helper.itemView.setOnClickListener {
                        with(info) {
                            // Rows with a zero or negative coordinate ignore the tap; otherwise
                            // the row fills both fields and triggers submit as if the button were
                            // pressed, so the route is checked, saved again and opened.
                            if (startLat > 0 && startLon > 0 && endLat > 0 && endLon > 0) {
                                startLatlng = NaviLatLng(startLat, startLon)
                                startList.clear()
                                startList.add(startLatlng)
                                requireView().findViewById<TextView>(R.id.startPositionTv).text = startLocName
                                endLatlng = NaviLatLng(endLat, endLon)
                                endList.clear()
                                endList.add(endLatlng)
                                requireView().findViewById<TextView>(R.id.endPositionTv).text = endLocName

                                requireView().findViewById<MaterialButton>(R.id.submitBtn).performClick()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun deleteThisHistory(routeSearchRouteLineInfoRealm: RouteSearchRouteLineInfoRealm) {
        val results: RealmResults<RouteSearchRouteLineInfoRealm> = mSearchRouteInfoRealm!!.where(RouteSearchRouteLineInfoRealm::class.java).findAll()

        // Results are live, so deleting shifts later indices. The loop removes the tapped record
        // (nothing sets id, so ids can't tell the records apart) and then stops.
        for (i in 0 until results.size) {
            val record = results[i]
            // Equality here compares managed Realm objects, so the match is the same stored row as
            // the tapped one.
            if (record != null && record == routeSearchRouteLineInfoRealm) {
                mSearchRouteInfoRealm!!.executeTransaction {
                    results.deleteFromRealm(i)
                }
                break
            }
        }
    }

    private fun getSearchRoute() {
        // Clears and refills the plain list from a fresh query so the adapter sees exactly the
        // rows stored now.
        mSearchRouteLineInfoRealmList.clear()
        val rowsTemp: RealmResults<RouteSearchRouteLineInfoRealm> = mSearchRouteInfoRealm!!.where(RouteSearchRouteLineInfoRealm::class.java).findAll()
        for (record in rowsTemp) {
            mSearchRouteLineInfoRealmList.add(record)
        }
        // With rows present the label becomes a delete-all action; with none it shows the empty
        // text and its click listener is removed.
        if (mSearchRouteLineInfoRealmList.size > 0) {
            requireView().findViewById<TextView>(R.id.historyInfoTv).apply {
                setText(R.string.route_route_line_history_delete)
            }.setOnClickListener {
                searchAllDataDelete()
                getSearchRoute()
            }
        } else {
            requireView().findViewById<TextView>(R.id.historyInfoTv).apply {
                setText(R.string.route_route_line_history_none)
            }.setOnClickListener(null)
        }
        // The same list object is passed on each call, and it holds managed Realm objects that
        // stay valid only while the Realm is open.
        mAdapter!!.setNewData(mSearchRouteLineInfoRealmList)
    }

    private fun searchAllDataDelete() {
        val results: RealmResults<RouteSearchRouteLineInfoRealm> = mSearchRouteInfoRealm!!.where(RouteSearchRouteLineInfoRealm::class.java).findAll()
        // deleteAllFromRealm must run inside a transaction; the query matches every stored row, so
        // all history records are removed before the toast.
        mSearchRouteInfoRealm!!.executeTransaction { realm -> results.deleteAllFromRealm() }
        toast("清除成功")
    }
}
