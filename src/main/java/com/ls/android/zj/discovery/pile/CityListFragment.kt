/*
 * Shows one level of a two-level city picker, chosen by the integer position argument: 0 lists the
 * injected cities, and 1 starts empty and later holds the counties of the chosen city. A tap posts
 * a CityEvent on the default EventBus, with the tapped item in obj1 and its index in obj2. Every
 * registered instance receives it in onCityEventResult, including the one that posted it. That
 * handler rebuilds the adapter data from copies whose check flag marks the choice, so items are
 * never changed in place.
 */
package com.ls.android.zj.discovery.pile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.mvrx.BaseMvRxFragment
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.event.CityEvent
import com.ls.android.zj.R
import com.ls.android.zj.vo.SGCCResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

import timber.log.Timber

class CityListFragment :
    BaseMvRxFragment() {

    companion object {
        /**
         * Bundle key for the list level; use newInstance so it is set, because a missing key reads
         * as 0.
         */
        val POSITION = "position"

        fun newInstance(position: Int): CityListFragment {
            val bundle = Bundle()
            bundle.putInt(POSITION, position)
            val fragment = CityListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    val cities: List<SGCCResult> by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before any view exists, so events can arrive while tagAdapter is
        // still null; the handlers reach it only through ?. and do nothing in that case.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.zj_fragment_cities, container, false)
    }

    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)
        // getInt already returns 0 for a missing key, and the elvis covers null arguments, so both
        // cases show the city list.
        val position = arguments?.getInt(POSITION) ?: 0
        Timber.e(position.toString())
        // Any other position leaves tagAdapter null, so no adapter or click listener is attached.
        when (position) {
            0 -> {
                tagAdapter = tagAdapter(cities)
            }
            1 -> {
                tagAdapter = tagAdapter(mutableListOf())
            }

        }
        (requireView().findViewById<RecyclerView>(R.id.recyclerView)).adapter =
            tagAdapter
        // i is the adapter position. Level 0 reads the item from cities, which matches the
        // adapter's order because its data is always cities or a copy of it in the same order.
        tagAdapter?.setOnItemClickListener { _, _, i ->
            Timber.e("position$position")
            when (position) {
                0 -> {
                    EventBus.getDefault()
                        .post(
                            CityEvent(
                                CityEvent.CHOSE_CITY_KEY,
                                cities[i],
                                i
                            )
                        )
                }
                1 -> {
                    EventBus.getDefault()
                        .post(
                            CityEvent(
                                CityEvent.CHOSE_COUNTRY_KEY,
                                tagAdapter?.data?.get(i) ?: SGCCResult(),
                                i
                            )
                        )
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private var tagAdapter: QuickAdapter<SGCCResult>? = null
    private fun tagAdapter(cities: List<SGCCResult>): QuickAdapter<SGCCResult> {
        return object : QuickAdapter<SGCCResult>(R.layout.rv_item_sgcc_city, cities) {
            override fun convert(helper: QuickHolder, item: SGCCResult) {
                helper.setText(R.id.title, item.codeName)
                helper.setGone(R.id.check, item.check)
                // The colour is reset to black before the check test because recycled holders
                // would otherwise keep the accent colour of an earlier checked item.
                helper.setTextColor(R.id.title, ContextCompat.getColor(context!!, R.color.black_333333))
                if (item.check) {
                    helper.setTextColor(R.id.title, ContextCompat.getColor(context!!, R.color.colorAccent))
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityEventResult(event: CityEvent) {
        when (event.type) {
            CityEvent.CHOSE_CITY_KEY -> {
                when (arguments?.getInt(POSITION)) {
                    0 -> {
                        // This is the tapped index. Because the list is rebuilt from cities rather
                        // than from the adapter's data, only this city is checked: choosing index
                        // 2 and then index 5 leaves index 2 with the value it has in cities.
                        val position = event.obj2 as Int
                        val newItem = (cities[position]).copy(
                            check = true
                        )
                        val newList = cities.toMutableList()
                        newList[position] = newItem
                        tagAdapter?.setNewData(newList)
                    }
                    1 -> {
                        val it = event.obj1 as SGCCResult
                        // The county level shows the chosen city's counties and replaces the
                        // previous city's list.
                        tagAdapter?.setNewData(it.counties)
                    }
                }
            }
            CityEvent.CHOSE_COUNTRY_KEY -> {
                when (arguments?.getInt(POSITION)) {
                    1 -> {
                        val position = event.obj2 as Int
                        val newItem = (event.obj1 as SGCCResult).copy(
                            check = true
                        )
                        // Copies every current entry, checking only the tapped index and
                        // unchecking the rest; tapping index 1 of three counties gives false,
                        // true, false.
                        val newList = mutableListOf<SGCCResult>()
                        tagAdapter?.data?.forEachIndexed { index, sgcc ->
                            if (index == position) {
                                newList.add(newItem)
                            } else {
                                newList.add(sgcc.copy(check = false))
                            }
                        }
                        tagAdapter?.setNewData(newList)
                    }
                }
            }
        }
    }
}
