/*
 * Shows a bottom-sheet summary of one charging station on the map and lets the user open its
 * details, reviews, activity page or driving navigation. The station id arrives through
 * newInstance's arguments, and onCreate asks MapStationViewModel for the station; asyncSubscribe
 * callbacks then fill the views. A successful station result fills the labels, rating, price, tag
 * list and click handlers. If the station is flagged, the same callback requests an activity
 * result, whose own subscription shows the activity row and stores actUrl for the detail click.
 * tagList is shared between onStart, which empties it, and the result callback, which appends to
 * it before handing it to tagAdapter.
 */
package com.ls.android.zj.map

import android.content.Intent
import android.graphics.Paint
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.MvRxBottomSheetDialogFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.location.AMapManager
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.util.AmapUtil
import com.ls.android.persistence.util.FontUtils
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.station.map.MapStationArgs
import com.ls.android.station.map.MapStationState
import com.ls.android.station.map.MapStationViewModel
import com.ls.android.zj.R
import com.tencent.mmkv.MMKV

import kotlinx.android.synthetic.main.zj_dialog_map_bottom.*

import org.koin.android.ext.android.inject

import timber.log.Timber

import java.math.BigDecimal

/**
 * Bottom sheet whose views are filled from view-model subscriptions set up in onCreate; the tag
 * RecyclerView and its adapter are wired in onViewCreated.
 */
class MapBottomDialogFragment : MvRxBottomSheetDialogFragment() {

    val viewModel: MapStationViewModel.ViewModel by fragmentViewModel()
    val mAMapManager: AMapManager by inject()

    val mmkv: MMKV by inject()
    val currentUser: CurrentUserType by inject()
    val tagList: MutableList<String> = mutableListOf()
    val unLine = "非在线支付"
    val onLine = "在线支付"

    /**
     * Cached operator list stored as a JSON string under this key, parsed in onCreate to map the
     * station's operId to a display name.
     */
    val opersMMKV: StringMMKVType = StringMMKV(mmkv, "mmkv_opers")

    /**
     * Written by the activity-result subscription and read by the actDetail click; an empty value
     * makes that click show a toast instead of opening the web page.
     */
    private var actUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // The temporary location client is destroyed right after its last known location is read,
        // so this one snapshot serves the distance text and both navigation starts for the
        // dialog's whole life.
        val lastKnownLocation = AMapLocationClient(context?.applicationContext).let { client ->
            client.lastKnownLocation.also { client.onDestroy() }
        }

        val listType = object : TypeToken<List<OperatorsResult.Data>>() {}.type
        val list: List<OperatorsResult.Data> = Gson().fromJson<List<OperatorsResult.Data>>(opersMMKV.get(), listType)
        mAMapManager.lastLocation?.run {
            // The pair is passed longitude first, then latitude.
            viewModel.setLotlngPair(Pair(longitude.toString(), latitude.toString()))
        }
        viewModel.station()
        // On failure the dialog closes and shows the error message taken from the throwable.
        viewModel.asyncSubscribe(MapStationState::result, onFail = {
            dismiss()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            title.text = it.stationName ?: ""
            // A missing device or station coordinate falls back to 0.0, so the distance is then
            // measured from or to point (0, 0).
            val lineDistance = CoordinateConverter.calculateLineDistance(
                    DPoint(lastKnownLocation?.latitude ?: 0.0, lastKnownLocation?.longitude ?: 0.0),
                    DPoint(it.lat ?: 0.0, it.lon ?: 0.0))
            // The float distance is truncated to an Int before formatting.
            distance.text = DistanceUtil.distance(lineDistance.toInt())

            address.text = it.stationAddr ?: ""
            fastTextView.text = "${it.dcFreeNums
                    ?: 0}/${it.dcNums ?: 0}"
            slowTextView.text = "${it.acFreeNums
                    ?: 0}/${it.acNums ?: 0}"

