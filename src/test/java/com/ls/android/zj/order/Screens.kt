package com.ls.android.zj.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.ls.android.testing.AppHost
import com.ls.android.zj.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

/** What the order tests read and tap on the screens. */
object Screens {

    /** A phone tall enough that an order's rows all show. */
    const val TALL = "w411dp-h1500dp"

    /** Stops the app's host and the charge polls still pending on RxJava's schedulers. */
    fun stop() {
        AppHost.stop()
        RxJavaPlugins.setComputationSchedulerHandler(null)
        Schedulers.shutdown()
        Schedulers.start()
    }

    /** The destination the main graph shows (the home also adds its filter panel to the same manager). */
    fun shown(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** Waits until the main graph shows a [T] and returns it. */
    inline fun <reified T : Fragment> await(activity: FragmentActivity): T {
        AppHost.waitFor { shown(activity) is T && shown(activity).view != null }
        AppHost.idle()
        return shown(activity) as T
    }

    /** The texts of the shown views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view under [view] whose text is [text]. */
    fun withText(view: View, text: String): View = find(view) { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" in ${texts(view)}")

    /** Taps [view] where a finger would: on it, or on the nearest clickable view around it. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        AppHost.idle()
    }

    /** The row of [list] that shows [text]. */
    fun row(list: RecyclerView, text: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { texts(it).contains(text) } ?: throw AssertionError("no row \"$text\" in ${texts(list)}")

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        view.visibility != View.VISIBLE -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), test) }.firstOrNull()
        else -> null
    }
}
