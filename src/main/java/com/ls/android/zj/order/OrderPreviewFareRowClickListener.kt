/*
 * Opens the fragment's price dialog when the fare row is tapped. The model, views and position are
 * ignored, so every fare row opens the same dialog.
 */
package com.ls.android.zj.order

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.ls.android.persistence.vo.GunDetailResult
import com.ls.android.zj.order.preview.FareRow
import com.ls.android.zj.order.preview.FareRowModel_

internal class OrderPreviewFareRowClickListener<T : EpoxyModel<*>, V>(
  private val controller: OrderPreviewFragmentEpoxyController,
  private val gun: GunDetailResult
) : OnModelClickListener<FareRowModel_, FareRow> {
    override fun onClick(
      model: FareRowModel_,
      parentView: FareRow,
      clickedView: View,
      position: Int
    ) {
        // priceDialog is used without a null check, so the fragment must have it ready before any
        // tap.
        controller.fragment.priceDialog.show()
    }
}
