/*
 * Shows a city chooser in a fragment reached by the CITIES route. The city argument is injected in
 * onCreate, the chooser delegate is built and added to the layout when the view is created, and
 * onStart shows the current city. Picking a city posts a CityEvent on the default EventBus and
 * navigates up, while cancelling only navigates up.
 */
package com.ls.android.persistence.city

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.ARouterPath
import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.event.CityEvent

import kotlinx.android.synthetic.main.fragment_cities.*

import org.greenrobot.eventbus.EventBus

@Route(path = ARouterPath.CITIES)
class CitiesFragment : BaseFragment() {

    override fun invalidate() {

    }

    @JvmField
    @Autowired
    var city: String? = null
    val viewModel: CitiesViewModel.ViewModel by fragmentViewModel()
    private var mCityChooseDelegate: CityChooseDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // This reads the same argument the injector has just set and, like the injector, throws
        // when arguments is null.
        city = arguments!!.getString("city")
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_cities, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mCityChooseDelegate = CityChooseDelegate()
        // mCityChooseParentDelegate is declared further down but is initialised when the fragment
        // is constructed, so it is already set here.
        mCityChooseDelegate?.bindParentDelegate(mCityChooseParentDelegate)
        contentView.addView(mCityChooseDelegate?.getWidget(context))
        // The empty listener makes contentView clickable, so taps on it are consumed here.
        contentView.setOnClickListener { }
    }

    override fun onStart() {
        // This runs on every start, so the chooser's current city is set again each time the
        // fragment becomes visible.
        super.onStart()
        // A null or empty city shows the fallback text.
        if (!city.isNullOrEmpty()) {
            mCityChooseDelegate?.setCurrCity(city ?: "定位失败")
        } else {
            mCityChooseDelegate?.setCurrCity("定位失败")
        }

    }

    private val mCityChooseParentDelegate: ICityChoose.IParentDelegate = object : ICityChoose.IParentDelegate {
        override fun onChooseCity(city: CityModel) {
            EventBus.getDefault().post(CityEvent(CityEvent.CURR_CITY_KEY, city))
            findNavController().navigateUp()
        }

        override fun onCancel() {
            findNavController().navigateUp()
        }
    }


}
