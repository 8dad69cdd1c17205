package com.dalvoza.vhomepro.widget.editmode

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * RecyclerView for an EditAdapter: rows are drag-sorted by their handle, and a horizontal swipe on
 * a row reveals (to the left) or hides (to the right) its delete button.
 */
class EditRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        override fun isLongPressDragEnabled(): Boolean = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            if (from == NO_POSITION || to == NO_POSITION) return false
            editAdapter()?.moveItem(from, to)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {}

        @SuppressLint("NotifyDataSetChanged")
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // Rebind so each row's listeners see its new position.
            recyclerView.post { recyclerView.adapter?.notifyDataSetChanged() }
        }
    })

    init {
        touchHelper.attachToRecyclerView(this)
    }

    private fun editAdapter() = adapter as? EditAdapter<*>

    internal fun startDrag(holder: ViewHolder) {
        touchHelper.startDrag(holder)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (super.onInterceptTouchEvent(e)) return true
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                swiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (!swiping && abs(dx) > touchSlop && abs(dx) > 2 * abs(e.y - downY)) {
                    val child = findChildViewUnder(downX, downY) ?: return false
                    val pos = getChildAdapterPosition(child)
                    if (pos == NO_POSITION) return false
                    swiping = true
                    editAdapter()?.setOpen(pos, dx < 0)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (!swiping) return super.onTouchEvent(e)
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) swiping = false
        return true
    }
}
