/*
 * Passes the checked state of the shared-payment switch to the fragment's view model through
 * isSharePay, once for each change.
 */
package com.ls.android.zj.order

import android.widget.CompoundButton
import com.ls.android.order.preview.OrderPreviewState
import com.ls.android.persistence.vo.WalletResult

internal class OrderPreviewPaymentShareCheckedListener(
  private val controller: OrderPreviewFragmentEpoxyController,
  private val balance: WalletResult,
  private val state: OrderPreviewState
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    controller.fragment.viewModel.isSharePay(isChecked)
  }
}
