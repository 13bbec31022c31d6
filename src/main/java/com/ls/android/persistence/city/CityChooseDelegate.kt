package com.ls.android.persistence.city

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * The picker's view, built in code: a header with the current city and a cancel control, and
 * below it the bundled cities (CityUtil). Tapping a city hands it to the parent delegate;
 * cancel calls onCancel. bindParentDelegate and getWidget must come before setCurrCity and any tap.
 */
class CityChooseDelegate : ICityChoose {

    private lateinit var parentDelegate: ICityChoose.IParentDelegate
    private lateinit var currCityView: TextView

    override fun bindParentDelegate(parentDelegate: ICityChoose.IParentDelegate) {
        this.parentDelegate = parentDelegate
    }

    override fun getWidget(context: Context?): View {
        val ctx = context!!
        val cities = CityUtil.getCitiesFromAssets(ctx)
        val padding = QMUIDisplayHelper.dpToPx(16)

        currCityView = TextView(ctx).apply {
            setPadding(padding, padding, padding, padding)
        }
        val cancelView = TextView(ctx).apply {
            text = "取消"
            setPadding(padding, padding, padding, padding)
            setOnClickListener { parentDelegate.onCancel() }
        }
        val header = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(currCityView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(cancelView)
        }
        val cityList = ListView(ctx).apply {
            adapter = ArrayAdapter(ctx, android.R.layout.simple_list_item_1, cities.map { it.city })
            setOnItemClickListener { _, _, position, _ -> parentDelegate.onChooseCity(cities[position]) }
        }

        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(header, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(cityList, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun setCurrCity(city: String) {
        currCityView.text = "当前城市：$city"
    }
}
