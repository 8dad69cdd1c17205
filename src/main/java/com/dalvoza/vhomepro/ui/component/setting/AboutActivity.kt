/*
 * Runs an about screen that shows the app version and agreement links, checks for an app update
 * and uploads the log folder on request. The upload path goes from the confirm dialog to compress,
 * then getUpload, then startUpload, then ossUpload: the log folder is zipped off the main thread,
 * upload credentials are fetched or reused, and a resumable upload runs on a worker thread while
 * progress fills the rlUpload panel. Per-user preferences under the keys lastUploadTime,
 * lastUploadStatus, lastUploadFileName and lastUploadFileBean link an unfinished upload to the
 * next launch, so bindEvent can resume it. The update path goes from getOTAInfo to
 * AppUpdateDialog, then onDialogItemClick, then downloadApk, and onActivityResult installs the
 * downloaded package.
 */
package com.dalvoza.vhomepro.ui.component.setting

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest
import com.alibaba.sdk.android.oss.model.ResumableUploadResult
import com.blankj.utilcode.util.SPUtils
import com.umeng.analytics.MobclickAgent
import com.dalvoza.common.log.Lg
import com.dalvoza.smarthomelib.SmartHomeSDK
import com.dalvoza.smarthomelib.beans.OTABean
import com.dalvoza.smarthomelib.beans.UploadAuthBean
import com.dalvoza.smarthomelib.beans.UserLogUploadVo
import com.dalvoza.smarthomelib.callback.ICallBack
import com.dalvoza.smarthomelib.utils.DeviceUtils
import com.dalvoza.smarthomelib.utils.GsonUtil
import com.dalvoza.smarthomelib.utils.ToastUtil
import com.dalvoza.vhomepro.R
import com.dalvoza.vhomepro.broadcast.DownloaderBroadcastReceiver
import com.dalvoza.vhomepro.databinding.ActivityAboutBinding
import com.dalvoza.vhomepro.ui.base.BaseActivity
import com.dalvoza.vhomepro.ui.base.BaseDialogFragment
import com.dalvoza.vhomepro.ui.component.webview.WebViewActivity
import com.dalvoza.vhomepro.utils.FileUtils
import com.dalvoza.vhomepro.utils.InstallApkUtil
import com.dalvoza.vhomepro.widget.dialog.AppUpdateDialog
import com.dalvoza.vhomepro.widget.dialog.ConfirmDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * describe ：关于反馈
 */
class AboutActivity : BaseActivity(), BaseDialogFragment.DialogOnClickListener {
    private lateinit var binding: ActivityAboutBinding

    /**
     * Epoch milliseconds when the last upload started, with 0 meaning none; it drives the
     * five-minute throttle and the "最近上传" label.
     */
    var mLastUploadTime = 0L
    /**
     * Set true just before the resumable task starts and back to false when progress reaches 100.
     */
    var mUploading = false
    /**
     * Taken from the "userId" extra, defaulting to 0, and sent in the upload metadata.
     */
    var mUserId = 0
    /**
     * Starts as an empty bean so the update dialog, download and install code always have an
     * object; it is replaced only by a non-null OTA response.
     */
    var mOtaBean: OTABean = OTABean()
    /**
     * Posted 3 s after completion, this runnable schedules a further five-minute delay, so the
     * panel hides about 5 min 3 s after reaching 100%. ossUpload removes pending posts of it when
     * a new upload begins.
     */
    private val mRunnable = Runnable { binding.rlUpload.postDelayed({ binding.rlUpload.visibility = View.GONE }, 5 * 60 * 1000L) }

