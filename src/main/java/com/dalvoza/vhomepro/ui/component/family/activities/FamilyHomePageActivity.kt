/*
 * Shows and manages one family's settings. The family comes from the launching Intent and is drawn
 * once. The member list is fetched again through the view model on every resume. Five LiveData
 * streams from FamilyHomePageViewModel feed handlers that all follow the same Loading,
 * DismissLoading, Success and DataError pattern. Owner status comes from matching the loaded user
 * against the loaded member list. Together these two sources decide which buttons appear, who can
 * receive a transfer, and whether the main button deletes or leaves. Renaming calls SmartHomeSDK
 * directly instead of the view model, and on success it updates the shown name locally.
 */
package com.dalvoza.vhomepro.ui.component.family.activities

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.zhouwei.library.CustomPopWindow
import com.umeng.analytics.MobclickAgent
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.BaseDto
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.smarthomelib.beans.FamilyMemberBean
import com.dalvoza.smarthomelib.beans.UserBean
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityFamilyHomePageBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.family.adapter.FamilyMemberAdapter
import com.dalvoza.vhomepro.ui.component.family.model.FamilyHomePageViewModel
import com.dalvoza.vhomepro.ui.component.family.popwindow.ChoiceTransferMemberPopWindow
import com.dalvoza.vhomepro.ui.component.room.activities.RoomIndexActivity
import com.dalvoza.vhomepro.utils.observe
import com.dalvoza.vhomepro.widget.dialog.EditDialog
import com.dalvoza.vhomepro.widget.dialog.FamilyConfirmDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FamilyHomePageActivity: BaseActivity(){
    lateinit var binding:ActivityFamilyHomePageBinding
   /**
    * Read from the Intent in initViewBinding and changed in place by a successful rename, so later
    * Intents built from it carry the new name.
    */
   lateinit var familyBean:FamilyBean
    private val familyHomePageViewModel by viewModels<FamilyHomePageViewModel>()
    /**
     * The adapter holds this same list object. Handlers clear and refill it in place, so the
     * adapter never needs to be rebuilt.
     */
    private val familyMemberList = ArrayList<FamilyMemberBean>()
    private lateinit var adapter:FamilyMemberAdapter
    /**
     * Stays null until user info succeeds. isMaster writes its memberId as a side effect.
     */
    private var userBean:UserBean? = null
    /**
     * Kept so a successful transfer can close the popup that started it.
     */
    private var choicePopWindow: CustomPopWindow? = null

    override fun initViewBinding() {
        // The !! throws if the activity is started without a "familyBean" extra. bindEvent and
        // onResume both read familyBean.
        familyBean = intent.getParcelableExtra("familyBean")!!
        binding = ActivityFamilyHomePageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        // Each stream is bound to this activity's lifecycle and routed to a handler of the
        // matching Resource type.
        observe(this,familyHomePageViewModel.getFamilyMemberLiveData,::handleFamilyMemberResult)
        observe(this,familyHomePageViewModel.getUserInfoLiveData,::handleUserInfoResult)
        observe(this,familyHomePageViewModel.transferFamilyLiveData,::handleTransferFamilyResult)
        observe(this,familyHomePageViewModel.deleteFamilyLiveData,::handleDeleteFamilyResult)
        observe(this,familyHomePageViewModel.leaveFamilyLiveData,::handleLeaveFamilyResult)
    }



    override fun bindEvent() {
        binding.titleBarView.setTitleContent("家庭设置")
        // 设置家庭基本信息
        binding.tvFamilyName.text = familyBean.homeName
        // A roomCount of 3 shows as "3个房间".
        binding.tvRoomNum.text = "${familyBean.roomCount}个房间"
        binding.tvFamilyPosition.text = familyBean.homeAddress
        binding.btnAddMember.setOnClickListener {
            val intent = Intent(this,AddFamilyMemberActivity::class.java)
            intent.putExtra("familyBean",familyBean)
            startActivity(intent)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FamilyMemberAdapter(familyMemberList,object :FamilyMemberAdapter.FamilyMemberOnClickListener{
            override fun onItemClick(view: View, familyMemberBean: FamilyMemberBean) {
                val intent = Intent(this@FamilyHomePageActivity, FamilyMemberDetailActivity::class.java)
                intent.putExtra("familyMemberBean",familyMemberBean)
                intent.putExtra("homeCode",familyBean.homeCode)
                // Calls isMaster again at tap time, which also refreshes userBean.memberId. The
                // flag is true only for an owner tapping someone else. For example, an owner whose
                // memberId is 7 gets true when tapping member 9 and false when tapping member 7.
                intent.putExtra("isShowMemberMangerBtn",if (isMaster()) {
                    familyMemberBean.id != userBean?.memberId
                }else{
                    false
                })
                startActivity(intent)
            }

        })
        binding.recyclerView.adapter = adapter
        //转移家庭
        binding.clTransferFamily.setOnClickListener {
            MobclickAgent.onEvent(this, "transferOwner");
            // 选择成员转移家庭
            val list = ArrayList<FamilyMemberBean>()
            val tempList = ArrayList<FamilyMemberBean>()
            list.addAll(familyMemberList)
            list.forEach {
                if (it.role != 2){
                    tempList.add(it)
                }
            }
            list.removeAll(tempList)
            choicePopWindow = ChoiceTransferMemberPopWindow(list,this,object :ChoiceTransferMemberPopWindow.OnSelectedMemberListener{
                override fun onItemSelect(familyMemberBean: FamilyMemberBean) {
                    // The member id is sent as a string. The result comes back through
                    // transferFamilyLiveData.
                    familyHomePageViewModel.transferFamily(familyBean.homeCode,familyMemberBean.id.toString())
                }

            }).show()
        }
        // handleUserInfoResult replaces this listener with the rename dialog, but only when the
        // user is the owner.
        binding.tvFamilyName.setOnClickListener {
        }

        // The arrows follow the SDK's own owner check, not the member-list match used by isMaster.
        if (!SmartHomeSDK.getInstance().familyManger.isMaster()){
            binding.ivFamilyNameRightArr.visibility = View.GONE
            binding.ivRoomNumRightArr.visibility = View.GONE
        }
    }

    /**
     * Only the "dialogConfirm" tag triggers the request. The memberId it sends is set by isMaster,
     * so the member list must already contain the current user.
     */
    private fun showLeaveFamilyDialog(){
        FamilyConfirmDialog.build().setTitle("确认要离开家庭吗？").setTitleTextColor("#000000")
            .setMessage("离开后，将不能操作家里设备和\n“一键执行”场景").setMessageColor("#666666")
            .setConfirmText("确认离开").setConfirmColor("#E54545")
            .setCancelText("取消").setCancelColor("#000000")
            .setClickCallback(object :BaseDialogFragment.DialogOnClickListener{
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag =="dialogConfirm") {
                        familyHomePageViewModel.leaveFamily(userBean?.memberId.toString())
                    }
                }
            }).create().show(supportFragmentManager,mTag)

    }

    /**
     * Sends the family's homeCode. A Success result closes this screen.
     */
    private fun showDeleteFamilyDialog(){
        FamilyConfirmDialog.build().setTitle("确认要删除家庭吗？").setTitleTextColor("#000000")
            .setMessage("家庭删除后，所有成员会被删除、数据\n会被清空、已添加设备会被解绑和重置")
            .setMessageColor("#666666")
            .setConfirmText("确认删除").setConfirmColor("#E54545")
            .setCancelText("取消").setCancelColor("#000000")
            .setClickCallback(object :BaseDialogFragment.DialogOnClickListener{
                override fun onDialogItemClick(tag: String, data: Intent) {
                    if (tag =="dialogConfirm") {
                        familyHomePageViewModel.deleteFamily(familyBean.homeCode)

                    }
                }
            }).create().show(supportFragmentManager,mTag)

    }

    override fun loadData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in AddFamilyMemberActivity or
        // FamilyMemberDetailActivity appear when the user returns.
        familyHomePageViewModel.getFamilyMember(familyBean.homeCode)

    }

    private fun handleFamilyMemberResult(resource: Resource<List<FamilyMemberBean>>){
        when(resource){
            is Resource.Loading -> {
               showLoading()
            }
            is Resource.DismissLoading->{
                dismissLoading()
            }
            is Resource.Success->{
                // Refills the shared list in place so the adapter keeps its reference to it.
                familyMemberList.clear()
                familyMemberList.addAll(ArrayList(resource.data))
                // The sort is stable and ascending by role. Roles [2, 1, 2] become [1, 2, 2], and
                // members with the same role keep their server order.
                if (familyMemberList.size>1){
                    familyMemberList.sortBy {
                        it.role
                    }
                }
                adapter.notifyDataSetChanged()
            }
            is Resource.DataError -> {
                // Error code 22216 shows nothing. Any other code shows msg, and the !! throws if
                // msg is null.
                when(resource.errorCode){
                    22216->{

                    }
                    else ->{
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

    private fun handleUserInfoResult(status: Resource<UserBean>) {
        when(status){
            is Resource.Loading -> {
               showLoading()
            }
            is Resource.DismissLoading->{
                dismissLoading()
            }
            is Resource.Success->{
                userBean = status.data
                // Computed once here and captured by the click listener below. If the member list
                // has not loaded yet, the result is false.
                val isMaster = isMaster()
                // Owners see the add-member and transfer entries. Everyone else has them hidden.
                binding.btnAddMember.visibility = if (isMaster) View.VISIBLE else View.GONE
                binding.clTransferFamily.visibility = if (isMaster) View.VISIBLE else View.GONE
                binding.btnFamilyManger.text = if (isMaster) "删除家庭" else "离开家庭"
                binding.btnFamilyManger.setOnClickListener {
                    if (isMaster) {
                        MobclickAgent.onEvent(this, "familyDel");
                        showDeleteFamilyDialog()
                    } else {
                        MobclickAgent.onEvent(this, "familyLeave");
                        showLeaveFamilyDialog()
                    }
                }
                // Room management and renaming are wired only for owners. Non-owners keep the
                // listeners set in bindEvent.
                if (isMaster){
                    binding.clRoomManger.setOnClickListener {
                        MobclickAgent.onEvent(this, "roomManage");
                        val intent = Intent(this,RoomIndexActivity::class.java)
                        intent.putExtra("familyBean",familyBean)
                        startActivity(intent)
                    }
                    binding.tvFamilyName.setOnClickListener {
                        showModifyFamilyNameDialog(familyBean)
                    }
                }
            }
            is Resource.DataError -> {
                when(status.errorCode){
                    22216->{

                    }
                    else ->{
                        // Unlike the other handlers, a null msg is skipped here instead of
                        // throwing.
                        status.msg?.let { showToast(it) }
                    }
                }
            }
        }
    }
    /**
     * Finds the member whose userId, as a string, equals the user's id as a string, so numeric
     * types that differ can still match. On a match it copies that member's id into
     * userBean.memberId and returns whether the member's role is 1. If the list is empty or
     * nothing matches, it returns false and leaves memberId as it was.
     */
    private fun isMaster():Boolean{
        var res = false
        for (familyMemberBean in familyMemberList) {
            // When userBean is null, the right side becomes "null", so a match depends on a member
            // userId with that text.
            if (familyMemberBean.userId.toString() == userBean?.id.toString()) {
                userBean?.memberId = familyMemberBean.id
                res = familyMemberBean.role == 1
                break
            }
        }
        return res
    }

    private fun handleTransferFamilyResult(resource: Resource<Any>){
        when(resource){
            is Resource.Loading -> {
               showLoading()
            }
            is Resource.DismissLoading->{
                dismissLoading()
            }
            is Resource.Success->{
                ToastUtil.show(this,"转移成功！")
                // Fetches the members again so roles after the transfer show up. The popup is
                // closed afterward.
                familyHomePageViewModel.getFamilyMember(familyBean.homeCode)
                choicePopWindow?.dissmiss()
            }
            is Resource.DataError -> {
                when(resource.errorCode){
                    22216->{

                    }
                    else ->{
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

    private fun handleDeleteFamilyResult(resource: Resource<Any>){
        when(resource){
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading->{
                dismissLoading()
            }
            is Resource.Success->{
                ToastUtil.show(this,"删除家庭成功！")
                // The family no longer applies to this user, so the screen closes after the toast.
                finish()
            }
            is Resource.DataError -> {
                when(resource.errorCode){
                    22216->{

                    }
                    else ->{
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

    private fun handleLeaveFamilyResult(resource: Resource<Any>){
        when(resource){
            is Resource.Loading -> {
                showLoading()
            }
            is Resource.DismissLoading->{
                dismissLoading()
            }
            is Resource.Success->{
                ToastUtil.show(this,"离开家庭成功！")
                // Leaving closes the screen the same way a deletion does.
                finish()
            }
            is Resource.DataError -> {
                when(resource.errorCode){
                    22216->{

                    }
                    else ->{
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

    /**
     * Any tag other than "dialogEdit" is ignored. Input that trims to empty is rejected with a
     * toast. Otherwise the untrimmed text is sent, capped at 40 characters by setMaxSize. On
     * success, both familyBean.homeName and the title text are set to the new name, so later
     * Intents pass the renamed family.
     */
    private fun showModifyFamilyNameDialog(familyBean:FamilyBean){
        EditDialog.build().setClickCallback(object : BaseDialogFragment.DialogOnClickListener{
            override fun onDialogItemClick(tag: String, data: Intent) {
                if (tag == "dialogEdit") {
                    val string = data.getStringExtra("dialogEdit")
                    if (TextUtils.isEmpty(string.toString().trim())){
                        ToastUtil.show(this@FamilyHomePageActivity,"家庭名称不能为空！")
                        return
                    }
                    SmartHomeSDK.getInstance().familyManger.modifyFamilyName(familyBean.homeCode,
                        string!!, object :ICallBack<BaseDto<Any>>{
                            override fun onSuccess(dto: BaseDto<Any>?) {
                                ToastUtil.show(this@FamilyHomePageActivity,"修改成功！")
                                familyBean.homeName = string
                                binding.tvFamilyName.text = string
                            }

                            // A failure with no message shows nothing. The name on screen stays
                            // unchanged.
                            override fun onFail(e: Exception?, message: String?) {
                                if (message != null) {
                                    showToast(message.toString())
                                }
                            }
                        })
                }
            }
        }).setTitle("家庭名称")
            .setMaxSize(40)
            .setConfirmText(getString(R.string.str_confirm))
            .setEditContent(familyBean.homeName)
            .create()
            .show(supportFragmentManager,mTag)
    }

}
