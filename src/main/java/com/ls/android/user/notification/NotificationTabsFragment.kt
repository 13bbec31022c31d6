/*
 * Shows a screen with a top bar and three fixed tabs bound to a pager of notification pages. The
 * view is inflated from its layout, then onViewCreated sets the title and back button, builds the
 * tabs and finally binds the pager. The tabs must exist before the pager is bound, so that the
 * binding keeps these labels.
 */
package com.ls.android.user.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ls.android.persistence.code.BaseFragment
import com.ls.android.user.R
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import kotlinx.android.synthetic.main.fragment_notification_tabs.*

class NotificationTabsFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_notification_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setTitle("消息")
        // The back button pops this fragment off the back stack instead of finishing the activity.
        topBar.addLeftBackImageButton().setOnClickListener { popBackStack() }

        initTabs()
        initPagers()
    }

    private fun initTabs() {
        val normalColor: Int = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectColor: Int = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        tabs.setDefaultNormalColor(normalColor)
        tabs.setDefaultSelectedColor(selectColor)
        tabs.setHasIndicator(true)
        // Tab order here gives the pager position order: the first tab is position 0.
        val tab = QMUITabSegment.Tab("公告")
        tabs.addTab(tab)
        val tab1 = QMUITabSegment.Tab("活动")
        tabs.addTab(tab1)
        val tab2 = QMUITabSegment.Tab("服务")
        tabs.addTab(tab2)
    }


    private fun initPagers() {
        val adapter: NotificationsPagerAdapter = NotificationsPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        // With a limit of 2, pages up to two positions away stay alive; e.g. while on position 0,
        // pages 1 and 2 are kept rather than rebuilt on swipe.
        viewPager.offscreenPageLimit = 2
        // Passing false keeps the tabs built in initTabs instead of replacing them with titles
        // taken from the adapter.
        tabs.setupWithViewPager(viewPager, false)
    }

    // This fragment renders nothing from view-model state, so the redraw hook has no work to do.
    override fun invalidate() {}

    companion object {
        fun newInstance(): NotificationTabsFragment {
            return NotificationTabsFragment()
        }
    }
}
