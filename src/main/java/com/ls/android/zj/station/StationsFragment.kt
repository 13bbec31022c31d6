/*
 * Shows a paged list of charging stations for one tab and draws each station as a card with
 * charger counts, distance, rating, price and tags. onCreate seeds the view model with the last
 * known map location and builds the station adapter before any view exists. It also reads the
 * operator list cached as JSON under "mmkv_opers" and subscribes to stations: page 1 replaces the
 * list, and later pages append and either finish or reopen load-more. onViewCreated attaches that
 * adapter to the RecyclerView and wires the clicks: a card opens details only for a logged-in
 * user, and the distance views start driving navigation.
 */
package com.ls.android.zj.station

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.mmkv
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.util.AmapUtil
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.vo.StationsResult
import com.ls.android.station.StationsArgs
import com.ls.android.station.StationsState
import com.ls.android.station.StationsViewModel
import com.ls.android.zj.R
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.koin.android.ext.android.inject
import java.math.BigDecimal

class StationsFragment : BaseFragment() {
    /**
     * Holds a JSON array of operators, parsed once in onCreate into opers, which convert searches
     * to name each station's operator.
     */
    val opersMMKV: StringMMKVType = StringMMKV(mmkv(), "mmkv_opers")
    val opers: MutableList<OperatorsResult.Data> = mutableListOf()
    /**
     * These labels also serve as markers: tagAdapter compares each tag with unLine to style it
     * gray, so the text added in convert and the text checked there must stay equal.
     */
    val unLine = "非在线支付"
    val onLine = "在线支付"
    val viewModel: StationsViewModel.ViewModel by fragmentViewModel()
    val currentUser: CurrentUserType by inject()
    /**
     * Built in onCreate, before the view exists, so the stations subscription can fill it even
     * before onViewCreated attaches it to a RecyclerView.
     */
    private var adapter: QuickAdapter<StationsResult.Chc>? = null
    private var aMapLocationClient: AMapLocationClient? = null //声明AMapLocationClient类对象
    /**
     * Read once and not refreshed here, so the initial place() call and every navigation start use
     * this same value.
     */
    private var mCurrentPoint: AMapLocation? = null
    /**
     * Reassigned for every card bound in convert, so it only refers to the tag adapter of the card
     * bound most recently.
     */
    private var tagAdapter: QuickAdapter<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化定位
        aMapLocationClient = AMapLocationClient(context?.applicationContext)
        // When there is no last known location, place() is skipped and navigation later starts
        // from latitude and longitude 0.0.
        mCurrentPoint = aMapLocationClient?.lastKnownLocation

        // The TypeToken keeps the generic List type so that Gson builds OperatorsResult.Data
        // elements.
        val type = object : TypeToken<List<OperatorsResult.Data>>() {}.type
        opers.addAll(Gson().fromJson(opersMMKV.get(), type))

