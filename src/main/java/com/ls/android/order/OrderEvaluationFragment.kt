/*
 * Shows the order evaluation screen. newInstance stores an OrderDetailResult in the fragment
 * arguments under ORDER, and onViewCreated reads it back to fill the header row with the address,
 * order number, status and apply time. Any value that is missing becomes an empty string.
 */
package com.ls.android.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.viewmodel.EvaluationViewModel
import com.ls.android.persistence.vo.OrderDetailResult
import kotlinx.android.synthetic.main.fragment_order_evaluation.*

/**
 * 订单评价
 */
class OrderEvaluationFragment : BaseFragment() {

    // MvRx's fragmentViewModel delegate creates this lazily, scoped to this fragment.
    val viewModel: EvaluationViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_order_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without newInstance has no ORDER argument, so order is null and every
        // header field is set to an empty string.
        val order = arguments?.getParcelable<OrderDetailResult>(ORDER)
        // Only the first charge order supplies the station address; a null or empty list leaves the
        // address empty.
        val data = order?.chargeOrderList?.let {
            it.firstOrNull()
        }
        headerRow.setAddress(data?.stationAddr ?: "")
        headerRow.setOrderNo(order?.orderNo ?: "")
        headerRow.setStatus(order?.orderStatus ?: "")
        headerRow.setTime(order?.applyTime ?: "")
    }

    override fun invalidate() {
    }

    companion object {
        const val ORDER = "order"
        /**
         * Create the fragment through this method so that onViewCreated finds the order under
         * ORDER.
         */
        fun newInstance(order: OrderDetailResult) = OrderEvaluationFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ORDER, order)
            }
        }
    }
}
