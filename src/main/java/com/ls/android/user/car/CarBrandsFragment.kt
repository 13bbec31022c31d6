/*
 * Shows a scrollable list of car brands, each with a name and a remotely loaded logo, under a top
 * bar whose back button pops the back stack. Subscriptions to the view model are registered in
 * onCreate, before the view and adapter exist. The adapter is built in onCreateView and receives
 * brand lists through the cars subscription, while a failed result is shown as a toast.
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
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CarBrandsResult
import com.ls.android.user.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * 选择汽车品牌
 */
@Route(path = "/user/cars/brands")
class CarBrandsFragment : BaseFragment() {

    companion object {
        fun newInstance() = CarBrandsFragment()
    }

    /**
     * Obtained through the fragmentViewModel delegate, so it is scoped to this fragment rather
     * than shared with the activity.
     */
    val viewModel: CarBrandsViewModel.ViewModel by fragmentViewModel()

    /**
     * Stays null until onCreateView runs, which is why the subscriptions use a safe call on it.
     */
    private var adapter: QuickAdapter<CarBrandsResult.Brand>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only failures are handled here: the throwable is wrapped in an ErrorEnvelope and its
        // message is toasted.
        asyncSubscribe(viewModel, CarBrandsViewModelState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        })
        // Runs when cars changes, and setNewData replaces the whole list rather than appending to
        // it.
        selectSubscribe(viewModel, CarBrandsViewModelState::cars) {
            adapter?.setNewData(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {

        val view = inflater.inflate(R.layout.fragment_car_brands, container, false)

        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("选择车型")

        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
        }

        // Starts empty, and rows appear once the cars subscription delivers data.
        adapter = adapter(mutableListOf())

        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@CarBrandsFragment.adapter
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter?.setOnItemClickListener { adapter, view, position ->

        }
    }

    /**
     * Each row shows brandName as its title and loads brandImg with Glide, with a placeholder
     * until the image arrives.
     */
    private fun adapter(brands: MutableList<CarBrandsResult.Brand>) = object : QuickAdapter<CarBrandsResult.Brand>(R.layout.user_rv_item_car_brand, brands) {
        override fun convert(helper: QuickHolder, item: CarBrandsResult.Brand) {
            helper.setText(R.id.title, item.brandName)
            GlideApp.with(mContext)
                    .load(item.brandImg)
                    .placeholder(R.mipmap.ic_boxing_default_image)
                    .into(helper.getView<ImageView>(R.id.icon))
        }
    }

    /**
     * Left empty because the subscriptions above update the screen.
     */
    override fun invalidate() {}
}
