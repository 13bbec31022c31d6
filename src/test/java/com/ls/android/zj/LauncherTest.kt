package com.ls.android.zj

import android.Manifest
import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.server
import com.ls.android.testing.Screen
import com.ls.android.zj.home.MainFragment
import com.ls.android.zj.order.Screens
import com.ls.android.zj.order.Screens.await
import com.tencent.mmkv.MMKV
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The start: permissions, the onboarding pages of a first launch, the splash ad of later launches. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    /** The splash's countdown runs on the computation scheduler: this clock drives it. */
    private val clock = TestScheduler()

    @Before
    fun setUp() {
        AppHost.start()
        // From here on, work the app puts on the computation scheduler runs only when the clock is
        // advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() = Screens.stop()

    /**
     * Takes the next started activity off Robolectric's queue, or returns null when nothing was
     * started.
     */
    private fun started() = shadowOf(AppHost.app).nextStartedActivity

    @Test
    fun firstLaunchAsksPermissionsAndOnboardingLeadsHome() {
        val launcher = AppHost.launch<FragmentActivity>()
        AppHost.waitFor { shadowOf(launcher).lastRequestedPermission != null }
        val request = shadowOf(launcher).lastRequestedPermission
        // Camera, which later launches have granted, is not among the permissions that the first
        // launch asks for.
        assertEquals(setOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION),
            request.requestedPermissions.toSet())
        shadowOf(AppHost.app).grantPermissions(*request.requestedPermissions)
        // A zero-filled result array means every permission was granted, since PERMISSION_GRANTED
        // is 0.
        launcher.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size))
        AppHost.idle()

        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(3, pager.adapter!!.count)
        val screen = Screen(launcher)
        assertFalse(screen.hasText("立即体验"))
        // The start button only shows on the last of the three pages, index 2.
        pager.currentItem = 2
        AppHost.idle()
        screen.tap("立即体验")

        assertTrue(AppHost.koinGet<MMKV>().getBoolean("isLauncher", false))
        assertTrue(launcher.isFinishing)
        await<MainFragment>(AppHost.next())
    }

    /** A later launch, up to the splash showing the server's ad. */
    private fun splash(): FragmentActivity {
        // Serves a bundled image as the ad picture, so the splash has a real drawable to show.
        server.files["img/ad.png"] = AppHost.app.resources.openRawResource(R.mipmap.launcher1).readBytes()
        server.home.startList.add(server.home.entry("新站开业", "img/ad.png", "https://example.com/ad"))
        AppHost.koinGet<MMKV>().putBoolean("isLauncher", true)
        shadowOf(AppHost.app).grantPermissions(*AppHost.PERMISSIONS)
        val launcher = AppHost.launch<FragmentActivity>()
        AppHost.waitFor { launcher.findViewById<View>(R.id.loadingTextView)?.isShown == true }
        assertNotNull(launcher.findViewById<ImageView>(R.id.backImageView).drawable)
        // With isLauncher set, the onboarding pager gets no adapter.
        assertNull(launcher.findViewById<ViewPager>(R.id.viewPager).adapter)
        return launcher
    }

    private fun tick(seconds: Long) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS)
        // Idling after advancing the clock lets the countdown's main-thread updates reach the
        // views.
        AppHost.idle()
    }

    @Test
    fun laterLaunchCountsDownOverTheAdToHome() {
        val launcher = splash()
        val skip = launcher.findViewById<TextView>(R.id.loadingTextView)
        // tick(0) runs the countdown's first step, which shows 3s; two seconds later it shows 1s,
        // and nothing has started yet.
        tick(0)
        assertEquals("3s跳过", skip.text.toString())
        tick(2)
        assertEquals("1s跳过", skip.text.toString())
        assertNull(started())

        // At three seconds the countdown ends, the splash finishes and home starts.
        tick(1)
        assertTrue(launcher.isFinishing)
        await<MainFragment>(AppHost.next())
    }

    @Test
    fun skipLeavesForHomeAtOnce() {
        val launcher = splash()
        tick(0)
        Screen(launcher).tap("3s跳过")

        assertTrue(launcher.isFinishing)
        await<MainFragment>(AppHost.next())
        // Five more seconds start nothing, so skipping also stopped the countdown from starting
        // home a second time.
        tick(5)
        assertNull(started())
    }

    @Test
    fun adTapOpensItsPageAndStopsTheCountdown() {
        val launcher = splash()
        tick(0)
        Screen(launcher).tap(launcher.findViewById(R.id.backImageView))

        val page = AppHost.next<Activity>()
        assertTrue(page is WebViewActivity)
        AppHost.waitFor { Screen(page).find { it is WebView } != null }
        assertEquals("https://example.com/ad", shadowOf(Screen(page).find { it is WebView } as WebView).lastLoadedUrl)
        tick(5)
        // After the ad tap, the countdown starts nothing and the splash stays open.
        assertNull(started())
        assertFalse(launcher.isFinishing)
    }
}
