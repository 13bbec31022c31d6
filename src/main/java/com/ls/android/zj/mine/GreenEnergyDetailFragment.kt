/*
 * Shows a list of energy raiders loaded through the fragment-scoped view model. onCreate
 * subscribes to the energyRaidersResult state, showing the error message in a toast on failure and
 * handing the raiders to the list adapter on success. onViewCreated then builds the adapter,
 * attaches it to the recycler view and starts the load with energyRaiders(). The success callback
 * needs the adapter to be assigned first, because the lateinit field is only set in onViewCreated.
 * The top bar's back button and the close button both pop the back stack.
 */
package com.ls.android.zj.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.button.MaterialButton
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.zj.R
import com.ls.android.zj.vo.GreenEnergyRaidersResult
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class GreenEnergyDetailFragment : BaseFragment() {
    private val viewModel: GreenEnergyViewModel.ViewModel by fragmentViewModel()
    companion object {
        fun newInstance() = GreenEnergyDetailFragment()
    }
    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: QuickAdapter<GreenEnergyRaidersResult.Raider>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.asyncSubscribe(GreenEnergyViewModelState::energyRaidersResult, onFail = { error ->
            Toast.makeText(
                requireActivity(),
                ErrorEnvelope.fromThrowable(error).msg,
                Toast.LENGTH_SHORT
            ).show()

        }, onSuccess = { data ->

            adapter.setNewData(data.raiders)
        })

    }
    /**
     * Nothing is redrawn on state changes, because the asyncSubscribe callbacks update the list
     * directly.
     */
    override fun invalidate() = Unit

    override fun onCreateView(
            inflater: LayoutInflater,
            savedInstanceState: Bundle?,
            container: ViewGroup?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_green_energy_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("能量攻略")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .addLeftBackImageButton()
            .setOnClickListener {
                popBackStack()
            }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this.activity)

        // The list starts empty, and a successful load replaces its contents through setNewData.
        val data = ArrayList<GreenEnergyRaidersResult.Raider>()
        adapter = adapter(data)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The load starts only after the adapter is attached, so the success callback always has a
        // list to fill.
        viewModel.energyRaiders()


        requireView().findViewById<MaterialButton>(R.id.closeButton).setOnClickListener {
            popBackStack()
        }

    }

    private fun adapter(list: List<GreenEnergyRaidersResult.Raider>) : QuickAdapter<GreenEnergyRaidersResult.Raider> {
        return object : QuickAdapter<GreenEnergyRaidersResult.Raider>(R.layout.rv_item_energy_detail, list) {
            override fun convert(helper: QuickHolder, item: GreenEnergyRaidersResult.Raider) {
                // A null title or description is shown as empty text, so the row still appears.
                helper.setText(R.id.name, item.ruleTitle?:"")
                helper.setText(com.longshine.henan.recharge.R.id.desc, item.ruleDesc?:"")
            }
        }
    }
}
