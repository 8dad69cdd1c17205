/*
 * Lets the user pick a wind direction from either a RecyclerView list or a scroll picker, and
 * sends the value back when the user confirms. The Builder sets mOrientation and mMode before
 * display. initView copies both into WindOrientationAdapter, shows the shorter picker list in
 * modes 1 and 2, and scrolls the picker to the stored value. A list tap and the picker listener
 * both write mOrientation, and confirm sends whichever wrote last.
 */
package com.dalvoza.vhomepro.widget.dialog

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.device.adapter.WindOrientationAdapter
import com.dalvoza.vhomepro.widget.numberpicker.ScrollPickerAdapter
import com.dalvoza.vhomepro.widget.numberpicker.ScrollPickerView

/**
 * 风向
 */
class WindOrientationDialog : BaseDialogFragment(),
    WindOrientationAdapter.OnItemClick {
    var mDialogClickListener: BaseDialogFragment.DialogOnClickListener? = null
    /**
     * Eight entries, ending with swing; the list adapter always gets this one, and the picker gets
     * it outside modes 1 and 2.
     */
    var mDates: ArrayList<String> = arrayListOf<String>("1", "2", "3", "4", "5", "6", "7", "摆动")
    /**
     * Six entries, ending with swing, used by the picker in modes 1 and 2.
     */
    var mDates2: ArrayList<String> = arrayListOf<String>("1", "2", "3", "4", "5", "摆动")
    lateinit var mAdapter: WindOrientationAdapter
    /**
     * Stored as a one-based value; the picker mapping and the first scroll below also use 1 for
     * swing.
     */
    var mOrientation = 0
    var mMode = 0

    override fun initView(view: View) {
        setStyle(Gravity.BOTTOM)

        view.findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            mDialogClickListener?.let {
                // The extra key is not the same as the tag passed to onDialogItemClick, so the
                // receiver must read the Int under "dialogTimerTaskDate".
                val data = Intent().putExtra("dialogTimerTaskDate", mOrientation)
                it.onDialogItemClick("dialogWindOrientation", data)
            }
            dismiss()
        }
        val orientationLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mAdapter = WindOrientationAdapter(this)
        mAdapter.mDate = mDates
        // The value and the mode are copied into the adapter only here, when the view is built.
        mAdapter.mOrientation = mOrientation
        mAdapter.mMode = mMode
        view.findViewById<RecyclerView>(R.id.rvDate).apply {
            layoutManager = orientationLayoutManager
            adapter = mAdapter
        }
        // 滑动选择框
        val scrollPickerView01 = view.findViewById<ScrollPickerView>(R.id.orientationSp)
        val data = ArrayList<String>()
        for (i in 0..19) {
            data.add("item: $i")
        }
        // 创建适配器
        val builder = ScrollPickerAdapter.ScrollPickerAdapterBuilder<String>(context)
            // 传入要显示的数据集
            .setDataList(mDates)
            // 设置选中项距离顶部item的个数
            .selectedItemOffset(2)
            // 设置可见的item的个数
            .visibleItemNumber(5)
            // 设置分隔线的颜色
            .setDivideLineColor("#ffffff")
            // 设置选中的View的处理器，用于给选中的View设置点击事件等等
            .setItemViewProvider(null)
            // 滑动过程中的回调
            .setOnScrolledListener {
                view.verticalScrollbarPosition
            }
            // 选中监听
            .setOnScrolledListener { currentItemView ->
                val parseInt = currentItemView?.tag.toString().toInt()
                // In modes 1 and 2 a tag of 7 becomes 1, and in other modes a tag of 9 becomes 1;
                // every other tag is stored unchanged, so tag 4 stores 4.
                mOrientation = if (mMode == 1 || mMode == 2) {
                    if (parseInt == 7) {
                        1 // 摆动
                    } else {
                        parseInt
                    }
                } else {
                    if (parseInt == 9) { // 风向摆动索引为9
                        1
                    } else {
                        parseInt
                    }
                }

            }

        // 制冷或除湿模式使用较短的风向列表
        if (mMode == 1 || mMode == 2) {
            // This list is the last one handed to the builder before build, so the picker shows
            // six entries in modes 1 and 2 and eight otherwise.
            builder.setDataList(mDates2)
        } else {
            builder.setDataList(mDates)
        }
        val adapter = builder.build()

        scrollPickerView01.apply {
            // 初始设置LinearLayoutManager
            layoutManager = LinearLayoutManager(this@WindOrientationDialog.context)
            // 设置adapter
            setAdapter(adapter)
            // Example: mOrientation 1 in mode 2 gives mDates2.size, which is 6; mOrientation 4 in
            // mode 0 gives 3.
            var scrollToPosition = if (mOrientation == 1) {
                if (mMode == 1 || mMode == 2) {
                    mDates2.size // 摆动
                } else {
                    mDates.size // 摆动
                }
            } else {
                mOrientation - 1
            }
            // The default mOrientation of 0 would give -1, so it is raised to 0.
            if (scrollToPosition < 0) {
                scrollToPosition = 0
            }
            post {
                // post delays the scroll until after this apply block has set the adapter; for
                // mOrientation 4 in mode 0 the target is 3 + 3 = 6.
                this.scrollToPosition(scrollToPosition + 3)
            }
        }
    }


    class Builder() {
        var dialog = WindOrientationDialog()

        /**
         * Takes the one-based value in the same form as mOrientation, including 1 for swing.
         */
        fun setChoose(date: Int): Builder {
            dialog.mOrientation = date
            return this
        }

        fun setClickCallback(dialogOnClickListener: BaseDialogFragment.DialogOnClickListener): Builder {
            dialog.mDialogClickListener = dialogOnClickListener
            return this
        }

        fun setMode(mode: Int): Builder {
            dialog.mMode = mode
            return this
        }


        fun create(): WindOrientationDialog {
            return dialog
        }
    }

    companion object {
        fun build(): Builder {
            return Builder()
        }
    }

    override fun onItemClick(position: Int) {

        // A tap in the list stores the one-based value the adapter ticks.
        mOrientation = position + 1
        // Redraws every row after a tap; mAdapter.mOrientation still holds the value copied in
        // initView.
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_wind_orientation
    }


}
