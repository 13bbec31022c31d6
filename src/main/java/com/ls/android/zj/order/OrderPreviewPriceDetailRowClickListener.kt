/*
 * Shows the fragment's price dialog when a price-detail row is tapped. It listens on the same
 * ActDetailRow model type as activity rows, so the listener attached to a row decides what a tap
 * on it does.
 */
package com.ls.android.zj.order

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.ls.android.persistence.vo.GunDetailResult
import com.ls.android.zj.station.expory.detail.ActDetailRow
import com.ls.android.zj.station.expory.detail.ActDetailRowModel_

internal class OrderPreviewPriceDetailRowClickListener<T : EpoxyModel<*>, V>(
  private val controller: OrderPreviewFragmentEpoxyController,
  private val gun: GunDetailResult
) : OnModelClickListener<ActDetailRowModel_, ActDetailRow> {
    override fun onClick(
      model: ActDetailRowModel_,
      parentView: ActDetailRow,
      clickedView: View,
      position: Int
    ) {
        // Every tap opens the same dialog, whatever row or position was clicked.
        controller.fragment.priceDialog.show()
    }
}
