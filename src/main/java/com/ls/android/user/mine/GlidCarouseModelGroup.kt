/*
 * Groups the carousel made by buildModels into one EpoxyModelGroup, laid out from
 * model_group_mine, with a fixed id.
 */
package com.ls.android.user.mine

import com.airbnb.epoxy.EpoxyModelGroup
import com.ls.android.user.R

class GlidCarouseModelGroup(
        models: List<Pair<MineData, Int>>,
        callbacks: AdapterCallbacks
) :
        EpoxyModelGroup(
                R.layout.model_group_mine,
                models.buildModels(callbacks)

        ) {

    init {
        id("carouse")
    }
    /**
     * Returns every span, so the group fills a whole grid row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
    interface AdapterCallbacks {
        fun onCollication()

    }

}
