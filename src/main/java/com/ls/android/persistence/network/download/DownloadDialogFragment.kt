/*
 * Shows an app-update dialog from the `DownloadParams` stored in its arguments. It downloads the
 * package through `DownloadService` and then offers to install it. Tapping update checks the
 * storage permission, asking for it at runtime on Android M and later, before starting and binding
 * the service. Once the binder connects, the download begins and its progress, finish and failure
 * callbacks drive the progress bar, install button and button row. Unbinding and dropping the
 * listener happen in `onDestroyView`.
 */
package com.ls.android.persistence.network.download

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.ls.android.persistence.R
import com.ls.android.persistence.view.NumberProgressBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File
import java.util.Arrays

class DownloadDialogFragment : DialogFragment() {
    companion object {
        const val PARAMS = "downloadParams"

        /**
         * Params go into the arguments bundle so they are restored with the fragment. Both
         * `startDownload` and `onViewCreated` read them back from there, falling back to a default
         * `DownloadParams` when absent.
         */
        fun newInstance(params: DownloadParams): DownloadDialogFragment {
            val args = Bundle()
            args.putParcelable(PARAMS, params)
            val fragment = DownloadDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Holds a single permission. `downClick` checks index 0, and `onRequestPermissionsResult`
         * compares the whole array.
         */
        private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Notified only when the cancel button is pressed, and cleared in `onDestroyView`.
     */
    var mUpdateDialogFragmentListener: IUpdateDialogFragmentListener? = null
    fun setUpdateDialogFragmentListener(updateDialogFragmentListener: IUpdateDialogFragmentListener) {
        this.mUpdateDialogFragmentListener = updateDialogFragmentListener
    }

    /**
     * Set in `startDownloadService` and read by `onDestroyView` to decide whether `unbindService`
     * must be called.
     */
    var isBindService = false

    private var serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {}

        // Each connection starts a download. The cast assumes the binder is the in-process
        // `DownloadService.DownloadBinder`.
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as DownloadService.DownloadBinder
            startDownload(binder)
        }

    }

    private fun startDownload(binder: DownloadService.DownloadBinder) {
        val params = arguments?.getParcelable<DownloadParams>(DownloadDialogFragment.PARAMS)
                ?: DownloadParams()
        binder.startDownload(params.url, params.filePath, 1, object : DownloadService.DownloadCallback {
            override fun onProgress(progress: Int) {
                // `view!!` requires the fragment's view to still exist when the service reports
                // progress.
                view!!.findViewById<NumberProgressBar>(R.id.progressBar).progress = progress
            }

            // Shows the install button and wires it to the downloaded file. With a null file,
            // tapping shows a failure toast and restores the update/cancel row so the user can
            // retry.
            override fun onFinish(file: File?): Boolean {
                view!!.findViewById<MaterialButton>(R.id.installButton).visibility = View.VISIBLE
                view!!.findViewById<MaterialButton>(R.id.installButton).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        file?.let {
                            installAPK(it)
                        } ?: run {
                            Toast.makeText(requireActivity(), "下载失败,请重试", Toast.LENGTH_SHORT).show()
                            view!!.findViewById<MaterialButton>(R.id.installButton).visibility = View.GONE
                            view!!.findViewById<LinearLayout>(R.id.buttonLL).visibility = View.VISIBLE

                        }
                    }

                }
                )
                // Reports to the binder whether a usable file arrived.
                return file != null
            }


