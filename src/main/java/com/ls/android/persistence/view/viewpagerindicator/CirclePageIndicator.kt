/*
 * Draws one white dot per page of the pager passed to setViewPager, selected page filled, others
 * outlined. setViewPager reads the current item and registers a page listener that updates
 * currentPage and redraws. onMeasure and onDraw both read the count from the pager's adapter when
 * they run. With no pager or no adapter the count is 0, and onDraw draws nothing.
 */
package com.ls.android.persistence.view.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * One circle per page of the bound ViewPager, in a centred row: the current page filled, the
 * others outlined. The page count is read from the pager's adapter, so bind after setting it.
 */
class CirclePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * The dot radius is 3 dp, and the gap between dots equals one diameter.
     */
    private val radius = QMUIDisplayHelper.dpToPx(3).toFloat()
    private val gap = radius * 2
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = QMUIDisplayHelper.dpToPx(1).toFloat()
        color = Color.WHITE
    }
    /**
     * Null until setViewPager is called; while null, pageCount returns 0.
     */
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        currentPage = viewPager.currentItem
        // Only selection changes are followed. A change in the adapter's count is seen at the next
        // measure or draw.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                invalidate()
            }
        })
        // The page count sets the width, so measure again.
        requestLayout()
        invalidate()
    }

    private fun pageCount(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount()
        val stroke = strokePaint.strokeWidth
        // Example: 3 pages, radius 3 px, gap 6 px and stroke 1 px give 3·6 + 2·6 + 1 = 31 px. The
        // stroke is added once for the outline at both ends.
        val rowWidth = count * 2 * radius + maxOf(0, count - 1) * gap + stroke
        val width = paddingLeft + paddingRight + rowWidth.toInt()
        val height = paddingTop + paddingBottom + (2 * radius + stroke).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount()
        // With no pages there is nothing to centre.
        if (count == 0) return
        val rowWidth = count * 2 * radius + (count - 1) * gap
        val contentWidth = width - paddingLeft - paddingRight
        // Centres the row inside the padded width, then shifts by one radius to reach the first
        // dot's centre.
        val startX = paddingLeft + (contentWidth - rowWidth) / 2 + radius
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            // Each following centre is one diameter plus one gap further right.
            val cx = startX + i * (2 * radius + gap)
            canvas.drawCircle(cx, cy, radius, if (i == currentPage) fillPaint else strokePaint)
        }
    }
}
