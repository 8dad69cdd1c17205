/*
 * Lists the devices that can take part in a scene, filtered by location, and opens the function
 * picker for a tapped device. bindEvent must run before setData, because setData writes to the
 * lateinit mAdapter. When the picker returns data carrying "resultFunction", the same Intent
 * becomes the host activity's result and the host is finished.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.fragment

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.databinding.FragmentSceneDeviceListBinding
import com.dalvoza.vhomepro.ui.base.BaseFragment
import com.dalvoza.vhomepro.ui.component.home.scene.activity.SceneDeviceFunctionActivity
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.SceneDeviceListAdapter

class SceneDeviceListFragment : BaseFragment<FragmentSceneDeviceListBinding>(),
    SceneDeviceListAdapter.OnItemClick {

    lateinit var mAdapter: SceneDeviceListAdapter
    var supportScenes: ArrayList<DeviceBean> = ArrayList()
    lateinit var mFragmentSceneDeviceListBinding: FragmentSceneDeviceListBinding

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        mFragmentSceneDeviceListBinding =
            FragmentSceneDeviceListBinding.inflate(layoutInflater)
        return mFragmentSceneDeviceListBinding.root
    }

    override fun observeViewModel() {}

    override fun loadData() {}

    override fun bindEvent() {
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // The !! throws if the fragment has no context when this runs, so the adapter can only be
        // built while the fragment is attached.
        mAdapter = context?.let {
            SceneDeviceListAdapter(
                it,
                this
            )
        }!!
        mFragmentSceneDeviceListBinding.rvDevice.layoutManager = linearLayoutManager
        mFragmentSceneDeviceListBinding.rvDevice.adapter = mAdapter
    }

    /**
     * Keeps only devices whose supportScene is 1. The location "所有设备" keeps all of them, while any
     * other value needs an exact match on location. The same list backs onItemClick, so positions
     * line up with the adapter rows.
     */
    fun setData(devices: List<DeviceBean>, location: String) {
        supportScenes.clear()
        for (i in 0 until devices.size) {
            if (devices[i].supportScene == 1) {
                when (location) {
                    "所有设备" -> {
                        supportScenes.add(devices[i])
                    } else -> {
                        if (devices[i].location == location) {
                            supportScenes.add(devices[i])
                        }
                    }
                }
            }
        }
        mAdapter.devices = supportScenes
        mAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(activity, SceneDeviceFunctionActivity().javaClass)
        // The UUID and DEVICE_ID extras identify the device for the picker, and request code 1 is
        // sent but never checked on return.
        intent.putExtra("UUID", supportScenes[position].uuid)
        intent.putExtra("DEVICE_ID", supportScenes[position].deviceId)
        startActivityForResult(intent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are ignored; only the presence of the "resultFunction" extra
        // decides whether the host activity closes.
        if (data != null) {
            if (data.hasExtra("resultFunction")) {
                activity?.setResult(Activity.RESULT_OK, data)
                activity?.finish()
            }
        }
    }
}
