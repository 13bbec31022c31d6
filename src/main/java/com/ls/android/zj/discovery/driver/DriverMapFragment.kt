/*
 * Lets the user pick a service address from points of interest found around the map centre or by a
 * typed keyword. When the map camera settles, a 1000-metre nearby search fills the list under the
 * map. Text typed in the search box starts a keyword search limited to 杭州市, which fills a second
 * list shown while the box has focus. Tapping an item in either list checks its adCode against the
 * comma-separated area codes passed to newInstance. A match asks for confirmation, posts a
 * DriverEvent ADDRESS on EventBus and pops back; otherwise a toast says the place is out of range.
 */
package com.ls.android.zj.discovery.driver

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.event.DriverEvent
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_driver_map.view.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.util.concurrent.TimeUnit

class DriverMapFragment : BaseFragment() {

    companion object {
        /**
         * Stores the raw code string under "supElePAreaCode"; onCreate splits it, and a null or
         * empty value leaves the allowed list empty.
         */
        fun newInstance(supElePAreaCode: String?): DriverMapFragment {
            val map = DriverMapFragment()
            val bundle = Bundle()
            bundle.putString("supElePAreaCode", supElePAreaCode)
            map.arguments = bundle
            return map
        }
    }

    /**
     * Allowed area codes, compared by exact string equality with PoiItem.adCode; "330102,330106"
     * becomes ["330102", "330106"], and no spaces are trimmed, so " 330106" would not match.
     */
    var list: List<String> = listOf()

    private var textureMapView: MapView? = null
    private var aMap: AMap? = null
    private var mCurrentLocation: LatLng? = null
    lateinit var mAdapter: QuickAdapter<PoiItem>
    lateinit var searchAdapter: QuickAdapter<PoiItem>

    val viewModel: DriverMapViewModel.ViewModel by fragmentViewModel()

    private lateinit var poiSearch: PoiSearch

