/*
 * Click listener that navigates from the driver service screen to driver history, whichever view
 * was clicked.
 */
package com.ls.android.zj.discovery.driver

import android.view.View
import androidx.navigation.findNavController
import com.ls.android.zj.R

class DriverHistoryNavigator(private val anchor: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The nav controller is looked up from anchor, not from the clicked view.
        anchor.findNavController().navigate(
            R.id.action_driverServiceFragment_to_driverHistoryFragment
        )
    }
}
