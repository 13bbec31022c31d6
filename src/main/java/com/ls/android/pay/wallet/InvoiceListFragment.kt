/*
 * Shows a screen with only a title bar, where the back button closes the hosting activity. It
 * loads no data of its own. onCreate sets light status-bar mode before any view exists, and
 * onCreateView inflates the layout and wires the top bar.
 */
package com.ls.android.pay.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.pay.R
import com.ls.android.persistence.code.BaseFragment
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.fragment_invoice_list.view.*

@Route(path = "/pay/wallet/invoice_list")
class InvoiceListFragment : BaseFragment() {

    companion object {
        fun newInstance(): InvoiceListFragment {
            return InvoiceListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {

        val view = inflater.inflate(R.layout.fragment_invoice_list, container, false)

        view.topBar.setTitle("发票开具")
        view.topBar.addLeftBackImageButton().setOnClickListener {
            // Finishing the activity closes the whole host screen, not just this fragment.
            activity?.finish()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun invalidate() {
    }

}
