/*
 * Handles a payment submission result for DriverServiceFragment. The pair's first is the
 * LSPayResult and second is an order number, passed on as orderNo. The loading indicator is hidden
 * first, then the code branches on ret: 200 starts an Ali-type payment, 201 shows a dialog that
 * leads to the order detail, and any other value shows msg in a toast.
 */
package com.ls.android.zj.discovery.driver

import com.ls.android.pay.BasePay
import com.ls.android.pay.OnPayCallback
import com.ls.android.pay.PayManager
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.data.PayType
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

class PayResultHandler(private val fragment: DriverServiceFragment) : Function1<Pair<LSPayResult, String>, Unit> {
    override fun invoke(result: Pair<LSPayResult, String>) {
        fragment.dismissLoading()
        // The whole LSPayResult is handed to the pay call below.
        if (result.first.ret == 200) {
            //判断提交成功，调起支付
            //提交成功，调起支付
            val alipay: BasePay = PayManager.getInstance(PayType.ALI).createPay()
            // activity!! throws if the fragment is detached when the result arrives.
            alipay.pay(fragment.activity!!, result.first, object : OnPayCallback {
                override fun onAliPaySuccess() {
                    fragment.findNavController().navigate(
                        R.id.action_driverServiceFragment_to_driverServiceDetailFragment,
                        bundleOf(
                            "orderNo" to result.second
                        )
                    )
                }

                // Failure leads to the same detail screen as success, so either outcome ends on
                // the detail for result.second.
                override fun onAliPayFailed() {
                    fragment.findNavController().navigate(
                        R.id.action_driverServiceFragment_to_driverServiceDetailFragment,
                        bundleOf(
                            "orderNo" to result.second
                        )
                    )
                }
            })
        } else if (result.first.ret == 201) {

            // The message appends a fixed line to the returned msg. Its one action dismisses the
            // dialog before navigating to the detail for result.second.
            QMUIDialog.MessageDialogBuilder(fragment.requireActivity())
                .setTitle("提示")
                .setMessage("${result.first.msg}\n单次只能请求一个补电服务")
                .addAction("查看") { dialog, index ->
                    dialog.dismiss()
                    fragment.findNavController().navigate(
                        R.id.action_driverServiceFragment_to_driverServiceDetailFragment,
                        bundleOf(
                            "orderNo" to result.second
                        )
                    )
                }
                .create().show()

        } else {
            // Reached for every ret other than 200 and 201.
            Toast.makeText(fragment.requireActivity(), result.first.msg, Toast.LENGTH_SHORT).show()
        }
    }
}
