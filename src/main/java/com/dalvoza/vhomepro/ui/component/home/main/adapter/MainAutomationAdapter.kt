/*
 * Shows at most the first five SceneBean entries of sceneList as cards. Each card is bound by
 * MainAutomationViewHolder with the scene name, a background image chosen by row position, and a
 * click that forwards the scene to a HomeSceneListAdapter.SceneOnclickListener.
 */
package com.dalvoza.vhomepro.ui.component.home.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.smarthomelib.beans.SceneBean
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.databinding.MainAutomationItemBinding
import com.dalvoza.vhomepro.ui.component.home.scene.adapter.HomeSceneListAdapter

class MainAutomationAdapter(
    private val context: Context,
    private val sceneList: ArrayList<SceneBean>,
    private val sceneOnclickListener: HomeSceneListAdapter.SceneOnclickListener,
) : RecyclerView.Adapter<MainAutomationAdapter.MainAutomationViewHolder>() {
    inner class MainAutomationViewHolder(private val itemBinding: MainAutomationItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(sceneBean: SceneBean) {
            itemBinding.rlSceneCard.setOnClickListener {
                // The first argument is always 0 here, whichever row was tapped.
                sceneOnclickListener.onItemClick(0, sceneBean)
            }
            itemBinding.tvSceneName.text = sceneBean.sceneName
            //设置背景
            val backgroundId = when (position.plus(1) % 7) {
                1 -> R.mipmap.bg_scene_card1
                2 -> R.mipmap.bg_scene_card2
                3 -> R.mipmap.bg_scene_card3
                4 -> R.mipmap.bg_scene_card4
                5 -> R.mipmap.bg_scene_card5
                6 -> R.mipmap.bg_scene_card6
                0 -> R.mipmap.bg_scene_card7
                else -> R.mipmap.bg_scene_card1
            }
            itemBinding.rlSceneCard.background = ContextCompat.getDrawable(context, backgroundId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainAutomationViewHolder {
        val itemBinding =
            MainAutomationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MainAutomationViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: MainAutomationViewHolder, position: Int) {
        val sceneBean = sceneList[position]
        holder.bind(sceneBean)
    }

    override fun getItemCount(): Int {
        // Caps the count at 5, so a list of 8 scenes shows 5 rows and a list of 3 shows 3.
        return if (sceneList.size < 5) sceneList.size else 5
    }
}
