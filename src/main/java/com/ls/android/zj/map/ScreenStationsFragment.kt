/*
 * Builds a map filter panel with two two-column grids: charging-gun type rows kept in a local
 * list, and operators loaded from the view model's opersResult. Each new successful result refills
 * the operator source, with a labelled placeholder entry at index 0 that starts selected. Type
 * clicks replace rows with copies that carry a changed select flag and push the list back into the
 * QuickAdapter; operator clicks change the selectable data source. Submit reads both selections
 * and the free switch, then posts a MapEvent FILTER with FilterParams and a MainEvent FILTER on
 * the default EventBus.
 */
package com.ls.android.zj.map

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.recyclical.datasource.selectableDataSourceOf
import com.afollestad.recyclical.setup
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.event.MainEvent
import com.ls.android.persistence.event.MapEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.station.map.MapState
import com.ls.android.station.map.MapViewModel
import com.ls.android.zj.R

import kotlinx.android.synthetic.main.fragment_screen_map.view.*

import org.greenrobot.eventbus.EventBus

class ScreenStationsFragment: BaseFragment() {

    companion object {
        fun newInstance(): ScreenStationsFragment = ScreenStationsFragment()
    }

    /**
     * fragmentViewModel gives this fragment its own MapViewModel instance, whose state feeds the
     * subscription in onCreate.
     */
    val viewModel: MapViewModel.ViewModel by fragmentViewModel()

    /**
     * Typed Any so the placeholder and the fetched OperatorsResult.Data items share one source; it
     * is a fragment field, so it outlives view recreation.
     */
    val opersDataSource = selectableDataSourceOf<Any>()

    private lateinit var adapter: QuickAdapter<PileType>

