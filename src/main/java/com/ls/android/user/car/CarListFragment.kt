/*
 * Shows the user's cars in a list and lets them delete one. In onCreate the fragment subscribes to
 * three view model state properties: the result property fills the adapter, failures of
 * commonResult hide the loading indicator and show the error, and a non-empty common value hides
 * loading, reloads the list and shows its message. A delete tap stores the car's prefId on the
 * view model and then calls delete(). The adapter is built in onCreateView, so it already exists
 * when onViewCreated attaches the click listener.
 */
package com.ls.android.user.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.util.toast
import com.ls.android.base.views.LSEmptyView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.event.FragmentLifecycleEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.user.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.greenrobot.eventbus.EventBus
import com.ls.android.persistence.code.BaseFragment

@Route(path = "/user/cars")
class CarListFragment : BaseFragment() {

    /**
     * Null until onCreateView runs; results delivered before then reach only safe calls and are
     * not shown.
     */
    private var adapter: QuickAdapter<CarsResult.Car>? = null

    val viewModel by fragmentViewModel(CarListViewModel.ViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.asyncSubscribe(CarListViewModelState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            dismissLoading()
            // The empty view is set only on an empty or null list, so an earlier non-empty result
            // leaves no empty view behind.
            if (it.carList.isNullOrEmpty()) {
                adapter?.emptyView = LSEmptyView(context!!).also {
                    it.setTitle("暂无车辆信息")
                }
            }
            adapter?.setNewData(it.carList)
        }

        // uniqueOnly keyed by an id keeps an already handled value from being delivered again when
        // the fragment is recreated; the success block is empty, so only failures act here.
        viewModel.asyncSubscribe(CarListViewModelState::commonResult, deliveryMode = uniqueOnly("commonResult_id")
            , onFail = {
                dismissLoading()
                toast(ErrorEnvelope.fromThrowable(it).msg)
            }) {
        }

        viewModel.selectSubscribe(CarListViewModelState::common, deliveryMode = uniqueOnly("common_id")) {
            // an empty result means nothing has been returned yet
            if (it.common == CommonResult()) return@selectSubscribe
            dismissLoading()
            // Refetches the list so it reflects the change the common response reports.
            viewModel.cars()
            toast(it.common.msg)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_user_cars, container, false).also { v ->
            v.findViewById<QMUITopBarLayout>(R.id.topBar).apply {
                setTitle("我的车辆")
                addLeftBackImageButton().setOnClickListener {
                    popBackStack()
                }
                addRightTextButton("添加", R.id.user_cars_toolbar_right).setOnClickListener {
                }
            }

            v.findViewById<RecyclerView>(R.id.recyclerView).run {
                layoutManager = LinearLayoutManager(activity)

                // Inside run, plain adapter means RecyclerView.adapter, so the qualified name
                // stores the new adapter in the fragment field first and then hands it to the
                // view.
                this@CarListFragment.adapter = adapter(mutableListOf())

                adapter = this@CarListFragment.adapter
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.setOnItemChildClickListener { _, v, position ->
            when (v.id) {
                R.id.deleteIcon, R.id.deleteTextView -> {
                    showLoading()
                    // carId must be set before delete() is called; a missing row or null prefId
                    // sends an empty string.
                    viewModel.carId(this@CarListFragment.adapter?.data?.get(position)?.prefId ?: "")
                    viewModel.delete()
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells EventBus subscribers that this screen's view is gone, tagged with the MINE
        // constant.
        EventBus.getDefault().post(FragmentLifecycleEvent(FragmentLifecycleEvent.MINE))
    }

    /**
     * Left empty because the subscriptions in onCreate drive all UI updates.
     */
    override fun invalidate() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the list each time the fragment becomes visible again after being hidden.
        if (!hidden) {
            viewModel.cars()
        }
    }

    companion object {

        fun newInstance(): CarListFragment = CarListFragment()
    }

    private fun adapter(list: MutableList<CarsResult.Car>): QuickAdapter<CarsResult.Car> = object : QuickAdapter<CarsResult.Car>(R.layout.user_rv_item_car, list) {
        override fun convert(helper: QuickHolder, item: CarsResult.Car) {
            GlideApp.with(mContext).load(item.modelImg).placeholder(R.mipmap.che_pic).into(helper.getView<ImageView>(R.id.carImage))

            // Checked only when defaultFlag is exactly "1"; null counts as unchecked.
            helper.setChecked(R.id.defCheck, (item.defaultFlag ?: "") == "1")
            // Brand and model are joined with no separator, and a null part becomes empty.
            helper.setText(R.id.title, (item.brandName ?: "") + (item.modelName ?: ""))
            helper.setText(R.id.licenseNo, item.licenseNo ?: "")
            helper.setText(R.id.mileage, "续航里程：${item.contMileage ?: ""} 公里")
            helper.setText(R.id.electric, "电池容量：${item.batCapacity ?: ""} kWh")

            // Registering both views sends their taps to the item child click listener set in
            // onViewCreated.
            helper.addOnClickListener(R.id.deleteIcon)
            helper.addOnClickListener(R.id.deleteTextView)
        }
    }
}
