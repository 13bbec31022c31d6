/*
 * Shows the details of one pile order. newInstance wraps an SGCCPilesResult.App in SGCCArgs under
 * the "mvrx:arg" key, which fragmentViewModel reads to build the view model's initial state.
 * onViewCreated then sets up the top bar and asks the view model for the detail.
 */
package com.ls.android.zj.discovery.pile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.zj.R
import com.ls.android.zj.vo.SGCCPilesResult
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class PileOrderDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(data: SGCCPilesResult.App): PileOrderDetailFragment {
            val args = Bundle()
            args.putParcelable("mvrx:arg", SGCCArgs(
                    data
            ))
            val fragment =
                PileOrderDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: PileOrderDetailViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_pile_order_detail, container, false)
        return view
    }

    /**
     * This is empty, so MvRx state changes re-render nothing in this fragment.
     */
    override fun invalidate() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("申报详情")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
            .setOnClickListener(object :View.OnClickListener {
                override fun onClick(v: View?) {
                    // The top bar's back button leaves this screen by popping the back stack.
                    popBackStack()
                }
            })
        // This runs on every view creation, including a return from the back stack, so detail() is
        // called again each time.
        viewModel.detail()
    }
}
