package com.dalvoza.vhomepro.widget.editmode

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * Row that lays its children out left to right in order, centred vertically; children whose
 * width is match_parent share the space the others leave. The parts are shown by state: edit
 * mode shows the pre-delete button and the drag handle, an open row shows the delete button in
 * place of the handle.
 */
class EditLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {
    private var preDelete: View? = null
    private var delete: View? = null
    private var sort: View? = null

    internal fun setParts(preDelete: View, delete: View, sort: View) {
        this.preDelete = preDelete
        this.delete = delete
        this.sort = sort
    }

    internal fun setState(edit: Boolean, open: Boolean) {
        preDelete?.visibility = if (edit) VISIBLE else GONE
        sort?.visibility = if (edit && !open) VISIBLE else GONE
        delete?.visibility = if (open) VISIBLE else GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val visible = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != GONE }
        val (fill, fixed) = visible.partition { it.layoutParams.width == LayoutParams.MATCH_PARENT }
        var used = paddingLeft + paddingRight
        var height = 0
        for (child in fixed) {
            measureChildWithMargins(child, widthMeasureSpec, used, heightMeasureSpec, 0)
            used += child.measuredWidth + child.horizontalMargins()
            height = max(height, child.measuredHeight + child.verticalMargins())
        }
        if (fill.isNotEmpty()) {
            val share = max(0, width - used) / fill.size
            for (child in fill) {
                val lp = child.layoutParams as MarginLayoutParams
                child.measure(
                    MeasureSpec.makeMeasureSpec(max(0, share - child.horizontalMargins()), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + child.verticalMargins(), lp.height)
                )
                height = max(height, child.measuredHeight + child.verticalMargins())
            }
        }
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(max(height + paddingTop + paddingBottom, suggestedMinimumHeight), heightMeasureSpec)
        )
        // Children whose height is match_parent take the row's final height.
        for (child in visible) {
            if (child.layoutParams.height == LayoutParams.MATCH_PARENT) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(child.measuredWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(
                        max(0, measuredHeight - paddingTop - paddingBottom - child.verticalMargins()), MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val innerHeight = b - t - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val y = paddingTop + lp.topMargin + (innerHeight - child.verticalMargins() - child.measuredHeight) / 2
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
    }

    private fun View.horizontalMargins() = (layoutParams as MarginLayoutParams).let { it.leftMargin + it.rightMargin }

    private fun View.verticalMargins() = (layoutParams as MarginLayoutParams).let { it.topMargin + it.bottomMargin }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams
}
