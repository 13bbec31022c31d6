/*
 * Factory for fade-out and fade-in alpha animations, each lasting 300 ms unless a duration is
 * given.
 */
package com.ls.android.base.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import kotlin.jvm.JvmOverloads

object AnimationUtils {

    @JvmOverloads
    fun disappearAnimation(duration: Long = 300): Animation {
        val disappearLoadAnimation = AlphaAnimation(1f, 0f)
        disappearLoadAnimation.duration = duration
        // fillAfter keeps the final alpha once the run ends, so a faded-out view stays transparent
        // instead of snapping back.
        disappearLoadAnimation.fillAfter = true

        return disappearLoadAnimation
    }

    @JvmOverloads
    fun appearAnimation(duration: Long = 300): Animation {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = duration
        alphaAnimation.fillAfter = true
        return alphaAnimation

    }
}
