/*
 * Draws the map screen's top bar and lets a caller set the shown city name through
 * MapTopFragmentContract. onCreateView inflates the layout, and onViewCreated attaches empty click
 * handlers and rounds the notification icon container. setCityName needs the view to exist,
 * because requireView throws before onCreateView or after the view is destroyed.
 */
package com.ls.android.station.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ls.android.base.views.IconButton
import com.ls.android.base.views.IconTextView
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.station.R
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class MapTopFragment : BaseFragment(), MapTopFragmentContract{

    /**
     * Keeps the plain name, not the formatted label text, and starts empty.
     */
    private var cityName = ""

    override fun setCityName(name: String) {
        val tv = requireView().findViewById<TextView>(R.id.cityChooseText)
        // The map_city_choose resource formats the name, so the label shows that formatted string
        // while cityName keeps the plain name.
        tv.text = getString(R.string.map_city_choose, name)
        cityName = name
    }

    /**
     * Left empty, so nothing in this fragment is redrawn when this is called.
     */
    override fun invalidate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View = inflater.inflate(R.layout.fragment_map_top, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click handlers below are intentionally no-ops
        requireView().findViewById<TextView>(R.id.cityChooseText).setOnClickListener {
        }
        requireView().findViewById<IconButton>(R.id.menu_icon).setOnClickListener {
        }
        requireView().findViewById<IconTextView>(R.id.searchIcon).setOnClickListener {
        }
        // Replaces the listener set on cityChooseText above, since a view keeps only its last
        // click listener.
        requireView().findViewById<TextView>(R.id.cityChooseText).setOnClickListener {
        }
        val tv = requireView().findViewById<QMUIRelativeLayout>(R.id.notificationIconRL)
        // Sets a 360 dp corner radius, converted to pixels for the current screen density, which
        // rounds the container's corners.
        tv.setRadius(
            QMUIDisplayHelper.dpToPx(360)
        )
        requireView().findViewById<IconButton>(R.id.notificationIcon).setOnClickListener {
        }
    }

}
