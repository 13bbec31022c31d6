/*
 * Shows a settings screen with a titled top bar, a back button, a password-change entry and a
 * logout entry. The status bar is switched to dark mode in `onCreate` and `onViewCreated`, and
 * back to light mode in `onDestroyView`. Logout needs confirmation in a dialog. Once confirmed, it
 * runs the injected `Logout`, waits one second, clears this fragment manager's back stack and
 * relaunches the `/main/0` route as a fresh task.
 */
package com.ls.android.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.libs.Logout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject

@Route(path = "/setting/0")
class SettingFragment : BaseFragment() {
    /**
     * Koin resolves this lazily on first access, which happens only inside the logout confirmation
     * handler.
     */
    val logout: Logout by inject()

    override fun invalidate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("设置")
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
            .setOnClickListener {
                popBackStack()
            }
        requireView().findViewById<TextView>(R.id.modifyPasswordTextView).setOnClickListener {
            // This action id must exist in the navigation graph that hosts this fragment, or
            // `navigate` throws `IllegalArgumentException`.
            findNavController().navigate(
                R.id.action_settingFragment_to_modifyPasswordFragment
            )
        }
        requireView().findViewById<TextView>(R.id.logoutTextView).setOnClickListener {
            activity!!.let { activity ->
                MaterialDialog(activity).apply {
                    title(text = "温馨提示")
                    message(text = "是否确认退出登录?")
                    positiveButton(text = "退出") {
                        // The dialog is dismissed before logout runs, so the user cannot tap the
                        // button twice while the delayed step is pending.
                        it.dismiss()
                        logout.execute()
                        // A single placeholder item is emitted after one second. `delay` runs on
                        // the computation scheduler by default, and `observeOn` moves delivery to
                        // the main thread so the fragment and navigation calls below run there.
                        Observable.just("")
                            .delay(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // The entry count is read once and one pop is queued per entry, so
                                // 3 entries queue 3 pops. If the fragment was detached during the
                                // delay, nothing is popped, but the main route still starts.
                                fragmentManager?.backStackEntryCount?.also {
                                    for (i in 0 until it) {
                                        fragmentManager?.popBackStack()
                                    }
                                }
                                startMainActivity()
                            }
                    }
                    negativeButton(text = "取消") {
                        it.dismiss()
                    }
                    show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    /**
     * `NEW_TASK` combined with `CLEAR_TASK` discards the current task, so the main route becomes
     * the root and Back cannot return to settings.
     */
    internal fun startMainActivity() {
        ARouter.getInstance().build("/main/0")
            .withAction(Intent.ACTION_MAIN)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
