/*
 * Shows the devices that support multi-control in a vertical list, filtered by the selected room.
 * setData fills mSupportMulti and hands it to the adapter, so bindEvent must run first to create
 * mAdapter. Tapping a row opens MultiDeviceFunctionActivity with that device's identifiers, the
 * stored device info and the scene button read from the host intent. If that activity returns data
 * carrying "resultExtra", the data is passed on as the host activity's result and the host
 * finishes.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.vhomepro.databinding.FragmentSceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.device.MultiDeviceFunctionActivity
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneDeviceListAdapter
import java.io.Serializable

class MultiDeviceListFragment: BaseFragment<FragmentSceneDeviceListBinding>(), SceneDeviceListAdapter.OnItemClick {
    private lateinit var mFragmentSceneDeviceListBinding: FragmentSceneDeviceListBinding
    /**
     * Rebuilt by each setData call; onItemClick reads it by adapter position, so it must stay the
     * list the adapter shows.
     */
    var mSupportMulti = ArrayList<DeviceBean>()
    lateinit var mAdapter: SceneDeviceListAdapter
    lateinit var mDeviceBasicInfo: DeviceBasicInfo
    lateinit var mButtonBean: SwitchButtonBean
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mFragmentSceneDeviceListBinding = FragmentSceneDeviceListBinding.inflate(layoutInflater)
        return mFragmentSceneDeviceListBinding.root
    }

    override fun bindEvent() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        // context!! throws if the fragment is not attached when this runs.
        mAdapter = SceneDeviceListAdapter(context!!, this)

        mFragmentSceneDeviceListBinding.rvDevice.layoutManager = layoutManager
        mFragmentSceneDeviceListBinding.rvDevice.adapter = mAdapter

        // The host activity's intent must carry a SwitchButtonBean under "sceneButtonBean", or
        // this cast fails.
        mButtonBean = requireActivity().intent.getSerializableExtra("sceneButtonBean") as SwitchButtonBean

    }

    /**
     * Keeps only devices with multiControl == 1, then either keeps all of them for "所有设备" or only
     * those whose location equals the given one; e.g. devices (1, room A), (0, room A), (1, room
     * B) with location A keep just the first.
     */
    fun setData(devices: java.util.ArrayList<DeviceBean>, location: String, deviceBasicInfo: DeviceBasicInfo) {
        mSupportMulti.clear()
        mDeviceBasicInfo = deviceBasicInfo
        for (i in 0..devices.size - 1) {
            if (devices[i].multiControl == 1) {
                if (location == "所有设备") {
                    mSupportMulti.add(devices[i])
                } else {
                    if (devices[i].location == location) {//通过当前选中的房间选择设备列表
                        mSupportMulti.add(devices[i])
                    }
                }
            }
        }

        // The adapter shares this same list instance, so the clear at the start of the next
        // setData also empties the adapter's data until it is refilled.
        mAdapter.devices = mSupportMulti
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(activity, MultiDeviceFunctionActivity::class.java)
        intent.putExtra("UUID",mSupportMulti[position].getUuid())
        intent.putExtra("DEVICE_ID", mSupportMulti.get(position).deviceId)
        intent.putExtra("DEVICE_BEAN", mDeviceBasicInfo as Serializable)
        intent.putExtra("sceneButtonBean", mButtonBean as Serializable)
        startActivityForResult(intent, 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a returned intent with "resultExtra" is forwarded; the request and result codes are
        // not checked, and a return with no data leaves the host open.
        if (data?.hasExtra("resultExtra") == true){
            activity?.setResult(RESULT_OK, data)
            activity?.finish()
        }
    }

    override fun loadData() {

    }

    override fun observeViewModel() {

    }
}
