/*
 * Shows the order list as four tabs over a view pager and sends logged-out users to login.
 * onCreateView inflates the layout and binds the top bar, tab segment and pager. It then calls
 * initTabs before initPagers, because the pager is linked to tabs that already exist. The inflated
 * view is kept in cacheView, and onDestroyView clears that view's parent.
 */
package com.ls.android.zj.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.QMUIViewPager
import org.koin.android.ext.android.inject
import timber.log.Timber

class OrderTabsFragment: BaseFragment() {

    companion object {
        fun newInstance() = OrderTabsFragment()
    }

    /**
     * Injected by Koin and read in onLazyLoad to decide whether to redirect to login.
     */
    val currentUser: CurrentUserType by inject()

    var cacheView: View? = null
    lateinit var topBar: QMUITopBarLayout
    lateinit var tabs: QMUITabSegment
    lateinit var viewPager: QMUIViewPager

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // This only logs on the first creation; the layout is still inflated again on every call.
        if (cacheView == null) {
            Timber.d("tag---onCreateView")
        }
        val view = inflater.inflate(R.layout.fragment_orders_tabs, container, false)
        topBar = view.findViewById(R.id.topBar)
        tabs = view.findViewById(R.id.tabs)
        viewPager = view.findViewById(R.id.viewPager)
        topBar.setTitle("我的订单")
        initTabs()
        initPagers()

        cacheView = view

        return cacheView!!
    }

    private fun initTabs() {
        val unSelectedColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectedColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)

        tabs.setDefaultNormalColor(unSelectedColor)
        tabs.setDefaultSelectedColor(selectedColor)

        tabs.setHasIndicator(true)

        tabs.addTab(QMUITabSegment.Tab("全部"))
            .addTab(QMUITabSegment.Tab("未完成"))
            .addTab(QMUITabSegment.Tab("已完成"))
            .addTab(QMUITabSegment.Tab("已取消"))
    }

    private fun initPagers() {
        Timber.d("tag---initPagers")
        val adapter = OrdersPagerAdapter(childFragmentManager)
        viewPager.adapter = adapter
        // A limit of three on each side keeps all four pages alive while the user switches tabs.
        viewPager.offscreenPageLimit = 3


        // Passing false keeps the four tabs added in initTabs instead of building them from
        // adapter titles.
        tabs.setupWithViewPager(viewPager, false)
    }

    /**
     * When no user is logged in, it opens the "/login/0" route with NEW_TASK and CLEAR_TOP, which
     * clears any activities above an existing login instance.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        if (!currentUser.isLogin()) {
            ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        }
    }

    /**
     * Left empty, so invalidation requests have no effect on this fragment.
     */
    override fun invalidate() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The is-check also covers a null cacheView or a null parent. Removing every child of the
        // parent detaches the cached view.
        if (cacheView?.parent is ViewGroup) {
            (cacheView?.parent as ViewGroup).removeAllViews()
        }
    }
}
