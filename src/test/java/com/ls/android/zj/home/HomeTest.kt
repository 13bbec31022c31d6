package com.ls.android.zj.home

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ls.android.testing.AppHost
import com.ls.android.zj.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the home with its four tabs, the config it loads and the bubble of a running charge. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun mainFragment(activity: FragmentActivity): MainFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as MainFragment
    }

    @Test
    fun homeShowsItsTabs() {
        val activity = AppHost.launchHome<FragmentActivity>()
        val home = mainFragment(activity)
        val tabs = home.requireView().findViewById<View>(R.id.tabs)
        println("DEBUG tabs=" + tabs + " " + dump(tabs))
    }

    private fun dump(v: View): String = if (v is android.view.ViewGroup) "(" + (0 until v.childCount).joinToString(",") { dump(v.getChildAt(it)) } + ")" else if (v is TextView) "'" + v.text + "'" else v.javaClass.simpleName
}
