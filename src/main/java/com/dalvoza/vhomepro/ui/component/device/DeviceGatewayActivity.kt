/*
 * Shows the sub-devices of one gateway. The gateway's DeviceBean arrives as the "DEVICE_BEAN"
 * extra, the SDK's getGatewayDevices callback supplies the list, and a RecyclerView shows it
 * beside a count of the entries whose networkStatus is 1. bindEvent must run before loadData,
 * because loadData reads mDeviceBean's deviceId. Tapping a row builds a new DeviceBean from that
 * sub-device and opens DeviceDetailActivity, while the edit button passes the gateway's own bean
 * to DeviceEditActivity.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.GatewayDeviceBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.vhomepro.databinding.ActivityDeviceGateWayBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.adapter.GatewayDeviceListAdapter

class DeviceGatewayActivity :BaseActivity(), GatewayDeviceListAdapter.OnItemClick,
    View.OnClickListener {
    lateinit var mActivityDeviceGateWayBinding: ActivityDeviceGateWayBinding

    lateinit var mDeviceBean: DeviceBean
    lateinit var mAdapter: GatewayDeviceListAdapter
    /**
     * Set only when the callback succeeds with non-null data. It is the same list handed to the
     * adapter, so onItemClick's position indexes the row that was tapped.
     */
    lateinit var mGatewayDeviceBeans:List<GatewayDeviceBean>
    /**
     * Reused across loads and cleared before each refill, so repeated loads do not double-count.
     */
    val mActiveDevices=ArrayList<GatewayDeviceBean>()

    override fun initViewBinding() 
        =ActivityDeviceGateWayBinding.inflate(layoutInflater).let{
        mActivityDeviceGateWayBinding=it
        setContentView(it.root)
    }


    override fun bindEvent() {
        // The cast throws if the extra is missing or of another type, so callers must pass a
        // DeviceBean under this key.
        mDeviceBean=intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
        val layoutManager= LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        mAdapter=GatewayDeviceListAdapter(this,this)
        mActivityDeviceGateWayBinding.rvDevice.layoutManager=layoutManager
        mActivityDeviceGateWayBinding.rvDevice.adapter=mAdapter
        mActivityDeviceGateWayBinding.tvGatewayName.text=mDeviceBean.deviceName
        mActivityDeviceGateWayBinding.rlBack.setOnClickListener(this)
        mActivityDeviceGateWayBinding.rlEdit.setOnClickListener(this)
    }

    override fun loadData() {
        SmartHomeSDK.getInstance().deviceManger.getGatewayDevices(mDeviceBean.deviceId,object :ICallBack<List<GatewayDeviceBean>>{
            override fun onSuccess(data: List<GatewayDeviceBean>?) {
                if(data!=null){
                    mGatewayDeviceBeans=data
                    mActiveDevices.clear()
                    mGatewayDeviceBeans.forEach {
                        if(it.networkStatus==1){
                            mActiveDevices.add(it)
                        }
                    }
                    // The count comes from the filtered list, but the adapter gets every entry: 5
                    // devices with 3 at status 1 show 5 rows and a count of 3.
                    mActivityDeviceGateWayBinding.tvGatewayDevices.text="在线设备："+mActiveDevices.size+"个"

                    mAdapter.devices = data!!
                    // A full refresh, since the whole list is replaced.
                    mAdapter.notifyDataSetChanged()

                }

            }
            override fun onFail(throwable: Exception?, info: String?) {

            }

        })
    }

    override fun observeViewModel() {
    }

    override fun onItemClick(position: Int) {
        // Only name, id, pid and categoryCode are carried over and location is blank; every other
        // field keeps DeviceBean's defaults.
        val deviceBean=DeviceBean()
        deviceBean.deviceName=mGatewayDeviceBeans[position].deviceName
        deviceBean.deviceId=mGatewayDeviceBeans[position].deviceId
        deviceBean.location=""
        deviceBean.pid=mGatewayDeviceBeans[position].pid
        deviceBean.categoryCode=mGatewayDeviceBeans[position].categoryCode
        val intent=Intent(this,DeviceDetailActivity().javaClass)
        intent.putExtra("DEVICE_BEAN",deviceBean)
        startActivity(intent)

    }

    override fun onClick(v: View?) {
        if(v==mActivityDeviceGateWayBinding.rlBack){
            finish()
        }else if(v==mActivityDeviceGateWayBinding.rlEdit){
            val intent=Intent(this,DeviceEditActivity().javaClass)
            intent.putExtra("DEVICE_BEAN",mDeviceBean)
            startActivity(intent)
        }
    }
}
