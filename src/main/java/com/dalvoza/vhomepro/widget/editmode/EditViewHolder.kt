package com.dalvoza.vhomepro.widget.editmode

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of an EditAdapter; subclasses name the row's parts: the EditLayout, the content, the
 * pre-delete button shown in edit mode, the delete button it reveals, and the drag handle.
 */
abstract class EditViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val editLayout: EditLayout = setEditLayout(itemView)
    val vContent: View = setContent(itemView)
    val vPreDelete: View = setPreDelete(itemView)
    val vDelete: View = setDelete(itemView)
    val vSort: View = setSort(itemView)

    init {
        editLayout.setParts(vPreDelete, vDelete, vSort)
    }

    abstract fun setEditLayout(itemView: View): EditLayout

    abstract fun setContent(itemView: View): View

    abstract fun setPreDelete(itemView: View): View

    abstract fun setDelete(itemView: View): View

    abstract fun setSort(itemView: View): View
}
