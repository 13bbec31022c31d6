/*
 * Builds the discovery screen by inflating its layout, setting the top bar title and wiring three
 * tappable entries: pile orders, driver service and route guide. Each entry checks the injected
 * current-user state when tapped. A logged-in user goes to the destination, and anyone else is
 * sent to the login route. The first two entries use navigation-graph actions, and the route guide
 * goes through an ARouter path.
 */
package com.ls.android.zj.discovery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.card.MaterialCardView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.view.LsQmuiTopBarLayout
import com.ls.android.zj.R

import org.koin.android.ext.android.inject

import timber.log.Timber

class DiscoveryFragment : BaseFragment() {
    /**
     * Koin injects this lazily, and isLogin is read on each click rather than once at view
     * creation, so a login that happens after the view is built is picked up on the next tap.
     */
    val currentUser: CurrentUserType by inject()

    companion object {
        fun newInstance() = DiscoveryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This screen keeps no state that needs redrawing, so invalidate does nothing.
     */
    override fun invalidate() = Unit

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?
    ): View {
        Timber.d("xyz---onCreateView")
        val view = inflater.inflate(R.layout.fragment_discovery, container, false)
        view.findViewById<LsQmuiTopBarLayout>(R.id.topBar).setTitle("发现")
        view.findViewById<LinearLayout>(R.id.pileLL).apply {
            setOnClickListener {
                if (currentUser.isLogin) {
                    // These actions start from the main fragment, so navigate only works while the
                    // NavController's current destination is that fragment.
                    findNavController().navigate(R.id.action_mainFragment_to_pileOrdersFragment)
                } else {
                    // Without a login, the user is routed to the login path with NEW_TASK and
                    // CLEAR_TOP flags. The same block repeats for each entry.
                    ARouter.getInstance().build("/login/0")
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
            }
        }
        view.findViewById<MaterialCardView>(R.id.carServiceCardView).setOnClickListener {
            if (currentUser.isLogin) {
                findNavController().navigate(R.id.action_mainFragment_to_driverServiceFragment)
            } else {
                ARouter.getInstance().build("/login/0")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
            }
        }
        //线路指南
        view.findViewById<LinearLayout>(R.id.routeLineGuideLl).setOnClickListener {
            if (currentUser.isLogin) {
                routeLineGuideOnClick()
            } else {
                ARouter.getInstance().build("/login/0")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .navigation()
            }
        }
        return view
    }

    /**
     * This runs only after the click handler has confirmed that the user is logged in.
     */
    private fun routeLineGuideOnClick() {
        ARouter.getInstance().build("/route/route_guide")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

}
