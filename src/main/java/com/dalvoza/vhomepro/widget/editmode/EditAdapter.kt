package com.dalvoza.vhomepro.widget.editmode

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * Adapter with an edit mode: each row gets a pre-delete button that reveals its delete button and
 * a handle that drag-sorts the rows. Deleting and sorting change mList itself, the caller's list.
 */
abstract class EditAdapter<T>(protected val mContext: Context, protected val mList: List<T>) :
    RecyclerView.Adapter<EditViewHolder>() {
    private var isEdit = false
    private var openPosition = RecyclerView.NO_POSITION
    private var deleteListener: OnItemDeleteListener<T>? = null
    private var recyclerView: RecyclerView? = null

    abstract fun onCreateEditViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder

    abstract fun onBindEditViewHolder(holder: EditViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditViewHolder =
        onCreateEditViewHolder(parent, viewType)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: EditViewHolder, position: Int) {
        holder.editLayout.setState(isEdit, position == openPosition)
        holder.vPreDelete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) setOpen(pos, pos != openPosition)
        }
        holder.vDelete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) deleteListener?.onDelete(pos, mList[pos])
        }
        holder.vSort.setOnTouchListener { _, event ->
            if (isEdit && event.actionMasked == MotionEvent.ACTION_DOWN) {
                (recyclerView as? EditRecyclerView)?.startDrag(holder)
            }
            false
        }
        onBindEditViewHolder(holder, position)
    }

    override fun getItemCount(): Int = mList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEdit(edit: Boolean) {
        isEdit = edit
        openPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    fun deleteItem(pos: Int) {
        (mList as MutableList<T>).removeAt(pos)
        openPosition = RecyclerView.NO_POSITION
        notifyItemRemoved(pos)
        notifyItemRangeChanged(pos, mList.size - pos)
    }

    fun setDeleteListener(listener: OnItemDeleteListener<T>) {
        deleteListener = listener
    }

    /** Shows (open) or hides the delete button of one row; at most one row is open. */
    internal fun setOpen(pos: Int, open: Boolean) {
        val old = openPosition
        openPosition = if (open) pos else RecyclerView.NO_POSITION
        if (old != RecyclerView.NO_POSITION && old != openPosition) notifyItemChanged(old)
        if (pos != old || !open) notifyItemChanged(pos)
    }

    internal fun moveItem(from: Int, to: Int) {
        Collections.swap(mList, from, to)
        openPosition = RecyclerView.NO_POSITION
        notifyItemMoved(from, to)
    }

    interface OnItemDeleteListener<T> {
        fun onDelete(pos: Int, t: T)
    }
}
