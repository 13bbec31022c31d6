/*
 * Decides at launch whether to show a three-image onboarding pager or load the launcher navigation
 * graph, based on an MMKV boolean stored under "isLauncher". onCreate reads that flag, wraps it in
 * a Result and maps it into an Event carrying a LaunchDestination. initPermissions asks for
 * storage and fine-location permissions and only starts observing that event once the request
 * succeeds. The adapter's last page sets the flag to true, starts MainActivity and finishes this
 * activity, so later launches take the navigation path. The permission subscription lives in a
 * CompositeDisposable that onDestroy clears.
 */
package com.ls.android.zj

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.result.Event
import com.ls.android.persistence.result.EventObserver
import com.ls.android.persistence.result.Result
import com.ls.android.persistence.util.checkAllMatched
import com.ls.android.persistence.util.map
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.qmuiteam.qmui.widget.QMUIViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

class LauncherActivity : BaseFragmentActivity() {
    val apiClient: ApiClientType by inject()
    val mmkv: MMKV by inject()
    /**
     * Only ever given a Success value in this class, so the stored flag alone picks the
     * destination.
     */
    private val onboardingCompletedResult = MutableLiveData<Result<Boolean>>()
    private val disposable: CompositeDisposable = CompositeDisposable()
    val currentConfig: CurrentConfigType by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rxPermissions = RxPermissions(this)

        setContentView(R.layout.activity_launcher)

        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        // For example, a first run reads the default false, which posts Success(false) and maps to
        // ONBOARDING below.
        onboardingCompletedResult.postValue(Result.Success(mmkv.getBoolean("isLauncher", false)))
        initPermissions(rxPermissions, onboardingCompletedResult.map {
            Event(if ((it as? Result.Success)?.data == true) LaunchDestination.MAIN_ACTIVITY else LaunchDestination.ONBOARDING)
        })
    }

    private fun initPermissions(rxPermissions: RxPermissions, data: LiveData<Event<LaunchDestination>>) {
        // This local shadows the disposable field, which is why the field is qualified with the
        // activity name further down.
        val disposable = rxPermissions
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // RxPermissions emits true only when every requested permission is granted. On
                // denial the destination is never observed, so the screen only shows a toast.
                if (it) {
                    data.observe(
                        this,
                        EventObserver { destination ->
                            when (destination) {
                                // The launcher graph replaces any graph set on the host and opens
                                // at its start destination.
                                LaunchDestination.MAIN_ACTIVITY -> findNavController(R.id.nav_host_fragment).setGraph(
                                    R.navigation.launcher
                                )
                                LaunchDestination.ONBOARDING -> {
                                    // show onboarding
                                    val viewPager = findViewById<QMUIViewPager>(R.id.viewPager)
                                    // Feeds three image resources to the pager, and the adapter
                                    // lets the user leave only from the last of them.
                                    viewPager.adapter = LauncherAdapter(
                                        mmkv,
                                        this,
                                        arrayListOf(R.mipmap.launcher1, R.mipmap.launcher2, R.mipmap.launcher3)
                                    )
                                }
                            }.checkAllMatched
                        })
                } else {
                    toast("授权失败...")
                }
            }
        this@LauncherActivity.disposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the pending permission subscription, so its callback cannot run against a
        // destroyed activity.
        disposable.clear()
    }

    class LauncherAdapter(
        private val mmkv: MMKV,
        private val activity: Activity,
        private val images: List<Int>
    ) : QMUIPagerAdapter() {

        override fun hydrate(container: ViewGroup?, position: Int): Any {
            // The page is inflated without a parent and attached by populate.
            return View.inflate(activity, R.layout.view_banner_page, null)
        }

        override fun populate(container: ViewGroup?, item: Any?, position: Int) {
            val view = item as View
            val imageView = view.findViewById<ImageView>(R.id.image)
            val nextTextView = view.findViewById<View>(R.id.nextTextView)
            // position indexes images directly, which relies on getCount returning images.size.
            imageView.setImageResource(images[position])
            if (position == images.size - 1) {
                nextTextView.visibility = View.VISIBLE
            } else {
                nextTextView.visibility = View.GONE
            }

            // The button is visible only on the last page, and the same condition is checked again
            // here before acting.
            nextTextView.setOnClickListener {
                if (position == images.size - 1) {
                    // The flag is written before finishing, so the next onCreate reads true and
                    // goes to MAIN_ACTIVITY.
                    mmkv.putBoolean("isLauncher", true)
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    activity.finish()
                }
            }
            container?.addView(view)
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // hydrate returns the page view itself as the item, so the view and the item are
            // compared directly.
            return view == obj
        }

        override fun getCount(): Int {
            return images.size
        }

        override fun destroy(container: ViewGroup?, position: Int, obj: Any?) {
            // When the pager drops a page, its view is detached from the container. A null
            // container is skipped.
            if (container != null) {
                container.removeView(obj as View)
            }
        }
    }

}
