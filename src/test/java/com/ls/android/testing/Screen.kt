package com.ls.android.testing

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.ls.android.zj.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/**
 * What a user sees and taps: the activity's window and the dialogs shown over it, found and tapped as a user does.
 * Where a [root] is given, only the views under it are looked at.
 */
class Screen(val activity: Activity) {

    fun root(): View = activity.window.decorView

    /** The latest dialog's window. */
    fun dialog(): View = ShadowDialog.getLatestDialog().let { (it as Dialog).window!!.decorView }

    fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + root()

    fun find(test: (View) -> Boolean): View? = roots().asSequence().mapNotNull { find(it, test) }.firstOrNull()

    fun find(root: View, test: (View) -> Boolean): View? {
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun findIn(root: View?, test: (View) -> Boolean): View? = if (root == null) find(test) else find(root, test)

    fun view(id: Int, root: View? = null): View =
        checkNotNull(findIn(root) { it.id == id && it.isShown }) { "no view ${AppHost.app.resources.getResourceEntryName(id)}" }

    fun text(text: String, root: View? = null): View =
        checkNotNull(findIn(root) { it is TextView && it.text.toString() == text && it.isShown }) { "no \"$text\" on the screen" }

    fun hasText(text: String, root: View? = null) = findIn(root) { it is TextView && it.text.toString() == text && it.isShown } != null

    fun textOf(id: Int): String = (view(id) as TextView).text.toString()

    fun waitForText(text: String, root: (() -> View)? = null) = try {
        AppHost.waitFor { hasText(text, root?.invoke()) }
    } catch (e: IllegalStateException) {
        val shown = mutableListOf<String>()
        findIn(root?.invoke()) { if (it is TextView && it.isShown) shown.add(it.text.toString()); false }
        throw AssertionError("\"$text\" never showed; the screen shows $shown", e)
    }

    fun waitForView(id: Int) = AppHost.waitFor { find { it.id == id && it.isShown } != null }

    /** Taps a view (or the clickable view holding it), as a finger does: only when it is shown and enabled. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        assertTrue("tapped view is shown and enabled", target.isShown && target.isEnabled)
        target.performClick()
        AppHost.idle()
    }

    fun tap(text: String) = tap(text(text))

    fun tap(id: Int) = tap(view(id))

    fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
        AppHost.idle()
    }

    fun navController() = Navigation.findNavController(activity, R.id.nav_host_fragment)

    fun destination(): Int = navController().currentDestination!!.id

    fun arguments() = navController().currentBackStackEntry!!.arguments!!

    /** Opens the discovery tab of the home screen and one of its entries. */
    fun openDiscovery(entry: String) {
        tap(text("发现"))
        tap(text(entry))
    }
}
