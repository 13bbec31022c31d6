/*
 * Shows a top bar above three tabs that are bound to a view pager of coupon pages. onCreateView
 * builds the bar with a back button and a routing button. onViewCreated then adds the tabs before
 * attaching the pager adapter, so the tab strip can link to the pager. Tearing down the view posts
 * a lifecycle event on the default EventBus.
 */
package com.ls.android.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.pay.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.event.FragmentLifecycleEvent
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import kotlinx.android.synthetic.main.fragment_coupon_tabs.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/pay/getCoupon/coupon_tabs")
class CouponTabsFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_coupon_tabs, container, false)
        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("我的优惠券")
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { activity?.finish() }
        // The right button routes to the wallet info screen and passes the shop path as an extra
        // whose key equals the target path.
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("更多好券", R.id.pay_coupon_toolbar_right).setOnClickListener {
            ARouter.getInstance().build("/wallet/wallet_info")
                    .withString("/wallet/wallet_info", "/pay/getCoupon/shop")
                    .navigation()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initTabs()
        initPagers()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts the MINE lifecycle event each time this view is torn down.
        EventBus.getDefault().post(FragmentLifecycleEvent(FragmentLifecycleEvent.MINE))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun invalidate() {
    }

    private fun initTabs() {
        tabs.setDefaultNormalColor(QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6))
        // Throws a NullPointerException when the fragment has no context.
        tabs.setDefaultSelectedColor(ContextCompat.getColor(context ?: throw NullPointerException(), R.color.colorPrimary))
        tabs.setHasIndicator(true)
        // The tabs read unused, used and expired, and they pair with pager pages by index.
        tabs.addTab(QMUITabSegment.Tab("未使用"))
        tabs.addTab(QMUITabSegment.Tab("已使用"))
        tabs.addTab(QMUITabSegment.Tab("已过期"))
    }

    private fun initPagers() {
        val couponsPagerAdapter = CouponsPagerAdapter(childFragmentManager)
        viewPager.adapter = couponsPagerAdapter
        // With three tabs, a limit of 3 keeps the other pages alive, so switching tabs does not
        // rebuild them.
        viewPager.offscreenPageLimit = 3


        // Passing false keeps the labels added in initTabs rather than taking titles from the
        // adapter.
        tabs.setupWithViewPager(viewPager, false)
    }

    companion object {
        fun newInstance() =
                CouponTabsFragment()
    }
}
