/*
 * Shows one charging station's details as a list of Epoxy rows, built from the station detail and
 * coupon view models. The station id arrives through the fragment arguments, and each successful
 * station result then starts the activity and coupon requests for that station. It also refills
 * the price rows of a dialog. Activity and image results land in fields and dialogs that row click
 * handlers use: actUrl is read when the activity row is tapped, and image results open a banner
 * dialog. The location of the device feeds the distance and navigation shown in the header row,
 * and a cached operator list names the operator in the tag row.
 */
package com.ls.android.zj.station

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.R as RoomR

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.config.BoxingConfig
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.mmkv
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.libs.location.AMapManager
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.util.AmapUtil
import com.ls.android.persistence.view.banner.BannerDialogFragment
import com.ls.android.persistence.view.banner.BannerParams
import com.ls.android.persistence.viewmodel.ActViewModel
import com.ls.android.persistence.viewmodel.ActViewModelState
import com.ls.android.persistence.viewmodel.CouponViewModel
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.vo.StationResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.station.StationArgs
import com.ls.android.station.StationDetailState
import com.ls.android.station.StationDetailViewModel
import com.ls.android.zj.R
import com.ls.android.zj.station.expory.detail.TagRowModel_
import com.ls.android.zj.station.expory.detail.actDetailRow
import com.ls.android.zj.station.expory.detail.collarsRow
import com.ls.android.zj.station.expory.detail.stationItemRow
import com.ls.android.zj.station.expory.detail.stationRow
import com.ls.android.zj.station.expory.detail.tagCarouselNoSnap
import com.ls.android.zj.viewmodels.ZJImagesViewModel
import com.ls.android.zj.viewmodels.ZJImagesViewModelState
import com.ls.android.zj.vo.DHImagesResult
import com.longshine.henan.recharge.R as RechargeR
import org.koin.android.ext.android.inject

import java.math.BigDecimal

/**
 * Every visible row is rebuilt from MvRx state through epoxyController, while clicks trigger
 * requests or dialogs whose results arrive through the subscriptions set up in onCreate.
 */
class StationDetailFragment : BaseEpoxyFragment() {

    /**
     * station detail viewModel
     */
    private val viewModel: StationDetailViewModel.ViewModel by fragmentViewModel()

    /**
     * Its station coupon result is the second state passed to the controller and decides whether
     * the coupon row appears.
     */
    private val couponViewModel: CouponViewModel.ViewModel by fragmentViewModel()

    /**
     * Requested only from the header row's dW click; a non-empty result opens the banner dialog
     * built in showDialogImage.
     */
    private val zjImagesViewModel: ZJImagesViewModel.ViewModel by fragmentViewModel()

    /**
     * Its result only sets actUrl; it does not rebuild any rows itself.
     */
    private val actViewModel: ActViewModel.ViewModel by fragmentViewModel()

    private val mAMapManager: AMapManager by inject()
    /**
     * Read from the location client's last known location in onCreateView; while null, distance
     * and navigation start from latitude and longitude 0.0.
     */
    var mCurrentPoint: AMapLocation? = null

    /**
     * Holds the operator list as JSON; onCreate parses it once into opers, which the tag row
     * searches by operId.
     */
    private val opersMMKV: StringMMKVType = StringMMKV(mmkv(), "mmkv_opers")
    private val opers: MutableList<OperatorsResult.Data> = mutableListOf()

    /**
     * Exactly one of these two tags leads the tag row, chosen by the station's lineOrder.
     */
    val onLine = "在线支付"
    val unLine = "非在线支付"

    /**
     * Stays empty until an activity result with a detail URL arrives; tapping the activity row
     * while it is empty shows a toast instead of opening the web page.
     */
    var actUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any model build, so the tag row can already match operators on the first
        // render.
        opers.addAll(Gson().fromJson(opersMMKV.get(), object : TypeToken<List<OperatorsResult.Data>>() {}.type))
        // With uniqueOnly the dialog opens only when a result differs from the one delivered
        // before; an empty list gives a toast instead of an empty dialog.
        zjImagesViewModel.asyncSubscribe(ZJImagesViewModelState::result, uniqueOnly(), onFail = { toast("获取站点图片信息失败") }) {
            if (it.isNotEmpty()) {
                showDialogImage(it)
            } else {
                toast("暂无实时图片信息")
            }
        }

