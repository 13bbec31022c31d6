/*
 * Shows a station's charging piles as two tabs, fast (DC) and slow (AC), above a pager of pile
 * lists. newInstance stores the station id as the fragment argument that fragmentViewModel reads.
 * onViewCreated adds two tabs with placeholder counts. When the view model's result succeeds, the
 * tab texts are filled with total and idle counts, and the pager adapter is built from the
 * station. A failed result only shows a toast.
 */
package com.ls.android.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.StationResult
import com.ls.android.station.detail.PilesPagerAdapter
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import kotlinx.android.synthetic.main.fragment_station_pile_tabs.*

class StationPileTabsFragment : BaseFragment() {


    companion object {
        fun newInstance(id: String): StationPileTabsFragment = StationPileTabsFragment()
            .apply {
                arguments = Bundle()
                    .apply {
                        // "mvrx:arg" is the argument key that fragmentViewModel reads to build its
                        // initial state, so the station id reaches StationDetailViewModel this
                        // way.
                        this.putParcelable("mvrx:arg", StationArgs(id))
                    }
            }
    }

    val viewModel: StationDetailViewModel.ViewModel by fragmentViewModel()

    // Left empty because the screen is updated through the asyncSubscribe callbacks in onCreate,
    // not from state here.
    override fun invalidate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.asyncSubscribe(
            StationDetailState::result,
            onFail = { toast(ErrorEnvelope.fromThrowable(it).msg) },
            onSuccess = { station ->
                val dc = (station.dcNums ?: 0) to (station.dcFreeNums ?: 0)
                val ac = (station.acNums ?: 0) to (station.acFreeNums ?: 0)
                tabs.getTab(0).setText("快充${dc.first}个/空闲${dc.second}个")
                tabs.getTab(1).setText("慢充${ac.first}个/空闲${ac.second}个")
                initPagers(station)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_station_pile_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
    }

    private fun initTabs() {
        val normalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectColor =
            QMUIResHelper.getAttrColor(context, R.attr.app_primary_color);

        tabs.setDefaultNormalColor(normalColor)
        tabs.setDefaultSelectedColor(selectColor)
        tabs.setHasIndicator(false)


        // The dashes stand until a successful result replaces this text.
        val dcTab = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.dt_kc), null, "快充 - - 个/空闲 - - 个", false
        )

        val acTab = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.dt_mc), null, "慢充 - - 个/空闲 - - 个", false
        )
        dcTab.setTextSize(QMUIDisplayHelper.sp2px(context,12))
        acTab.setTextSize(QMUIDisplayHelper.sp2px(context,12))
        tabs.addTab(dcTab)
        tabs.addTab(acTab)

    }
    private fun initPagers(station: StationResult) {
        val adapter = PilesPagerAdapter(childFragmentManager, station)
        viewPager.setAdapter(adapter)
        // Passing false keeps the two tabs built in initTabs rather than taking titles from the
        // adapter.
        tabs.setupWithViewPager(viewPager, false)
    }
}
