package com.dalvoza.vhomepro.widget

import android.app.AlertDialog
import android.content.Context
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor

/**
 * Explains why a permission asked before is needed; continuing asks again, cancelling gives up.
 */
class RuntimeRationale<T> : Rationale<T> {
    override fun showRationale(context: Context, data: T, executor: RequestExecutor) {
        AlertDialog.Builder(context)
            .setCancelable(false)
            .setTitle("权限申请")
            .setMessage("应用需要存储权限来保存数据和下载更新，请允许该权限。")
            .setPositiveButton("继续") { _, _ -> executor.execute() }
            .setNegativeButton("取消") { _, _ -> executor.cancel() }
            .show()
    }
}