    /**
     * Binds the operator grid rows, which use the same zj_rv_pile_type layout as the type rows, so
     * that layout must contain both tag and body.
     */
    class OperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tag)
        val body: LinearLayout = itemView.findViewById(R.id.body)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly() runs the callbacks only when opersResult changes; on failure the
        // ErrorEnvelope message is toasted and the current list is kept.
        viewModel.asyncSubscribe(
            MapState::opersResult,
            uniqueOnly(),
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it).msg)
            },
            onSuccess = {
                opersDataSource.clear()
                opersDataSource.add(OperatorsResult.Data("", "", "", "", "全部"))
                it.operList?.forEach {
                    // Null entries in operList are skipped, and a null operList leaves only the
                    // placeholder.
                    if (it != null) {
                        opersDataSource.add(it)
                    }
                }
                opersDataSource.toggleSelectionAt(0)
            })
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_screen_map, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() is non-null here because onViewCreated runs after the view is inflated.
        getView()!!.typeRecyclerView.layoutManager = GridLayoutManager(context, 2)
        val data = ArrayList<PileType>()
        data.add(PileType(name = "全部", select = true))
        data.add(PileType(R.mipmap.fast_icon, "国标直流枪", id = "01"))
        data.add(PileType(R.mipmap.slow_icon, "国标交流枪", id = "02"))

        // Clicks edit data and call setNewData(data) again, so data is the list that the type
        // selection lives in.
        adapter = adapter(data)
        getView()!!.typeRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // Each assignment replaces an item in data itself, so later clicks read the
                    // updated items.
                    data[0] = data[0].copy(select = true)
                    data[1] = data[1].copy(select = false)
                    data[2] = data[2].copy(select = false)
                    adapter.setNewData(data)
                }
                1 -> {
                    // Tapping a selected type turns it off and tapping an unselected one turns it
                    // on, and row 0 is cleared in both cases; for example, with row 1 on, tapping
                    // row 2 leaves rows 1 and 2 both on. If the only type that is on gets tapped,
                    // no row stays on and submit sends an empty type string.
                    if (adapter.data[1].select) {
                        data[0] = data[0].copy(select = false)
                        data[1] = data[1].copy(select = false)
                    } else {
                        data[0] = data[0].copy(select = false)
                        data[1] = data[1].copy(select = true)
                    }

                    adapter.setNewData(data)
                }
                2 -> {
                    // Same rule as row 1, applied to row 2.
                    if (adapter.data[2].select) {
                        data[0] = data[0].copy(select = false)
                        data[2] = data[2].copy(select = false)
                    } else {
                        data[0] = data[0].copy(select = false)
                        data[2] = data[2].copy(select = true)
                    }

                    adapter.setNewData(data)
                }
            }
        }

        getView()!!.operatorRecyclerView.setup {
            withLayoutManager(GridLayoutManager(context,2))
            withDataSource(opersDataSource)
            withItem<OperatorsResult.Data, OperViewHolder>(R.layout.zj_rv_pile_type) {
                onBind(::OperViewHolder) { _, item ->
                    name.text = item.operName
                    // Row colours follow isSelected at bind time, so a selection change shows only
                    // once the row is bound again.
                    if (opersDataSource.isSelected(item)){
                        body.setBackgroundResource(R.drawable.pile_type_bg_selected)
                        name.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
                    }else{
                        body.setBackgroundResource(R.drawable.pile_type_bg_normal)
                        name.setTextColor(ContextCompat.getColor(context!!, R.color.text_content))
                    }
                }
                onClick { i, _ ->
                    if (i == 0){
                        opersDataSource.deselectAll()
                        opersDataSource.select(0)
                    }else{
                        // Tapping any operator other than the placeholder first clears the
                        // placeholder and then toggles itself, which lets several operators be
                        // selected together.
                        opersDataSource.deselectAt(0)
                    }
                    opersDataSource.toggleSelectionAt(i)
                }
            }
        }

        // Resetting restores the first-shown state: the three type rows of data (the list the
        // clicks edit), the free switch on, and only operator index 0 selected.
        getView()!!.resetTextView.setOnClickListener {
            data.clear()
            data.add(PileType(name = "全部", select = true))
            data.add(PileType(R.mipmap.fast_icon, "国标直流枪", id = "01"))
            data.add(PileType(R.mipmap.slow_icon, "国标交流枪", id = "02"))
            adapter.setNewData(data)

            getView()!!.freeSwitch.isChecked = true

            // Clearing every selection first makes the toggle that follows select index 0 rather
            // than flip it off.
            opersDataSource.deselectAll()
            opersDataSource.toggleSelectionAt(0)
        }

        getView()!!.submitTextView.setOnClickListener {
            // Joins the ids of the selected rows with bare commas; for example, rows 1 and 2
            // selected give "01,02".
            var typeFilters = ""
            adapter.data.forEach {
                if (it.select){
                    typeFilters += if(TextUtils.isEmpty(typeFilters)) it.id else ",${it.id}"
                }
            }

            val operNames =  mutableListOf<String>()
            // The placeholder is also an OperatorsResult.Data, so it passes this filter whenever
            // it is selected; a null operId is added as an empty string.
            opersDataSource.iterator().asSequence().filter {
                it is OperatorsResult.Data
            }.map {
                it as OperatorsResult.Data
            }.forEach {
                if (opersDataSource.isSelected(it)){
                    operNames.add(it.operId ?: "")
                }
            }
            // List.toString() gives "[a, b]", so stripping the brackets leaves ids joined by a
            // comma and a space, unlike typeFilters; for example, ["7","9"] becomes "7, 9" and an
            // empty list becomes "".
            var operIds = operNames.toString().replace("[","").replace("]","")

            //确定
            EventBus.getDefault().post(
                MapEvent(
                    MapEvent.FILTER,
                    FilterParams(getView()!!.freeSwitch.isChecked, typeFilters, operIds)
                )
            )

            // A second event goes out on the same bus with the same FILTER code, wrapped in
            // MainEvent.
            EventBus.getDefault().post(MainEvent(MapEvent.FILTER))
        }


    }

    /**
     * Row 0 is built without an icon argument, and the icon is set only when drawableId is
     * nonzero; the selected and unselected branches set both background and text colour, so a
     * recycled row carries no stale styling.
     */
    private fun adapter(list: List<PileType>) = object : QuickAdapter<PileType>(R.layout.zj_rv_pile_type, list) {
        override fun convert(helper: QuickHolder, item: PileType) {
            helper.setText(R.id.tag, item.name)
            if (item.drawableId != 0) {
                helper.setImageResource(R.id.icon, item.drawableId)
            }
            if (item.select) {
                helper.setBackgroundRes(R.id.body, R.drawable.pile_type_bg_selected)
                helper.setTextColor(R.id.tag, ContextCompat.getColor(context!!, R.color.colorAccent))
            } else {
                helper.setBackgroundRes(R.id.body, R.drawable.pile_type_bg_normal)
                helper.setTextColor(R.id.tag,  ContextCompat.getColor(context!!, R.color.text_content))
            }
        }
    }

    /**
     * Left empty: state reaches this screen only through the asyncSubscribe call in onCreate.
     */
    override fun invalidate() {
    }

}
