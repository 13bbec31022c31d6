package com.ls.android.zj.discovery

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.ls.android.testing.AppHost
import com.ls.android.zj.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** What the app's window (or its latest dialog) shows, found and tapped as a user does. */
class Screen(private val activity: Activity) {

    fun root(): View = activity.window.decorView

    fun dialog(): View = ShadowDialog.getLatestDialog().let { (it as Dialog).window!!.decorView }

    fun view(id: Int, root: View = root()): View =
        checkNotNull(find(root) { it.id == id && it.isShown }) { "no view ${AppHost.app.resources.getResourceEntryName(id)}" }

    fun text(text: String, root: View = root()): View =
        checkNotNull(find(root) { it is TextView && it.text.toString() == text && it.isShown }) { "no \"$text\" on the screen" }

    fun textOf(id: Int): String = (view(id) as TextView).text.toString()

    fun hasText(text: String, root: View = root()) = find(root) { it is TextView && it.text.toString() == text && it.isShown } != null

    fun waitForText(text: String, root: () -> View = ::root) = AppHost.waitFor { hasText(text, root()) }

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps a view (or the clickable view that holds it): only when it is shown and enabled. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        assertTrue("tapped view is shown and enabled", target.isShown && target.isEnabled)
        target.performClick()
        AppHost.idle()
    }

    fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
        AppHost.idle()
    }

    fun navController() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    fun destination() = navController().currentDestination!!.id

    /** Opens the discovery tab of the home screen and one of its entries. */
    fun openDiscovery(entry: String) {
        tap(text("发现"))
        tap(text(entry))
    }
}
