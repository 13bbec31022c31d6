/*
 * Handles a click that starts route calculation: it marks the fragment as choosing a route and
 * hides the route selection view. The first time, it shows a guide dialog before calculating.
 */
package com.ls.android.zj.routeguide

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ls.android.persistence.city.PreferenceUtil
import com.ls.android.zj.R

internal class RouteLineGuideClickListener(private val fragment: RouteSelectDetailFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.mIsChooseRoute = true
        fragment.view!!.findViewById<LinearLayout>(R.id.routeSelectViewLl).visibility = View.GONE

        if (PreferenceUtil.getBoolan(fragment.context, "com.longshine.route_line_guide", false)) {
            fragment.cacalculateRouteLineWithClean()
        } else {
            val dialog = Dialog(fragment.activity, R.style.routeNobackDialog)
            val view = LayoutInflater.from(fragment.activity).inflate(R.layout.route_dialog_route_line_guide, null)
            view.setOnClickListener { dialog.dismiss() }
            dialog.setContentView(view)
            // Calculation waits for dismissal, and tapping the guide view is one way to dismiss
            // it.
            dialog.setOnDismissListener { fragment.cacalculateRouteLineWithClean() }
            dialog.show()
            // The flag is saved right after show, so every later click skips the dialog and
            // calculates at once.
            PreferenceUtil.save(fragment.context, "com.longshine.route_line_guide", true)
        }
    }
}
