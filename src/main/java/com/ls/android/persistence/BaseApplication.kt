/*
 * Base Application that keeps the application context in a static field and sets up the
 * third-party libraries at startup: routing, fragment stacks, media picking and cropping, Joda
 * time zone data, map services, the Realm database and the Pandora debug panel. Because it is
 * abstract, a concrete subclass has to be the declared application.
 */
package com.ls.android.persistence

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Process

import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.ServiceSettings
import com.bilibili.boxing.BoxingCrop
import com.bilibili.boxing.BoxingMediaLoader
import com.ls.android.persistence.libs.boxing.BoxingGlideLoader
import com.ls.android.persistence.libs.boxing.BoxingUcrop
import com.ls.android.persistence.pandora.ChangeUrlActvity
import com.squareup.leakcanary.LeakCanary

import io.realm.Realm

import me.yokeyword.fragmentation.Fragmentation

import net.danlew.android.joda.JodaTimeAndroid

import tech.linjiang.pandora.Pandora
import tech.linjiang.pandora.function.IFunc

/**
 *    desc   : Application
 */

abstract class BaseApplication : MultiDexApplication() {

    companion object {
        /**
         * Holds the application context, which lives as long as the process; it stays null until
         * onCreate runs, so getBaseApplicationContext returns null if called earlier.
         */
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
        @JvmStatic
        fun getBaseApplicationContext(): Context? {
            return context
        }
    }


    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        initBaseThirdService()
    }

    private fun initBaseThirdService() {
        // Init runs on a separate thread that is joined, so ARouter, Realm and Pandora are ready
        // before onCreate returns and the first screen starts.
        Thread {
            // Only this worker thread's priority is lowered; the main thread still waits for it
            // because of the join below.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            initLogs()
            initFragments()
            // ARouter must be initialised before any route lookup or inject call, such as the one
            // CitiesFragment makes in onCreate.
            initARouter()
            initBoxing()
            JodaTimeAndroid.init(this)
            initGaode()
            initRealm()
            initPandora()
        }.apply { start() }.join()

    }

    protected fun initPandora() {
        Pandora.get().addFunction(object : IFunc {
            override fun getName(): String {
                return "地址切换"
            }

            override fun getIcon(): Int {
                return R.mipmap.test
            }

            override fun onClick(): Boolean {
                val intent = Intent(applicationContext, ChangeUrlActvity::class.java)
                // The activity is started from the application context rather than from an
                // activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                applicationContext.startActivity(intent)
                return false
            }
        })
    }

    protected fun initLogs() {}

    protected fun initFragments() {
        Fragmentation.builder()
            .stackViewMode(Fragmentation.NONE)
            .debug(false)
            .install()
    }

    protected fun initARouter() {
        // The logging and debug switches are set before init so that they apply to it.
        ARouter.openLog()     // 打印日志
        ARouter.openDebug()   // 开启调试模式
        ARouter.printStackTrace()
        ARouter.init(this)
    }

    protected fun initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        LeakCanary.install(this)
    }

    protected fun initBoxing() {
        val loader = BoxingGlideLoader()
        BoxingMediaLoader.getInstance().init(loader)
        // Boxing loads pictures through the Glide loader and hands cropping to the uCrop adapter.
        BoxingCrop.getInstance().init(BoxingUcrop())
    }

    /**
     * 初始化高德地图
     */
    protected fun initGaode() {
        ServiceSettings.getInstance().protocol = ServiceSettings.HTTPS
    }

    protected fun initRealm() {
        Realm.init(this)
    }


}
