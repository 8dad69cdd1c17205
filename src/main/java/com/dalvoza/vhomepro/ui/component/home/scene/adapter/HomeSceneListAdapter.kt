/*
 * Shows scene cards in a RecyclerView, one per SceneBean in the list given at construction, with
 * the scene name, its device count and a background picked by position. Tapping the card reports
 * type 0 and tapping the edit area reports type 1 to the SceneOnclickListener, both with the row's
 * SceneBean. The edit area is visible only while DeviceUtil.isAdmin() returns true, checked on
 * every bind. The adapter holds the list by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.dalvoza.vhomepro.ui.component.home.scene.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.ItemHomeSceneBinding
import com.dalvoza.vhomepro.utils.DeviceUtil

class HomeSceneListAdapter(
    private val context: Context,
    private val sceneList: ArrayList<SceneBean>,
    private val sceneOnclickListener: SceneOnclickListener
) :
    RecyclerView.Adapter<HomeSceneListAdapter.SceneViewHolder>() {

    inner class SceneViewHolder(private val itemBinding: ItemHomeSceneBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(sceneBean: SceneBean, position: Int) {
            itemBinding.rlSceneCard.setOnClickListener {
                sceneOnclickListener.onItemClick(0, sceneBean)
            }

            itemBinding.rlEdit.setOnClickListener {
                sceneOnclickListener.onItemClick(1, sceneBean)
            }
            // Both branches set visibility, so a recycled holder never keeps the state from its
            // last row.
            if (DeviceUtil.isAdmin()){
                itemBinding.rlEdit.visibility = View.VISIBLE
            }else{
                itemBinding.rlEdit.visibility = View.GONE
            }


            itemBinding.tvSceneName.text = sceneBean.sceneName
            itemBinding.tvDeviceCount.text = sceneBean.deviceCount.toString() + "个设备"

            // Backgrounds cycle through seven images by position: position 0 gives index 1
            // (card1), position 5 gives 6 (card6), position 6 gives 0 (card7), and position 7
            // starts again at card1.
            var index = (position + 1) % 7

            // Positions are never negative, so index is always 0 to 6 and the when below always
            // replaces this starting value.
            var bg: Int = R.mipmap.bg_scene_card1
            when (index) {
                1 -> {
                    bg = R.mipmap.bg_scene_card1
                }
                2 -> {
                    bg = R.mipmap.bg_scene_card2
                }
                3 -> {
                    bg = R.mipmap.bg_scene_card3
                }
                4 -> {
                    bg = R.mipmap.bg_scene_card4
                }
                5 -> {
                    bg = R.mipmap.bg_scene_card5
                }
                6 -> {
                    bg = R.mipmap.bg_scene_card6
                }
                0 -> {
                    bg = R.mipmap.bg_scene_card7
                }
            }

            itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, bg)
        }

    }

    /**
     * type is 0 for a card tap and 1 for an edit tap.
     */
    interface SceneOnclickListener {
        fun onItemClick(type: Int, sceneBean: SceneBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
        return SceneViewHolder(
            ItemHomeSceneBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
        holder.bind(sceneList[position],position)
    }

    override fun getItemCount(): Int {
        // Same result as sceneList.size, so an empty list gives 0 rows.
        return if (sceneList.isNotEmpty()) sceneList.size else 0
    }

}
