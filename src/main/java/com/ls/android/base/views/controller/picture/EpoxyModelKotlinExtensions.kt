/*
 * Builds an AddView model from a DSL block and adds it to this controller.
 */
package com.ls.android.base.views.controller.picture

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.addView(modelInitializer: AddViewModelBuilder.() -> Unit) =
    AddViewModel_().apply { modelInitializer() }
        .addTo(this)
