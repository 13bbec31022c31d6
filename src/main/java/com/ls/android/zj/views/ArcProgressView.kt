/*
 * Draws a gauge as a 288-degree arc with its gap at the bottom: a white track, a colored progress
 * arc over it sized by progress/max, a large centered number with a small "%" beside it, a
 * subtitle below the number, and bottom text near the arc's open ends. The setters store values
 * and call invalidate, and onDraw repaints from these shared fields. onMeasure fills rectF and
 * arcBottomHeight, which onDraw reads. A progress of -1 (SOC_NULL) draws the full arc with smaller
 * "charging" text instead.
 */
package com.ls.android.zj.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.text.DecimalFormat

import kotlin.math.cos

/**
 * 自定义一个圆弧的进度条
 */
class ArcProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    val whitePaint = Paint()
    val textPaint = Paint()
    val solidPaint = Paint()
    /**
     * These are stroke widths in pixels; rectF is inset by half of the thicker one so the progress
     * stroke is not clipped at the view edges.
     */
    val strokeWhiteWith = QMUIDisplayHelper.dpToPx(10)
    val strokeThemeWith = QMUIDisplayHelper.dpToPx(14)

    /**
     * This is the divisor for the sweep in onDraw; setProgressMax only accepts positive values.
     */
    var max = 100

    val rectF = RectF()

    /**
     * 底部文字数据
     */
    var bottomText = "--:--"

    /**
     * 底部圆心圆弧偏移距离
     */
    var arcBottomHeight = 0f;

    /**
     * 圆弧角度.
     */
    val arcAngle = 288f

    /**
     * 绘制当前的进度数据.
     */
    var progress: Int = 0

    var progressText = "0"

    var subTitleText = "已充时长"

    init {
        // 外层白色圆弧.
        whitePaint.color = Color.WHITE
        whitePaint.isAntiAlias = true
        whitePaint.isDither = true
        whitePaint.style = Paint.Style.STROKE
        whitePaint.strokeCap = Paint.Cap.ROUND     //设置轮廓的样式
        whitePaint.strokeWidth = strokeWhiteWith.toFloat()

        // 中间数字文字.
        textPaint.color = Color.WHITE
        textPaint.isAntiAlias = true
        textPaint.isDither = true


        // 内层进度条圆弧.
        solidPaint.color = ContextCompat.getColor(context, R.color.neon_carrot)
        solidPaint.isAntiAlias = true
        solidPaint.isDither = true
        solidPaint.style = Paint.Style.STROKE
        solidPaint.strokeCap = Paint.Cap.ROUND     //设置轮廓的样式
        solidPaint.strokeWidth = strokeThemeWith.toFloat()
    }

    override fun getMinimumHeight(): Int {
        return QMUIDisplayHelper.dp2px(context, 200)
    }

    override fun getMinimumWidth(): Int {
        return QMUIDisplayHelper.dp2px(context, 200)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        // 绘制圆的效果. 计算偏移量
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        // The arc oval fills the measured bounds, shrunk by half of strokeThemeWith on every side.
        rectF.set(strokeThemeWith / 2f, strokeThemeWith / 2f, measuredWidth - strokeThemeWith / 2f, measuredHeight - strokeThemeWith / 2f)

        // 根据圆心的角度计算对应扇形的偏移高度.
        // 偏移度数和角度的换成关系.
        arcBottomHeight = (width / 2f) * (1 - cos(((360 - arcAngle) / 2f) / 180 * Math.PI)).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 这里的角度是居中定位.
        var startAngle = if (progress <= 0) 0.01f else 270-arcAngle/2f
        // For example, progress 50 with max 100 gives a sweep of 144°.
        var sweepAngle = (progress.toFloat() / max) * arcAngle
        if (progress == -1){
            // 充电中
            sweepAngle = arcAngle
            startAngle = 270-arcAngle/2f
        }
        canvas.drawArc(rectF, 270-arcAngle/2f, arcAngle, false, whitePaint)
        canvas.drawArc(rectF, startAngle, sweepAngle, false, solidPaint)

        // 居中绘制进度文字.
        if (progress == -1){
            // 充电中.
            textPaint.textSize = QMUIDisplayHelper.sp2px(context, 32).toFloat()
        } else {
            textPaint.textSize = QMUIDisplayHelper.sp2px(context, 72).toFloat()
        }
        // ascent is negative, so subtracting the sum pushes the baseline down and vertically
        // centers the glyphs on the view's middle.
        var fontMetric = textPaint.descent() + textPaint.ascent()
        val textBaseY = (height - fontMetric) / 2
        var textBaseX: Float = (width - textPaint.measureText(progressText)) / 2

        // The number is drawn 20 dp above the center.
        canvas.drawText(progressText, textBaseX, textBaseY - QMUIDisplayHelper.dpToPx(20), textPaint)
        if (progress != -1){
            // 绘制百分号.
            textPaint.textSize = QMUIDisplayHelper.sp2px(context, 16).toFloat()
            fontMetric = textPaint.descent() + textPaint.ascent()
            // The "%" sits to the right of the centered number: half the width, plus the number's
            // full width measured at the small size, plus 24 dp.
            textBaseX = width / 2f + textPaint.measureText(progressText) + QMUIDisplayHelper.dpToPx(24)
            // Adding the negative fontMetric of the 16 sp font lifts the "%" above the number's
            // baseline.
            canvas.drawText("%", textBaseX, textBaseY - QMUIDisplayHelper.dpToPx(20) + fontMetric, textPaint)
        }

        // 绘制副标题.
        textPaint.textSize = QMUIDisplayHelper.sp2px(context, 14).toFloat()
        val fontSubTitleTitle = textPaint.descent() + textPaint.ascent()

        // 测量居中区域
        if(!TextUtils.isEmpty(subTitleText)){
            val startTextX = (width - textPaint.measureText(subTitleText)) / 2
            // fontSubTitleTitle is negative, so this baseline lies below the number's center line.
            canvas.drawText(subTitleText, startTextX, textBaseY - fontSubTitleTitle * 2, textPaint)
        }

        // 绘制底部的文字.
        // 根据圆心的角度计算对应扇形的偏移高度.
        if (arcBottomHeight == 0f){
            // This handles the case where onMeasure ran while width was still 0.
            arcBottomHeight = (width / 2f) * (1 - cos(((360 - arcAngle) / 2f) / 180 * Math.PI)).toFloat()
        }

        if (!TextUtils.isEmpty(bottomText)){
            textPaint.textSize = QMUIDisplayHelper.sp2px(context, 24).toFloat()
            val height3 = height - arcBottomHeight
            val fontBottomTop = textPaint.descent() + textPaint.ascent()
            // Together with the "+ fontBottomTop" below, the baseline becomes height3 +
            // fontBottomTop / 2. This centers the text on the line arcBottomHeight above the
            // bottom.
            val textBaseY2: Float = height3 - (fontBottomTop) / 2
            val textBaseX2: Float = (width - textPaint.measureText(bottomText)) / 2
            canvas.drawText(bottomText, textBaseX2, textBaseY2 + fontBottomTop, textPaint)
        }
    }

    /**
     * 设置最大值.
     */
    fun setProgressMax(max: Int) {
        if (max > 0) {
            this.max = max
            invalidate()
        }
    }

    fun setArcProgress(arcProgress: Float) {
        // The value is rounded to two decimals through a string, then truncated by toInt. For
        // example, 45.678 becomes "45.68" and then 45.
        val format = DecimalFormat("#.##").format(arcProgress)
        this.progress = DecimalFormat("#.##").parse(format).toInt()
        // For example, 150 with max 100 wraps to 50, while exactly 100 is kept as a full arc.
        if (progress > max) {
            progress %= max
        }
        // A negative progress shows the charging label.
        progressText = if (progress >= 0) {
            progress.toString()
        } else {
            "充电中"
        }
        invalidate()
    }

    fun setSubTitle(title: String) {
        subTitleText = title
        invalidate()
    }

    fun setBottomTitle(title: String) {
        bottomText = title
        invalidate()
    }

    companion object {
        /**
         * Passing this value to setArcProgress sets progress to -1, which selects the full-arc
         * charging display.
         */
        const val SOC_NULL: Float = -1f
    }
}
