/*
 * Lets the user pick a room for a device and saves the choice on the server. bindEvent reads the
 * current room name and the device bean, starts the selection at the device's roomId, and loads
 * the rooms of the current family. When the rooms arrive, setData gives the list and the selected
 * id to DeviceRoomListAdapter. Taps come back through onItemClick, which keeps the chosen id, the
 * chosen name and the adapter in step. Saving sends updateDeviceRoom, and on success returns
 * roomName and roomId with RESULT_OK before finishing.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.vo.UpdateRoomVo
import com.dalvoza.vhomepro.databinding.ActivityDeviceEditDetailRoomBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.adapter.DeviceRoomListAdapter

class DeviceEditDetailRoomActivity : BaseActivity() ,View.OnClickListener,DeviceRoomListAdapter.OnItemClick{
    lateinit var mActivityDeviceEditDetailRoomBinding:ActivityDeviceEditDetailRoomBinding
    lateinit var mDeviceBasicInfo:DeviceBasicInfo
    /**
     * 0 means no room; onItemClick sets it for position -1, and it is sent to the server as is.
     */
    var mRoomChooseId:Int=0
    var mRooms= mutableListOf<RoomBean>()
    /**
     * The adapter is built with this activity as context and as item listener, and it only
     * receives data later in setData.
     */
    var mAdapter=DeviceRoomListAdapter(this,this)
    var mRoomChooseName:String=""
    override fun initViewBinding() {
        mActivityDeviceEditDetailRoomBinding=ActivityDeviceEditDetailRoomBinding.inflate(layoutInflater)
        setContentView(mActivityDeviceEditDetailRoomBinding.root)
    }

    override fun bindEvent() {
        // toString turns a missing extra into the text "null" rather than leaving it null.
        mRoomChooseName=intent.getStringExtra("roomName").toString()
        mDeviceBasicInfo=intent.getSerializableExtra("DEVICE_BEAN") as DeviceBasicInfo
        // Seeding from the bean's roomId lets the adapter mark the device's current room when the
        // list first shows.
        mRoomChooseId=mDeviceBasicInfo.deviceBasicInfo.roomId
        mActivityDeviceEditDetailRoomBinding.titleBar.tvTitle.text="设置位置"
        mActivityDeviceEditDetailRoomBinding.titleBar.tvCancel.visibility = View.GONE
        mActivityDeviceEditDetailRoomBinding.titleBar.tvOption.text = "保存"
        mActivityDeviceEditDetailRoomBinding.titleBar.rlBack.setOnClickListener(this)
        mActivityDeviceEditDetailRoomBinding.titleBar.rlOption.setOnClickListener(this)
        showLoading()
        // The home code is null when there is no current family, and it is passed on unchanged.
        SmartHomeSDK.getInstance().roomManger.getRooms(SmartHomeSDK.getInstance().familyManger.currentFamily?.homeCode,object : ICallBack<List<RoomBean>> {
            override fun onSuccess(result: List<RoomBean>?) {
                dismissLoading()
                // Rooms are appended to mRooms, not replaced, and setData runs only when the
                // result is non-null.
                result?.let { mRooms.addAll(it)
                setData()}
            }
            override fun onFail(e: Exception?, msg: String?) {
                dismissLoading()
                showToast("$msg")
            }
        })
    }

    fun setData() {
        val layoutManager=LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The adapter gets the same list instance, so onItemClick's positions index the same rooms
        // the adapter shows.
        mAdapter.mRooms=mRooms
        mAdapter.mRoomChooseId=mRoomChooseId
        mActivityDeviceEditDetailRoomBinding.rvRoom.layoutManager=layoutManager
        mActivityDeviceEditDetailRoomBinding.rvRoom.adapter=mAdapter
    }

    override fun onClick(v: View) {
        if(v==mActivityDeviceEditDetailRoomBinding.titleBar.rlBack){
            this@DeviceEditDetailRoomActivity.finish()
        }else if(v==mActivityDeviceEditDetailRoomBinding.titleBar.rlOption){
            showLoading();
            // Save sends the current selection even if it was never changed.
            val updateRoomVo=UpdateRoomVo().apply {
                deviceId = mDeviceBasicInfo.deviceBasicInfo.deviceId
                roomId = mRoomChooseId
            }
            SmartHomeSDK.getInstance().roomManger.updateDeviceRoom(updateRoomVo,object : ICallBack<String>{
                override fun onSuccess(result: String?) {
                    dismissLoading()
                    // These keys match the ones DeviceEditDetailActivity reads in
                    // onActivityResult.
                    val intent=Intent();
                    intent.putExtra("roomName",mRoomChooseName)
                    intent.putExtra("roomId",mRoomChooseId)
                    setResult(RESULT_OK,intent)
                    this@DeviceEditDetailRoomActivity.finish()
                }

                // On failure the screen stays open with the selection kept, and no message is
                // shown.
                override fun onFail(e: Exception?, msg: String?) {
                    dismissLoading()
                }
            })
        }
    }

    override fun onItemClick(position: Int, type: String) {
            // For example, position -1 clears the choice to id 0 and an empty name, while position
            // 2 takes the id and roomName of mRooms[2].
            if(position==-1){
                mRoomChooseId=0
                mRoomChooseName=""
            }else{
                mRoomChooseId=mRooms[position].id
                mRoomChooseName=mRooms[position].roomName
            }
            mAdapter.mRoomChooseId=mRoomChooseId
            // A full refresh redraws both the old and the new selected rows.
            mAdapter.notifyDataSetChanged()
    }

    override fun loadData() {

    }

    override fun observeViewModel() {

    }
}
