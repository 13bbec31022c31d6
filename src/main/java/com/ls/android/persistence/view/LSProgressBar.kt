package com.ls.android.persistence.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * A ring: the full circle in the background colour, and over it an arc in the progress colour
 * that starts at 12 o'clock and runs clockwise, progress percent of the way round (0..100).
 * The number itself is not drawn; callers show it in their own text view.
 */
class LSProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val barWidth = QMUIDisplayHelper.dpToPx(4).toFloat()
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = barWidth
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private var percent = 0

    fun setBarColor(backgroundColor: Int, progressColor: Int) {
        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
        invalidate()
    }

    fun setProgress(progress: Int) {
        percent = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The largest circle that fits inside the padding, centred; the stroke stays inside it.
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = (minOf(contentWidth, contentHeight) - barWidth) / 2
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius)
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint)
        canvas.drawArc(oval, -90f, 360f * percent / 100, false, progressPaint)
    }
}
