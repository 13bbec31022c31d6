/*
 * Turns MineData entries, each paired with an icon string resource, into Epoxy models. It makes
 * one GridItemRow model per entry and wraps them all in a single non-snapping carousel, which is
 * the only element of the returned list. Only the collection entry forwards its clicks to the
 * callbacks.
 */
@file:JvmName("GlidCarouseModelGroupKt")

package com.ls.android.user.mine

import com.airbnb.epoxy.EpoxyModel
import com.ls.android.home.mine.CarouselNoSnapModel_

fun List<Pair<MineData, Int>>.buildModels(
        callbacks: GlidCarouseModelGroup.AdapterCallbacks
): List<EpoxyModel<*>> {
    val list = ArrayList<EpoxyModel<*>>()
    val gildModels = ArrayList<EpoxyModel<*>>()
    // Ids come from the index, e.g. "carousel -0". Each item spans half the total, so 4 spans give
    // 2 each.
    this.forEachIndexed { i, data ->
        val mode = GridItemRowModel_()
                .id("carousel -$i")
                // two items per row
                .spanSizeOverride { totalSpanCount, position, itemCount ->
                    totalSpanCount / 2
                }
                .title(data.first.toString())
                .icon(data.second)
                .clickListener { _, _, _, _ ->
                    when (data.first) {
                        // Every other entry does nothing when tapped.
                        MineData.COLLECTION -> {
                            callbacks.onCollication()

                        }
                        else -> {}
                    }

                }

        gildModels.add(mode)
    }

    CarouselNoSnapModel_().id("carousel").models(gildModels).run {
        list.add(this)

    }
    return list
}
