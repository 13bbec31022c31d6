/*
 * Lists stations in a RecyclerView, each row showing name, address, distance, rating, a colored
 * price and tag chips. onCreate runs first: it reads the location client's cached last location,
 * hands it to the view model's inputs, builds the adapter and subscribes to state. onViewCreated
 * later attaches that same adapter to the inflated list. Station updates replace the adapter's
 * data, while a failed result shows a toast built from the error envelope. newInstance stores the
 * page position as the MvRx argument.
 */
package com.ls.android.station

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.base.util.toast
import com.ls.android.base.util.DistanceUtil
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.StationsResult
import com.qmuiteam.qmui.util.QMUIColorHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class StationsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so each page instance gets its own StationsState.
     */
    val viewModel: StationsViewModel.ViewModel by fragmentViewModel()

    /**
     * Left empty because all UI updates come from the subscriptions set up in onCreate.
     */
    override fun invalidate() {}

    /**
     * Created in onCreate, which runs before onViewCreated, so it is already set when the
     * RecyclerView is attached.
     */
    private var adapter: QuickAdapter<StationsResult.Chc>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    private var aMapLocationClient: AMapLocationClient? = null
    private var mCurrentPoint: AMapLocation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The client is only used to read the cached location and is destroyed right after, so no
        // live location updates follow.
        aMapLocationClient = AMapLocationClient(context?.applicationContext)
        mCurrentPoint = aMapLocationClient?.lastKnownLocation
        aMapLocationClient?.onDestroy()

        // With no cached location, place is never called and the view model gets no position.
        mCurrentPoint?.apply {
            viewModel.inputs.place(this)
        }

        adapter = adapter(listOf())

        // Fires when the stations list changes and swaps the whole list into the adapter.
        viewModel.selectSubscribe(StationsState::stations) {
            adapter?.setNewData(it)
        }
        // Only failures are handled here, by showing the error message as a toast.
        viewModel.asyncSubscribe(StationsState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.fragment_stations, container, false)


    private fun adapter(list: List<StationsResult.Chc>): QuickAdapter<StationsResult.Chc> = object :
        QuickAdapter<StationsResult.Chc>(R.layout.rv_item_station, list) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: QuickHolder, item: StationsResult.Chc?) {
            item?.run {
                helper.setText(R.id.title, stationName)
                helper.setText(R.id.address, stationAddr)
                // The distance is truncated to an Int before DistanceUtil formats it.
                helper.setText(R.id.distance, DistanceUtil.distance(distance.toInt()))
                val ratingBar = helper.getView<SimpleRatingBar>(R.id.ratingBar)
                // A null score counts as 0, and the score is halved, so 7 gives 3.5.
                ratingBar.rating = (evaScore ?: 0).toFloat().div(2)
                val price = helper.getView<TextView>(R.id.price)
                val relativeSizeSpan = RelativeSizeSpan(1.4f)
                val textColor = ContextCompat.getColor(context!!, R.color.colorAccent)
                val styleSpan = ForegroundColorSpan(textColor)
                val text = "充电价格" + priceRemarkNum + "元/度"
                val priceText = SpannableString(text)
                // The label before the number is four characters long, so the highlight starts at
                // index 4. For a number "1.25" it covers indices 4 to 8.
                priceText.setSpan(
                    styleSpan,
                    4,
                    4 + (priceRemarkNum?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Enlarges the same range of the text that the color span covers.
                priceText.setSpan(
                    relativeSizeSpan,
                    4,
                    4 + (priceRemarkNum?.length ?: 0),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                price.text = priceText
                val chipGroup = helper.getView<ChipGroup>(R.id.chipGroup)
                // Recycled rows must be shown again when the item has tags
                chipGroup.visibility = if (tagList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Rows are recycled, so chips from the previously bound item are cleared before
                // this item's tags are added.
                chipGroup.removeAllViews()
                tagList?.forEach {
                    // Null tags are skipped, and a null tag name becomes an empty chip.
                    it?.also { chip ->
                        initChip(chip.tagName ?: "", chipGroup)
                    }
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initChip(txt: String, chipGroup: ChipGroup) {
        val chip = Chip(chipGroup.context)
        chip.setChipBackgroundColor(ContextCompat.getColorStateList(context!!, R.color.white))
        // Each "#FF" in the color string becomes "#", so an opaque accent such as "#FFRRGGBB"
        // reaches the font tag as "#RRGGBB".
        val color =
            QMUIColorHelper.colorToString(ContextCompat.getColor(context!!, R.color.colorAccent)).replace("#FF", "#")
        chip.setText(Html.fromHtml("<font color='${color}'>$txt</font>"), TextView.BufferType.SPANNABLE)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the chip text is 12sp.
        chip.setTextSize(2, 12f)
        chip.chipCornerRadius = QMUIDisplayHelper.dpToPx(4).toFloat()
        chip.chipStrokeWidth = QMUIDisplayHelper.dpToPx(1).toFloat()
        chip.setChipStrokeColorResource(R.color.colorPrimary)
        chipGroup.addView(chip)
    }

    companion object {
        fun newInstance(position: Int) =
            StationsFragment().apply {
                arguments = Bundle().apply {
                    // Wraps the position in StationsArgs under MvRx.KEY_ARG, where MvRx reads it
                    // to build the initial state.
                    putParcelable(MvRx.KEY_ARG, StationsArgs(position))
                }
            }
    }
}
