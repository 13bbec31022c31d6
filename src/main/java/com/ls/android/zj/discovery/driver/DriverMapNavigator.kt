/*
 * On click, navigates to the driver map screen with supElePAreaCode as an argument.
 */
package com.ls.android.zj.discovery.driver

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.ls.android.zj.R

class DriverMapNavigator(
    private val anchor: View,
    private val fragment: DriverServiceFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The code comes from the fragment's supEleStationDetail at click time. When the detail or
        // the code is null, an empty string is sent instead.
        anchor.findNavController()
            .navigate(
                R.id.action_driverServiceFragment_to_driverMapFragment,
                bundleOf(
                    "supElePAreaCode" to (fragment.supEleStationDetail?.supElePAreaCode
                        ?: "")
                )
            )
    }
}