    public override fun initViewBinding() {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires the title bar, links, update check and upload button. It also resumes an unfinished
     * upload left over from an earlier launch.
     */
    override fun bindEvent() {
        mUserId = intent.getIntExtra("userId", 0)
        binding.titleBar.tvTitle.text = getString(R.string.str_about_title)
        binding.titleBar.tvOption.visibility = View.GONE
        binding.titleBar.rlBack.setOnClickListener {
            finish()
        }

        // All upload state is kept in preferences scoped to SmartHomeSDK.userName, so each account
        // has its own throttle and resume data.
        mLastUploadTime = SPUtils.getInstance(SmartHomeSDK.userName).getLong("lastUploadTime", 0)
        if (mLastUploadTime != 0L)
            binding.tvLastUpload.text = "最近上传 " + getDateByStamp(mLastUploadTime)

        binding.clUserAgreement.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("Title", "用户协议")
            intent.putExtra("Url", "https://app.example/static-homeWeb/h5/userAgreement.html")
            startActivity(intent)
        }

        binding.clPrivacyPolicy.setOnClickListener {
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("Title", "隐私政策")
            intent.putExtra("Url", "https://app.example/static-homeWeb/h5/privacyPolicy.html")
            startActivity(intent)
        }

        MobclickAgent.onEvent(this, "checkUpt")
        getOTAInfo()

        binding.clUpload.setOnClickListener {
            // The throttle is measured from the start of the last upload. For example, if an
            // upload started 299000 ms ago, then 299000 ≤ 300000 and a toast is shown; at 300001
            // ms the confirm dialog opens.
            if (mLastUploadTime != 0L && Date().time - mLastUploadTime <= 5 * 60 * 1000L) {
                ToastUtil.show(this@AboutActivity, "两次上传间隔需大于五分钟")
            } else {
                showUploadTipDialog()
            }
        }

        // The default true means nothing is pending. ossUpload writes false, and only the progress
        // callback at 100% writes true again, so an upload cut short by a killed process or a
        // failure is retried here with the stored zip path.
        val lastUploadStatus = SPUtils.getInstance(SmartHomeSDK.userName).getBoolean("lastUploadStatus", true)
        if (!lastUploadStatus) {
            val path = SPUtils.getInstance(SmartHomeSDK.userName).getString("lastUploadFileName")
            getUpload(path)
        }
    }

    /**
     * Names the zip from the device ID and the current millisecond, so repeated uploads never
     * reuse a name. Zipping runs on a plain thread; both branches return to the UI thread to
     * dismiss the loading shown by the dialog callback.
     */
    private fun compress() {
        val fileName = DeviceUtils.getDeviceID(this) + "_" + Date().time + ".zip"
        Thread {
            if (FileUtils.ZipFolder(getExternalFilesDir("vHome_log/log")?.absolutePath, getExternalFilesDir("vHome_log/log")?.absolutePath + fileName)) {
                runOnUiThread {
                    dismissLoading()
                    getUpload(getExternalFilesDir("vHome_log/log")?.absolutePath + fileName)
                }
            } else {
                runOnUiThread {
                    dismissLoading()
                    showToast("日志压缩失败")
                }
            }
        }.start()
    }

    /**
     * Builds the upload metadata from the zip file's name, modification time and size. A fresh
     * authorization is requested only when no upload is pending. Otherwise the saved
     * UploadAuthBean is reused, so the resumed transfer targets the same bucket and object as its
     * checkpoint; a missing or unparsable saved bean makes this a no-op.
     */
    fun getUpload(zipFileName: String) {
        val file = File(zipFileName)
        val userLogUploadVo = UserLogUploadVo()
        userLogUploadVo.extend = ""
        userLogUploadVo.name = file.name
        userLogUploadVo.time = file.lastModified()
        userLogUploadVo.size = file.length()
        userLogUploadVo.userId = mUserId
        userLogUploadVo.type = "application/x-zip-compressed"
        val lastUploadStatus = SPUtils.getInstance(SmartHomeSDK.userName).getBoolean("lastUploadStatus", true)
        if (lastUploadStatus) {
            SmartHomeSDK.getInstance().userManger.getUploadLogAuth(userLogUploadVo, object : ICallBack<UploadAuthBean> {
                override fun onSuccess(uploadAuth: UploadAuthBean?) {
                    dismissLoading()
                    if (uploadAuth != null) {
                        startUpload(uploadAuth, zipFileName)
                    }
                }

                override fun onFail(exception: java.lang.Exception?, message: String?) {
                    dismissLoading()
                    showToast("$message")
                }

            })
        } else {
            val string = SPUtils.getInstance(SmartHomeSDK.userName).getString("lastUploadFileBean")
            val bean = GsonUtil.fromJson<UploadAuthBean>(string, UploadAuthBean::class.java)
            if (bean != null) {
                startUpload(bean, zipFileName)
            }
        }
    }

    /**
     * ossUpload blocks in waitUntilFinished, so it is kept off the main thread.
     */
    fun startUpload(uploadBean: UploadAuthBean, zipFileName: String) {
        Thread {
            ossUpload(uploadBean, zipFileName)
        }.start()
    }

    /**
     * Formats epoch milliseconds as year-month-day hour:minute in the device's default locale and
     * time zone.
     */
    private fun getDateByStamp(time: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sdf.format(time)
    }

