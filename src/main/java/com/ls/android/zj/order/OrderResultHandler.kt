/*
 * Reacts to an OrderResult from the order-preview flow with a confirmation dialog, an error toast
 * or navigation onward. Cases are checked in order: ret 1004 first, then any ret other than 200,
 * then a payMoney of exactly "0". A 200 result with any other payMoney takes no branch, so no
 * action is taken here and loading stays shown.
 */
package com.ls.android.zj.order

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.vo.OrderResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

class OrderResultHandler(private val fragment: OrderPreviewFragment): (OrderResult) -> Unit {
    override fun invoke(it: OrderResult) {
        
        when {
            // 1004 has to be tested before the generic non-200 branch, otherwise it would fall
            // into the toast case.
            it.ret == 1004 -> {
                fragment.dismissLoading()
                QMUIDialog.MessageDialogBuilder(fragment.context)
                    .setTitle("插枪提示")
                    .setMessage("当前检测状态为未插枪，请确认是否已插枪")
                    .addAction(
                        "取消",
                        object : QMUIDialogAction.ActionListener {
                            override fun onClick(dialog: QMUIDialog, which: Int) {
                                dialog.dismiss()
                            }
                        }
                    )
                    .addAction("已插枪，启动充电",
                        object : QMUIDialogAction.ActionListener {
                            override fun onClick(qmuiDialog: QMUIDialog, which: Int) {
                                // Repeats the order with the force flag set, then dismisses the
                                // dialog and shows loading again to cover the new request.
                                fragment.viewModel.setIfForce(true)
                                fragment.viewModel.orderV2()
                                qmuiDialog.dismiss()
                                fragment.showLoading()
                            }

                        })
                    .create().show()
            }
            it.ret != 200 -> {
                fragment.dismissLoading()
                fragment.toast(it.msg)
            }
            // This is a plain string comparison, so "0.00" or "0.0" would not match and would take
            // no branch.
            it.payMoney == "0" -> {
                fragment.dismissLoading()
                // A zero amount needs no payment step, so it goes straight to the charging screen
                // and passes orderNo as an argument.
                fragment.findNavController().navigate(R.id.action_orderPreviewFragment_pop_to_inclusive_chargingFragment, Bundle().apply {
                    putString("orderNo", it.orderNo)
                })
            }
        }
    }

}
