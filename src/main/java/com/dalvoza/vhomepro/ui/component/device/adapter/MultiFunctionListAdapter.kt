/*
 * Lists a device's actions, showing each action's on/off status and the name of its matching
 * property. Three parallel lists feed each row: mFunctionList sets the count, mProperties is read
 * at the same position and searched by identifier, and mButtonInfo is matched by key number. Rows
 * whose key is already bound to another device show a mask and answer taps with a toast instead of
 * the callback.
 */
package com.dalvoza.vhomepro.ui.component.device.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.ActionsBean
import com.dalvoza.smarthomelib.beans.DeviceThingsBean
import com.dalvoza.smarthomelib.beans.SwitchButtonBean
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemDeviceMultiBinding

class MultiFunctionListAdapter(private val context: Context,private val click:OnItemClick) :
    RecyclerView.Adapter<MultiFunctionListAdapter.DeviceFunctionHolder>() {

    var mProperties = ArrayList<DeviceThingsBean>()
    var mFunctionList = ArrayList<ActionsBean>()
    var mButtonInfo = ArrayList<SwitchButtonBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceFunctionHolder {
        val binding = ItemDeviceMultiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceFunctionHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceFunctionHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The count comes from mFunctionList alone, but mProperties is also indexed by position
        // below, so it needs at least as many entries.
        return mFunctionList.size
    }

    inner class DeviceFunctionHolder(private val itemBinding:ItemDeviceMultiBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position:Int){
            if(mFunctionList.isNotEmpty()){
                // Captured by the click listener below, so each row's tap reflects the binding
                // state found during this bind.
                var isBind = false
                if(mButtonInfo.isNotEmpty()){
                    // If no entry matches, this fresh bean is used, so the row's state then
                    // depends on its default boundDeviceName; with several matches the last one
                    // wins.
                    var bean = SwitchButtonBean()
                    for(item in mButtonInfo){
                        // The property identifier must parse as an Int, or toInt throws
                        // NumberFormatException.
                        if(item.defaultBtn == mProperties[position].identifier.toInt()){
                            bean = item
                        }
                    }
                     // When mButtonInfo is empty this branch is skipped, and mask and ivBind keep
                     // whatever state the holder already had.
                     if(bean.boundDeviceName.isNullOrBlank()){
                         isBind = false
                         itemBinding.apply {
                             mask.visibility = View.GONE
                             ivBind.visibility= View.VISIBLE
                         }
                     }else{
                         isBind = true
                         itemBinding.apply {
                             tvBindSwitch.text = context.getString(R.string.str_multi_bind)
                             mask.visibility = View.VISIBLE
                             ivBind.visibility = View.GONE
                         }
                     }
                }
                // Maps "1" and "0" to the two status labels; any other value leaves the status
                // text empty.
                val status = when (mFunctionList[position].devicePropertyAction.propertyAction.value) {
                    "1"-> { "开启" }
                    "0"-> { "关闭" }
                    else -> ""
                }

                itemBinding.apply {
                    tvFunctionStatus.text = status
                }

                // Every property whose identifier matches sets the name and listener, so with
                // duplicate identifiers the last one takes effect.
                for(item in mProperties){
                    if(item.identifier == mFunctionList[position].devicePropertyAction.propertyAction.identifier){
                        itemBinding.apply {
                            tvFunctionName.text = item.identifierName
                            rlItem.setOnClickListener {
                                if(!isBind){
                                    // Passes the property identifier, not the action, so the
                                    // caller gets the key id that matched.
                                    click.onItemClick(position, item.identifier)
                                }else {
                                    ToastUtil.show(context,"该按键已经被其它设备绑定")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    interface OnItemClick{

        fun onItemClick(position: Int,identity:String)
    }
}