    /**
     * Runs on the worker thread from startUpload. A missing file shows a toast and returns before
     * any preference is written. Otherwise the upload is marked pending and its path and
     * credentials are persisted before the transfer begins, so a process death mid-upload can
     * resume on the next launch.
     */
    fun ossUpload(uploadAuthBean: UploadAuthBean, filePath: String) {
        val file = File(filePath)
        if (!file.exists()) {
            runOnUiThread {
                ToastUtil.show(this, "日志文件不存在")
            }
            return
        }
        mLastUploadTime = Date().time
        SPUtils.getInstance(SmartHomeSDK.userName).put("lastUploadTime", Date().time)
        SPUtils.getInstance(SmartHomeSDK.userName).put("lastUploadStatus", false)
        SPUtils.getInstance(SmartHomeSDK.userName).put("lastUploadFileName", filePath)
        SPUtils.getInstance(SmartHomeSDK.userName).put("lastUploadFileBean", GsonUtil.toJson(uploadAuthBean))
        runOnUiThread {
            binding.tvLastUpload.text = "最近上传 " + getDateByStamp(Date().time)
        }
        // Builds a client from the temporary key, secret and security token in the authorization
        // bean.
        val credentialProvider = OSSStsTokenCredentialProvider(uploadAuthBean.accessKeyId,
            uploadAuthBean.accessKeySecret, uploadAuthBean.securityToken)
        val config = ClientConfiguration()
        config.connectionTimeout = 15 * 1000 //连接超时时间，默认15秒
        config.socketTimeout = 15 * 1000 //Socket超时时间，默认15秒
        config.maxConcurrentRequest = 5 // 最大并发请求数，默认5个
        config.maxErrorRetry = 2 // 失败后最大重试次数，默认2次
        val ossClient = OSSClient(this, uploadAuthBean.endPoint, credentialProvider, config)
        // The SDK keeps part checkpoints in this directory; passing it to the request is what lets
        // a later run continue from the uploaded parts instead of starting over.
        val recordDirectory = getExternalFilesDir("/oss_record")?.absolutePath
        val recordDir = File(recordDirectory.toString())
        // 要保证目录存在，如果不存在则主动创建
        if (!recordDir.exists()) {
            recordDir.mkdirs()
        }
        val resumableUploadRequest = ResumableUploadRequest(
            uploadAuthBean.bucketName, uploadAuthBean.objectName, filePath, recordDirectory)
        mUploading = true
        binding.rlUpload.removeCallbacks(mRunnable)
        // 取消时保留断点记录，以便下次续传
        resumableUploadRequest.setDeleteUploadOnCancelling(false)
        // Called from the SDK's thread, so all view changes are posted to the UI thread. Percent
        // uses Long division, for example 512 of 1024 gives 50, and it reaches 100 only when
        // currentSize equals totalSize.
        resumableUploadRequest.progressCallback = OSSProgressCallback<ResumableUploadRequest> { request, currentSize, totalSize ->
            Lg.d("resumableUpload", "currentSize: $currentSize totalSize: $totalSize")
            Lg.d("UPLOAD_ID", request.uploadId)
            runOnUiThread {
                binding.rlUpload.visibility = View.VISIBLE
                val pr = (100 * currentSize / totalSize).toInt()
                binding.pbUpload.progress = pr
                binding.tvUpload.text = "${100 * currentSize / totalSize}%"
                // Completion is recorded here rather than in onSuccess: clearing the pending flag
                // stops bindEvent from resuming this upload on the next launch.
                if (pr == 100) {
                    SPUtils.getInstance(SmartHomeSDK.userName).put("lastUploadStatus", true)
                    mUploading = false
                    binding.tvUploadFinish.text = "上传完成"
                    binding.rlUpload.postDelayed(mRunnable, 3000)
                } else {
                    binding.tvUploadFinish.text = "日志上传中，您可以正常使用手机，但请不要结束应用进程"
                }
            }
        }

        // On success, the server is told the file with fileCode is uploaded; only a failure of
        // that report is shown. onFailure just logs, leaving the pending flag false so the next
        // visit to this screen retries.
        val resumableTask = ossClient.asyncResumableUpload(resumableUploadRequest, object : OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
            override fun onSuccess(request: ResumableUploadRequest?, result: ResumableUploadResult?) {
                Lg.d("resumableUpload", "success!")
                SmartHomeSDK.getInstance().userManger.updateUploadStatus(uploadAuthBean.fileCode, object : ICallBack<String> {
                    override fun onSuccess(result: String?) {

                    }

                    override fun onFail(exception: Exception?, message: String?) {
                        showToast("$message")
                    }
                })
            }

            override fun onFailure(request: ResumableUploadRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                Lg.d("resumableUpload", "failure!")
            }
        })
        // 等待任务完成
        resumableTask.waitUntilFinished()

    }

    /**
     * Its click callback shows the compression loading and starts compress; the callback is a
     * separate listener, so it never reaches this activity's onDialogItemClick.
     */
    private fun showUploadTipDialog() {
        ConfirmDialog.build()
            .setTitle("提醒")
            .setNegative("取消", R.color.color_0095FF)
            .setPositive("开始上传", R.color.color_0095FF)
            .setMessage("上传日志可能需要几分钟的时间，在此过程中您可以正常使用手机，但请不要结束”万智家“" + "App的应用进程")
            .setClickCallback(object : BaseDialogFragment.DialogOnClickListener {
                override fun onDialogItemClick(tag: String, data: Intent) {
                    showLoading("文件压缩中")
                    compress()
                }
            })
            .create().show(supportFragmentManager, mTag)
    }

    /**
     * A remote versionCode greater than 201 shows the new-version row. It registers a
     * download-complete receiver bound to this activity and lets the row open AppUpdateDialog with
     * this activity as its click callback. Any other result, including an empty bean with a
     * non-positive code, shows the "no update" text.
     */
    private fun getOTAInfo() {
        SmartHomeSDK.getInstance().deviceManger.getOTAInfo(object : ICallBack<OTABean> {
            override fun onSuccess(result: OTABean?) {
                if (result != null)
                    mOtaBean = result
                Lg.e("CODE_COMPARE", "${mOtaBean.versionCode},201")
                if (mOtaBean.versionCode > 201) {
                    binding.llNewVersion.visibility = View.VISIBLE
                    binding.tvNoUpdate.visibility = View.GONE
                    val downloaderBroadcastReceiver = DownloaderBroadcastReceiver()
                    downloaderBroadcastReceiver.setMActivity(this@AboutActivity)
                    this@AboutActivity.registerReceiver(downloaderBroadcastReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                    binding.clUpdate.setOnClickListener {
                        AppUpdateDialog.build()
                            .setClickCallback(this@AboutActivity)
                            .setDownloadUrl(mOtaBean.downloadUrl)
                            .setOTAInfo(mOtaBean)
                            .setMessage(mOtaBean.description)
                            .create().show(supportFragmentManager, mTag)
                    }
                } else {
                    binding.tvNoUpdate.visibility = View.VISIBLE
                    binding.llNewVersion.visibility = View.GONE
                }
            }

            override fun onFail(exception: Exception?, message: String?) {
                showToast("$message")
            }

        })
    }

    override fun loadData() {
        // The version label is set as fixed text, separate from the 201 used in the update
        // comparison.
        binding.tvVersionName.text = "2.0.1"
    }

    override fun observeViewModel() {
    }

    /**
     * Only the update dialog uses this activity as its listener, so any click it reports starts
     * the download; the tag and intent are not checked.
     */
    override fun onDialogItemClick(tag: String, data: Intent) {
        downloadApk()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from 安装未知应用 (InstallApkUtil's request code 6): install the downloaded package once allowed.
        if (requestCode == 6 && packageManager.canRequestPackageInstalls()) {
            InstallApkUtil.install(this, File(getExternalFilesDir("vHome_apk"), mOtaBean.packageVersion).path)
        }
    }

    /**
     * Saves the package as mOtaBean.packageVersion under the app-specific vHome_apk directory,
     * which is the same path onActivityResult installs from. The enqueue ID is not kept;
     * completion arrives through the ACTION_DOWNLOAD_COMPLETE broadcast registered in getOTAInfo.
     */
    private fun downloadApk() {
        //获取下载管理器
        val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        //创建下载任务
        val request = DownloadManager.Request(Uri.parse(mOtaBean.downloadUrl))
        request.setTitle("vHomePro")
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
        request.setMimeType("application/vnd.android.package-archive")
        request.setDescription("apk下载")
        //设置文件存放路径
        request.setDestinationUri(Uri.fromFile(File(getExternalFilesDir("vHome_apk"), mOtaBean.packageVersion)))
        //将下载请求放入下载队列, 加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务等等
        downloadManager.enqueue(request)
    }
}
