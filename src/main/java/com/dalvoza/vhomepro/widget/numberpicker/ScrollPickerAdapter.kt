package com.dalvoza.vhomepro.widget.numberpicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.vhomepro.databinding.ScrollPickerDefaultItemLayoutBinding

/**
 * Rows for a ScrollPickerView: selectedItemOffset empty rows above the data and enough below it
 * that the first and last item can reach the selected row. Each row's tag is its adapter
 * position, padding included.
 */
class ScrollPickerAdapter<T> private constructor() : RecyclerView.Adapter<ScrollPickerAdapter.PickerHolder>() {
    private var dataList: List<T> = emptyList()
    internal var selectedItemOffset = 1
    internal var visibleItemNumber = 3
    internal var divideLineColor = Color.parseColor("#E5E5E5")
    private var viewProvider: IViewProvider<T> = DefaultItemViewProvider()
    private var onScrolledListener: ((View?) -> Unit)? = null

    override fun getItemCount(): Int = dataList.size + visibleItemNumber - 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickerHolder {
        val view = viewProvider.onCreateView(parent)
        (parent as? ScrollPickerView)?.let {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, it.itemHeight)
        }
        return PickerHolder(view)
    }

    override fun onBindViewHolder(holder: PickerHolder, position: Int) {
        val index = position - selectedItemOffset
        val item = dataList.getOrNull(index)
        holder.itemView.tag = position
        holder.itemView.visibility = if (index in dataList.indices) View.VISIBLE else View.INVISIBLE
        viewProvider.onBindView(holder.itemView, item)
        viewProvider.updateView(holder.itemView, false)
    }

    internal fun updateView(itemView: View, isSelected: Boolean) = viewProvider.updateView(itemView, isSelected)

    internal fun onSelected(itemView: View?) {
        onScrolledListener?.invoke(itemView)
    }

    class PickerHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /** Creates, fills and highlights the row views; itemData is null for the padding rows. */
    interface IViewProvider<T> {
        fun onCreateView(parent: ViewGroup): View
        fun onBindView(view: View, itemData: T?)
        fun updateView(itemView: View, isSelected: Boolean)
    }

    private class DefaultItemViewProvider<T> : IViewProvider<T> {
        override fun onCreateView(parent: ViewGroup): View =
            ScrollPickerDefaultItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

        override fun onBindView(view: View, itemData: T?) {
            ScrollPickerDefaultItemLayoutBinding.bind(view).tvContent.text = itemData?.toString() ?: ""
        }

        override fun updateView(itemView: View, isSelected: Boolean) {
            ScrollPickerDefaultItemLayoutBinding.bind(itemView).tvContent
                .setTextColor(if (isSelected) Color.parseColor("#0095FF") else Color.parseColor("#999999"))
        }
    }

    class ScrollPickerAdapterBuilder<T>(@Suppress("UNUSED_PARAMETER") context: Context?) {
        private val adapter = ScrollPickerAdapter<T>()

        fun setDataList(list: List<T>) = apply { adapter.dataList = list }

        fun selectedItemOffset(offset: Int) = apply { adapter.selectedItemOffset = offset }

        fun visibleItemNumber(number: Int) = apply { adapter.visibleItemNumber = number }

        fun setDivideLineColor(color: String) = apply { adapter.divideLineColor = Color.parseColor(color) }

        fun setItemViewProvider(provider: IViewProvider<T>?) = apply {
            adapter.viewProvider = provider ?: DefaultItemViewProvider()
        }

        fun setOnScrolledListener(listener: (View?) -> Unit) = apply { adapter.onScrolledListener = listener }

        fun build(): ScrollPickerAdapter<T> = adapter
    }
}
