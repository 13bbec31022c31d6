package com.ls.android.persistence.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * A horizontal bar out of 100 with the percentage written at the end of the reached part:
 * reached bar, then "progress%", then the unreached bar up to the right edge.
 */
class NumberProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var progress: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val barHeight = QMUIDisplayHelper.dpToPx(2).toFloat()
    private val textOffset = QMUIDisplayHelper.dpToPx(4).toFloat()
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = REACHED_COLOR }
    private val unreachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = UNREACHED_COLOR }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = REACHED_COLOR
        textSize = QMUIDisplayHelper.sp2px(context, 12).toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Tall enough for the text, which is taller than the bar.
        val textHeight = textPaint.descent() - textPaint.ascent()
        val height = paddingTop + paddingBottom + maxOf(textHeight, barHeight).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val barTop = centerY - barHeight / 2
        val barBottom = centerY + barHeight / 2

        // The text travels along the bar: at 0% it starts at the left edge, at 100% it ends at
        // the right edge.
        val textStart = left + (right - left - textWidth) * progress / MAX
        val reachedEnd = textStart - textOffset
        if (reachedEnd > left) {
            canvas.drawRect(left, barTop, reachedEnd, barBottom, reachedPaint)
        }
        val unreachedStart = textStart + textWidth + textOffset
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, barTop, right, barBottom, unreachedPaint)
        }
        val baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2
        canvas.drawText(text, textStart, baseline, textPaint)
    }

    companion object {
        private const val MAX = 100
        private const val REACHED_COLOR = 0xFF3D8AF7.toInt()
        private const val UNREACHED_COLOR = 0xFFCCCCCC.toInt()
    }
}
