/*
 * Draws a barcode scanning overlay on top of the camera preview each time the view is drawn. It
 * first puts white corner brackets on the framing rectangle and dims everything outside it. It
 * then either draws the result bitmap inside the frame, or animates a gradient scan line and marks
 * candidate result points. In the scan-line case it schedules a redraw of just the frame area 16
 * ms later, so the animation keeps itself going until a result bitmap appears. The line offset and
 * the two point lists carry over from one draw to the next.
 */
package com.dalvoza.vhomepro.widget.qrscan

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.ViewfinderView
import com.dalvoza.vhomepro.R
import java.util.ArrayList

/**
 * 扫描区增加动态效果。
 */
class QrScanView : ViewfinderView {

    /** 取景框四个角的边长（15dp）  */
    private val screenRate: Int

    /** 横线现在的位置  */
    private var laserLinePosition = 0

    /**
     * Built again on every animated draw from the current line offset, and assigned before it is
     * used in that branch.
     */
    private lateinit var linearGradient: LinearGradient

    /**
     * 上下移动的横线颜色
     */
    private var colors = intArrayOf()

    /**
     * 扫描线颜色渐变比例
     */
    var position = floatArrayOf(0f, 0.5f, 1.0f)

    /**
     * Only the two-argument constructor exists, so the view can only be created from XML
     * inflation, not directly in code.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        // The gradient colours are 0 (fully transparent) at both ends with blue in the middle, so
        // the scan line fades out towards its edges.
        colors = intArrayOf(
            0,
            ContextCompat.getColor(context, R.color.color_0095FF),
            0
        )
        val density: Float = context.resources.displayMetrics.density
        // The corner length is scaled by density; at density 3.0 it is 45 px.
        screenRate = (15 * density).toInt()
    }


    override fun onDraw(canvas: Canvas?) {
        // refreshSizes updates the framing rectangles from the camera preview; until both exist,
        // nothing is drawn at all.
        refreshSizes()
        val previewFramingRect: Rect? = cameraPreview?.previewFramingRect

        if (framingRect == null || previewFramingRect == null) return
        // Copying into local vals gives non-null values for the rest of the method.
        val frame: Rect = framingRect
        val previewFrame: Rect = previewFramingRect
        val width = width
        val height = height

        // Each corner is two overlapping bars. For example, with frame.left = 100 and screenRate =
        // 45, the top-left horizontal bar spans x 100..145 and is FRAME_CORNER_THICK pixels tall.
        paint.color = ContextCompat.getColor(context, R.color.white)
        /**
         * 绘制取景框4个角
         */
        // 左上角
        canvas?.drawRect(
            frame.left.toFloat(), frame.top.toFloat(), (frame.left + screenRate).toFloat(),
            (frame.top + FRAME_CORNER_THICK).toFloat(), paint
        )
        canvas?.drawRect(
            frame.left.toFloat(), frame.top.toFloat(), (frame.left + FRAME_CORNER_THICK).toFloat(),
            (frame.top + screenRate).toFloat(), paint
        )
        // 右上角
        canvas?.drawRect(
            (frame.right - screenRate).toFloat(), frame.top.toFloat(), frame.right.toFloat(),
            (frame.top + FRAME_CORNER_THICK).toFloat(), paint
        )
        canvas?.drawRect(
            (frame.right - FRAME_CORNER_THICK).toFloat(), frame.top.toFloat(),
            frame.right.toFloat(), (frame.top + screenRate).toFloat(), paint
        )
        // 左下角
        canvas?.drawRect(
            frame.left.toFloat(), (frame.bottom - FRAME_CORNER_THICK).toFloat(),
            (frame.left + screenRate).toFloat(), frame.bottom.toFloat(), paint
        )
        canvas?.drawRect(
            frame.left.toFloat(), (frame.bottom - screenRate).toFloat(),
            (frame.left + FRAME_CORNER_THICK).toFloat(), frame.bottom.toFloat(), paint
        )
        // 右下角
        canvas?.drawRect(
            (frame.right - screenRate).toFloat(), (frame.bottom - FRAME_CORNER_THICK).toFloat(),
            frame.right.toFloat(), frame.bottom.toFloat(), paint
        )
        canvas?.drawRect(
            (frame.right - FRAME_CORNER_THICK).toFloat(),
            (frame.bottom - screenRate).toFloat(), frame.right.toFloat(), frame.bottom.toFloat(),
            paint
        )


