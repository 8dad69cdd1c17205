/*
 * Shows a family's rooms in a list and lets the user add, edit, delete and submit the order of
 * them. The family arrives as an Intent extra, onResume asks RoomIndexViewModel for the rooms, and
 * three LiveData observers feed loading, success and error states back into the screen. The
 * title-bar option text doubles as the edit-mode flag: leaving edit mode sends the current list to
 * sortRoom, and tapping a room outside edit mode opens AddOrEditRoomActivity. Deletions go through
 * a confirmation dialog, then the adapter and the view model.
 */
package com.dalvoza.vhomepro.ui.component.room.activities

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityRoomIndexBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.room.adapter.RoomIndexAdapter
import com.dalvoza.vhomepro.ui.component.room.model.RoomIndexViewModel
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog
import com.dalvoza.vhomepro.widget.editmode.EditAdapter

class RoomIndexActivity : BaseActivity() {
    private val roomIndexViewModel by viewModels<RoomIndexViewModel>()
    private lateinit var binding: ActivityRoomIndexBinding
    private val roomList = ArrayList<RoomBean>()
    private val roomListBackUp = ArrayList<RoomBean>()
    private lateinit var adapter: RoomIndexAdapter
    /**
     * Holds the title-bar option label and also serves as the mode flag: while it reads 编辑 the
     * screen is in normal mode, while it reads 完成 it is in edit mode, and every click handler
     * below compares against the 编辑 string.
     */
    private var rightTitleText = "编辑"
    private lateinit var familyBean: FamilyBean
    override fun initViewBinding() {
        // The family must be passed as the familyBean extra; if it is absent the !! throws and the
        // screen fails to open, and every later request reads homeCode from it.
        familyBean = intent.getParcelableExtra<FamilyBean>("familyBean")!!
        binding = ActivityRoomIndexBinding.inflate(layoutInflater)
        setContentView(binding.root);
    }

    override fun observeViewModel() {
        observe(this, roomIndexViewModel.getRoomLiveData) {
            handleRoomResult(it);
        }
        observe(this, roomIndexViewModel.sortRoomLiveData) {
            handleSortRoomResult(it);
        }
        observe(this, roomIndexViewModel.deleteRoomLiveData) {
            handleDeleteRoomResult(it);
        }
    }


    override fun loadData() {
    }

    override fun bindEvent() {
        binding.titleBarView.setTitleContent("房间管理");
        binding.titleBarView.setOptionText(rightTitleText)
        // Each tap flips the label and the adapter's edit state together, so the two never
        // disagree.
        binding.titleBarView.setOptionListener {
            if (rightTitleText == "编辑") {
                rightTitleText = "完成"
                binding.titleBarView.setOptionText(rightTitleText)
                adapter.setEdit(true)
            } else {
                rightTitleText = "编辑"
                binding.titleBarView.setOptionText(rightTitleText)
                adapter.setEdit(false)
                // Leaving edit mode submits roomList as it stands at that moment, so the order
                // shown after editing is what sortRoom receives.
                handleRoomData();
            }

        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // handleRoomResult calls notifyDataSetChanged on this adapter, so it must be assigned
        // before the first room result is delivered.
        adapter = RoomIndexAdapter(this, roomList, object : RoomIndexAdapter.OnItemClickListener {
            override fun onItemClick(roomBean: RoomBean) {
                if (rightTitleText == "编辑") editRoom(roomBean)
            }
        })
        binding.recyclerView.adapter = adapter

        binding.btnAddRoom.setOnClickListener {
            val intent = Intent(this, AddOrEditRoomActivity().javaClass)
            intent.putExtra("title","添加房间")
            intent.putExtra("homeCode", familyBean.homeCode)
            startActivity(intent)
        }

        // The delete callback depends on the mode: outside edit mode it opens the room editor like
        // a normal tap, while in edit mode it asks for confirmation before deleting.
        adapter.setDeleteListener(object : EditAdapter.OnItemDeleteListener<RoomBean> {
            override fun onDelete(pos: Int, t: RoomBean) {
                if (rightTitleText == "编辑") editRoom(t)
                else showDeleteRoomDialog(pos, t)

            }
        })
    }


    private fun editRoom(roomBean: RoomBean) {
        val intent = Intent(this, AddOrEditRoomActivity().javaClass).apply {
            putExtra("roomBean", roomBean)
            putExtra("title", "编辑房间")
            putExtra("homeCode", familyBean.homeCode)
        }
        startActivity(intent)
    }

    private fun showDeleteRoomDialog(pos: Int, roomBean: RoomBean) {
        ConfirmDialog
            .build().setTitle("确认删除“${roomBean.roomName}”?")
            .setMessage("房间里的设备不会被删除")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    // Only the confirm tag deletes; the row at pos is removed from the adapter at
                    // once, before the server replies, and the server request uses the room's id
                    // and name.
                    if (tag == "dialogConfirm") {
                        adapter.deleteItem(pos);
                        roomIndexViewModel.deleteRoom(
                            familyBean.homeCode!!,
                            roomBean.getId(),
                            roomBean.getRoomName()
                        )
                    }
                }
            })
            .create()
            .show(supportFragmentManager, mTag);
    }

    private fun handleRoomData() {
        roomIndexViewModel.sortRoom(familyBean.homeCode, roomList)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list after returning from AddOrEditRoomActivity
        // with an added or edited room.
        roomIndexViewModel.getRoom(familyBean.homeCode)
    }

    private fun handleRoomResult(it: Resource<List<RoomBean>>) {
        if (it is Resource.Loading) {
            showLoading()
        } else if (it is Resource.DismissLoading) {
            dismissLoading()
        } else if (it is Resource.Success) {
            roomList.clear()
            // Copies the result into roomList, the list the adapter was built with, then redraws
            // all rows.
            roomList.addAll(ArrayList(it.data))
            roomListBackUp.clear()
            roomListBackUp.addAll(roomList)
            adapter.notifyDataSetChanged()

        } else if (it is Resource.DataError) {
            if (it.msg != null) {
                var errorCode = it.errorCode;
                // A message is toasted unless its code is 22216; a null code also shows the toast,
                // and a null message shows nothing.
                if (errorCode == null || errorCode != 22216) {
                    showToast(it.msg)
                }
            }
        }
    }

    private fun handleSortRoomResult(it: Resource<Any>) {
        if (it is Resource.Loading) {
            showLoading()
        } else if (it is Resource.DismissLoading) {
            dismissLoading()
        } else if (it is Resource.Success) {
        } else if (it is Resource.DataError) {
            if (it.msg != null) {
                var errorCode = it.errorCode;
                if (errorCode == null || errorCode != 22216) {
                    showToast(it.msg)
                }
            }
        }
    }

    private fun handleDeleteRoomResult(it: Resource<Any>) {
        if (it is Resource.Loading) {
            showLoading()
        } else if (it is Resource.DismissLoading) {
            dismissLoading()
        } else if (it is Resource.Success) {
        } else if (it is Resource.DataError) {
            if (it.msg != null) {
                var errorCode = it.errorCode;
                if (errorCode == null || errorCode != 22216) {
                    showToast(it.msg)
                }
            }
        }
    }

}
