/*
 * Shows the car models of one brand in a list and reports the one the user taps. onCreate copies
 * the route arguments into brandId and title, starts the load through the view model and
 * subscribes to its result. onCreateView builds the list adapter, and onViewCreated attaches the
 * tap handler. A tap posts a UserEvent carrying the chosen model on the default EventBus.
 */
package com.ls.android.user.car

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.di.GlideApp
import com.ls.android.persistence.event.UserEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CarBrandsResult
import com.ls.android.user.R
import kotlinx.android.synthetic.main.fragment_car_brands.view.*
import org.greenrobot.eventbus.EventBus

@Route(path = "/user/cars/brand/type")
class CarBrandsTypeFragment : BaseFragment() {

    val viewModel: CarBrandsTypeViewModel.ViewModel by fragmentViewModel()
    @JvmField @Autowired var brandId: String? = null
    @JvmField @Autowired var title: String? = null
    private var adapter: QuickAdapter<CarBrandsResult.Model>? = null

    override fun invalidate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before types() because brandId is filled only by this injection; without
        // it the request would go out with an empty id.
        ARouter.getInstance().inject(this)
        viewModel.types(brandId ?: "")
        viewModel.asyncSubscribe(
            CarBrandsTypeViewModelState::result,
            onSuccess = {
                adapter?.setNewData(it.modelList)
            },
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it).msg)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_car_brands, container, false)
            .apply {
                // A missing title argument leaves the top bar title blank.
                topBar.setTitle(title ?: "")
                topBar.addLeftBackImageButton().setOnClickListener {
                    popBackStack()
                }
                recyclerView.layoutManager = LinearLayoutManager(activity)
                // The adapter starts with an empty list, and the onSuccess handler in onCreate
                // replaces its rows with the loaded modelList.
                adapter = adapter(mutableListOf())
                recyclerView.adapter = adapter
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener posts a CURRENT_CAR event with the model at position i. A blank Model is
        // sent only when the adapter or its data is null, and an index outside the list is not
        // guarded.
        adapter?.setOnItemClickListener { _, _, i ->
            EventBus.getDefault().post(
                UserEvent(
                    UserEvent.CURRENT_CAR,
                    adapter?.data?.get(i) ?: CarBrandsResult.Model()
                )
            )
        }
    }

    private fun adapter(array: MutableList<CarBrandsResult.Model>): QuickAdapter<CarBrandsResult.Model> {
        return object :
            QuickAdapter<CarBrandsResult.Model>(R.layout.user_rv_item_car_brand_model, array) {
            /**
             * Each row shows modelName as its text and loads modelImg with Glide, which shows the
             * placeholder image until the load completes.
             */
            override fun convert(helper: QuickHolder, item: CarBrandsResult.Model) {
                helper.setText(R.id.title, item.modelName)
                GlideApp.with(mContext)
                    .load(item.modelImg)
                    .placeholder(R.mipmap.ic_boxing_default_image)
                    .into(helper.getView<ImageView>(R.id.icon))
            }

        }
    }

    companion object {
        /**
         * This sets no arguments, so brandId and title stay null, the request uses an empty id and
         * the title is blank.
         */
        fun newInstance() = CarBrandsTypeFragment()
    }

}
