/*
 * Screen for creating a room or renaming an existing one. A RoomBean passed in the intent switches
 * it to edit mode and pre-fills the name field. The save option validates the trimmed name, then
 * sends it to the SDK room manager together with the intent's homeCode. The result arrives through
 * a shared callback: code 0 shows a toast and closes the screen, 22216 is silently ignored, and
 * other codes show the server message. Because binding is lateinit, initViewBinding must run
 * before bindEvent uses it.
 */
package com.dalvoza.vhomepro.ui.component.room.activities

import android.text.TextUtils
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.RoomBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.databinding.ActivityAddOrEditRoomBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.utils.LimitInputTextWatcher
import com.zhouyou.http.exception.ApiException

class AddOrEditRoomActivity : BaseActivity() {

     private var roomBean : RoomBean?= null

     private lateinit var binding: ActivityAddOrEditRoomBinding

     override fun initViewBinding() {
          binding = ActivityAddOrEditRoomBinding.inflate(layoutInflater)
          setContentView(binding.root)
     }

     override fun bindEvent() {

          // A missing extra leaves roomBean null, and a null roomBean is what makes addOrEditRoom
          // add a room instead of updating one.
          roomBean = intent.getParcelableExtra<RoomBean>("roomBean")
          binding.titleBarView.setTitleContent(intent.getStringExtra("title").toString())

          roomBean?.run {
               binding.etRoomName.setText(roomName)
               // Puts the cursor after the pre-filled name so typing continues at its end.
               binding.etRoomName.setSelection(roomName.length)
          }

          binding.titleBarView.setOptionText("保存")
          binding.titleBarView.setOptionListener {
               addOrEditRoom(object : ICallBack<BaseDto<Any>> {
                    override fun onSuccess(dto: BaseDto<Any>?) {
                         when(dto?.code) {
                              0 -> {
                                   ToastUtil.show(this@AddOrEditRoomActivity, "保存成功")
                                   finish()
                              }
                              // Code 22216 deliberately produces no message, just as it does in
                              // onFail.
                              22216 -> {

                              }
                              else ->{
                                   dto?.msg?.let {
                                        showToast(it)
                                   }
                              }
                         }

                    }

                    override fun onFail(e: Exception?, message: String?) {
                         val e1 = e as ApiException
                         // With a null message nothing is shown, whatever the exception code is.
                         message?.let {

                              when(e1.code) {
                                  22216 -> {

                                  }
                                  else -> {
                                       showToast(it)
                                  }
                              }
                         }

                    }
               })
          }

          binding.etRoomName.addTextChangedListener(LimitInputTextWatcher(binding.etRoomName))
     }

     override fun observeViewModel() {

     }

     override fun loadData() {

     }

     private fun addOrEditRoom(callBack: ICallBack<BaseDto<Any>>) {
          // 房间名称
          val roomName: String = binding.etRoomName.text.toString()
          // A whitespace-only name such as "   " trims to empty and is rejected here, so the
          // callback never fires and the screen stays open.
          if (TextUtils.isEmpty( roomName.trim())) {
               ToastUtil.show(this, "房间名称不能为空！")
               return
          }

          // The name is trimmed again before sending, so "  Den " is saved as "Den".
          if (roomBean != null) {
               SmartHomeSDK.getInstance().roomManger.updateRoom(
                    intent.getStringExtra("homeCode"),
                    binding.etRoomName.text.toString().trim(),
                    roomBean?.id,
                    callBack)
          } else {
               SmartHomeSDK.getInstance().roomManger.addRoom(
                    intent.getStringExtra("homeCode"),
                    binding.etRoomName.text.toString().trim(),
                    callBack)
          }

     }
}
