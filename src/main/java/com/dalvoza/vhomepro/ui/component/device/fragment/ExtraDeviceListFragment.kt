/*
 * Lists the devices that allow multi-control, filtered by location, and opens
 * ExtraDeviceFunctionActivity for a tapped one. bindEvent builds the list and reads the scene
 * button from the host's intent, so it must run before setData or any tap. A tap forwards the
 * device's uuid and id, the host's panel device and the button. A result carrying a chosen
 * function or extra goes straight back to the host's caller.
 */
package com.dalvoza.vhomepro.ui.component.device.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.databinding.FragmentSceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.device.ExtraDeviceFunctionActivity
import com.dalvoza.vhomepro.ui.component.device.ExtraDeviceListActivity
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneDeviceListAdapter
import java.io.Serializable

class ExtraDeviceListFragment : BaseFragment<FragmentSceneDeviceListBinding>(),
    SceneDeviceListAdapter.OnItemClick {
    lateinit var mAdapter: SceneDeviceListAdapter

    lateinit var mFragmentSceneDeviceListBinding: FragmentSceneDeviceListBinding

    /**
     * Holds the filtered devices; onItemClick indexes into it, so its positions must match what
     * the adapter shows.
     */
    var supportScenes: ArrayList<DeviceBean> = ArrayList<DeviceBean>()

    lateinit var mButtonBean: DeviceBasicInfo.ButtonListDTO


    /**
     * 绑定View
     */
    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mFragmentSceneDeviceListBinding =
            FragmentSceneDeviceListBinding.inflate(layoutInflater)
        return mFragmentSceneDeviceListBinding.root
    }


    /**
     * 绑定View
     */
    override fun bindEvent(

    ) {

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        // context!! requires the fragment to be attached when bindEvent runs.
        mAdapter = SceneDeviceListAdapter(context!!, this)
        mFragmentSceneDeviceListBinding.rvDevice.layoutManager = layoutManager
        mFragmentSceneDeviceListBinding.rvDevice.adapter = mAdapter

        val serializableExtra = requireActivity().intent.getSerializableExtra("sceneButtonBean")
        // The host must be started with a "sceneButtonBean" extra of this type; it is passed on
        // unchanged to every function screen.
        mButtonBean = serializableExtra as DeviceBasicInfo.ButtonListDTO
    }

    fun setData(devices: List<DeviceBean>, location: String) {
        supportScenes.clear()
        // Keeps only devices whose multiControl is 1; location "所有设备" keeps all of them, and any
        // other location needs an exact match. Example: multiControl 1, 0, 1 in rooms A, A, B with
        // location A keeps only the first device.
        for (i in devices.indices) {
            if (devices[i].multiControl == 1) {
                if (location.equals("所有设备")) {
                    supportScenes.add(devices[i])
                } else {
                    if (devices[i].location == location) {
                        supportScenes.add(devices[i])
                    }
                }
            }
        }

        mAdapter.devices = supportScenes
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {

        // The host must be ExtraDeviceListActivity, because its mPanelDeviceBean is forwarded.
        val mActivity = activity as ExtraDeviceListActivity

        val intent =
            Intent(mActivity, ExtraDeviceFunctionActivity::class.java)
        intent.putExtra("UUID", supportScenes[position].uuid)
        intent.putExtra("DEVICE_ID", supportScenes[position].deviceId)
        intent.putExtra("DEVICE_BEAN", mActivity.mPanelDeviceBean as Serializable)
        intent.putExtra("sceneButtonBean", mButtonBean as Serializable)
        startActivityForResult(intent, 1)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Either extra makes the host return this same intent as RESULT_OK and close. A result
        // with no data, such as a back press, leaves this list open.
        if (data != null && data.hasExtra("resultFunction")) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }

        if (data != null && data.hasExtra("resultExtra")) {
            activity?.setResult(Activity.RESULT_OK, data)
            activity?.finish()
        }

    }

    /**
     * 加载数据
     */
    override fun loadData() {
    }

    /**
     * 观察ViewModel
     */
    override fun observeViewModel() {

    }
}
