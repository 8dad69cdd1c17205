/*
 * Lists scenes as cards, of which at most one is marked as chosen; mChoose holds that scene's id
 * and is empty when none is chosen. Each bind compares the card's sceneId with mChoose to pick the
 * chosen or not-chosen icon. A tap toggles mChoose and then redraws every row, so the previously
 * chosen card loses its mark. Card backgrounds cycle through seven images by position. The owner
 * sets mSceneList and may read or preset mChoose.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemScenePanelBinding

class ScenePanelListAdapter(
    private val context: Context,
    private val sceneOnclickListener: SceneOnclickListener
) :
    RecyclerView.Adapter<ScenePanelListAdapter.SceneViewHolder>() {
    /**
     * Replaced as a whole by the owner; a new list shows only after a notify call.
     */
    var mSceneList = listOf<SceneBean>()
    /**
     * Id of the chosen scene, or empty for none, shared by every holder's bind and click handler.
     */
    var mChoose = ""

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        val itemBinding = ItemScenePanelBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return SceneViewHolder(itemBinding)
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        holder.bind(mSceneList[position], position)
    }

    /**
     * 获得item总数
     */
    override fun getItemCount(): Int {
        // An empty list gives 0, which is also its size, so the result always equals
        // mSceneList.size.
        return if (mSceneList.isNotEmpty()) mSceneList.size else 0
    }


    /**
     * 定义ViewHolder
     */
    inner class SceneViewHolder(private val itemBinding: ItemScenePanelBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * 根据position绑定数据
         */
        fun bind(sceneBean: SceneBean, position: Int) {
            // Every bind sets one of the two icons, so a recycled holder never keeps the mark from
            // its previous scene.
            if (sceneBean.sceneId == mChoose) itemBinding.ivChoose.background = ContextCompat.getDrawable(context, R.mipmap.icon_scene_choose)
            else itemBinding.ivChoose.background = ContextCompat.getDrawable(context, R.mipmap.icon_scene_choose_not)
            itemBinding.rlSceneCard.setOnClickListener {
                // Tapping the chosen card clears the choice, and tapping any other card moves the
                // choice to it.
                if (mChoose != sceneBean.sceneId) mChoose = sceneBean.sceneId
                else mChoose = ""
                // A full refresh is used because both the old and the new chosen cards must be
                // rebound, and only the clicked holder is at hand here.
                notifyDataSetChanged()
            }
            itemBinding.tvSceneName.text = sceneBean.sceneName
            itemBinding.tvDeviceCount.text = sceneBean.deviceCount.toString() + "个设备"
            // Picks the background by position in a cycle of seven: position 0 gives 1 and card1,
            // position 5 gives 6 and card6, position 6 gives 0 and card7, and position 7 wraps
            // back to card1.
            when ((position + 1) % 7) {
                1 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card1)
                2 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card2)
                3 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card3)
                4 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card4)
                5 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card5)
                6 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card6)
                0 -> itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, R.mipmap.bg_scene_card7)
            }
        }
    }

    /**
     * 声明点击事件接口
     */
    interface SceneOnclickListener {
        /**
         * item点击事件
         */
        fun onItemClick(type: Int, sceneBean: SceneBean)
    }
}
