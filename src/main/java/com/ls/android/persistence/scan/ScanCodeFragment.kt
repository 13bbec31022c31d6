/*
 * Lets the user type a code by hand instead of scanning it. On submit, an empty field only shows a
 * toast. Any other text is first reduced to its gunNo parameter if it looks like a URL. It is then
 * handed to the hosting activity as the qrCode extra with RESULT_OK, and that activity finishes.
 * The back button and the scan button both pop the back stack.
 */
package com.ls.android.persistence.scan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.util.UrlHelper

import kotlinx.android.synthetic.main.fragment_scan_code.view.*

class ScanCodeFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
            inflater: LayoutInflater, savedInstanceState: Bundle?,
            container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_scan_code, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().topBar.setTitle("扫码充电")
        requireView().topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }

        // Behaves the same as the back button: it pops back to the previous fragment.
        requireView().scanButton.setOnClickListener {
            popBackStack()
        }

        // The field is read at tap time. Whitespace-only text is not empty to TextUtils.isEmpty,
        // so it is accepted and returned as the code.
        requireView().submitButton.setOnClickListener {
            var text = requireView().codeEditText.text.toString()
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(requireActivity(), "二维码解析失败", Toast.LENGTH_SHORT).show()
            } else {
                // Codes given as URLs carry the gun number in their "gunNo" parameter
                if (text.startsWith("http") || text.startsWith("https")) {
                    text = UrlHelper.getValueByName(requireView().codeEditText.text.toString(), "gunNo")
                }
                // setResult must run before finish so that the qrCode extra reaches the activity
                // that started this one for a result.
                requireActivity().setResult(Activity.RESULT_OK, Intent().also {
                    it.putExtra("qrCode", text)
                })
                activity?.finish()
            }
        }


    }


    companion object {
        fun newInstance() = ScanCodeFragment()
    }

    override fun invalidate() {

    }


}
