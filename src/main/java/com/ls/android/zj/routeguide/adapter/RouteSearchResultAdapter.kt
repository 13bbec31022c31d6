package com.ls.android.zj.routeguide.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.amap.api.services.help.Tip
import com.ls.android.base.util.StringUtils
import com.ls.android.zj.R

/**
 * Input tips of the POI search: a row shows the tip's name and its district and address.
 * getItem returns the Tip itself, which the list's click handler reads.
 */
class RouteSearchResultAdapter(private val context: Context, private val list: List<Tip>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Tip = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.route_item_search_result, parent, false)
        val tip = list[position]
        view.findViewById<TextView>(R.id.poiNameTv).text = StringUtils.nullStrToEmpty(tip.name)
        view.findViewById<TextView>(R.id.poiAddressTv).text =
            StringUtils.nullStrToEmpty(tip.district) + StringUtils.nullStrToEmpty(tip.address)
        return view
    }
}
