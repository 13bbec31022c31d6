package com.ls.android.persistence.view

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Floats a view over an activity's content. The user can drag it anywhere inside the content
 * area; a touch that never moves past the touch slop counts as a tap and goes to the view's click
 * listener. With needNearEdge the view slides to the nearer side edge when released.
 *
 * Made by [Builder]: build() adds the view to the activity's content at once, so the caller only
 * keeps the view's visibility up to date.
 */
class DragView private constructor(private val needNearEdge: Boolean, view: View) :
    View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = v.x
                downY = v.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) > touchSlop) {
                    dragging = true
                }
                if (dragging) {
                    // Kept inside the parent, so the view can't be dragged out of reach.
                    val parent = v.parent as View
                    v.x = (downX + dx).coerceIn(0f, maxOf(0, parent.width - v.width).toFloat())
                    v.y = (downY + dy).coerceIn(0f, maxOf(0, parent.height - v.height).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    v.performClick()
                } else if (needNearEdge) {
                    nearEdge(v)
                }
            }
        }
        // Every event is taken here; a tap is passed on through performClick above.
        return true
    }

    private fun nearEdge(v: View) {
        val parentWidth = (v.parent as View).width
        val toX = if (v.x + v.width / 2f < parentWidth / 2f) 0f else (parentWidth - v.width).toFloat()
        v.animate().x(toX).setDuration(200).start()
    }

    class Builder {
        private var activity: Activity? = null
        private var defaultLeft = 0
        private var defaultTop = 0
        private var needNearEdge = false
        private var size = 0
        private var view: View? = null

        fun setActivity(activity: Activity?): Builder {
            this.activity = activity
            return this
        }

        /**
         * Left edge in px, relative to the activity's content area.
         */
        fun setDefaultLeft(defaultLeft: Int): Builder {
            this.defaultLeft = defaultLeft
            return this
        }

        /**
         * Top edge in px, relative to the activity's content area.
         */
        fun setDefaultTop(defaultTop: Int): Builder {
            this.defaultTop = defaultTop
            return this
        }

        fun setNeedNearEdge(needNearEdge: Boolean): Builder {
            this.needNearEdge = needNearEdge
            return this
        }

        /**
         * Width and height of the floating view, in px.
         */
        fun setSize(size: Int): Builder {
            this.size = size
            return this
        }

        fun setView(view: View?): Builder {
            this.view = view
            return this
        }

        /**
         * Activity and view must have been set; the view must not have a parent yet.
         */
        fun build(): DragView {
            val view = view!!
            val content = activity!!.findViewById<ViewGroup>(android.R.id.content)
            content.addView(view, FrameLayout.LayoutParams(size, size))
            // Laid out at the content's top-left corner, then moved by translation.
            view.x = defaultLeft.toFloat()
            view.y = defaultTop.toFloat()
            val dragView = DragView(needNearEdge, view)
            view.setOnTouchListener(dragView)
            return dragView
        }
    }
}
