/*
 * Supplies the DriverServiceState view model for a fragment. It obtains the model through
 * MvRxViewModelProvider in a fragment context and subscribes the fragment so that it redraws on
 * every state change.
 */
package com.ls.android.zj.discovery.driver

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class DriverServiceViewModelCreator(
    private val fragment: Fragment,
    private val viewModelClass: KClass<out BaseMvRxViewModel<DriverServiceState>>,
    private val viewModelClassInlined: KClass<*>
) : () -> BaseMvRxViewModel<DriverServiceState> {
    override fun invoke(): BaseMvRxViewModel<DriverServiceState> {

        // The lookup key is the class name of viewModelClassInlined. requireActivity throws if the
        // fragment is not attached when this runs.
        val model = MvRxViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = DriverServiceState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
            ),
            key = viewModelClassInlined.java.name
        )

        // The fragment is the lifecycle owner of the subscription. The cast throws if the fragment
        // is not an MvRxView.
        model.subscribe(fragment) { (fragment as MvRxView).postInvalidate() }
        return model
    }
}