        // Each station result fans out into an activity request and a coupon request keyed by
        // stationId, with null sent as an empty string.
        viewModel.asyncSubscribe(StationDetailState::result, onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) }) {

            actViewModel.stationAct(it.stationId ?: "")    //活动
            couponViewModel.getStationDetailCoupon(it.stationId ?: "")  // 站点领券信息

            // If onCreateView has not yet created the adapter, the price refill is skipped.
            // Otherwise the dialog gets two rows, for example ("充电费", "0.80") and ("服务费", "0.40"),
            // with a missing defAmt giving empty prices.
            priceAdapter?.let {adapter ->
                val data: MutableList<Pair<String, String>> = mutableListOf()
                data.add(Pair("充电费", it.defAmt?.chargeAmt ?: ""))
                data.add(Pair("服务费", it.defAmt?.serviceAmt ?: ""))
                adapter.setNewData(data)
            }
        }


        // The success callback only stores the URL; a result without actModel resets actUrl to
        // empty.
        actViewModel.asyncSubscribe(ActViewModelState::actResult, onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) }) {
            actUrl = it.actModel?.actDetailUrl ?: ""

        }

        // 以最近一次定位设置经纬度
        mAMapManager.lastLocation?.let {
            // The pair is ordered longitude first, then latitude.
            viewModel.setLotlngPair(Pair(it.longitude.toString(), it.latitude.toString()))
        }
    }


    private lateinit var recyclerView: EpoxyRecyclerView
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_station_detail, container, false)

        // The client is created only to read a cached fix and is destroyed right away, so no
        // location updates are requested here.
        mCurrentPoint = AMapLocationClient(view.context?.applicationContext).let { client ->
            client.lastKnownLocation.also { client.onDestroy() }
        }

        /** 设置epoxy controller */
        recyclerView = view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
        //上报可视区域
        val visibilityTracker = EpoxyVisibilityTracker()
        // Lets Epoxy report which models are visible inside this RecyclerView.
        visibilityTracker.attach(recyclerView)

        // A three-column grid, so each model's span size controls how many of these columns its
        // row takes.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.setController(epoxyController)


        // The dialog is built once per view and kept for the activity row's description click;
        // activity!! requires the fragment to be attached.
        priceDialog = MaterialDialog(activity!!).apply {
            this@apply.customView(R.layout.dialog_order_price).apply {
                findViewById<RecyclerView>(RechargeR.id.recyclerView).apply {
                    layoutManager = LinearLayoutManager(activity)
                    priceAdapter = priceAdapter(mutableListOf())
                    adapter = priceAdapter
                }


                // Only hides the dialog, so the same instance and its adapter are reused on the
                // next show.
                findViewById<TextView>(R.id.closeTextView).setOnClickListener {
                    priceDialog.dismiss()
                }
            }
        }

        return view
    }

    /**
     * Each pair becomes one row: first is the fee name and second is its price text.
     */
    private fun priceAdapter(list: List<Pair<String, String>>): QuickAdapter<Pair<String, String>> {
        return object : QuickAdapter<Pair<String, String>>(R.layout.rv_item_gun_price, list) {
            override fun convert(helper: QuickHolder, item: Pair<String, String>) {
                helper.setText(RoomR.id.title, item.first)
                helper.setText(R.id.price, item.second)
            }
        }
    }

    private var priceAdapter: QuickAdapter<Pair<String, String>>? = null

    private lateinit var priceDialog: MaterialDialog

    /**
     * Nothing is emitted until the station result exists. The rows then come in order: header,
     * tags, activity or price, coupons when present, site info and parking.
     */
    override fun epoxyController() = simpleController(viewModel, couponViewModel) { state, couponState ->
        if (state.result() != null) {


            state.result()?.let {

                val data: StationResult = state.result()!!

                stationRow {
                    id("station")
                    title(data.stationName ?: "")
                    address(data.stationAddr ?: "")
                    // Only the first image is shown in the header; the full list opens on an image
                    // click.
                    data.imgList?.let { if (it.isNotEmpty()) image(it[0]?.stationImgUrl ?: "") }

                    val currentLatLng = LatLng(mCurrentPoint?.latitude ?: 0.0, mCurrentPoint?.longitude ?: 0.0)
                    val latLng = LatLng(data.lat
                            ?: 0.0, data.lon ?: 0.0)
                    // Straight-line distance in meters between the device and the station; toInt
                    // truncates it before DistanceUtil formats it.
                    val distance = CoordinateConverter.calculateLineDistance(DPoint(mCurrentPoint?.latitude
                            ?: 0.0, mCurrentPoint?.longitude ?: 0.0), DPoint(data.lat
                            ?: 0.0, data.lon ?: 0.0))
                    distance(DistanceUtil.distance(distance.toInt()))

                    naviClickListener { model, parentView, clickedView, position ->
                        AmapUtil.navi(currentLatLng, latLng, AmapNaviType.DRIVER, this@StationDetailFragment.requireActivity())
                    }
                    // A count of 0 or null becomes 1 so the average below never divides by zero.
                    val evaNum = if (data.evaNum == 0 || data.evaNum == null) 1 else data.evaNum ?: 1
                    val score = if (data.evaScore == 0 || data.evaScore == null) 0 else data.evaScore ?: 0

                    // Averages the score and halves it, rounding half up (mode 4) to a whole star.
                    // For example, score 27 with 3 reviews gives 9 / 2 = 4.5, which rounds to 5.
                    rating(BigDecimal((score.toDouble() / evaNum)/2).setScale(0, 4).toFloat())

                    // Uses stationNo rather than stationId, then requests images; the result goes
                    // to the subscription in onCreate.
                    dWClickListener { model, parentView, clickedView, position ->
                        zjImagesViewModel.setStationId(data.stationNo ?: "")
                        zjImagesViewModel.images()
                    }

                    imageClickListener(View.OnClickListener {
                        // Each image gets an empty id; the preview starts only when at least one
                        // URL was collected.
                        val imgs: ArrayList<ImageMedia> = arrayListOf()
                        data.imgList?.forEach {
                            imgs.add(ImageMedia("", it!!.stationImgUrl))
                        }
                        if (imgs.size > 0) {
                            val config = Boxing.get()
                                    .withIntent(activity, BoxingViewActivity::class.java, imgs)
                            config.start(this@StationDetailFragment.requireActivity(), BoxingConfig.ViewMode.PREVIEW)
                        }
                    })

                }

                tagCarouselNoSnap {

                    val serverTags: MutableList<String> = mutableListOf()

                    // Only the exact text "1" gives the first tag; null or any other value gives
                    // the second.
                    if (TextUtils.equals(data.lineOrder, "1")) {
                        serverTags.add(onLine)
                    } else {
                        serverTags.add(unLine)
                    }

                    // Prefers the operator alias. An alias of "" falls back to operName, and a
                    // null name falls back to the placeholder text.
                    opers.forEach {
                        if (data.operId == it.operId) {
                            val operName = if (it.operAlias != null) it.operAlias else it.operName
                                    ?: "异常运营商信息"
                            serverTags.add(if (operName == "") it.operName ?: "异常运营商信息" else operName!!)
                        }

                    }

                    data.tagList?.forEach {
                        if (it != null) {
                            serverTags.add(it.tagName ?: "异常标签信息")
                        }
                    }

                    // The carousel's children get the ids grid0, grid1 and so on, based on their
                    // position in serverTags.
                    id("carousel")

                    models(serverTags
                            .mapIndexed { index, s ->
                                TagRowModel_().id("grid$index").title(s)
                            })
                }

                // A non-empty activity price replaces the plain price row with the activity row;
                // the two rows are never shown together.
                if (!TextUtils.isEmpty(data.actPriceNum)) {
                    actDetailRow {
                        id("act")
                        originalPrice(data.priceRemark)
                        actPrice(data.actPriceNum)
                        // Opens the dialog whose rows the station subscription filled with the
                        // charge fee and the service fee.
                        descClickListener { model, parentView, clickedView, position ->
                            priceDialog.show()
                        }
                        actDetailClickListener(View.OnClickListener {
                            if (!TextUtils.isEmpty(actUrl)) {
                                val intent = Intent(requireContext(), WebViewActivity::class.java)
                                intent.putExtra("url", actUrl)
                                startActivity(intent)
                            } else {
                                toast("暂无活动详情")
                            }
                        })
                    }
                } else {
                    stationItemRow {
                        id("price")
                        icon(R.mipmap.station_detail_price_icon)
                        title("计费信息")
                        desc("电费：${data.defAmt?.chargeAmt ?: ""}  服务费：${data.defAmt?.serviceAmt ?: ""}")

                        // Styles everything except the last three characters. For example,
                        // "1.20元/度" (7 chars) colors, bolds and enlarges "1.20", and the fallback
                        // " - - 元/度" styles its first 5 characters. Text under 4 characters sets
                        // no unit.
                        val text = data.defAmt?.priceRemark ?: " - - 元/度"
                        val word = SpannableString(text)

                        val color = ContextCompat.getColor(this@StationDetailFragment.context!!, R.color.neon_carrot)
                        val span = ForegroundColorSpan(color)
                        if (word.length >= 4) {
                            word?.setSpan(span, 0, word.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            word?.setSpan(StyleSpan(Typeface.BOLD), 0, word.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            word?.setSpan(RelativeSizeSpan(1.4f), 0, word.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            unit(word)
                        }
                    }
                }


                //领券行
                couponState.stationDetailCouponResult()?.let {
                    // The coupon row appears only for a non-empty query list; tapping it passes
                    // that same list to a bottom sheet shown in the child fragment manager.
                    val data: CouponsResult = couponState.stationDetailCouponResult()!!
                    data.queryList?.let { list ->
                        if (list.size > 0) {
                            collarsRow {
                                id("getCoupon")
                                date(list)
                                rowClickListener(View.OnClickListener {
                                    StationCouponBottomDialogFragment.newInstance(list).show(childFragmentManager, "coupondialog")
                                })
                            }
                        }
                    }
                }


                stationItemRow {
                    id("place")
                    title("场地信息")
                    desc("营业时间：${data.busiTime ?: " - - "}  运营商：${data.operator()}")
                    // The unit text shows a phone icon string plus the number, and tapping it
                    // dials the number or shows a toast when none is set.
                    unit(getString(R.string.zj_icon_dianhua) + "  ${data.serviceTel ?: ""}")
                    unitColor(R.color.colorAccent)
                    icon(R.mipmap.station_detail_place_icon)

                    unitClickListener(View.OnClickListener {
                        if (!data.serviceTel.isNullOrEmpty()) {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${data.serviceTel}"))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } else {
                            toast("该运营商暂未提供服务电话")
                        }
                    })
                }

                stationItemRow {
                    id("stop")
                    title("停车信息")
                    icon(R.mipmap.station_detail_stop_icon)
                    // A null or empty parkInfo shows the default parking notice.
                    if (TextUtils.isEmpty(data.parkInfo ?: "")) {
                        desc("暂无停车信息，以场地实际费用为准。")
                    } else {
                        desc(data.parkInfo ?: "")
                    }
                }
            }


        }


    }


    /**
     * MvRx calls this on state changes, so every change in any subscribed view model rebuilds all
     * rows.
     */
    override fun invalidate() {
        recyclerView.requestModelBuild()
    }

    /**
     * 展示图片
     */
    private fun showDialogImage(images: List<DHImagesResult>) {

        val params: MutableList<BannerParams.Banner> = mutableListOf()
        images.forEach {
            params.add(BannerParams.Banner("", it.imagesUrl))
        }

        BannerDialogFragment.newInstance(BannerParams(params)).show(requireFragmentManager(), BannerDialogFragment::class.java.simpleName)
    }

    companion object {
        /**
         * 创建fragment
         * @param id 站点id
         */
        fun newInstance(id: String) = StationDetailFragment().apply {
            // Stored under the argument key MvRx reads, so the view models' initial state can
            // receive the station id.
            arguments = Bundle().apply { putParcelable("mvrx:arg", StationArgs(id)) }
        }
    }
}
