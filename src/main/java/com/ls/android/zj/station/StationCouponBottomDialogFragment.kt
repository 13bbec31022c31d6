/*
 * Shows a bottom sheet listing a station's coupons and lets the user claim one. The list comes in
 * through the fragment arguments, is reordered so entries with status "02" come first, and feeds a
 * QuickAdapter. Tapping a row's claim button records the row's position and calls getCoupon on
 * CouponViewModel. The result handler subscribed in onCreate then marks that row "01" and sorts
 * the list again. That handler depends on mAdapter, which onCreateView sets, and on mPosition,
 * which the click sets.
 */
package com.ls.android.zj.station

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.base.views.CommentItemDecoration
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.MvRxBottomSheetDialogFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.CouponViewModel
import com.ls.android.persistence.viewmodel.CouponViewModelState
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.layout_station_coupon_dialog.view.*

class StationCouponBottomDialogFragment : MvRxBottomSheetDialogFragment() {

    private val couponViewModel: CouponViewModel.ViewModel by fragmentViewModel()

    private lateinit var list: List<CouponsResult.Query>
    private lateinit var mAdapter: QuickAdapter<CouponsResult.Query>
    // Row index of the last claim tap. -1 means no tap yet, and the result handler leaves the list
    // alone until a tap sets it.
    private var mPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs non-null arguments that hold a "list" entry. newInstance is what supplies them.
        list = arguments!!.getParcelableArrayList<CouponsResult.Query>("list")

        // This is registered before onCreateView runs, but the success branch reads mAdapter,
        // which only onCreateView assigns.
        couponViewModel.asyncSubscribe(CouponViewModelState::getCouponResult, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            // The server message is shown for every response. Only ret 200 changes the list.
            toast(it.msg)
            if (it.ret == 200) {
                // Skips an unset or stale position so the replacement below never indexes past the
                // adapter data.
                if (mPosition != -1 && mAdapter.data.size > mPosition) {
                    val sourceList = mAdapter.data
                    // The claimed coupon becomes a "01" copy (the station detail's rows hold the
                    // original), so re-sorting moves it below the "02" items.
                    sourceList[mPosition] = sourceList[mPosition].copy(cpnObtainStatus = "01")
                    mAdapter.setNewData(sortList(sourceList))
                }
            }

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_station_coupon_dialog, container, false)

        view.recyclerView.layoutManager = LinearLayoutManager(view.context)
        // The adapter starts from the sorted copy that sortList returns, not from the argument
        // list itself.
        mAdapter = adapter(sortList(list))
        view.recyclerView.adapter = mAdapter
        view.recyclerView.addItemDecoration(CommentItemDecoration(QMUIDisplayHelper.dpToPx(8)).setDecorationTop(false))

        // Only rows with status "02" register getCouponBtn as a child-click target, so taps only
        // arrive from those rows.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            mPosition = position
            // If the item is missing, an empty id is still sent instead of the call being skipped.
            couponViewModel.getCoupon(mAdapter.getItem(position)?.cpnId ?: "")
        }

        view.closeIV.setOnClickListener { dismiss() }
        return view
    }

    // Intentionally empty: list changes are applied in the asyncSubscribe handler, not on each
    // state render.
    override fun invalidate() {

    }

    // Stable partition: "02" items come first, then everything else, including null or other
    // codes, with each group kept in input order. For example, [A01, B02, C01, D02] becomes [B02,
    // D02, A01, C01].
    private fun sortList(list: List<CouponsResult.Query>): List<CouponsResult.Query> {
        val list1 = ArrayList<CouponsResult.Query>()
        val list2 = ArrayList<CouponsResult.Query>()
        val list3 = ArrayList<CouponsResult.Query>()
        list.forEach {
            if (it.cpnObtainStatus == "02") {
                list2.add(it)
            } else {
                list3.add(it)
            }
        }
        list1.addAll(list2)
        list1.addAll(list3)
        return list1
    }

    private fun adapter(list: List<CouponsResult.Query>): QuickAdapter<CouponsResult.Query> {
        return object : QuickAdapter<CouponsResult.Query>(R.layout.item_station_coupon_dialog, list) {
            override fun convert(helper: QuickHolder, item: CouponsResult.Query) {
                helper.setText(R.id.cpnNameTv, item.cpnName)
                helper.setText(R.id.cpnMarksTv, item.cpnMarks)
                helper.setText(R.id.timeLimitTv, item.timeLimit)
                // A null amount gives just "¥". An amount of "10" gives "¥10".
                val cpnAmt = SpannableString("¥${item.cpnAmt ?: ""}")
                // The range 0 to 1 covers only the currency sign, which is drawn at 60% of the
                // text size.
                cpnAmt.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                helper.setText(R.id.cpnAmtTv, cpnAmt)

                // "01" and "02" give getCouponBtn and hasPickIV opposite visibility. Any other
                // status leaves both views as they were.
                when (item.cpnObtainStatus) {
                    "01" -> {
                        helper.setGone(R.id.getCouponBtn, false)
                        helper.setGone(R.id.hasPickIV, true)
                    }
                    "02" -> {
                        helper.setGone(R.id.getCouponBtn, true)
                        helper.setGone(R.id.hasPickIV, false)
                        helper.addOnClickListener(R.id.getCouponBtn)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(list: List<CouponsResult.Query>): StationCouponBottomDialogFragment {
            val fragment = StationCouponBottomDialogFragment()
            val bundle = Bundle()
            // Callers must pass an ArrayList. Any other List type throws ClassCastException at
            // this cast.
            bundle.putParcelableArrayList("list", list as ArrayList<CouponsResult.Query>)
            fragment.arguments = bundle
            return fragment
        }
    }
}