    private val searchDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was created without arguments, so it must
        // be built through newInstance.
        val supElePAreaCode = arguments!!.getString("supElePAreaCode")
        if (!supElePAreaCode.isNullOrEmpty()){
            list = supElePAreaCode.split(",")
        }
        // Runs on every destination change: when driverServiceFragment is reached, it adds a "map"
        // string argument with default "10086" to that destination; every destination label is
        // logged at error level.
        findNavController().addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.driverServiceFragment) {
                destination.addArgument("map", NavArgument.Builder().setType(NavType.StringType).setDefaultValue("10086").build())
            }
            Timber.e("${destination.label}")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_driver_map, container, false)
        view.topBar.setTitle("补电地址")
        view.topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        view.topBar.setBackgroundDividerEnabled(false)
        textureMapView = view.findViewById(R.id.mapView)
        // Both textureMapView and aMap come from the same R.id.mapView; lifecycle forwarding uses
        // the first, and map configuration uses the second.
        aMap = view.mapView.map
        view.recycleView.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = adapter()
        view.recycleView.adapter = mAdapter
        // The position indexes mAdapter.data, which each nearby search replaces wholesale.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]

            // any() on an empty list is false, so with no area codes every tap ends in the
            // out-of-range toast.
            val check = list.any { it == item.adCode }
            if (check){
                AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("选定补电地址：" + item.title)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        EventBus.getDefault().post(DriverEvent(DriverEvent.ADDRESS, item))
                        popBackStack()
                    }.create().show()
            }else{
                Toast.makeText(requireActivity(), item.title + " 不在服务范围内", Toast.LENGTH_SHORT).show()
            }

        }

        view.searchRecyclerView.layoutManager = LinearLayoutManager(requireActivity())
        searchAdapter = adapter()
        view.searchRecyclerView.adapter = searchAdapter
        // Same range check and confirmation as the nearby list, applied to keyword results.
        searchAdapter.setOnItemClickListener { _, _, position ->
            val item = searchAdapter.data[position]

            val check = list.any { it == item.adCode }
            if (check){
                AlertDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("选定补电地址：" + item.title)
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确定") { dialog, _ ->
                        dialog.dismiss()
                        EventBus.getDefault().post(DriverEvent(DriverEvent.ADDRESS, item))
                        popBackStack()
                    }.create().show()
            }else{
                Toast.makeText(requireActivity(), item.title + " 不在服务范围内", Toast.LENGTH_SHORT).show()
            }

        }

        // Focus decides which panel shows: the search list while editing, the map and nearby list
        // otherwise; losing focus also hides the keyboard.
        view.searchViewEt.setOnFocusChangeListener { it, b ->
            if (b) {
                view.cancelButton.visibility = View.VISIBLE
                view.searchLayout.visibility = View.VISIBLE
                view.mapLayout.visibility = View.GONE
            } else {
                view.cancelButton.visibility = View.GONE
                view.searchLayout.visibility = View.GONE
                view.mapLayout.visibility = View.VISIBLE
                QMUIKeyboardHelper.hideKeyboard(it)
            }
        }
        // Clearing focus runs the focus listener's else branch, which restores the map view.
        view.cancelButton.setOnClickListener {
            view.searchViewEt.setText("")
            view.searchViewEt.clearFocus()
        }

        view.searchViewEt.setTextChangeListener {
            // Each text change adds its own subscription that fires 500 ms later with the text at
            // that moment; earlier ones are not cancelled, so typing "abc" schedules three
            // searches. All of them are cleared in onDestroyView.
            searchDisposables.add(Observable.just(it)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Keyword query with no type, restricted to the city 杭州市, asking for the first
                    // page of at most 20 items.
                    val query = PoiSearch.Query(it, "", "杭州市")
                    query.pageSize = 20// 设置每页最多返回多少条poiitem
                    query.pageNum = 1// 设置查第一页
                    // A fresh PoiSearch is made per query, and its result goes to
                    // searchPointSearch.
                    val mPoiSearch1 = PoiSearch(requireActivity(), query)
                    mPoiSearch1.setOnPoiSearchListener(searchPointSearch)
                    mPoiSearch1.searchPOIAsyn()
                })
        }

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The MapView must receive onCreate with the saved state before it is used; this runs
        // after onCreateView has assigned textureMapView.
        textureMapView?.let {
            it.onCreate(savedInstanceState)
            val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
            myLocationStyle.myLocationType(1)
            //写入自定义定位蓝点图标
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_local))
            //设置定位蓝点的Style
            aMap?.setMyLocationStyle(myLocationStyle)

            aMap!!.uiSettings.isMyLocationButtonEnabled = false//设置默认定位按钮是否显示，非必需设置。
            aMap!!.uiSettings.isZoomControlsEnabled = false

            // Turning on my-location starts the fixes that drive the change listener below.
            aMap?.isMyLocationEnabled = true // 可触发定位并显示当前位

            // Each fix recentres the camera on the user without changing zoom and reveals the
            // pointIv marker image.
            aMap?.setOnMyLocationChangeListener {
                mCurrentLocation = LatLng(it.latitude, it.longitude)
                aMap?.moveCamera(CameraUpdateFactory.changeLatLng(mCurrentLocation!!))
                requireView().findViewById<ImageView>(R.id.pointIv).visibility = View.VISIBLE
            }

            // Once the map has loaded, it is zoomed to level 14.
            aMap?.setOnMapLoadedListener(mMapLoad)
            aMap?.setOnCameraChangeListener(mCamera)
        }
    }

    /**
     * Only the finish stage acts: after the camera stops, it searches all POIs within 1000 metres
     * of the camera target. The empty keyword, type and city are noted in the line's own comment.
     */
    val mCamera: AMap.OnCameraChangeListener = object : AMap.OnCameraChangeListener {

        override fun onCameraChange(cameraPosition: CameraPosition?) {

        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
            val query = PoiSearch.Query("", "", "")// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.pageSize = 20// 设置每页最多返回多少条poiitem
            query.pageNum = 1// 设置查第一页
            // The poiSearch field is replaced on every camera stop; this is its only assignment,
            // so it is never read before a camera change.
            poiSearch = PoiSearch(requireActivity(), query)
            poiSearch.setOnPoiSearchListener(mPoiSearch)
            // cameraPosition!! throws if the map reports a null position.
            poiSearch.bound = PoiSearch.SearchBound(LatLonPoint(cameraPosition!!.target.latitude, cameraPosition.target.longitude), 1000)// 设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn()// 异步搜索
        }
    }


    /**
     * Replaces the nearby list with the result's POIs whatever the result code; a null result
     * passes null to setNewData.
     */
    private val mPoiSearch: PoiSearch.OnPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
            mAdapter.setNewData(poiResult?.pois)
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {

        }

    }

    /**
     * Same as mPoiSearch but for the keyword list; results from overlapping searches each
     * overwrite the list as they arrive.
     */
    val searchPointSearch: PoiSearch.OnPoiSearchListener = object : PoiSearch.OnPoiSearchListener {
        override fun onPoiSearched(poiResult: PoiResult?, code: Int) {
            searchAdapter.setNewData(poiResult?.pois)
        }

        override fun onPoiItemSearched(poiItem: PoiItem?, code: Int) {

        }

    }


    val mMapLoad: AMap.OnMapLoadedListener = object : AMap.OnMapLoadedListener {
        override fun onMapLoaded() {
            aMap?.moveCamera(CameraUpdateFactory.zoomTo(14f))
        }
    }

    /**
     * Builds an adapter with no initial data. A row shows the title and an address made from
     * cityName + adName + " " + snippet; for example, "A", "B" and "C" give "AB C".
     */
    private fun adapter(): QuickAdapter<PoiItem> {
        return object : QuickAdapter<PoiItem>(R.layout.item_driver_map_select_layout, null) {
            override fun convert(helper: QuickHolder, item: PoiItem) {
                helper.setText(R.id.pointNameTv, item.title)
                helper.setText(R.id.addressNameTv, item.cityName + item.adName + " " + item.snippet)
            }
        }

    }

    /**
     * The MapView has no lifecycle of its own here, so each fragment callback is forwarded to it.
     */
    override fun onResume() {
        super.onResume()
        textureMapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        textureMapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        textureMapView?.onSaveInstanceState(outState)
    }

    /**
     * Clears pending delayed searches before the map is destroyed, so none of them calls
     * requireActivity after the view is gone; the map reference is dropped before super runs.
     */
    override fun onDestroyView() {
        searchDisposables.clear()
        textureMapView?.onDestroy()
        textureMapView = null
        super.onDestroyView()
    }


    /**
     * Renders nothing when the MvRx state changes.
     */
    override fun invalidate() {

    }

}
