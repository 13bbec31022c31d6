/*
 * Shows a bottom dialog for choosing a city and then a county, on two tabs over a two-page pager.
 * Choices arrive as CityEvents over EventBus. A city event stores the city, clears the county,
 * relabels both tabs and moves to page 1. A county event stores the county and relabels tab 1.
 * Submit posts the pair as CITY_AND_COUNTRY and dismisses, and cancel only dismisses.
 */
package com.ls.android.zj.discovery.pile

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.ls.android.persistence.event.CityEvent
import com.ls.android.zj.R
import com.ls.android.zj.vo.SGCCResult
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUIViewPager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CityBottomDialogFragment : BaseBottomDialogFragment() {
    companion object {
        fun newInstance(): CityBottomDialogFragment {
            return CityBottomDialogFragment()
        }
    }

    /**
     * Replaced by each CHOSE_CITY_KEY event.
     */
    var city: SGCCResult? = null
    /**
     * Null until a county event follows the latest city event, and submit does nothing while it is
     * null.
     */
    var country: SGCCResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomDialogTheme)
        EventBus.getDefault().register(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zj_dialog_city_bottom, container, false)
        dialog?.window?.attributes = dialog?.window?.attributes?.apply {
            gravity = Gravity.BOTTOM
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initPagers()
        requireView().findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.submitTextView).setOnClickListener {
            // Confirming needs a county of the chosen city; picking a new city clears it.
            if (country == null) return@setOnClickListener
            EventBus.getDefault().post(
                CityEvent(CityEvent.CITY_AND_COUNTRY, Pair(city, country))
            )
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart has shown the dialog, so the window spans the full width and
        // takes only its content's height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here keeps events from reaching the handler, which calls requireView, once
        // the view is gone.
        EventBus.getDefault().unregister(this)
    }

    private fun initTabs() {

        val normalColor = QMUIResHelper.getAttrColor(
            context,
            R.attr.qmui_config_color_gray_6
        )
        val selectColor = QMUIResHelper.getAttrColor(
            context,
            R.attr.app_primary_color
        )
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setDefaultNormalColor(normalColor)
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setDefaultSelectedColor(selectColor)

        requireView().findViewById<QMUITabSegment>(R.id.tabs).setMode(0)
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setHasIndicator(true)
        val tabs = mutableListOf<String>().apply {
            add("选择城市")
            add("选择区/县")
        }
        // Tab order must match the pager positions: the city tab is 0 and the county tab is 1.
        addTab(tabs)
    }

    private fun addTab(list: List<String>) {
        list.forEach {
            requireView().findViewById<QMUITabSegment>(R.id.tabs)
                .addTab(QMUITabSegment.Tab(it))
        }
    }

    private fun initPagers() {
        val adapter = CitiesPagerAdapter(childFragmentManager)
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).adapter = adapter
        // With only two pages, a limit of 1 keeps both pages alive while switching.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).offscreenPageLimit = 1
        requireView().findViewById<QMUITabSegment>(R.id.tabs)
            .setupWithViewPager(requireView().findViewById<QMUIViewPager>(R.id.viewPager), false)
    }

    /**
     * MvRx calls this after postInvalidate in the base onStart; nothing here renders from view
     * model state.
     */
    override fun invalidate() {

    }

    /**
     * MAIN delivery lets the handler touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEventResult(event: CityEvent) {
        when (event.type) {
            CityEvent.CHOSE_CITY_KEY -> {
                // The cast throws if obj1 is not an SGCCResult.
                val code = event.obj1 as SGCCResult
                city = code
                // For example, picking city A, then county X, then city B leaves the county null,
                // so submit stays blocked until a county of B is picked.
                country = null
                requireView().findViewById<QMUITabSegment>(R.id.tabs).getTab(0).setText(code.codeName)
                // Resets the county tab to its placeholder label, since the old county no longer
                // applies.
                requireView().findViewById<QMUITabSegment>(R.id.tabs).getTab(1).setText("选择区/县")
                // Tab text changes only show after this refresh.
                requireView().findViewById<QMUITabSegment>(R.id.tabs).notifyDataChanged()
                // Moves straight to the county page once a city is picked.
                requireView().findViewById<QMUIViewPager>(R.id.viewPager).currentItem = 1
            }
            CityEvent.CHOSE_COUNTRY_KEY -> {
                val code = event.obj1 as SGCCResult
                country = code
                // Only relabels tab 1, so the pager stays on the county page.
                requireView().findViewById<QMUITabSegment>(R.id.tabs).getTab(1).setText(code.codeName)
                requireView().findViewById<QMUITabSegment>(R.id.tabs).notifyDataChanged()
            }
        }
    }

}