            // A null or zero review count becomes 1, so the division below never divides by zero.
            val evaNum = (it.evaNum ?: 1).let { if (it != 0 && it != null) it else 1 }
            // The average is halved and rounded half-up to a whole star, e.g. evaScore 18 with
            // evaNum 2 gives 18 / 2 / 2 = 4.5, which rounds to 5.
            val eval = BigDecimal((it.evaScore ?: 0).toDouble() / evaNum / 2).setScale(0, BigDecimal.ROUND_HALF_UP).toFloat()
            ratingBar.setRating(eval)
            //优惠价格 or 充电价格
            if (!TextUtils.isEmpty(it.actPriceNum)) {
                // With a discount, the normal price goes to originalPriceTv, which onCreateView
                // strikes through, and the discount price goes beside it.
                actLayout.visibility = VISIBLE
                actPriceLayout.visibility = VISIBLE
                originalPriceTv.text = it.defAmt?.priceRemark ?: ""
                actPriceTv.apply {
                    text = priceParse(it.actPriceNum ?: "")
                }
            } else {
                actLayout.visibility = GONE
                val labelPrice = priceParse(it.defAmt?.priceRemark ?: "")
                chargePriceTextView.visibility = VISIBLE
                chargePriceTextView.text = labelPrice
            }
            //活动信息
            if (it.actTag == "1") {
                // Only a flagged station triggers the activity request; its result is handled by
                // the actResult subscription below.
                viewModel.stationAct()
            }
            timeTextView.text = "营业时间:" + (it.busiTime ?: " - - ")
            commonButton.typeface = FontUtils.TYPEFACE_LS
            detailButton.typeface = FontUtils.TYPEFACE_LS

