/*
 * Shows one device's detail screen. The device arrives as a serialized DeviceBean in the launching
 * intent. bindEvent reads it, picks a text or an icon for the title bar's option control by device
 * type, and hosts a DeviceDetailFragment built from that bean in the content frame. Tapping the
 * option area opens DeviceEditActivity with the same bean. A successful result that carries data
 * is passed to the fragment's device view as a countdown dialog.
 */
package com.dalvoza.vhomepro.ui.component.device

import android.content.Intent
import android.view.View
import com.dalvoza.smarthomelib.beans.DeviceBean
import com.dalvoza.vhomepro.databinding.ActivityDeviceDetailBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.component.device.fragment.DeviceDetailFragment
import com.dalvoza.vhomepro.utils.DeviceUtil
import java.io.Serializable

class DeviceDetailActivity : BaseActivity(),View.OnClickListener {
    lateinit var mBinding:ActivityDeviceDetailBinding
    /**
     * Holds an empty placeholder until bindEvent overwrites it with the bean from the intent.
     */
    var mDeviceBean: DeviceBean = DeviceBean()
    lateinit var mDeviceDetailFragment: DeviceDetailFragment
    override fun initViewBinding() {
        mBinding =
            ActivityDeviceDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

    }

    override fun bindEvent() {
        mBinding.layoutTitleBar.apply {
            rlBack.setOnClickListener {
                finish()
            }
            rlOption.setOnClickListener(this@DeviceDetailActivity)
        }
        // The cast throws if the extra is missing, so whoever launches this screen must put a
        // DeviceBean under this key.
        mDeviceBean = intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean

        // Fresh-air and air-conditioner types hide the text option and show the icon, and every
        // other type does the reverse. For example, an airConditioner type passes the outer test
        // but fails the inner one, so ivOption becomes visible.
        if (DeviceUtil.getDeviceType(
                mDeviceBean.categoryCode,
                mDeviceBean.pid
            ) != "freshAir"
        ) {
            if (DeviceUtil.getDeviceType(
                    mDeviceBean.categoryCode,
                    mDeviceBean.pid
                ) != "airConditioner"
            ) {
                mBinding.layoutTitleBar.tvOption.visibility = View.VISIBLE
                mBinding.layoutTitleBar.ivOption.visibility = View.GONE
            } else {
                mBinding.layoutTitleBar.tvOption.visibility = View.GONE
                mBinding.layoutTitleBar.ivOption.visibility = View.VISIBLE
            }
        } else {
            mBinding.layoutTitleBar.tvOption.visibility = View.GONE
            mBinding.layoutTitleBar.ivOption.visibility = View.VISIBLE
        }
        // mDeviceDetailFragment is lateinit and assigned only here. onActivityResult relies on
        // this having run. It takes the place of one restored after turning the phone.
        mDeviceDetailFragment = DeviceDetailFragment(mDeviceBean)
        this@DeviceDetailActivity.replaceFragment(mDeviceDetailFragment, mBinding.flContent.id)
    }

    override fun observeViewModel() {

    }

    override fun loadData() {

    }

    fun setTitle(title: String) {
        mBinding.layoutTitleBar.tvTitle.text = title
    }

    override fun onClick(v: View?) {
        // Only the option area is routed here; the back button has its own lambda.
        if (v?.id == mBinding.layoutTitleBar.rlOption.id) {
            val intent = Intent(this, DeviceEditActivity().javaClass)
            intent.putExtra("DEVICE_BEAN", mDeviceBean as Serializable)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK&&data!=null){
            // Reads the string extra keyed "7" and hands it to the device view of the fragment
            // created in bindEvent.
            mDeviceDetailFragment.mDeviceView.showCountDownDialog(data.getStringExtra("7").toString())

        }
    }
}
