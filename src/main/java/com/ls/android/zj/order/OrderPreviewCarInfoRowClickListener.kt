/*
 * Reacts to a tap on the car-info row. When there are saved cars, it reuses or creates one
 * CarInfoDialog kept on the fragment, wires its add, select and delete callbacks, and shows it.
 * When there are none, it goes straight to the add-car screen. The dialog is stored on the
 * fragment, so it lasts between taps.
 */
package com.ls.android.zj.order

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ls.android.order.preview.OrderPreviewState
import com.ls.android.persistence.vo.LoveCarResult
import com.ls.android.zj.R
import com.ls.android.zj.views.CarInfoDialog

/**
 * car info row 对应的监听
 * [controller] 所在的 epoxy controller
 * [state] 大的状态数据
 * [carInfo] 车辆的相关信息
 *
 */
internal class OrderPreviewCarInfoRowClickListener(
  private val controller: OrderPreviewFragmentEpoxyController,
  private val state: OrderPreviewState,
  private val carInfo: LoveCarResult
) : View.OnClickListener {
  override fun onClick(v: View) {
    // carList must not be null, because the !! throws otherwise. An empty list takes the add-car
    // path.
    if (carInfo.carList!!.size > 0) {
      // The first tap builds the dialog with this car list. Later taps call initDialog to load the
      // current list into the existing dialog.
      if (controller.fragment.carDialog == null) {
        controller.fragment.carDialog =
          CarInfoDialog(controller.fragment.activity, carInfo)
      } else {
        controller.fragment.carDialog?.initDialog(carInfo)
      }
      // The add-car button closes the dialog before navigating, so it is not left showing behind
      // the new screen.
      controller.fragment.carDialog?.setAddCarListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          controller.fragment.carDialog?.dismissDialog()
          controller.fragment.findNavController().navigate(
            R.id.action_orderPreviewFragment_to_addCarFragment
          )
        }
      })

      controller.fragment.carDialog
        ?.setCarInfoListener(object : CarInfoDialog.setCarInfoListener {
          override fun onCarInfoListener(info: LoveCarResult.CarInfo) {
            // A selected car must have a non-null licenseNo, or the !! throws.
            controller.fragment.viewModel.carInfoSelect(info.licenseNo!!)
          }
        })
      controller.fragment.carDialog
        ?.setCarInfoDeleteListener(object : CarInfoDialog.setCarInfoDeleteListener {
          override fun onDeleteListener(carLicence: String) {
            controller.fragment.viewModel.delete(carLicence)
          }
        })
      controller.fragment.carDialog?.showDialog()
    } else {
      // Closes any dialog left from an earlier tap before leaving for the add-car screen.
      controller.fragment.carDialog?.dismissDialog()
      controller.fragment.findNavController().navigate(R.id.action_orderPreviewFragment_to_addCarFragment)
    }
  }
}
