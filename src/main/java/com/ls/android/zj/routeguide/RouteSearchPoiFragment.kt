/*
 * Lets the user pick a route start or end point, either by typing a keyword or by tapping the
 * device's current location, and hands the chosen point back to the calling activity as a "poi"
 * extra. Typing and the search button both send an asynchronous input-tips query, and
 * onGetInputtips shows the tips that have coordinates in the result list. Tapping a tip that has a
 * POI id starts a POI-by-id search. Its callback, onPoiItemSearched, builds the returned Poi and
 * finishes the activity. The pointType read from the activity intent picks the hint text and the
 * result code: 100 for a start point, 200 for a destination.
 */
package com.ls.android.zj.routeguide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.PoiItem
import com.amap.api.services.district.DistrictSearch
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.zj.R
import com.ls.android.zj.home.MainViewModel
import com.ls.android.zj.routeguide.adapter.RouteSearchResultAdapter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

import org.koin.android.ext.android.inject

/**
 * 选择起点和终点
 */
class RouteSearchPoiFragment : BaseFragment(),
    TextWatcher, Inputtips.InputtipsListener, AdapterView.OnItemClickListener,
    View.OnTouchListener, View.OnClickListener, PoiSearch.OnPoiSearchListener {

    val viewModel: MainViewModel.ViewModel by fragmentViewModel()
    private var resultAdapterRoute: RouteSearchResultAdapter? = null
    /**
     * Holds the tips from the latest successful input-tips response that have a point. onItemClick
     * ignores taps until this list has been set.
     */
    private var mCurrentTipList: ArrayList<Tip>? = null
    /**
     * City passed to every input-tips and POI query in this fragment to scope the search.
     */
    private val city = "北京市"
    val currentUser: CurrentUserType by inject()

    //选择起点
    val TYPE_START = 0
    //选择终点
    val TYPE_DEST = 1
    //选中的点
    private var selectedPoi: Poi? = null

    /**
     * Latest location fix that passed the checks in initLocation. It is read when the
     * current-location row is tapped.
     */
    private var aMapLocation: AMapLocation? = null


    private var routeLocationHelper: RouteLocationHelper? = null
    /**
     * Holds TYPE_START, TYPE_DEST, or -1 when the intent has no extras. Any other value leaves the
     * default hint in place and leads to result code 0.
     */
    private var pointType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {

        // Passes false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.route_fragment_search_poi, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers look views up through view!!, so they must run here, after onCreateView has
        // returned the layout.
        initTitle()
        initialize()

    }

    private fun initTitle() {

        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        view!!.findViewById<TextView>(R.id.backTv).setOnClickListener {
            hideInput()
            requireActivity().finish()
        }
    }

    /**
     * 隐藏键盘
     */
    protected fun hideInput() {
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // peekDecorView returns null when the window has no decor yet, and then there is no window
        // token to hide.
        val v: View = requireActivity().getWindow().peekDecorView() ?: return
        inputManager.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun initialize() {
        view!!.findViewById<ListView>(R.id.resultList).setOnItemClickListener(this)

        // onTouch returns false, so the list still scrolls and reports item clicks as usual.
        view!!.findViewById<ListView>(R.id.resultList).setOnTouchListener(this)

        view!!.findViewById<TextView>(R.id.tv_msg).setVisibility(View.GONE)
        view!!.findViewById<AutoCompleteTextView>(R.id.search_input).addTextChangedListener(this)
        // Sends the same query as onTextChanged, but with the raw, untrimmed input text.
        view!!.findViewById<TextView>(R.id.searachTv).setOnClickListener {

            var keyWord =
                view!!.findViewById<AutoCompleteTextView>(R.id.search_input).text.toString()

            if (!TextUtils.isEmpty(keyWord)) {
                setLoadingVisible(true)
                val query = InputtipsQuery(keyWord, city)
                val inputTips = Inputtips(activity!!.applicationContext, query)
                inputTips.setInputtipsListener(this)
                // The response is delivered to onGetInputtips.
                inputTips.requestInputtipsAsyn()
            } else {
                view!!.findViewById<ListView>(R.id.resultList).setVisibility(View.GONE)
            }
        }
        view!!.findViewById<AutoCompleteTextView>(R.id.search_input).requestFocus()
        val bundle = activity!!.intent.extras

        // Falls back to -1 both when the intent carries no extras and when the extras lack
        // "pointType".
        pointType = if (bundle != null) {
            bundle.getInt("pointType", -1)
        } else {
            -1
        }


        view!!.findViewById<RelativeLayout>(R.id.locationViewRl).setOnClickListener {
            //实例化需要返回的值
            val name = aMapLocation!!.poiName
            val latitude = aMapLocation!!.latitude
            val longitude = aMapLocation!!.longitude

            var intPoint = LatLng(latitude, longitude)
            val poi = Poi(name, intPoint, null)
            val intent = Intent(activity, RouteGuideActivity::class.java)
            intent.putExtra("poi", poi)

            // Maps the point type to the activity result code, 100 for start and 200 for
            // destination. Any other pointType keeps 0.
            var destValue = 0
            if (pointType == TYPE_START) {
                destValue = 100

            }
            if (pointType == TYPE_DEST) {
                destValue = 200

            }
            hideInput()
            //在页面关闭时返回对应数据
            activity!!.setResult(destValue, intent)

            activity!!.finish()

        }

        // 如果是获取起点终点，会有所区别
        if (pointType == TYPE_START) {
            view!!.findViewById<AutoCompleteTextView>(R.id.search_input).setHint("请输入出发地")
        } else if (pointType == TYPE_DEST) {
            view!!.findViewById<AutoCompleteTextView>(R.id.search_input).setHint("请输入目的地")
        }
        initLocation()
    }

    private fun initLocation() {
        routeLocationHelper =
            RouteLocationHelper(AMapLocationClient(activity), DistrictSearch(activity))
        // Requests one location fix, which is delivered to the listener registered below.
        routeLocationHelper!!.startSingleLocate()
        /**
         * 返回定位参数
         */
        routeLocationHelper!!.setOnLocationChargeListener(object : RouteOnLocationChargeListener {
            override fun onLocationChanged(aMapLocation: AMapLocation) {
                // Rejects fixes with a non-positive latitude or longitude, or with no POI name.
                // For example, a 0,0 fix leaves the current-location row hidden.
                if (aMapLocation.latitude > 0 && aMapLocation.longitude > 0 && !TextUtils.isEmpty(aMapLocation.poiName)) {
                    view!!.findViewById<RelativeLayout>(R.id.locationViewRl).setVisibility(View.VISIBLE)
                    view!!.findViewById<TextView>(R.id.locationTv).text = aMapLocation.poiName
                    this@RouteSearchPoiFragment.aMapLocation = aMapLocation
                }
            }
        })
    }

    override fun onTextChanged(newText: CharSequence, start: Int, before: Int, count: Int) {
        try {
            // Clears any earlier "no result" or error message as soon as the user edits the text.
            if (view!!.findViewById<TextView>(R.id.tv_msg).getVisibility() == View.VISIBLE) {
                view!!.findViewById<TextView>(R.id.tv_msg).setVisibility(View.GONE)
            }
            /*内容发生变化时进行检索*/
            var newText = newText.toString()

            // Trims characters up to ' ' from both ends. For "  ab ", st moves from 0 to 2, "even"
            // flips to true, end drops from 4 to 3, and the loop breaks, so subSequence(2, 4)
            // gives "ab". For all-blank input, st passes end and the result is empty.
            var st = 0
            var end = newText.length - 1
            var even = false
            while (st <= end) {
                val value = if (even == false) st else end
                if (newText.get(value) <= ' ') {
                    if (even == false) {
                        st++
                    } else {
                        end--
                    }
                } else {
                    if (even == false) {
                        even = true
                    } else {
                        break
                    }
                }
            }
            newText = newText.subSequence(st, end + 1).toString()
            // Blank input hides the list instead of querying.
            if (!TextUtils.isEmpty(newText)) {
                setLoadingVisible(true)
                val query = InputtipsQuery(newText, city)
                val inputTips = Inputtips(activity!!.applicationContext, query)
                inputTips.setInputtipsListener(this)
                inputTips.requestInputtipsAsyn()
            } else {
                view!!.findViewById<ListView>(R.id.resultList).setVisibility(View.GONE)

            }

        } catch (e: Throwable) {
            // Failures are only logged; the typed text is left as it is.
            e.printStackTrace()
        }
    }

    /**
     * Toggles the progress bar shown while an input-tips request is in flight.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            view!!.findViewById<ProgressBar>(R.id.search_loading).setVisibility(View.VISIBLE)
        } else {
            view!!.findViewById<ProgressBar>(R.id.search_loading).setVisibility(View.GONE)
        }
    }

    override fun afterTextChanged(editable: Editable) {

    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    /**
     * A tip with an empty poiID only updates selectedPoi; nothing is returned until a tip with an
     * id is tapped.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (mCurrentTipList != null) {
            // The adapter is built from mCurrentTipList, so the item at this position is a Tip.
            val tip = parent.getItemAtPosition(position) as Tip
            val poiName = tip.getName()
            val latitude = tip.point.latitude
            val longitude = tip.point.longitude
            var intPoint = LatLng(latitude, longitude)
            // poi需要进行poi检索获取具体的点的信息
            val poiId = tip.poiID
            selectedPoi = Poi(poiName, intPoint, poiId)
            if (!TextUtils.isEmpty(selectedPoi!!.poiId)) {
                val query = PoiSearch.Query(selectedPoi!!.name, "", city)
                // Asks the search to include sub-POIs in its results.
                query.requireSubPois(true)
                val poiSearch = PoiSearch(activity!!.applicationContext, query)
                poiSearch.setOnPoiSearchListener(this)
                // Looks the POI up by id; the result arrives in onPoiItemSearched, which reads
                // selectedPoi.
                poiSearch.searchPOIIdAsyn(selectedPoi!!.poiId);
            }
        }

    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return false
    }


    override fun invalidate() {

    }

    override fun onGetInputtips(tipList: List<Tip>, rCode: Int) {
        // The response can arrive after the view has been destroyed; returning here avoids view
        // lookups on a null view.
        if (view == null) return
        setLoadingVisible(false)
        try {
            if (rCode == 1000) {
                val datas = ArrayList<Tip>()
                for (tip in tipList) {
                    // Drops tips without a point because onItemClick reads tip.point.
                    if (tip.getPoint() == null) {
                        continue
                    }
                    datas.add(tip)

                }

                mCurrentTipList = datas
                if (mCurrentTipList != null && !mCurrentTipList!!.isEmpty()) {
                    view!!.findViewById<ListView>(R.id.resultList).setVisibility(View.VISIBLE)
                    // Builds a new adapter for every response instead of updating the old one.
                    resultAdapterRoute = RouteSearchResultAdapter(
                        activity!!.applicationContext,
                        mCurrentTipList as List<Tip>
                    )
                    view!!.findViewById<ListView>(R.id.resultList).adapter = resultAdapterRoute
                    resultAdapterRoute!!.notifyDataSetChanged()
                } else {
                    view!!.findViewById<TextView>(R.id.tv_msg).text = "抱歉，没有搜索到结果，请换个关键词试试"
                    view!!.findViewById<TextView>(R.id.tv_msg).setVisibility(View.VISIBLE)
                    view!!.findViewById<ListView>(R.id.resultList).setVisibility(View.GONE)
                }
            } else {
                // For codes other than 1000, this shows the error message but leaves the previous
                // list as it was.
                view!!.findViewById<TextView>(R.id.tv_msg).text = "出错了，请稍后重试"
                view!!.findViewById<TextView>(R.id.tv_msg).setVisibility(View.VISIBLE)
            }
        } catch (e: Throwable) {
            view!!.findViewById<TextView>(R.id.tv_msg).text = "出错了，请稍后重试"
            view!!.findViewById<TextView>(R.id.tv_msg).setVisibility(View.VISIBLE)
        }
    }

    override fun onClick(v: View) {

    }


    override fun onPoiSearched(poiResult: PoiResult, rCode: Int) {

    }

    /**
     * For a start point, the exit coordinates are preferred and the entrance is the fallback. For
     * a destination, only the entrance is used. If neither is set, selectedPoi is returned with
     * the tip's own point. A code other than 1000 skips all of this, so selectedPoi is returned
     * with result code 0. A null item with code 1000 returns without finishing.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
        try {

            var latLngValue: LatLng? = null
            var destValue = 0
            if (rCode == 1000) {

                if (null == poiItem) return
                val exit = poiItem.exit
                val enterLocation = poiItem.enter
                if (pointType == TYPE_START) {
                    //说明是起点
                    destValue = 100

                    if (exit != null) {
                        latLngValue = LatLng(exit.latitude, exit.longitude)
                    } else if (enterLocation != null) {

                        latLngValue = LatLng(enterLocation.latitude, enterLocation.longitude)
                    }
                }
                if (pointType == TYPE_DEST) {
                    //说明是终点
                    destValue = 200

                    if (enterLocation != null) {

                        latLngValue = LatLng(enterLocation.latitude, enterLocation.longitude)
                    }
                }


            }
            var poi: Poi? = null
            if (latLngValue != null) {
                // Keeps the tip's name and id and replaces only the coordinates.
                poi = Poi(selectedPoi!!.name, latLngValue, selectedPoi!!.poiId)
            } else {
                poi = selectedPoi!!
            }
            hideInput()
            //实例化需要返回的值
            val intent = Intent(activity, RouteGuideActivity::class.java)
            intent.putExtra("poi", poi)
            //在页面关闭时返回对应数据
            activity!!.setResult(destValue, intent)

            activity!!.finish();
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard once more in case it is still open when the fragment is destroyed.
        hideInput()
    }

    /**
     * 状态栏字体颜色处理
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Switches the status bar to light mode whenever the fragment becomes visible again.
            QMUIStatusBarHelper.setStatusBarLightMode(activity)

        }
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onDestroyView() {
        // Releases the location helper created in initLocation together with the view.
        super.onDestroyView()
        //结束定位
        routeLocationHelper!!.onDestroy()
    }
}