            val ratingText = SpannableString(getString(R.string.zj_icon_qupingjia) + " 评论")
            val infoText = SpannableString(getString(R.string.zj_icon_xiangqing) + " 详情")
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.colorPrimary))
            val sizeSpan = RelativeSizeSpan(1.4f)
            // Colour and size spans cover only index 0 to 1, the first character from the icon
            // string resource, leaving the label text plain.
            ratingText.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            infoText.setSpan(colorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ratingText.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            infoText.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            commonButton.text = ratingText
            detailButton.text = infoText

            // The payment tag is added first, so it leads the row; operator names and the
            // station's own tags follow in that order.
            if (TextUtils.equals(it.lineOrder, "1")) {
                tagList.add(onLine)
            } else {
                tagList.add(unLine)
            }
            list.forEach { t ->
                if (it.operId == t.operId) {
                    // An alias that is null falls back to operName, and an empty alias is caught
                    // on the next line; if both are missing, the placeholder text is used.
                    val operAlias = t.operAlias ?: t.operName ?: "异常运营商信息"
                    val name = if (operAlias == "") t.operName ?: "异常运营商信息" else operAlias
                    Timber.e(name)
                    tagList.add(name)
                }
            }
            // Null tag entries are skipped, and a tag with no name gets the placeholder text.
            it.tagList?.forEach { t ->
                t?.run { tagList.add(t.tagName ?: "异常标签信息") }
            }
            // The safe call skips the update if onViewCreated has not created the adapter yet.
            tagAdapter?.setNewData(tagList)


            closeIcon.setOnClickListener { dismiss() }
            // Both buttons dismiss first, then open the detail tabs at tab 2 here and tab 0 for
            // detailButton when logged in; otherwise they open the login route with a new, cleared
            // task.
            commonButton.setOnClickListener { _ ->
                dismiss()
                if (currentUser.isLogin()) {
                    findNavController().navigate(R.id.action_to_stationDetailTabsFragment, bundleOf(
                            "stationId" to (it.stationId ?: ""),
                            "stationName" to (it.stationName ?: ""),
                            "tab" to 2))
                } else {
                    ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }

            }
            detailButton.setOnClickListener { _ ->
                dismiss()
                if (currentUser.isLogin()) {
                    findNavController().navigate(R.id.action_to_stationDetailTabsFragment, bundleOf(
                            "stationId" to (it.stationId ?: ""),
                            "stationName" to (it.stationName ?: ""),
                            "tab" to 0))
                } else {
                    ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
                }

            }
            // The station point is fixed here, once for each result, and both navigation listeners
            // below reuse it.
            val lng = LatLng(it.lat ?: 0.0, it.lon ?: 0.0)
            naviIconView.setOnClickListener {
                val start = LatLng(lastKnownLocation?.latitude
                        ?: 0.0, lastKnownLocation?.longitude ?: 0.0)
                AmapUtil.navi(start, lng, AmapNaviType.DRIVER, requireActivity())
            }
            distance.setOnClickListener {
                val start = LatLng(lastKnownLocation?.latitude
                        ?: 0.0, lastKnownLocation?.longitude ?: 0.0)
                AmapUtil.navi(start, lng, AmapNaviType.DRIVER, requireActivity())
            }
        }
        viewModel.asyncSubscribe(MapStationState::actResult, onFail = {
        }) {
            // actUrl is stored before the ret check, so it is set even when the activity row is
            // hidden.
            actUrl = it.actModel?.actDetailUrl ?: ""
            if (it.ret == 200) {
                actLayout.visibility = VISIBLE
                actTitle.text = it.actModel?.actName ?: ""
            } else {
                actLayout.visibility = GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Empties the tag list each time the dialog starts, so tags appended by an earlier result
        // delivery are not kept.
        tagList.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val contentView = inflater.inflate(R.layout.zj_dialog_map_bottom, container, false)
        val ob = contentView.findViewById<TextView>(R.id.originalPriceTv)
        // ORs in the strike-through flag and keeps the paint's existing flags.
        ob.paint.flags = ob.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        return contentView
    }

    /**
     * Returns an empty SpannableString for empty input. Otherwise it appends the three-character
     * per-kWh unit if it is missing, styles the number orange and bold, and shrinks the unit to
     * 0.7 size. For example, "1.2" becomes "1.2元/度" (length 6): spans 0 to 3 are orange and bold,
     * and 3 to 6 are smaller.
     */
    private fun priceParse(price: String): SpannableString {
        var labelPrice = SpannableString("")
        if (!TextUtils.isEmpty(price)) {
            val midStr = when {
                !price.endsWith("元/度") -> "${price}元/度"
                else -> price
            }
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.crayon_orange))
            val labelStyle = StyleSpan(Typeface.BOLD)
            labelPrice = SpannableString(midStr)
            labelPrice.setSpan(colorSpan, 0, labelPrice.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            labelPrice.setSpan(labelStyle, 0, labelPrice.length - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            labelPrice.setSpan(
                    RelativeSizeSpan(0.7f),
                    labelPrice.length - 3,
                    labelPrice.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return labelPrice
    }

    private var tagAdapter: QuickAdapter<String>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.HORIZONTAL, false)
        // Starts with an empty list, which the result callback replaces through setNewData.
        tagAdapter = tagAdapter(ArrayList())
        recyclerView.adapter = tagAdapter

        actDetail.setOnClickListener {
            if (!TextUtils.isEmpty(actUrl))
                startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url", actUrl))
            else toast("暂无活动详情")
        }
    }

    private fun tagAdapter(value: MutableList<String>?) =
            object : QuickAdapter<String>(R.layout.rv_item_tag, value) {
                override fun convert(helper: QuickHolder, item: String) {
                    // Only the offline-payment tag gets the gray look; every other tag gets the
                    // layout's default style back, also on a row that showed the gray one.
                    if (item == unLine) {
                        helper.apply {
                            setText(R.id.text, item)
                            setBackgroundRes(R.id.text, R.drawable.tag_gray_bg)
                            setTextColor(R.id.text, ContextCompat.getColor(this@MapBottomDialogFragment.requireContext(), R.color.text_content_gray))
                        }
                    } else {
                        helper.setText(R.id.text, item)
                        helper.setBackgroundRes(R.id.text, R.drawable.tag_bg)
                        helper.setTextColor(R.id.text, ContextCompat.getColor(this@MapBottomDialogFragment.requireContext(), R.color.colorPrimary))
                    }

                }
            }


    /**
     * Left empty; view updates come from the asyncSubscribe callbacks set up in onCreate.
     */
    override fun invalidate() {
    }

    companion object {
        fun newInstance(stationId: String): MapBottomDialogFragment {
            return MapBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    // MvRx's fragmentViewModel reads the initial state argument from the
                    // "mvrx:arg" key, so MapStationArgs carries the station id into
                    // MapStationState.
                    putParcelable("mvrx:arg", MapStationArgs(stationId))
                }
            }
        }
    }
}
