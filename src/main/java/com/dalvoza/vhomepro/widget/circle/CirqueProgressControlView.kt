package com.dalvoza.vhomepro.widget.circle

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Temperature dial: a 270 degree ring from 9 o'clock clockwise to 6 o'clock (the host rotates
 * the view by -45 degrees so the gap sits at the bottom). The part up to progress is drawn in
 * mSwipedColor with a thumb at its end; dragging the ring sets progress between min and max.
 */
class CirqueProgressControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val minProgress = 16
    private val maxProgress = 30
    private val density = resources.displayMetrics.density
    private val ringWidth = 12 * density
    private val thumbRadius = 12 * density
    private val arcRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = ringWidth
    }
    private var listener: OnCirqueProgressChangeListener? = null
    private var dragging = false
    private var progressAtDown = 0

    var mSwipedColor: Int = -0xff6a01
    var mClosed: Boolean = false

    var progress: Int = minProgress
        set(value) {
            field = value.coerceIn(minProgress, maxProgress)
            invalidate()
        }

    fun setOnTextFinishListener(listener: OnCirqueProgressChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val default = (240 * density).toInt()
        val side = min(resolveSize(default, widthMeasureSpec), resolveSize(default, heightMeasureSpec))
        setMeasuredDimension(side, side)
    }

    override fun onDraw(canvas: Canvas) {
        val inset = thumbRadius + paint.strokeWidth / 2
        arcRect.set(inset, inset, width - inset, height - inset)
        val sweep = SWEEP * (progress - minProgress) / (maxProgress - minProgress)
        paint.style = Paint.Style.STROKE
        paint.color = TRACK_COLOR
        canvas.drawArc(arcRect, START, SWEEP, false, paint)
        paint.color = mSwipedColor
        canvas.drawArc(arcRect, START, sweep, false, paint)
        val angle = Math.toRadians((START + sweep).toDouble())
        val x = arcRect.centerX() + arcRect.width() / 2 * cos(angle).toFloat()
        val y = arcRect.centerY() + arcRect.height() / 2 * sin(angle).toFloat()
        paint.style = Paint.Style.FILL
        paint.color = if (mClosed) TRACK_COLOR else 0xFFFFFFFF.toInt()
        canvas.drawCircle(x, y, thumbRadius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2 * density
        paint.color = mSwipedColor
        canvas.drawCircle(x, y, thumbRadius, paint)
        paint.strokeWidth = ringWidth
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val radius = arcRect.width() / 2
                val distance = hypot(event.x - arcRect.centerX(), event.y - arcRect.centerY())
                if (abs(distance - radius) > thumbRadius * 2) return false
                dragging = true
                progressAtDown = progress
                parent?.requestDisallowInterceptTouchEvent(true)
                track(event)
            }
            MotionEvent.ACTION_MOVE -> if (dragging) track(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                if (progress != progressAtDown) listener?.onChangeEnd(minProgress, maxProgress, progress)
            }
        }
        return true
    }

    private fun track(event: MotionEvent) {
        val degrees = Math.toDegrees(
            atan2((event.y - arcRect.centerY()).toDouble(), (event.x - arcRect.centerX()).toDouble())
        ).toFloat()
        val along = ((degrees - START) % 360 + 360) % 360
        val fraction = if (along <= SWEEP) along / SWEEP
        // In the gap: stay at the end nearer the current value instead of jumping across.
        else if (progress - minProgress > (maxProgress - minProgress) / 2) 1f else 0f
        val value = minProgress + (fraction * (maxProgress - minProgress)).roundToInt()
        if (value != progress) {
            progress = value
            listener?.onChange(minProgress, maxProgress, progress)
        }
    }

    interface OnCirqueProgressChangeListener {
        fun onChange(minProgress: Int, maxProgress: Int, progress: Int)
        fun onChangeEnd(minProgress: Int, maxProgress: Int, progress: Int)
    }

    private companion object {
        const val START = 180f
        const val SWEEP = 270f
        const val TRACK_COLOR = -0x111112
    }
}