        // The four mask rectangles tile the area outside the frame without overlap: the top and
        // bottom strips span the full width, while the left and right strips cover only the
        // frame's height.
        paint.color = if (resultBitmap != null) resultColor else maskColor
        /**
         * 绘制取景框外的暗灰色的表面，分四个区域绘制
         *
         * 取景框外的背景
         * -----------------
         * |---------------|
         * |-  |canvas_rect|-|
         * |---------------|
         * -----------------
         */
        // 上
        canvas?.drawRect(0f, 0f, width.toFloat(), frame.top.toFloat(), paint)
        // 左
        canvas?.drawRect(
            0f, frame.top.toFloat(), frame.left.toFloat(),
            frame.bottom.toFloat(), paint
        )
        // 右
        canvas?.drawRect(
            frame.right.toFloat(), frame.top.toFloat(), width.toFloat(),
            frame.bottom.toFloat(), paint
        )
        // 下
        canvas?.drawRect(
            0f, frame.bottom.toFloat(), width.toFloat(), height.toFloat(),
            paint
        )

        // No redraw is scheduled in this branch, so the scan animation stops while a result bitmap
        // is shown.
        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.alpha = ViewfinderView.CURRENT_POINT_OPACITY
            canvas?.drawBitmap(resultBitmap, null, frame, paint)
        } else {
            // 画扫描线，每次移动 8像素
            laserLinePosition += 8
            // With a frame 600 px tall, the offset steps 8, 16, …, 592, and then 600 wraps back to
            // 0.
            if (laserLinePosition >= frame.height()) {
                laserLinePosition = 0
            }
            // 画线性渐变
            linearGradient = LinearGradient(
                (frame.left + LINE_WIDTH).toFloat(),
                (frame.top + laserLinePosition).toFloat(),
                (frame.right - LINE_WIDTH).toFloat(),
                (frame.top + 10 + laserLinePosition).toFloat(),
                colors,
                position,
                Shader.TileMode.CLAMP
            )
            // The shader overrides the paint colour, so it must be cleared right after this
            // rectangle; otherwise the next draw's corners and mask would be painted with the
            // gradient.
            paint.shader = linearGradient
            canvas?.drawRect(
                (frame.left + LINE_WIDTH).toFloat(),
                (frame.top + laserLinePosition).toFloat(),
                (frame.right - LINE_WIDTH).toFloat(),
                (frame.top + 10 + laserLinePosition).toFloat(),
                paint
            )
            // 将线性渐变还原
            paint.shader = null

            // 下面这几行代码是扫描框上的识别点
            val scaleX = frame.width().toFloat() / previewFrame.width()
            // These scales map points from preview coordinates into view coordinates. A frame 600
            // px wide over a 300 px preview frame gives scale 2, so x = 50 is drawn at frame.left
            // + 100.
            val scaleY = frame.height().toFloat() / previewFrame.height()
            // Both lists are captured before they are swapped below, so this draw still shows the
            // previous round's points.
            val currentPossible = possibleResultPoints
            val currentLast = lastPossibleResultPoints
            val frameLeft = frame.left
            val frameTop = frame.top
            if (currentPossible.isEmpty()) {
                // With no new points, the old list is dropped, and those faint points disappear on
                // the next draw.
                lastPossibleResultPoints = ArrayList<ResultPoint>(20)
            } else {
                // New points become the "last" list, and points gathered after this draw start in
                // a fresh empty list.
                possibleResultPoints = ArrayList<ResultPoint>(5)
                lastPossibleResultPoints = currentPossible
                paint.alpha = ViewfinderView.CURRENT_POINT_OPACITY
                paint.color = resultPointColor
                for (point in currentPossible) {
                    canvas?.drawCircle(
                        ((point.x * scaleX).toInt() + frameLeft).toFloat(),
                        ((point.y * scaleY).toInt() + frameTop).toFloat(),
                        6.0f,
                        paint
                    )
                }
            }
            // 上一轮的点以半透明画出
            if (currentLast != null) {
                paint.alpha = 80
                paint.color = resultPointColor
                // Earlier points are drawn at half the radius of current ones.
                for (point in currentLast) {
                    canvas?.drawCircle(
                        ((point.x * scaleX).toInt() + frameLeft).toFloat(),
                        ((point.y * scaleY).toInt() + frameTop).toFloat(),
                        3.0f,
                        paint
                    )
                }
            }
            // 只对取景框区域重绘，提高性能
            postInvalidateDelayed(
                ANIMATION_DELAY,
                frame.left,
                frame.top,
                frame.right,
                frame.bottom
            )
        }

    }

    companion object {
        /**
         * 动画延迟刷新的间隔
         */
        private const val ANIMATION_DELAY = 16L
        /**
         * This thickness is in raw pixels and is not scaled by density, unlike screenRate.
         */
        private const val FRAME_CORNER_THICK = 2 * 2

        private const val LINE_WIDTH = 1 // 扫描线左右两端的内缩距离
    }
}
