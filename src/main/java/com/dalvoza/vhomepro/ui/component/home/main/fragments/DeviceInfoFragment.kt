/*
 * Shows the devices in a two-column grid. Tapping a device's switch sends a toggle command, and
 * tapping anywhere else on the item opens a gateway or device detail screen. When drag is enabled,
 * a long press lets the user reorder the grid. One deviceList instance is passed to DeviceAdapter,
 * reordered in place while dragging, saved through the SDK device manager, and stored in or
 * restored from the instance-state bundle. Between onCreateView and onDestroyView the fragment is
 * registered as an SDK status listener, so pushed updates change the matching beans and refresh
 * the adapter.
 */
package com.dalvoza.vhomepro.ui.component.home.main.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.MqBean_rv
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.FragmentDeviceBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.device.DeviceDetailActivity
import com.dalvoza.vhomepro.ui.component.device.DeviceGatewayActivity
import com.dalvoza.vhomepro.ui.component.home.main.adapter.DeviceAdapter
import com.dalvoza.vhomepro.utils.DeviceUtil
import java.io.Serializable
import java.util.Collections

class DeviceInfoFragment : BaseFragment<FragmentDeviceBinding>,
    DevicesStatuChangeListener {

    private val TAG = javaClass.simpleName

    /**
     * Controls whether bindEvent attaches the ItemTouchHelper. onCreateView may replace it from
     * saved state before calling super.onCreateView.
     */
    private var isCanDrag: Boolean
    /**
     * Declared val, so a restore clears and refills this same instance instead of replacing it,
     * and the list handed to DeviceAdapter is the one that drag and status updates change.
     */
    private val deviceList: ArrayList<DeviceBean>
    private var touchHelper: ItemTouchHelper? = null

    constructor(isCanDrag: Boolean, deviceList: ArrayList<DeviceBean>) : super() {
        this.isCanDrag = isCanDrag
        this.deviceList = deviceList
    }

    constructor(deviceList: ArrayList<DeviceBean>) : this(false, deviceList)

    /**
     * The no-argument form is the one the framework uses to recreate a fragment, so it starts
     * empty and non-draggable and relies on onCreateView to restore both values from the bundle.
     */
    constructor() : this(false, ArrayList<DeviceBean>())

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentDeviceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun bindEvent() {
        binding?.recyclerView?.layoutManager = GridLayoutManager(context,2)
        deviceAdapter = DeviceAdapter(object : DeviceAdapter.DeviceOnClickListener {
            override fun onItemClick(view: View, deviceBean: DeviceBean) {
                if(R.id.ivDeviceSwitch == view.id){
                    // Inverts the current state: "1" becomes "0", and any other value, including
                    // null, becomes "1".
                    var button = if("1"==deviceBean.button){"0"}else{"1"}
                    // The local bean is not changed here. Its button field is updated only when a
                    // status push with code "1" arrives in OnDeviceStatuChange.
                    SmartHomeSDK.getInstance().sendControlData(deviceBean.deviceId,"1",button.toInt())
                }else{
                    if (DeviceUtil.getDeviceType(
                            deviceBean.categoryCode,
                            deviceBean.pid
                        ) == "gateWay") {
                        //如果是网关，跳转到网关详情
                        val intent = Intent(activity, DeviceGatewayActivity::class.java)
                        // The cast requires DeviceBean to implement Serializable, otherwise it
                        // throws ClassCastException. The key must match the one the target
                        // activity reads.
                        intent.putExtra("DEVICE_BEAN",deviceBean as Serializable)
                        startActivity(intent)
                    } else {
                        val intent = Intent(activity, DeviceDetailActivity::class.java)
                        intent.putExtra("DEVICE_BEAN",deviceBean as Serializable)
                        startActivity(intent)
                    }

                }
            }
        }, this.deviceList)
        binding?.recyclerView?.adapter = deviceAdapter

        if (isCanDrag) {
            touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
                //设置拖动的方向,即itemTouchHelper.ACTION_STATE_DRAG(同一设备的拖动)
                //上下左右拖动的item
                override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder):Int {

                    //方向判断
                    val layoutManager = recyclerView.layoutManager
                    //表格/网格布局 四个方向
                    return if (layoutManager is GridLayoutManager) {
                        // A grid can drag in four directions and a linear list only vertically.
                        // Any other layout manager returns 0, which disables dragging, and swipe
                        // flags are always 0.
                        val dragFlag =
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                        val swipeFlag = 0//不能侧滑删除
                        makeMovementFlags(dragFlag, swipeFlag)
                    } else if (layoutManager is LinearLayoutManager) {
                        //线性布局 两个方向
                        val dragFlag =
                            ItemTouchHelper.UP or ItemTouchHelper.DOWN
                        val swipeFlag = 0//不能侧滑删除
                        makeMovementFlags(dragFlag, swipeFlag)
                    } else {
                        0
                    }
                }

                //是否支持长按item拖动
                override fun isLongPressDragEnabled(): Boolean {
                    // Dragging starts on a long press of the whole item, so no separate handle is
                    // needed.
                    return true
                }

                //拖动时交换数据并保存顺序
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    //获取originalPosition和targetPosition,进行数据交换
                    val originalPosition = viewHolder.adapterPosition
                    val targetPosition = target.adapterPosition
                    //交换数据
                    if (originalPosition < targetPosition) {
                        //向下拖
                        //循环换位
                        for (i in originalPosition until targetPosition) {
                            // Adjacent swaps shift the item while keeping the others in order. For
                            // [A,B,C,D] dragged from 0 to 2, the first swap gives B,A,C,D and the
                            // second gives B,C,A,D. A single swap(0,2) would give C,B,A,D.
                            Collections.swap(deviceList, i, i + 1)
                        }
                    } else {
                        //向上拖
                        for (i in originalPosition downTo targetPosition + 1) {
                            Collections.swap(deviceList, i, i - 1)
                        }
                    }

                    // Runs on every onMove step, so the stored order follows each intermediate
                    // position during a drag, not only the drop.
                    SmartHomeSDK.getInstance().deviceManger.saveDeviceList(deviceList)

                    //交换位置
                    deviceAdapter.notifyItemMoved(originalPosition, targetPosition)
                    // Returning true tells ItemTouchHelper the move was applied, so it keeps
                    // tracking the item from targetPosition.
                    return true
                }
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
                //拖动改变item显示
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                        //拖动时对item进行处理
                        //半透明
                        if (activity != null) {
                            // Dims the dragged item and gives a short vibration. clearView
                            // restores full opacity when the drag ends.
                            viewHolder!!.itemView.alpha = 0.5f
                            //震动提示
                            val vibrator = activity!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            vibrator.vibrate(70)
                        }
                    }
                    super.onSelectedChanged(viewHolder, actionState)
                }

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    //恢复item
                    viewHolder.itemView.alpha = 1f
                }
            })
            // Attached only when isCanDrag is true, so a non-draggable fragment ignores long
            // presses.
            touchHelper!!.attachToRecyclerView(binding?.recyclerView)

        }
    }

    override fun observeViewModel() {

    }

    override fun loadData() {
    }

    /**
     * Assigned only in bindEvent. onMove and OnDeviceStatuChange both notify it after changing
     * deviceList.
     */
    private lateinit var deviceAdapter: DeviceAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            // Falls back to the constructor value when the key is absent.
            isCanDrag = savedInstanceState.getBoolean("IS_CAN_DRAG", isCanDrag)
            @Suppress("UNCHECKED_CAST")
            val savedList = savedInstanceState.getSerializable("DEVICE_LIST") as? ArrayList<DeviceBean>
            // The identity check matters because clearing the list and then adding from that same
            // instance would leave it empty.
            if (savedList != null && savedList !== deviceList) {
                deviceList.clear()
                deviceList.addAll(savedList)
            }
        }
        // Paired with removeListener in onDestroyView, so callbacks stop once the view is gone.
        SmartHomeSDK.getInstance().listenerManager.addListener(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("IS_CAN_DRAG", isCanDrag)
        // Saves the current order, including any drag changes, so a recreated fragment restores it
        // through onCreateView.
        outState.putSerializable("DEVICE_LIST", deviceList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SmartHomeSDK.getInstance().listenerManager.removeListener(this)

    }


    /**
     * 设备状态监听
     */
    override fun OnDeviceStatuChange(paylaod: MqBean_rv?) {
        Lg.d(TAG, "OnDeviceStatuChange:$paylaod")
        // Every device with a matching deviceId is updated, and the adapter is refreshed once per
        // match.
        if (deviceList.isNotEmpty()) {
            for (deviceBean in deviceList) {
                // A null message or payload matches nothing and is skipped.
                if (paylaod?.payload != null && paylaod.payload.deviceId == deviceBean.deviceId) {
                    // For this cmd, only networkStatus changes, set to 1 when join is true and 0
                    // otherwise. Any other cmd is read as a list of status entries.
                    if (paylaod.cmd == 0x0106) {
                        deviceBean.networkStatus = if (paylaod.payload.join) 1 else 0
                    } else {
                        val status_rv = paylaod.payload.status
                        for (statusBean in status_rv) {
                            if (statusBean.code == "1") {
                                // Only the entry with code "1" sets button. Its value is cast to
                                // Double, so 1.0 becomes "1", which matches the toggle test in the
                                // click handler.
                                deviceBean.button = (statusBean.value as Double).toInt().toString() + ""
                            }
                        }
                    }

                    //更新UI
                    deviceAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