        //获取页面初始化位置信息
        mCurrentPoint?.let {
            viewModel.inputs.place(it)

        }
        adapter = adapter(listOf())
        //监听页面数据
        // Each new list of stations is shown once, as the page it was loaded for: a change of the
        // page alone would add the previous page's stations again.
        viewModel.selectSubscribe(
            StationsState::stations,
            uniqueOnly(),
            subscriber = { stations ->
                val page = withState(viewModel) { it.page }
                if (page == 1) {
                    // Page 1 replaces the whole list, so a reload does not stack new results on
                    // old ones.
                    adapter?.setNewData(stations)
                } else {
                    // A page of fewer than 20 stations is taken as the last one. For example, 7
                    // items calls loadMoreEnd and stops further paging, while 20 items calls
                    // loadMoreComplete so the next scroll loads again.
                    if (stations.size < 20) {
                        adapter?.loadMoreEnd()
                    } else {
                        adapter?.loadMoreComplete()
                    }
                    adapter?.addData(stations)
                }
            })
        //监听是否有错误
        asyncSubscribe(viewModel, StationsState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        })

    }

    override fun onDestroy() {
        // Releases the location client created in onCreate; setting it to null makes any later ?.
        // call on it a no-op.
        aMapLocationClient?.onDestroy()
        aMapLocationClient = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View = inflater.inflate(R.layout.fragment_stations, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化列表
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        //设置列表item点击事件
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, i ->
            if (currentUser.isLogin()) {
                findNavController().navigate(
                    R.id.action_stationTabsFragment_to_stationDetailTabsFragment, bundleOf(
                        Pair("stationId", adapter?.getItem(i)?.stationId ?: ""),
                        Pair("stationName", adapter?.getItem(i)?.stationName ?: ""),
                        Pair("tab", 0)
                    )
                )
            } else {
                // Without a login, the click opens the login route with CLEAR_TOP and NEW_TASK
                // instead of the details destination.
                ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
        }
        //监听列表子空间事件
        adapter?.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                // Both views are registered as child-click targets in convert through
                // addOnClickListener, which is what routes their taps here.
                R.id.distance, R.id.distanceIcon -> {
                    // A station with missing coordinates falls back to 0.0 for the destination.
                    val end = LatLng(adapter?.getItem(i)?.lat ?: 0.0, adapter?.getItem(i)?.lon ?: 0.0)
                    val start = LatLng(mCurrentPoint?.latitude ?: 0.0, mCurrentPoint?.longitude ?: 0.0)
                    AmapUtil.navi(start, end, AmapNaviType.DRIVER, requireActivity())
                }
            }
        }
        //设置加载更多监听
        adapter?.setOnLoadMoreListener({ viewModel.loadMore() }, recyclerView)
    }

    private fun adapter(list: List<StationsResult.Chc>) = object : QuickAdapter<StationsResult.Chc>(R.layout.rv_item_station, list) {
        override fun convert(helper: QuickHolder, item: StationsResult.Chc?) {
            if (item != null) {
                val body = helper.getView<QMUIFrameLayout>(R.id.body)
                // Gives the card an 8dp corner radius and an 8dp shadow with alpha 0.08.
                body.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f)
                //设置名称
                helper.setText(R.id.title, item.stationName)
                //设置地址
                helper.setText(R.id.address, item.stationAddr)
                //设置快充信息
                helper.setText(R.id.fastTextView, "${item.dcFreeNums ?: 0}/${item.dcNums ?: 0}")
                //设置慢充信息
                helper.setText(R.id.slowTextView, "${item.acFreeNums ?: 0}/${item.acNums ?: 0}")
                //设置距离
                helper.setText(
                    R.id.distance, DistanceUtil.distance((item.distance.toInt()))
                )
                //设置营业时间
                helper.setText(R.id.timeTextView, "营业时间:${item.busiTime ?: " - - "}")
                //距离导航
                helper.addOnClickListener(R.id.distance)
                helper.addOnClickListener(R.id.distanceIcon)
                //评分设置
                val ratingBar = helper.getView<SimpleRatingBar>(R.id.ratingBar)
                // The score is halved and rounded half-up to whole stars: 7 gives 3.5 and then 4,
                // 6 gives 3, and null gives 0.
                val bigDecimal = BigDecimal(((item.evaScore ?: 0).toDouble() / 2))
                ratingBar.rating = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
                //实时电费信息处理
                if (!TextUtils.isEmpty(item.actPriceNum)) {
                    helper.setGone(R.id.chargePriceTextView, false)
                    helper.setGone(R.id.actPriceLayout, true)
                    helper.setText(R.id.originalPriceTv, item.priceRemark ?: "")
                    helper.setText(R.id.actPriceTv, priceParse(item.actPriceNum ?: ""))
                } else {
                    val string = priceParse(item.priceRemark ?: "")
                    helper.setGone(R.id.chargePriceTextView, true)
                    helper.setGone(R.id.actPriceLayout, false)
                    helper.setText(R.id.chargePriceTextView, string)
                }
                //标签信息
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
                // A fresh tag adapter is attached on every bind, so a recycled card never keeps
                // the previous station's tags.
                tagAdapter = tagAdapter(mutableListOf())
                recyclerView.adapter = tagAdapter
                val s = mutableListOf<String>()
                // Tags come in a fixed order: the payment label first ("1" means online), then the
                // matching operator name, then the station's own tags.
                if (item.lineOrder == "1") s.add(onLine) else s.add(unLine)
                opers.forEach {
                    // Every cached operator with a matching operId adds a tag; an alias that is
                    // null or empty falls back to operName.
                    if (item.operId == it.operId) {
                        var operAlias = (it.operAlias ?: it.operName ?: "异常运营商信息")
                        if (operAlias == "") operAlias = it.operName ?: "异常运营商信息"
                        s.add(operAlias)
                    }
                }
                item.tagList?.forEach {
                    if (it != null) {
                        s.add(it.tagName ?: "异常标签信息")
                    }
                }
                tagAdapter?.setNewData(s)
            }
        }
    }

    /**
     * Appends "元/度" unless it is already present, makes the number orange and bold, and shrinks
     * the three-character unit to 70%. For example, "1.2" becomes "1.2元/度", with characters 0 to 3
     * styled and 3 to 6 reduced. An empty price returns an empty SpannableString.
     */
    private fun priceParse(price: String): SpannableString {
        var string = SpannableString("")
        if (!TextUtils.isEmpty(price)) {
            val s = if (price.endsWith("元/度")) {
                price
            } else {
                price + "元/度"
            }
            string = SpannableString(s)
            string.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context ?: throw NullPointerException(), R.color.crayon_orange)),
                0,
                string.length - 3,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            string.setSpan(StyleSpan(Typeface.BOLD), 0, string.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The last three characters are always the unit here because of the append above, so
            // the spans never cut into the number.
            string.setSpan(RelativeSizeSpan(0.7f), string.length - 3, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return string
    }

    private fun tagAdapter(list: List<String>) = object : QuickAdapter<String>(R.layout.rv_item_tag, list) {
        override fun convert(helper: QuickHolder, item: String) {
            // Only the offline-payment label gets the gray background and text color; other tags
            // keep the layout's default style.
            if (item == unLine) {
                helper.setText(R.id.text, item)
                helper.setBackgroundRes(R.id.text, R.drawable.tag_gray_bg)
                helper.setTextColor(R.id.text, ContextCompat.getColor(requireContext(), R.color.text_content_gray))
            } else {
                helper.setText(R.id.text, item)
            }

        }
    }

    companion object {
        /**
         * Stores StationsArgs under MvRx.KEY_ARG, the key MvRx reads when building the initial
         * state for fragmentViewModel.
         */
        fun newInstance(position: Int): StationsFragment {
            return StationsFragment().apply {
                arguments = bundleOf(
                    Pair(
                        MvRx.KEY_ARG,
                        StationsArgs(position = position)
                    )
                )
            }
        }
    }

    /**
     * Left empty because list updates come from the selectSubscribe and asyncSubscribe callbacks
     * registered in onCreate.
     */
    override fun invalidate() {
    }
}
