/*
 * Gives MvRx fragments a lazily built Epoxy controller and ties its saved state and pending model
 * builds to the fragment lifecycle.
 */
package com.ls.android.persistence.code

import android.os.Bundle

abstract class BaseEpoxyFragment: BaseFragment() {

    /**
     * The [EpoxyController] that will be used by this Fragment
     */
    protected val epoxyController: MvRxEpoxyController by lazy {
        epoxyController()
    }

    abstract fun epoxyController(): MvRxEpoxyController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        epoxyController.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        epoxyController.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // Cancels any queued model build before the parent tears the view down.
        epoxyController.cancelPendingModelBuild()
        super.onDestroyView()
    }
}
