/*
 * Hosts a station's detail screen as three tabs over a view pager, reached through ARouter with a
 * station id and a starting tab index. onCreate has ARouter fill stationId and tab from the
 * arguments. onViewCreated then sets up the top bar, builds the icon-labelled tabs and finally
 * wires the pager, whose adapter receives the station id. The tabs must exist before the pager is
 * attached, because the segment is told to keep its own labels rather than take the adapter's
 * titles.
 */
package com.ls.android.station

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.util.FontUtils
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager

import kotlin.jvm.JvmField

/**
 * 站点详情tab
 */
@Route(path = "/station/0")
class StationDetailTabsFragment : BaseFragment() {
    /**
     * Route argument filled in by ARouter; it stays null when the caller does not pass it.
     */
    @Autowired
    @JvmField
    var stationId: String? = null
    /**
     * Index of the page to open first; ARouter injection sets 0 when the argument is absent.
     */
    @Autowired
    @JvmField
    var tab: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated so that initPagers sees the injected stationId and tab.
        ARouter.getInstance().inject(this)
    }

    override fun invalidate() {
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_station_detail_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("站点详情")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popBackStack()
            }
        })

        initTabs()

        initPagers()
    }


    private fun initTabs() {
        val normalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        requireView().findViewById<QMUITabSegment>(R.id.tabs).run {
            setDefaultNormalColor(normalColor)
            setDefaultSelectedColor(selectColor)
            setHasIndicator(true)
        }
        // Each label is an icon glyph from a string resource followed by text. The whole label is
        // scaled by 1.1, and only the glyph's range gets the custom typeface.
        val tab1 = SpannableString(resources.getString(R.string.list_icon) + " 详情")
        val sizeSpan = RelativeSizeSpan(1.1f)
        tab1.setSpan(sizeSpan, 0, (resources.getString(R.string.list_icon) + " 详情").length, 0)
        tab1.setSpan(QMUICustomTypefaceSpan("", FontUtils.TYPEFACE_LS), 0, getString(R.string.list_icon).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val tab2 = SpannableString(resources.getString(R.string.station_detail_tab_icon) + " 充电桩")
        tab2.setSpan(sizeSpan, 0, (resources.getString(R.string.station_detail_tab_icon) + " 充电桩").length, 0)
        tab2.setSpan(QMUICustomTypefaceSpan("", FontUtils.TYPEFACE_LS), 0, getString(R.string.station_detail_tab_icon).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        val tab3 = SpannableString(resources.getString(R.string.comment2_icon) + " 评论")
        tab3.setSpan(QMUICustomTypefaceSpan("", FontUtils.TYPEFACE_LS), 0, getString(R.string.comment2_icon).length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tab3.setSpan(RelativeSizeSpan(1.1f), 0, (resources.getString(R.string.comment2_icon) + " 评论").length, 0)

        requireView().findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab(tab1))
        requireView().findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab(tab2))
        requireView().findViewById<QMUITabSegment>(R.id.tabs).addTab(QMUITabSegment.Tab(tab3))
    }

    private fun initPagers() {
        // A missing id is passed on as an empty string rather than null.
        val id: String = stationId ?: ""
        val pagerAdapter = StationDetailPagerAdapter(childFragmentManager, id)

        requireView().findViewById<QMUIViewPager>(R.id.viewPager).adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // false keeps the tabs added in initTabs instead of replacing them with the adapter's page
        // titles.
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setupWithViewPager(requireView().findViewById(R.id.viewPager), false)

        // Set after linking so that the segment highlights the matching tab.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = tab ?: 0
    }
}
