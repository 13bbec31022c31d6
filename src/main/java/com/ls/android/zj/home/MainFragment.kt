/*
 * Runs the home screen: a four-tab bar tied to a pager that can't be swiped, a filter panel laid
 * over the map, and a draggable floating badge for charging orders still in progress. onCreate
 * does three things: it registers for EventBus events, installs a back handler that needs two
 * presses to exit, and subscribes to the sign count and the in-progress orders result.
 * onViewCreated builds the views those subscriptions touch. onStart requests both data sets, so
 * the subscriptions fire on every return to the screen. FILTER events from EventBus show or hide
 * the filter panel.
 */
package com.ls.android.zj.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.airbnb.mvrx.fragmentViewModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ls.android.order.OrdersState
import com.ls.android.order.OrdersViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.event.MainEvent
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.view.DragView
import com.ls.android.zj.R
import com.ls.android.zj.map.ScreenStationsFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUIViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class MainFragment : BaseFragment() {
    val currentUser: CurrentUserType by inject()
    val viewModel: MainViewModel.ViewModel by fragmentViewModel()
    val orderModel: OrdersViewModel.ViewModel by fragmentViewModel()

    var dragView: DragView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregister in onDestroy, so events reach this instance
        // for its whole lifetime and not only while its view exists.
        EventBus.getDefault().register(this)
        // Tied to this fragment's lifecycle, so the back handler is active only while the fragment
        // is started, and other screens keep normal back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // 两次返回之间超过2秒则提示，否则退出
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(requireActivity(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show()
                exitTime = System.currentTimeMillis()
            } else {
                requireActivity().finish()
            }
        }

        // Runs when signCount changes. Tab index 1 is the order tab, the second one added in
        // initTabs. A count of zero or less leaves the tab untouched.
        viewModel.selectSubscribe(MainState::signCount) {
            if (it > 0) {
                requireView().findViewById<QMUITabSegment>(R.id.tabs).getTab(1)
                    .showSignCountView(context, it)
                requireView().findViewById<QMUITabSegment>(R.id.tabs).getTab(1)
                    .setSignCountMargin(-QMUIDisplayHelper.dp2px(context, 8), 0)
                requireView().findViewById<QMUITabSegment>(R.id.tabs).notifyDataChanged()
            }
        }
        // uniqueOnly with this id keeps a result that was already delivered from being handled
        // again after resubscription. Failures are ignored, so the badge keeps its earlier state.
        orderModel.asyncSubscribe(
            OrdersState::ordersingResult,
            uniqueOnly("ordersingResult_id"),
            onFail = { },
            onSuccess = { it ->
                count = it.orderChargeList?.size ?: 0
                it.orderChargeList?.let { orderChargeList ->
                    if (orderChargeList.isNotEmpty()) {
                        val orderId: String
                        orderChargeList[0]?.orderStatus
                        // Only the first order's number is used, with an empty string when it is
                        // null. It matters only when exactly one order exists.
                        val orderNo = orderChargeList[0]?.orderNo ?: ""
                        orderId = orderNo
                        chargingView?.visibility = View.VISIBLE
                        // The number is shown only when there are several orders. With 3 orders
                        // the badge reads "3", and a click opens the list with count 3.
                        if (count == 1) {
                            countTextVIew?.visibility = View.GONE
                        } else {
                            countTextVIew?.visibility = View.VISIBLE
                        }
                        countTextVIew?.text = count.toString()
                        // The listener captures this delivery's orderId but reads the count field
                        // when clicked, so both reflect the latest result that was handled.
                        chargingView?.setOnClickListener {
                            if (count == 1) {
                                findNavController().navigate(
                                    R.id.action_mainFragment_to_chargingFragment,
                                    bundleOf("orderNo" to orderId)
                                )
                            } else {
                                findNavController().navigate(
                                    R.id.action_mainFragment_to_chargingListFragment,
                                    bundleOf("count" to count)
                                )

                            }
                        }
                    }
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View = inflater.inflate(
        R.layout.fragment_nav_main,
        container, false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Status bar height plus 48dp, so the filter panel opens below the top bar.
        val marginTop =
            QMUIDisplayHelper.getStatusBarHeight(context) + QMUIDisplayHelper.dpToPx(48)
        val params =
            requireView().findViewById<FrameLayout>(R.id.mapScreenFL).layoutParams as FrameLayout.LayoutParams
        params.topMargin = marginTop
        requireView().findViewById<FrameLayout>(R.id.mapScreenFL).layoutParams = params
        // The badge view is kept on the fragment instance and created only once, so it survives
        // view recreation.
        if (chargingView == null) {
            chargingView = View.inflate(
                context,
                R.layout.view_chargeing, null
            ) as RelativeLayout
        }
        // Stays hidden until an orders result with at least one entry makes it visible.
        chargingView?.visibility = View.GONE
        chargingImageView = chargingView?.findViewById(R.id.image)
        countTextVIew = chargingView?.findViewById(R.id.countTextVIew)
        if (dragView == null) {
            // Built only once per fragment instance, wrapping chargingView at 10 left and 430 top.
            dragView = DragView.Builder()
                .setActivity(activity)
                .setDefaultLeft(10)//设置拖动View在屏幕中默认的left值
                .setDefaultTop(430)//设置拖动View在屏幕中默认的Top值
                .setNeedNearEdge(false)//是否自动吸附边缘
                .setSize(200)
                .setView(chargingView)
                .build()
        }
        // Loads the animated GIF from assets into the badge. The !! needs view_chargeing to
        // contain an R.id.image view.
        val requestBuilder = GlideApp.with(this).asGif()
            .load("file:///android_asset/charging_gif.gif")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        requestBuilder.into(chargingImageView!!)

        initTabs()
        initPagers()
        // Puts the station filter screen into the overlay container that onMainEventResult
        // toggles.
        addFragment(com.longshine.henan.recharge.R.id.mapScreenFL, ScreenStationsFragment.newInstance())
        // Tapping the container hides the panel again.
        requireView().findViewById<FrameLayout>(R.id.mapScreenFL).setOnClickListener { requireView().findViewById<FrameLayout>(R.id.mapScreenFL).visibility = View.GONE }
    }

    override fun onStart() {
        super.onStart()
        // Requesting again on each start keeps the badge and tab count current after returning
        // from another screen.
        orderModel.ordersing()
        // The orders still to finish give the order tab's badge.
        viewModel.orders()
    }

    override fun onPause() {
        super.onPause()
        // The badge comes back only when a later successful orders result is handled.
        chargingView?.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Starts at 0, so the first back press is always more than 2000ms after it and shows the
     * prompt.
     */
    private var exitTime: Long = 0

    var chargingView: RelativeLayout? = null

    var chargingImageView: ImageView? = null

    var countTextVIew: TextView? = null

    /**
     * Size of the latest in-progress order list, or 0 when the list is null.
     */
    var count: Int = 0


    /**
     * Tabs use gray when unselected and the app primary colour when selected. The order they are
     * added sets indices 0 to 3, which the sign badge and the pager pages rely on.
     */
    private fun initTabs() {
        val normalColor =
            QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setDefaultNormalColor(normalColor)
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setDefaultSelectedColor(selectColor)


        // 充电section
        val chargeSection = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.tab_charge_normal),
            ContextCompat.getDrawable(context!!, R.mipmap.tab_charge_selected),
            "充电", false
        )
        // 订单section
        val orderSection = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.tab_order_normal),
            ContextCompat.getDrawable(context!!, R.mipmap.tab_order_selected),
            "订单", false
        )
        // 发现section
        val discoverySection = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.tab_discovery_normal),
            ContextCompat.getDrawable(context!!, R.mipmap.tab_discovery_selected),
            "发现", false
        )
        // 我的section
        val meSection = QMUITabSegment.Tab(
            ContextCompat.getDrawable(context!!, R.mipmap.tab_account_normal),
            ContextCompat.getDrawable(context!!, R.mipmap.tab_account_selected),
            "我的", false
        )

        requireView().findViewById<QMUITabSegment>(R.id.tabs)
            .addTab(chargeSection)
            .addTab(orderSection)
            .addTab(discoverySection)
            .addTab(meSection)
    }

    private fun initPagers() {
        // Pages change only through the tabs.
        requireView().findViewById<QMUIViewPager>(R.id.mViewPager).setSwipeable(false)
        // Three offscreen pages plus the current one keep all four tab pages alive.
        requireView().findViewById<QMUIViewPager>(R.id.mViewPager).offscreenPageLimit = 3
        requireView().findViewById<QMUIViewPager>(R.id.mViewPager).adapter =
            HomePagerAdapter(childFragmentManager)
        // false keeps the icons and titles built in initTabs instead of titles taken from the
        // adapter.
        requireView().findViewById<QMUITabSegment>(R.id.tabs).setupWithViewPager(
            requireView().findViewById<QMUIViewPager>(R.id.mViewPager),
            false
        )
    }

    /**
     * Delivered on the main thread because it changes view visibility. Only FILTER events switch
     * the panel between GONE and VISIBLE, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEventResult(event: MainEvent) {
        if (event.type == MainEvent.FILTER) {
            if (requireView().findViewById<FrameLayout>(R.id.mapScreenFL).visibility ==
                View.GONE) {
                requireView().findViewById<FrameLayout>(R.id.mapScreenFL).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<FrameLayout>(R.id.mapScreenFL).visibility =
                    View.GONE
            }

        }
    }

    /**
     * Left empty because the UI here is driven by the selectSubscribe and asyncSubscribe
     * callbacks.
     */
    override fun invalidate() {

    }
}
