/*
 * Shows one charging order's summary and collects four star ratings plus a written description for
 * it, then submits them through an EvaluationViewModel. The rating bars and the text field forward
 * every change to the view model as it happens, so submit works from state gathered over time. The
 * submit button calls submit only after its own checks pass, and it shows a loading indicator. The
 * submitResult subscription made in onCreate dismisses that indicator and shows a toast, and on
 * success it leaves the screen.
 */
package com.ls.android.zj.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.EvaluationViewModel
import com.ls.android.persistence.viewmodel.EvaluationViewModelState
import com.ls.android.persistence.vo.OrderDetailResult
import com.ls.android.zj.R
import kotlinx.android.synthetic.main.zj_fragment_order_evaluation.view.*

class OrderEvaluationFragment: BaseFragment() {
    val viewModel: EvaluationViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both branches dismiss the loading shown by the submit click. Only success pops the back
        // stack, so a failure keeps the entered ratings and text on screen for another try.
        viewModel.asyncSubscribe(EvaluationViewModelState::submitResult,
                onFail = {
                    dismissLoading()
                    val msg = ErrorEnvelope.fromThrowable(it).msg
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
                },
                onSuccess = {
                    dismissLoading()
                    Toast.makeText(requireActivity(), it.msg, Toast.LENGTH_SHORT).show()
                    popBackStack()
                })
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.zj_fragment_order_evaluation, container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().topBar.setTitle("订单评价")
        requireView().topBar.addLeftBackImageButton().setOnClickListener { popBackStack() }
        // The order comes from arguments under the "mvrx:arg" key. If it is absent, order is null
        // and every header field below falls back to an empty string.
        val order = arguments?.getParcelable<OrderDetailResult>("mvrx:arg")
        // Only the first charge order is shown. A missing order or a missing or empty list leaves
        // every header field as an empty string.
        val chargeOrder = order?.chargeOrderList?.firstOrNull()

        requireView().headerRow.setAddress(chargeOrder?.stationAddr ?: "")
        requireView().headerRow.setTitle(chargeOrder?.displayGunName ?: "")
        requireView().headerRow.setStatus(order?.orderStatusName  ?: "")
        requireView().headerRow.setTime(order?.applyTime ?: "")
        requireView().headerRow.setStatusBackgroundResource(order?.orderStatus ?: "")
        requireView().headerRow.setPrice(order?.orderTBal ?: "")

        // Each of these four listeners passes every rating change to its own setter, which keeps
        // the view model's score in step with its bar.
        requireView().allSRB.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setAllScore(rating)
        }
        requireView().noSRB.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setNoScore(rating)
        }
        requireView().carSRB.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setCarScore(rating)
        }
        requireView().speedSRB.setOnRatingBarChangeListener { _, rating, _ ->
            viewModel.setSpeedScore(rating)
        }
        requireView().descEdit.setTextChangeListener { viewModel.setDesc(it) }

        requireView().nextButton.text = "${getString(R.string.zj_icon_chenggong)} 提交评论"
        requireView().nextButton.setOnClickListener {
            // This check reads the bars themselves, not the view model. For example, if speed is
            // left at 0 while the other three are 5, a toast appears and nothing is submitted.
            if (requireView().allSRB.rating <= 0 || requireView().noSRB.rating <= 0 ||
                    requireView().carSRB.rating <= 0 || requireView().speedSRB.rating <= 0){
                Toast.makeText(requireActivity(), "请选择评价分数", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only completely empty text is rejected, so a description of just spaces passes.
            if (requireView().descEdit.text.isEmpty()){
                Toast.makeText(requireActivity(), "请填写评价信息", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            showLoading()
            viewModel.submit()
        }
    }

    // invalidate does nothing, so state changes never redraw the view. The screen changes only
    // through the listeners and the submitResult subscription.
    override fun invalidate() {
    }
}
