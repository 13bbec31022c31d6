/*
 * Shows a station's fast (DC) and slow (AC) charger counts as tabs above a ViewPager2 of pile
 * lists, built from the station result in StationDetailViewModel. The subscription in onCreate
 * turns each successful result into colored "free/total" labels, then rebuilds the tabs and the
 * pager adapter. initTabs and initPagers use tabs and viewPager, which onCreateView assigns, so
 * they rely on the result arriving after the view is inflated. A tab listener and a page callback
 * keep the selected tab and the current page in step in both directions.
 */
package com.ls.android.zj.station

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.StationResult
import com.ls.android.station.StationArgs
import com.ls.android.station.StationDetailState
import com.ls.android.station.StationDetailViewModel
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITabSegment

class StationPileTabsFragment : BaseFragment() {
    companion object {
        fun newInstance(id: String): StationPileTabsFragment {
            // "mvrx:arg" is the key fragmentViewModel reads to build the initial state from
            // StationArgs.
            val args = Bundle().apply { putParcelable("mvrx:arg", StationArgs(id)) }
            return StationPileTabsFragment().apply { arguments = args }
        }
    }

    val viewModel: StationDetailViewModel.ViewModel by fragmentViewModel(StationDetailViewModel.ViewModel::class)

    lateinit var tabs: QMUITabSegment
    lateinit var viewPager: ViewPager2
    /**
     * Both hooks are held so a later result can detach the previous pair before attaching new
     * ones, which avoids stacking duplicate sync handlers.
     */
    private var tabListener: QMUITabSegment.OnTabSelectedListener? = null
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null counts become 0. For dcFreeNums 3 and dcNums 10 the label is "3/10", and the span
        // covers indices 0 to 1, so only "3" is colored. On failure the error message is toasted
        // instead.
        viewModel.asyncSubscribe(StationDetailState::result, onSuccess = {
            val fast = Pair(it.dcFreeNums ?: 0, it.dcNums ?: 0)
            val slow = Pair(it.acFreeNums ?: 0, it.acNums ?: 0)

            // SpannableString for split text color
            val stf = SpannableString("${fast.first}/${fast.second}")
            val sts = SpannableString("${slow.first}/${slow.second}")
            val color = ForegroundColorSpan(
                ContextCompat.getColor(context!!, R.color.neon_carrot)
            )
            stf.setSpan(color, 0, fast.first.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            sts.setSpan(color, 0, slow.first.toString().length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            initTabs(it, stf, sts)
            initPagers(it)
        }, onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(R.layout.zj_fragment_station_pile_tabs, container, false)
        tabs = v.findViewById(R.id.tabs)
        viewPager = v.findViewById(R.id.viewPager)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * This is the MvRx render hook, but the UI here is driven only by the subscription in
     * onCreate.
     */
    override fun invalidate() {
        // intentional no-op
    }

    private fun initTabs(station: StationResult, fast_text: SpannableString, slow_text: SpannableString) {
        // The tab segment is cleared first so a repeated result replaces the tabs instead of
        // appending to them.
        tabs.reset()
        val defaultColor = ContextCompat.getColor(context!!, R.color.text_primary)
        tabs.setDefaultNormalColor(defaultColor)
        tabs.setDefaultSelectedColor(defaultColor)
        tabs.setHasIndicator(true)
        tabs.setIndicatorWidthAdjustContent(true)

        tabs.setMode(QMUITabSegment.MODE_FIXED)
        tabs.setIndicatorDrawable(ContextCompat.getDrawable(context!!, R.drawable.shape_indicator))
        // The dashed placeholder text is replaced below by the spanned count.
        val tab_fast = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.fast_icon), null, " - - / - - ", false
        )
        val tab_second = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.slow_icon), null, " - - / - - ", false
        )
        tab_fast.setTextSize(QMUIDisplayHelper.sp2px(context, 12))
        tab_second.setTextSize(QMUIDisplayHelper.sp2px(context, 12))
        tab_fast.setText(fast_text)
        tab_second.setText(slow_text)

        // Only dcNums == 0 hides the fast tab. A null dcNums still shows both tabs. The tab order
        // must match the page order in initPagers.
        if (station.dcNums != 0) {
            tabs.addTab(tab_fast)
            tabs.addTab(tab_second)
        } else {
            tabs.addTab(tab_second)
        }
    }

    private fun initPagers(station: StationResult) {
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // This uses the same condition as initTabs, so the page count always equals the
                // tab count: page 0 is fast and page 1 is slow.
                return if (station.dcNums != 0) 2 else 1
            }

            override fun createFragment(position: Int): Fragment {
                return if (station.dcNums != 0) {
                    StationPilesFragment.newInstance(position, station)
                } else {
                    // The only page gets index 1, the same index the slow page has when there are
                    // two pages.
                    StationPilesFragment.newInstance(1, station)
                }
            }
        }
        // The old listener and callback are detached because each result calls initPagers again.
        tabListener?.let { tabs.removeOnTabSelectedListener(it) }
        pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
        tabs.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onTabReselected(index: Int) {
                // intentional no-op
            }

            override fun onTabUnselected(index: Int) {
                // intentional no-op
            }

            override fun onTabSelected(index: Int) {
                // Passing false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(index, false)
            }

            override fun onDoubleTap(index: Int) {
                // intentional no-op
            }
        }.also { tabListener = it })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A swipe selects the matching tab, using the same index mapping as the tab
                // listener.
                tabs.selectTab(position)
            }
        }.also { pageCallback = it })
        // Refreshes the segment so the newly added tabs are drawn.
        tabs.notifyDataChanged()
    }
}
