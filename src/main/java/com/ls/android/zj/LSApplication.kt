/*
 * Sets up process-wide services at app start. onCreate runs the base application setup first, then
 * starts Koin with the zj and persistence modules on a worker thread it waits for, and then
 * registers the CHANNEL_DOWN notification channel on Android 8.0 and above. A separate routine
 * configures Umeng and registers for push, logging either the device token or the error it
 * reports.
 */
package com.ls.android.zj

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Process
import com.ls.android.persistence.BaseApplication
import com.ls.android.persistence.common.Common
import com.ls.android.persistence.di.persistenceModule
import com.ls.android.zj.di.zjModule
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class LSApplication : BaseApplication() {

    override fun onCreate() {
        // Runs BaseApplication's setup before anything here, so that its work is done before Koin
        // and the channel are initialised.
        super.onCreate()
        initThirdService()
        initNotificationChannel()
    }

    /**
     * Koin starts on its own thread, which is joined, so the modules are registered before
     * onCreate returns and the first screen resolves its dependencies.
     */
    private fun initThirdService() = Thread {
        // Only this worker thread's priority is lowered; the main thread still blocks in join
        // until startKoin below returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        initKoin()
    }.apply { start() }.join()


    /**
     * startKoin may be called only once per process and a second call throws, so this is reached
     * from onCreate alone.
     */
    private fun initKoin() = startKoin {
        androidLogger(Level.DEBUG)
        androidContext(this@LSApplication)
        // Reads extra Koin properties from the app's assets, by default a koin.properties file.
        androidFileProperties()
        modules(listOf(zjModule, persistenceModule))
    }

    private fun initNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26); older versions skip this
        // step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(Common.NOTIFICATION.CHANNEL_DOWN.first, Common.NOTIFICATION.CHANNEL_DOWN.second, NotificationManager.IMPORTANCE_HIGH)
        }
    }

    private fun initUm() {
        UMConfigure.init(this, getString(R.string.um_app_key), getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.um_secret))
        UMConfigure.setLogEnabled(false)
        //获取消息推送代理示例
        PushAgent.getInstance(this).run {
            resourcePackageName = "com.energy.ls.android_seraphim"
            register(object : IUmengRegisterCallback {
                override fun onSuccess(deviceToken: String) {
                    Timber.i("注册成功：deviceToken：-------->  $deviceToken")

                }

                override fun onFailure(errorCode: String, errorMessage: String) {
                    Timber.e("注册失败：-------->  errorCode:" + errorCode + ",s1:" + errorMessage)
                }
            })
        }
    }

    /**
     * Marks the method as API 26 code; callers must check the version first, as
     * initNotificationChannel does.
     */
    @TargetApi(26)
    private fun createNotificationChannel(channelId: String, channelName: String, importance: Int) {
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an id that already exists adds no duplicate, so running this on
        // every launch still leaves a single channel.
        notificationManager.createNotificationChannel(notificationChannel)
    }
}
