/*
 * Starts installing an APK file through the system installer. On Android 8.0 and later, installApk
 * first checks whether the app may install unknown packages; if not, it sends the user to that
 * settings screen, and otherwise it calls install. install builds a view intent whose URI form
 * depends on the Android version.
 */
package com.dalvoza.vhomepro.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.dalvoza.common.log.Lg;

import java.io.File;

public class InstallApkUtil {

    /**
     * 打开系统内置安装器
     *
     * @param activity 上下文
     * @param downloadApkPath 下载文件路径
     */
    public static void installApk(Activity activity, String downloadApkPath) {
        //如果是android8.0需要先获取未知应用安装权限
        if (Build.VERSION.SDK_INT >= 26) {
            boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) { //如果没有权限
                //跳转至“安装未知应用”权限界面，引导用户开启权限
                Uri selfPackageUri = Uri.parse("package:" + AppUtils.getAppPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
                // Nothing is installed on this path. The settings screen reports back to the
                // activity with request code 6, and installApk has to run again after the user
                // grants the permission.
                activity.startActivityForResult(intent, 6);
            } else {//有权限，直接安装应用
                Lg.i("8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                install(activity, downloadApkPath);
            }
        } else { //android8.0以下,直接安装apk
            install(activity, downloadApkPath);
        }
    }

    /**
     * 跳转至系统安装界面安装apk
     *
     * @param activity 上下文
     * @param downloadApk apk的绝对路径
     */
    public static void install(Activity activity, String downloadApk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File apkFile = new File(downloadApk);
        Lg.i("安装路径==" + downloadApk);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            //临时添加一个读取权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7.0, file URIs cannot be shared across apps, so a FileProvider content
            // URI is used. The authority must match a provider declared in the manifest whose
            // paths cover the file, or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(activity, AppUtils.getAppPackageName() + ".fileprovider", apkFile);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        } else {
            // setFlags replaces any existing flags with the new-task flag alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        activity.startActivity(intent);
    }
}
