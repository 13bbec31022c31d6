package com.ls.android.testing

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * The host's part in tests: the server stand-in on this machine, the app's start-up threads waited
 * for, the app's base-URL setting pointed at the stand-in, and everything reset afterwards.
 */
object AppHost {

    /** Where the location stand-in puts the device: Zhengzhou. */
    const val LOCATION = "34.7466,113.6253,郑州市,410100,金水区花园路"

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

    /** Runs the main looper until [done], for up to ten seconds of real time. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun arouterReady() = try {
        ARouter.getInstance()
        true
    } catch (e: Exception) {
        false
    }
}
