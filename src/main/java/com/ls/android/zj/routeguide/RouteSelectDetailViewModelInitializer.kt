/*
 * Obtains the MvRx view model for a fragment when invoked, and subscribes the fragment to its
 * state. Invoke it only once the fragment is attached, since requireActivity throws otherwise.
 */
package com.ls.android.zj.routeguide

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

internal class RouteSelectDetailViewModelInitializer(private val fragment: Fragment, private val viewModelClass: KClass<out BaseMvRxViewModel<RouteSelectDetailState>>, private val viewModelClassInlined: KClass<*>) : () -> BaseMvRxViewModel<RouteSelectDetailState> {
    override fun invoke(): BaseMvRxViewModel<RouteSelectDetailState> {
        val viewModelContext = FragmentViewModelContext(
                activity = fragment.requireActivity(),
                args = fragment._fragmentArgsProvider(),
                fragment = fragment
        )
        return MvRxViewModelProvider.get(
                viewModelClass =  viewModelClass.java,
                stateClass = RouteSelectDetailState::class.java,
                viewModelContext = viewModelContext,
                key = viewModelClassInlined.java.name
        ).apply {
            // Every state change posts an invalidate to the fragment; the cast fails unless the
            // fragment also implements MvRxView.
            subscribe(fragment as LifecycleOwner) { (fragment as MvRxView).postInvalidate() }
        }
    }
}
