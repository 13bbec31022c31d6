/*
 * Builds the MvRx view model that holds ActViewModelState for one fragment, then keeps that
 * fragment redrawing on every state change. As a Function0 it can be handed to a lazy delegate.
 * invoke needs the fragment to be attached, because requireActivity throws otherwise.
 */
package com.ls.android.zj.order

import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.ls.android.persistence.viewmodel.ActViewModelState
import kotlin.reflect.KClass

class ActViewModelStateViewModelProvider<VM : BaseMvRxViewModel<ActViewModelState>>(
  private val fragment: androidx.fragment.app.Fragment,
  private val viewModelClass: KClass<out VM>,
  private val viewModelClassInlined: KClass<*>
) : Function0<VM> {

  override fun invoke(): VM {
      val fragmentActivity = fragment.requireActivity()
      val args = fragment._fragmentArgsProvider()
      val viewModelContext = FragmentViewModelContext(fragmentActivity, args, fragment)
      // The key is the fully qualified class name, so any provider given the same class reaches
      // the same stored view model.
      val keyFactory = viewModelClassInlined.java.name

      val viewModel =
          MvRxViewModelProvider.get(viewModelClass.java, ActViewModelState::class.java, viewModelContext, keyFactory)
      // The fragment is the lifecycle owner for this subscription. The cast throws if the fragment
      // does not implement MvRxView.
      viewModel.subscribe(fragment, subscriber = {
        (fragment as MvRxView).postInvalidate()
      })
      return viewModel
   }
}
