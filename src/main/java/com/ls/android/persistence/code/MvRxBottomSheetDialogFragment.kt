/*
 * Gives a bottom sheet the MvRx view wiring: its view models live in a store over the fragment's
 * own ViewModelStore, are restored before super.onCreate, and are saved with the instance state
 * alongside a view id that survives recreation.
 */
package com.ls.android.persistence.code

import android.os.Bundle
import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelStore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.UUID

/**
 * A bottom sheet that is an MvRx view, so fragmentViewModel() and the subscriptions work in it as
 * in [BaseFragment]. Subclasses draw in invalidate().
 */
abstract class MvRxBottomSheetDialogFragment : BottomSheetDialogFragment(), MvRxView {

    override val mvrxViewModelStore by lazy { MvRxViewModelStore(viewModelStore) }

    private lateinit var mvrxPersistedViewId: String

    final override val mvrxViewId: String by lazy { mvrxPersistedViewId }

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxViewModelStore.restoreViewModels(this, savedInstanceState)
        // A recreated sheet reuses its saved id; a new one gets its class name plus a random UUID.
        mvrxPersistedViewId = savedInstanceState?.getString(PERSISTED_VIEW_ID_KEY)
            ?: "${this::class.java.simpleName}_${UUID.randomUUID()}"
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewModelStore.saveViewModels(outState)
        outState.putString(PERSISTED_VIEW_ID_KEY, mvrxViewId)
    }

    override fun onStart() {
        super.onStart()
        // Redraws from the current state every time the sheet starts.
        postInvalidate()
    }

    private companion object {
        const val PERSISTED_VIEW_ID_KEY = "mvrx:persisted_view_id"
    }
}