            // Failure hides the install button and brings back the button row, letting the user
            // start again.
            override fun onFail() {
                view!!.findViewById<MaterialButton>(R.id.installButton).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.buttonLL).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Below M, storage permission is granted at install time, so the download starts directly. On
     * M and later, a missing grant shows an explanation dialog, and the real request is made only
     * from that dialog.
     */
    fun downClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = ContextCompat.checkSelfPermission(requireContext(), PERMISSIONS[0])
            if (permission != PackageManager.PERMISSION_GRANTED) {
                showDialogTipUserRequestPermission(requireContext())
            } else {
                startDownloadService()
            }
        } else {
            startDownloadService()
        }
    }

    /**
     * Hides the buttons and shows the progress bar before the service starts. `startService` keeps
     * the service running on its own, while `bindService` delivers the binder to
     * `serviceConnection`, which launches the download.
     */
    private fun startDownloadService() {
        // 这里 隐藏 下载按钮
        view!!.findViewById<LinearLayout>(R.id.buttonLL).visibility = View.GONE
        view!!.findViewById<NumberProgressBar>(R.id.progressBar).visibility = View.VISIBLE

        val intent = Intent(context, DownloadService::class.java)
        context?.startService(intent)
        isBindService = true
        context?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.UpdateAppDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Only the inflated layout is returned; the super call's result is not used.
        return inflater.inflate(R.layout.dialog_update_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.getParcelable<DownloadParams>(DownloadDialogFragment.PARAMS) ?: DownloadParams()

        // `TextUtils.isEmpty` treats both null and "" as empty, so the message area stays hidden
        // for either.
        if (!TextUtils.isEmpty(params.content)) {
            requireView().findViewById<NestedScrollView>(R.id.messageNestedScrollView).visibility = View.VISIBLE;
            requireView().findViewById<TextView>(R.id.messageTextView).text = params.content;
        }

        requireView().findViewById<TextView>(R.id.titleTextView).text = params.title

        // Any value other than "0", null included, hides cancel: "1" hides it, "0" shows it.
        // Because `onStart` also makes the dialog non-cancelable, a forced update leaves no way to
        // close it.
        if (params.forcedUpdate != "0") {
            requireView().findViewById<MaterialButton>(R.id.cancelButton).visibility = View.GONE
        } else {
            requireView().findViewById<MaterialButton>(R.id.cancelButton).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.versionName).text = params.versionName

        requireView().findViewById<MaterialButton>(R.id.updateButton).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                downClick()
            }
        })
        // The listener receives the params before the dialog is dismissed.
        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mUpdateDialogFragmentListener?.onUpdateNotifyDialogCancel(params)
                dialog?.dismiss()

            }

        })

    }

    /**
     * 安装应用
     * @param apkfile
     */
    fun installAPK(apkfile: File) {
        // `FLAG_ACTIVITY_NEW_TASK` launches the installer as its own task.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                    requireContext().applicationContext,
                    requireContext().applicationContext
                            .getPackageName() + ".file.provider",
                    apkfile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            // Older versions accept a plain file URI built from the absolute path string.
            intent.setDataAndType(
                    Uri.parse("file://" + apkfile.toString()),
                    "application/vnd.android.package-archive"
            )
        }
        startActivity(intent)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Width is 75% of the screen, so 1080 px gives 810, and height wraps the content.
            dialog?.window?.setLayout((QMUIDisplayHelper.getScreenWidth(requireContext()) * 0.75).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            // Back presses and outside touches cannot close the dialog; only the cancel button,
            // when visible, dismisses it.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }

    private fun showDialogTipUserRequestPermission(context: Context) {
        QMUIDialog.MessageDialogBuilder(context)
                .setTitle("存储权限不可用")
                .setMessage("请先开启存储权限；\n否则，您将无法正常更新版本")
                .addAction("取消") { dialog, index -> dialog.dismiss() }
                .addAction("立即开启") { dialog, index ->
                    dialog.dismiss()
                    // Request code 321 is the one `onRequestPermissionsResult` checks.
                    requestPermissions(PERMISSIONS, 321)
                }
                .setCancelable(false)
                .show()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 321) {
            // An interrupted request returns empty arrays. `all` would be true on an empty
            // `grantResults`, but `Arrays.equals` fails, so nothing starts. A denial likewise does
            // nothing.
            if (Arrays.equals(permissions, PERMISSIONS) && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startDownloadService()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (mUpdateDialogFragmentListener != null) {
            mUpdateDialogFragmentListener = null
        }
        // Unbinding only when `bindService` was attempted avoids unbinding a connection that was
        // never made.
        if (isBindService) {
            requireContext().unbindService(serviceConnection)
        }

    }

}
