package com.dalvoza.vhomepro.widget.numberpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical picker over a ScrollPickerAdapter: shows visibleItemNumber rows, snaps a row into the
 * selected slot (selectedItemOffset rows from the top) between two divide lines, highlights it,
 * and reports it to the adapter's listener when scrolling stops.
 */
class ScrollPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    internal var itemHeight = (44 * resources.displayMetrics.density).toInt()
    private val linePaint = Paint().apply { strokeWidth = resources.displayMetrics.density }

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    private fun picker() = adapter as? ScrollPickerAdapter<*>

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val visible = picker()?.visibleItemNumber ?: return super.onMeasure(widthSpec, heightSpec)
        val height = if (MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY) {
            itemHeight = MeasureSpec.getSize(heightSpec) / visible
            MeasureSpec.getSize(heightSpec)
        } else itemHeight * visible
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        highlight()
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) return
        val first = (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val top = findViewHolderForAdapterPosition(first)?.itemView?.top ?: return
        when {
            top == 0 -> picker()?.onSelected(highlight())
            -top > itemHeight / 2 -> smoothScrollBy(0, itemHeight + top)
            else -> smoothScrollBy(0, top)
        }
    }

    /** Marks the row nearest the selected slot as selected and returns it. */
    private fun highlight(): View? {
        val picker = picker() ?: return null
        val slotCenter = picker.selectedItemOffset * itemHeight + itemHeight / 2
        var nearest: View? = null
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = Math.abs((child.top + child.bottom) / 2 - slotCenter)
            if (distance < itemHeight / 2 || (distance == itemHeight / 2 && nearest == null)) nearest = child
        }
        for (i in 0 until childCount) getChildAt(i).let { picker.updateView(it, it === nearest) }
        return nearest
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        highlight()
    }

    override fun draw(c: Canvas) {
        super.draw(c)
        val picker = picker() ?: return
        linePaint.color = picker.divideLineColor
        val top = (picker.selectedItemOffset * itemHeight).toFloat()
        c.drawLine(0f, top, width.toFloat(), top, linePaint)
        c.drawLine(0f, top + itemHeight, width.toFloat(), top + itemHeight, linePaint)
    }
}
