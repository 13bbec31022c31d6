package com.ls.android.persistence.network.download

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.ls.android.persistence.R
import com.ls.android.persistence.view.NumberProgressBar
import com.ls.android.testing.AppHost
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.io.File

/** An update is downloaded with its progress shown, then offered for installing. */
@RunWith(RobolectricTestRunner::class)
class DownloadDialogTest {

    private lateinit var server: StandInServer
    private lateinit var activity: AppCompatActivity
    /**
     * Byte i is i mod 251, so the content is not uniform and a truncated or reordered copy fails
     * the byte comparison.
     */
    private val apk = ByteArray(200_000) { (it % 251).toByte() }

    @Before
    fun setUp() {
        server = AppHost.start()
        server.files["files/app-1.1.2.apk"] = apk
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Android binds the app's download service to the dialog.
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // Without this registration, the dialog's bindService would get no binder from
        // Robolectric, so the created service's binder is tied to the component the dialog binds
        // to.
        shadowOf(AppHost.app).setComponentNameAndServiceForBindService(
            ComponentName(AppHost.app, DownloadService::class.java), service.onBind(Intent()))
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun showDialog(url: String, file: File): View {
        DownloadConfig.Builder(activity)
            .setDownloadParams(DownloadParams(url = url, filePath = file.path, title = "发现新版本",
                versionName = "1.1.2", content = "修复已知问题", forcedUpdate = "0"))
            .setUpdateDialogFragmentListener(object : IUpdateDialogFragmentListener {
                override fun onUpdateNotifyDialogCancel(params: DownloadParams) {}
            })
            .build().update()
        // Running the main looper commits the dialog fragment, so the lookup by tag finds it and
        // requireView does not throw.
        AppHost.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DownloadDialogFragment") as DialogFragment
        return dialog.requireView()
    }

    @Test
    fun updateIsDownloadedWithProgressThenOffered() {
        val file = File(activity.getExternalFilesDir(null), "app.apk")
        val view = showDialog(server.baseUrl() + "files/app-1.1.2.apk", file)

        view.findViewById<View>(R.id.updateButton).performClick()
        // Waits up to ten seconds of real time for the download to finish, which the install
        // button appearing signals.
        AppHost.waitFor { view.findViewById<View>(R.id.installButton).visibility == View.VISIBLE }

        assertArrayEquals(apk, file.readBytes())
        assertEquals(100, view.findViewById<NumberProgressBar>(R.id.progressBar).progress)
        view.findViewById<View>(R.id.installButton).performClick()
        val install = shadowOf(activity).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun failedDownloadOffersTheButtonsAgain() {
        val view = showDialog(server.baseUrl() + "files/missing.apk", File(activity.filesDir, "app.apk"))

        view.findViewById<View>(R.id.updateButton).performClick()
        // The button row hides as soon as the download starts, and its reappearing is the sign
        // that the download failed.
        assertEquals(View.GONE, view.findViewById<View>(R.id.buttonLL).visibility)
        AppHost.waitFor { view.findViewById<View>(R.id.buttonLL).visibility == View.VISIBLE }

        assertEquals(View.GONE, view.findViewById<View>(R.id.installButton).visibility)
    }
}
