/*
 * Lists the user's families and opens a family's home page when one is tapped.
 * FamilyIndexViewModel.getFamily is called on every onResume and on pull-to-refresh, and each
 * result arrives through getFamilyLiveData in handleFamilyResult. That method refills familyList
 * in place, the same instance the adapter was given, and then calls notifyDataSetChanged.
 * handleFamilyResult relies on the adapter having been created in bindEvent.
 */
package com.dalvoza.vhomepro.ui.component.family.activities

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvoza.smarthomelib.beans.FamilyBean
import com.dalvoza.vhomepro.data.Resource
import com.dalvoza.vhomepro.databinding.ActivityFamilyIndexPageBinding
import com.dalvoza.vhomepro.ui.component.family.adapter.FamilyIndexAdapter
import com.dalvoza.vhomepro.ui.component.family.model.FamilyIndexViewModel
import com.dalvoza.vhomepro.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FamilyIndexPageActivity : BaseViewBindActivity() {

    private lateinit var binding: ActivityFamilyIndexPageBinding

    private lateinit var adapter: FamilyIndexAdapter

    /**
     * This list is shared with the adapter and is never reassigned, so it must be changed in place
     * for the adapter to see new data.
     */
    private val familyList = ArrayList<FamilyBean>()

    private val familyIndexViewModel by viewModels<FamilyIndexViewModel>()

    override fun initViewBinding() {
        binding = ActivityFamilyIndexPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadData() {

    }

    override fun observeViewModel() {
        observe(this, familyIndexViewModel.getFamilyLiveData, ::handleFamilyResult)
    }

    override fun bindEvent() {
        binding.titleBarView.setTitleContent("家庭管理")
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FamilyIndexAdapter(familyList,object : FamilyIndexAdapter.FamilyIndexOnClickListener {
            override fun onItemClick(view: View, familyBean: FamilyBean) {
                // The tapped FamilyBean is passed as the "familyBean" extra.
                val intent = Intent(this@FamilyIndexPageActivity,FamilyHomePageActivity().javaClass)
                intent.putExtra("familyBean",familyBean)
                startActivity(intent)
            }
        })
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            familyIndexViewModel.getFamily()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means the list is fetched again whenever the user returns from another
        // screen, not only on first display.
        familyIndexViewModel.getFamily()
    }

    private fun handleFamilyResult(resource: Resource<List<FamilyBean>>) {
        /*loading结果返回*/
        when (resource) {
            is Resource.Loading -> {}
            is Resource.DismissLoading -> binding.refreshLayout.finishRefresh()
            is Resource.Success -> {
                // Clearing first means an empty result leaves the list empty instead of keeping
                // the old families.
                familyList.clear()
                familyList.addAll(ArrayList(resource.data))
                adapter.notifyDataSetChanged()
            }
            is Resource.DataError -> {
                // Error code 22216 gives no feedback, and any other code shows the message as a
                // toast; this branch asserts that msg is non-null.
                when (resource.errorCode) {
                    22216 -> {

                    }
                    else -> {
                        showToast(resource.msg!!)
                    }
                }
            }
        }
    }

}
