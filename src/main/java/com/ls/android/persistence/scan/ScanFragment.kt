/*
 * Scans QR codes with the back camera and returns the first non-empty result to the caller of the
 * host activity, as the qrCode extra with RESULT_OK. Once a code is read, decoding is switched off
 * before the activity finishes. As with manual entry, URL codes are reduced to their gunNo
 * parameter. The camera is started in onViewCreated and onResume and stopped in onPause. A torch
 * toggle keeps its state in isLight, and another button opens manual code entry.
 */
package com.ls.android.persistence.scan

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.scan.qrcode.QRCodeReaderView
import com.ls.android.persistence.util.UrlHelper

import kotlinx.android.synthetic.main.fragment_scan.view.*

class ScanFragment : BaseFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, savedInstanceState: Bundle?,
            container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_scan, container, false)
    }

    override fun invalidate() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().topBar.addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        requireView().topBar.setTitle("扫码")

        requireView().qrCodeReaderView.startCamera()
        requireView().qrCodeReaderView.setAutofocusInterval(2000L)
        requireView().qrCodeReaderView.forceAutoFocus()
        requireView().qrCodeReaderView.setOnQRCodeReadListener(
                object : QRCodeReaderView.OnQRCodeReadListener {
                    // Empty text only shows a toast and leaves decoding on, so scanning goes on.
                    override fun onQRCodeRead(text: String, points: Array<PointF>) {
                        var text = text
                        if (TextUtils.isEmpty(text)) {
                            Toast.makeText(requireActivity(), "二维码解析失败", Toast.LENGTH_SHORT).show()
                        } else {
                            // Decoding is switched off first so that no further reads are handled
                            // while the result is set and the activity finishes.
                            requireView().qrCodeReaderView.setQRDecodingEnabled(false)
                            // Codes given as URLs carry the gun number in their "gunNo" parameter
                            if (text.startsWith("http") || text.startsWith("https")) {
                                text = UrlHelper.getValueByName(text, "gunNo")
                            }
                            // The result is set on the activity before finish, so the caller
                            // receives the qrCode extra.
                            requireActivity().setResult(Activity.RESULT_OK, Intent().also {
                                it.putExtra("qrCode", text)
                            })
                            activity?.finish()
                        }

                    }
                })

        requireView().qrCodeReaderView.setBackCamera()

        requireView().lightButton.setOnClickListener {
            // Passes the opposite of the current flag, then flips it, so the flag matches what was
            // last requested. Starting from false, the first tap asks for the torch on, the next
            // for off.
            requireView().qrCodeReaderView.setTorchEnabled(!isLight)
            isLight = !isLight
        }

        requireView().qrCodeButton.setOnClickListener {
            // Goes to manual entry. Its scan button pops back here.
            navigateTo(R.id.action_scanFragment_to_scanCodeFragment)
        }

    }

    // Starts false on every new fragment instance because it is not written to any saved state.
    private var isLight = false

    override fun onResume() {
        super.onResume()
        // Restarts the camera released in onPause.
        requireView().qrCodeReaderView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera whenever the fragment leaves the foreground.
        requireView().qrCodeReaderView.stopCamera()

    }

}
