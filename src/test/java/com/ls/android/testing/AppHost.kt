package com.ls.android.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.MD5Utils
import com.ls.android.base.views.QuickAdapter
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.vo.User
import com.tencent.mmkv.MMKV
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.Accounts
import standin.server.StandInServer

/**
 * The host's part in tests: the server stand-in on this machine, the app's start-up threads waited
 * for, the app's base-URL setting pointed at the stand-in, and everything reset afterwards.
 */
object AppHost {

    /** Where the location stand-in puts the device: Zhengzhou. */
    const val LOCATION = "34.7466,113.6253,郑州市,410100,金水区花园路"

    /** The permissions the app asks for at launch, granted as a user would. */
    val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.CAMERA)

    lateinit var server: StandInServer

    /** Starts the stand-in and waits until the app's start-up has finished. */
    fun start(): StandInServer {
        System.setProperty("amap.location", LOCATION)
        server = StandInServer().start()
        waitFor { GlobalContext.getOrNull() != null && arouterReady() }
        // BaseApplication and LSApplication run their start-up on threads of their own.
        waitFor {
            Thread.getAllStackTraces().values.none { trace ->
                trace.any { it.className.startsWith("com.ls.android.persistence.BaseApplication") ||
                    it.className.startsWith("com.ls.android.zj.LSApplication") }
            }
        }
        koinGet<MMKV>().putString("url", server.baseUrl())
        return server
    }

    fun stop() {
        stopKoin()
        ARouter.getInstance().destroy()
        server.stop()
    }

    inline fun <reified T : Any> koinGet(): T = GlobalContext.get().koin.get()

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Starts the manifest's launcher activity, as a tap on the app's icon does. */
    fun <T : Activity> launch(): T = show(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Launches the app as a later launch does (onboarding seen, permissions granted) and returns its home. */
    fun <T : Activity> launchHome(): T {
        koinGet<MMKV>().putBoolean("isLauncher", true)
        shadowOf(app).grantPermissions(*PERMISSIONS)
        launch<Activity>()
        // The launcher goes on once its permission check has come back from an io thread.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return next()
    }

    /** A customer of the stand-in, logged in on the app as the login screen leaves it. */
    fun logIn(mobile: String = "13800138000", password: String = "abc123"): Accounts.Customer {
        val customer = server.accounts.add(mobile, MD5Utils.encodeSALTMD5(password))
        val session = server.accounts.session(customer)
        koinGet<CurrentUserType>().login(User(mobile = mobile, custNo = customer.custNo),
            session["token"] as String, session["refreshToken"] as String, System.currentTimeMillis())
        return customer
    }

    /** Creates and shows the activity that the app started last, as Android would. */
    fun <T : Activity> next(): T = show(checkNotNull(shadowOf(app).nextStartedActivity) { "no activity was started" })

    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> show(intent: Intent): T {
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** Lets the main looper and the app's requests to the stand-in run, until nothing is left to do. */
    fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until [done], for up to ten seconds of real time. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Scrolls [list] to its end [pages] times, each time until the next page has been appended; the rows shown then. */
    fun loadPages(list: RecyclerView, pages: Int): List<*> {
        val rows = list.adapter as QuickAdapter<*>
        repeat(pages) {
            val shown = rows.data.size
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            waitFor { rows.data.size > shown }
        }
        return rows.data
    }

    private fun arouterReady() = try {
        ARouter.getInstance()
        true
    } catch (e: Exception) {
        false
    }
}
