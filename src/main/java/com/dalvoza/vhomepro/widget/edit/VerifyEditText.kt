package com.dalvoza.vhomepro.widget.edit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.min

/**
 * SMS code entry drawn as a row of cells, one digit each. Filling the last cell reports the code
 * to the complete listener; deleting a digit calls the clear listener.
 */
class VerifyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {
    private val cellCount = 6
    private val density = resources.displayMetrics.density
    private val cellGap = 10 * density
    private val cellRect = RectF()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var inputCompleteListener: ((VerifyEditText, String?) -> Unit)? = null
    private var clearTextListener: (() -> Unit)? = null
    private var lastLength = 0

    val content: String
        get() = text?.toString() ?: ""

    init {
        background = null
        isCursorVisible = false
        isLongClickable = false
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(cellCount))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                if (length < lastLength) clearTextListener?.invoke()
                lastLength = length
                if (length == cellCount) inputCompleteListener?.invoke(this@VerifyEditText, content)
                invalidate()
            }
        })
    }

    fun setInputCompleteListener(listener: (VerifyEditText, String?) -> Unit) {
        inputCompleteListener = listener
    }

    fun setClearTextListener(listener: () -> Unit) {
        clearTextListener = listener
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The caret always stays after the last digit.
        val end = text?.length
        if (end != null && (selStart != end || selEnd != end)) setSelection(end)
        else super.onSelectionChanged(selStart, selEnd)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val desired = (cellCount * 48 * density + cellGap * (cellCount - 1)).toInt() + paddingLeft + paddingRight
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) measuredWidth
        else resolveSize(desired, widthMeasureSpec)
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) measuredHeight
        else (min(cellWidth(width), 52 * density) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(width, height)
    }

    private fun cellWidth(width: Int) =
        (width - paddingLeft - paddingRight - cellGap * (cellCount - 1)) / cellCount

    override fun onDraw(canvas: Canvas) {
        val cellWidth = cellWidth(width)
        val side = min(cellWidth, (height - paddingTop - paddingBottom).toFloat())
        val top = paddingTop + (height - paddingTop - paddingBottom - side) / 2
        val code = content
        charPaint.textSize = textSize
        charPaint.color = currentTextColor
        val baseline = top + side / 2 - (charPaint.descent() + charPaint.ascent()) / 2
        for (i in 0 until cellCount) {
            val left = paddingLeft + i * (cellWidth + cellGap) + (cellWidth - side) / 2
            cellRect.set(left, top, left + side, top + side)
            boxPaint.color = if (i == code.length && isFocused) ACTIVE_COLOR else BOX_COLOR
            canvas.drawRoundRect(cellRect, 4 * density, 4 * density, boxPaint)
            if (i < code.length) canvas.drawText(code, i, i + 1, cellRect.centerX(), baseline, charPaint)
        }
    }

    private companion object {
        const val ACTIVE_COLOR = -0xff6a01
        const val BOX_COLOR = -0x282829
    }
}
