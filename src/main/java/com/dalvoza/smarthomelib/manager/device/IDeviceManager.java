/*
 * Declares the device operations of the library: listing devices and gateways for a home, device
 * details and things, key names and scene bindings, multi-control, switch buttons, timer tasks,
 * OTA info and APK downloads. Each query and update returns void and hands its result later to an
 * ICallBack typed to the expected bean. The two download methods instead report through
 * DownloadProgressCallBack with the saved File. saveDeviceList is the one method with no callback;
 * it takes a device list directly.
 */
package com.dalvoza.smarthomelib.manager.device;

import com.dalvoza.smarthomelib.beans.BaseSuccessBean;
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.DeviceBean;
import com.dalvoza.smarthomelib.beans.DeviceThingsBean;
import com.dalvoza.smarthomelib.beans.GatewayDeviceBean;
import com.dalvoza.smarthomelib.beans.OTABean;
import com.dalvoza.smarthomelib.beans.SwitchButtonBean;
import com.dalvoza.smarthomelib.beans.TimerTaskBean;
import com.dalvoza.smarthomelib.beans.TimerTaskVo;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.vo.SceneSwitchVo;
import com.zhouyou.http.callback.DownloadProgressCallBack;

import java.io.File;
import java.util.List;

public interface IDeviceManager {

    void getDevices(String homeCode, ICallBack<List<DeviceBean>> callBack);

    void getGatewayDevices(String homeCode, ICallBack<List<GatewayDeviceBean>> callBack);

    void getOTAInfo(ICallBack<OTABean> callBack);

    void getDeviceDetail(String deviceId, ICallBack<DeviceBasicInfo> callBack);

    void getDevicesExcludeGateway(String deviceId, ICallBack<List<DeviceBean>> callBack);

    void getDeviceThings(String deviceId, ICallBack<List<DeviceThingsBean>> callBack);

    void modifyKeyName(int catId, String deviceId, String keyName, ICallBack<BaseSuccessBean> callBack);

    void keyBindScene(int catId, String deviceId, String sceneId, String keyName, ICallBack<BaseSuccessBean> callBack);

    void unbindScene(int catId, String deviceId, ICallBack<String> callBack);

    /**
     * Takes the same inputs as unbindScene plus a sceneType.
     */
    void sceneUnbind(int catId, String deviceId, int sceneType, ICallBack<String> callBack);

    void setMultiControl(SceneSwitchVo sceneSwitchVo, ICallBack<String> callBack);

    void getSwitchBtnList(String deviceId, ICallBack<List<SwitchButtonBean>> callBack);

    void getTimerTaskList(String homeCode, String deviceId, ICallBack<List<TimerTaskBean>> callBack);

    void getTimerTaskDetail(String taskId, ICallBack<TimerTaskBean> callBack);

    /**
     * Creation takes a TimerTaskVo, while updateTimerTask takes a full TimerTaskBean of the kind
     * the timer queries return.
     */
    void createTimerTask(TimerTaskVo timerTaskVo, ICallBack<String> callBack);

    void updateTimerTask(TimerTaskBean timerTaskBean, ICallBack<String> callBack);

    void deleteTimerTask(String taskId, ICallBack<String> callBack);

    void downloadApk(String apkUrl, String savePath, DownloadProgressCallBack<File> callBack);

    void saveDeviceList(List<DeviceBean> deviceBeans);

    /**
     * Unlike downloadApk, this also takes a txtUrl alongside the APK URL and the save path.
     */
    void vhomeApkDownload(String apkUrl, String txtUrl,String savePath, DownloadProgressCallBack<File> callBack);

}
