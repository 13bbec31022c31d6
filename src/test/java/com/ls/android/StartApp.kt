package com.ls.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.longshine.henan.recharge.R
import com.ls.android.testing.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (`mvn -B verify -Pstart`): Robolectric plays Android, the app's host. It starts the server stand-in,
 * points the app at it, launches the launcher activity as a first launch does, grants the permissions the app asks
 * for, and follows the app through the onboarding pages to the home screen and its four tabs. Each screen's visible
 * texts are printed and its screenshot saved in target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        AppHost.start()
        shadowOf(AppHost.app).grantPermissions(*AppHost.PERMISSIONS)
        val launcher = AppHost.launch<Activity>()
        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)!!
        // The pages come once the permission check has come back from an io thread.
        AppHost.waitFor { pager.adapter != null }
        for (page in 0 until pager.adapter!!.count) {
            pager.setCurrentItem(page, false)
            AppHost.idle()
            show("onboarding-${page + 1}", launcher)
        }
        tap(find(launcher.window.decorView, "立即体验")!!)
        val main = AppHost.next<Activity>()
        val tabs = main.findViewById<View>(R.id.tabs)!!
        for ((index, tab) in listOf("充电", "订单", "发现", "我的").withIndex()) {
            tap(find(tabs, tab)!!)
            AppHost.idle()
            show("home-${index + 1}", main)
        }
        AppHost.stop()
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName}): " + visibleTexts(root).joinToString(" | "))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view, or the clickable view holding it, as a finger does. */
    private fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}
