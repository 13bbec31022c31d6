/*
 * Builds an Epoxy row that lists coupon names in two places: a horizontal RecyclerView backed by a
 * QuickAdapter, and a QMUIFloatLayout filled with styled TextViews. The adapter is created once in
 * init and reused. Each call to setDate replaces the adapter's data and rebuilds the float
 * layout's children from the same list. A tap anywhere on the row goes to the listener given
 * through rowClickListener.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CollarsRow @JvmOverloads constructor(context: Context) : FrameLayout(context) {
    private val floatLayout: QMUIFloatLayout
    private var mAdapter: QuickAdapter<CouponsResult.Query>
    private val recyclerView: RecyclerView


    init {
        FrameLayout.inflate(context, R.layout.station_collars, this)
        floatLayout = findViewById(R.id.floatLayout)
        recyclerView = findViewById(R.id.recyclerView)
        // Horizontal and not reversed, so coupons run left to right in list order.
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mAdapter = adapter()
        recyclerView.adapter = mAdapter

        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, 0)

        setBackgroundResource(R.color.white)
    }


    @ModelProp
    fun setDate(list: List<CouponsResult.Query>) {
        // Replaces the adapter's data in one step rather than appending to it.
        mAdapter.setNewData(list)
        // Clearing first stops a rebind from stacking the previous list's tags. An empty list
        // leaves the layout with no children.
        floatLayout.removeAllViews()
        list.forEach {
            val textView = TextView(context)
            textView.apply {
                // A null coupon name shows as an empty tag rather than failing.
                text = it.cpnName ?: ""
                textColor = ContextCompat.getColor(this.context, R.color.white)
                textSize = 12f
                backgroundResource = R.mipmap.bg_coupor_priview
                // 10 dp on the left and right and 4 dp on top and bottom, converted to pixels for
                // the screen density.
                horizontalPadding = QMUIDisplayHelper.dpToPx(10)
                verticalPadding = QMUIDisplayHelper.dpToPx(4)

            }
            floatLayout.addView(textView)
        }

    }

    @CallbackProp
    fun rowClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }

    private fun adapter(): QuickAdapter<CouponsResult.Query> {
        return object : QuickAdapter<CouponsResult.Query>(R.layout.item_coupon_priview, null) {
            override fun convert(helper: QuickHolder, item: CouponsResult.Query) {
                // Binds only the coupon name into each item's cpnNameTv. Unlike the float-layout
                // tags, a null name is passed through unchanged.
                helper.setText(R.id.cpnNameTv, item.cpnName)

            }
        }
    }
}
