/*
 * Shows home notifications on top of the map. On creation it passes the last known province to the
 * view model and requests notifications. On a successful result it shows popup banners in a dialog
 * and adds notice titles to a view flipper. Clicking a title marks it read and opens its URL in
 * WebViewActivity. The layout is inflated once into cacheView and the same view is returned on
 * every later onCreateView. The circle button leads to the notification tabs for logged-in users,
 * or to the login route otherwise.
 */
package com.ls.android.zj.notification

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocationClient
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.banner.BannerDialogFragment
import com.ls.android.persistence.view.banner.BannerParams
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.user.notification.NotificationViewModel
import com.ls.android.user.notification.NotificationViewModelState
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_notification_map.*
import kotlinx.android.synthetic.main.fragment_notification_map.view.*
import org.koin.android.ext.android.inject
import timber.log.Timber

class MapNotificationFragment : BaseFragment() {

    override fun invalidate() {
    }

    companion object {
        fun newInstance(): MapNotificationFragment {
            return MapNotificationFragment()
        }
    }

    var cacheView: View? = null

    val viewModel: NotificationViewModel.ViewModel by fragmentViewModel()

    val currentUser: CurrentUserType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location client is created only to read its last known location and is destroyed
        // straight away; with no known location the province sent is empty.
        viewModel.province(
            AMapLocationClient(context?.applicationContext).let { client ->
                (client.lastKnownLocation?.province ?: "").also { client.onDestroy() }
            }
        )
        viewModel.versionName("1.1.1")
        viewModel.notification()
        // With uniqueOnly the callback runs only for a result that differs from the last one
        // delivered; a failure shows a toast with the message taken from ErrorEnvelope.
        viewModel.asyncSubscribe(
            NotificationViewModelState::result,
            uniqueOnly(),
            onFail = {
                Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
            }) { result ->
            if (result.ret == 200) {
                // Banners are built only when ret is 200 and popList has at least one entry.
                if (result.homeMsgObj?.popList?.isNotEmpty() == true) {
                    val banners = mutableListOf<BannerParams.Banner>()
                    result.homeMsgObj?.popList?.forEach {
                        // A null entry still yields a banner with empty content and image URLs, so
                        // the banner order matches popList.
                        banners.add(BannerParams.Banner(it?.contentUrl ?: "", it?.imgUrl ?: ""))
                    }
                    // The dialog goes to the fragment manager this fragment is attached to and is
                    // tagged with BannerDialogFragment's simple name.
                    BannerDialogFragment.newInstance(BannerParams(banners))
                        .show(requireFragmentManager(), BannerDialogFragment::class.java.simpleName)
                }
                if (result.homeMsgObj?.noticeList?.isNotEmpty() == true) {
                    // These views come from the layout inflated in onCreateView, so this branch
                    // needs the fragment's view to exist.
                    lottieNotification.playAnimation()
                    bodyFrameLayout.visibility = View.VISIBLE
                    result.homeMsgObj?.noticeList?.forEach {
                        val view = View.inflate(context, R.layout.view_flipper_notification_item, null)
                        val titleTextView = view.findViewById<TextView>(R.id.title)
                        titleTextView.text = it?.noticeTitle ?: ""
                        // Each listener captures its own notice. The notice id is handed to readId
                        // before read() is called, and the page then opens with the notice's
                        // content URL.
                        titleTextView.setOnClickListener { v ->
                            viewModel.readId(it?.noticeId ?: "")
                            viewModel.read()
                            val intent = Intent(requireContext(), WebViewActivity::class.java)
                            intent.putExtra("url", it?.contentUrl ?: "")
                            startActivity(intent)
                        }
                        mViewFlipper.addView(view)
                    }
                    mViewFlipper.startFlipping()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {
        Timber.d("ylk---onCreateView")
        // Inflation and initView run only on the first call, so listeners and shadows are set once
        // per fragment instance.
        if (null == cacheView) {
            cacheView = inflater.inflate(R.layout.fragment_notification_map, container, false)
            initView(cacheView!!)
        }
        // A view kept from before leaves the parent it was left in when the map was left.
        (cacheView?.parent as? ViewGroup)?.removeView(cacheView)
        return cacheView!!
    }

    fun initView(view: View) {
        view.closeIconButton.setOnClickListener {
            // Only the notice card is hidden; notificationCircleFL stays visible and can still
            // open the notification tabs.
            bodyFrameLayout.visibility = View.GONE
        }
        // Rounds the card with a 24dp radius and gives it an 8dp shadow at 0.8 alpha; the circle
        // button below gets the same style.
        view.bodyFrameLayout.setRadiusAndShadow(
            QMUIDisplayHelper.dpToPx(24),
            QMUIDisplayHelper.dpToPx(8),
            0.8f
        )
        view.notificationCircleFL.setRadiusAndShadow(
            QMUIDisplayHelper.dpToPx(24),
            QMUIDisplayHelper.dpToPx(8),
            0.8f
        )
        view.notificationCircleFL.setOnClickListener {
            if (currentUser.isLogin()) {
                navigateTo(R.id.action_mainFragment_to_notificationTabsFragment)
            } else {
                // Without a login it opens the login route with CLEAR_TOP and NEW_TASK, which
                // allows navigation without an activity context.
                ARouter.getInstance().build("/login/0")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
        }
    }
}
