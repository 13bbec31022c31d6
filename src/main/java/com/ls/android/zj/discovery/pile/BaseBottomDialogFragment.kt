/*
 * Hosts MvRx view models inside a DialogFragment and gives it a view id that survives recreation.
 * onCreate restores the view models and the id from the saved bundle, or makes a new id when there
 * is none, and onSaveInstanceState writes both back. onStart asks MvRx to re-render.
 */
package com.ls.android.zj.discovery.pile

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxViewModelStore

import java.util.UUID

private const val PERSISTED_VIEW_ID_KEY = "mvrx:persisted_view_id"

abstract class BaseBottomDialogFragment : DialogFragment(), MvRxView {
    override val mvrxViewModelStore: MvRxViewModelStore by lazy {
        MvRxViewModelStore(viewModelStore)
    }

    /**
     * Lazy, so the first read caches whatever onCreate stored; reading it before onCreate throws
     * because the lateinit field is unset.
     */
    final override val mvrxViewId: String by lazy {
        mvrxPersistedViewId
    }
    private lateinit var mvrxPersistedViewId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        mvrxViewModelStore.restoreViewModels(this, savedInstanceState)
        mvrxPersistedViewId = savedInstanceState?.getString(PERSISTED_VIEW_ID_KEY)
            ?: (this::class.java.simpleName + "_" + UUID.randomUUID().toString())
        super.onCreate(savedInstanceState)
    }

    override val subscriptionLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwnerLiveData.value ?: this

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mvrxViewModelStore.saveViewModels(outState)
        // The next onCreate reads this key back, so the recreated dialog keeps the same id.
        outState.putString(PERSISTED_VIEW_ID_KEY, mvrxViewId)
    }

    override fun onStart() {
        super.onStart()
        postInvalidate()
    }
}
