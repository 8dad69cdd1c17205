/*
 * Wraps the device REST endpoints with EasyHttp. Every call is asynchronous and reports back
 * through an ICallBack. Most responses arrive as strings that GsonUtil parses into a BaseDto
 * wrapper, and the wrapper's data is passed on. The user's chosen device order is kept in SPUtils
 * under "deviceOrder": saveDeviceList writes a map from device id to index, and getDevices reads
 * it to sort the list. SmartHomeSDK.userName names both the preference file and the cache key, so
 * it must be set before these calls.
 */
package com.dalvoza.smarthomelib.manager.device;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.BaseSuccessBean;
import com.dalvoza.smarthomelib.beans.DeviceBasicInfo;
import com.dalvoza.smarthomelib.beans.DeviceBean;
import com.dalvoza.smarthomelib.beans.DeviceThingsBean;
import com.dalvoza.smarthomelib.beans.GatewayDeviceBean;
import com.dalvoza.smarthomelib.beans.ModifyKeyNameBean;
import com.dalvoza.smarthomelib.beans.OTABean;
import com.dalvoza.smarthomelib.beans.SwitchButtonBean;
import com.dalvoza.smarthomelib.beans.TimerTaskBean;
import com.dalvoza.smarthomelib.beans.TimerTaskVo;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.smarthomelib.vo.ButtonUnbindVo;
import com.dalvoza.smarthomelib.vo.SceneSwitchVo;
import com.dalvoza.smarthomelib.vo.UnbindSceneVo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DeviceManager implements IDeviceManager {
    private final String TAG = getClass().getSimpleName();

    /**
     * The context is accepted but not stored or used.
     */
    public DeviceManager(Context context) { }

    @Override
    public void getDevices(String familyCode, ICallBack callBack) {
        // Full list, gateways included.
        getDevices(familyCode, callBack, true);
    }

    @Override
    public void getDevicesExcludeGateway(String familyCode, ICallBack callBack) {
        // Same request, but devices with category "wg" or "vpad" are dropped before the callback.
        getDevices(familyCode, callBack, false);
    }

    private void getDevices(String familyCode, ICallBack callBack, boolean includeGateway) {
        // Only the first page of 40 devices is asked for, so devices beyond 40 are never returned.
        // With FIRSTREMOTE, EasyHttp tries the network first and falls back to the cached
        // response. Prefixing the cache key with the user name keeps each user's cached list
        // separate.
        GetRequest getRequest = EasyHttp.get("/transparent/board/home/deviceList")
                .params("homeCode", familyCode)
                .params("pageNum", "1")
                .params("pageSize", "40")
                .cacheMode(CacheMode.FIRSTREMOTE)
                .cacheKey(SmartHomeSDK.userName +"/transparent/board/home/deviceList")
                .syncRequest(false);//是否同步请求

        getRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Network or API errors are logged and passed on with the exception's message.
                Lg.e(e.getMessage());
                callBack.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                BaseDto<List<DeviceBean>> bean = GsonUtil.fromJson(s, new TypeToken<BaseDto<List<DeviceBean>>>() {
                }.getType());
                // An unparseable body or missing data is reported through onFail with a fixed
                // message rather than as an empty list.
                if(bean == null || bean.getData() == null) {
                    callBack.onFail(new IllegalArgumentException(), "获取设备列表失败");
                    return;
                }
                // Works on a copy, so sorting and removal leave the parsed DTO's list untouched.
                List<DeviceBean> list = new ArrayList<>(bean.getData());

                // Read from the preference file named by the user name; it is null until
                // saveDeviceList has run for this user.
                String deviceOrder = SPUtils.getInstance(SmartHomeSDK.userName).getString("deviceOrder", null);

                if (deviceOrder != null) {
                    HashMap<String, Integer> orderMap = GsonUtil.fromJson(deviceOrder, new TypeToken<HashMap<String, Integer>>() {
                    }.getType());

                    for (DeviceBean deviceBean : list) {
                        // Devices missing from the saved map keep whatever position the server
                        // gave them.
                        Integer integer = orderMap.get(deviceBean.getDeviceId());
                        if (integer != null) deviceBean.setPosition(integer);
                    }

                    // For example, with the saved map {A:0, B:1} and the server returning B then
                    // A, the positions become A=0 and B=1, and the list sorts to A, B.
                    // Collections.sort is stable, so equal positions keep the server's order.
                    Collections.sort(list, (o1, o2) -> o1.getPosition() - o2.getPosition());
                }

                if (!includeGateway) {
                    //过滤掉网关
                    for (int i = 0; i < list.size(); i++) {
                        DeviceBean deviceBean = list.get(i);
                        // Requires a non-null category code on every device.
                        if (deviceBean.getCategoryCode().equals("wg") || deviceBean.getCategoryCode().equals("vpad")) {
                            list.remove(deviceBean);
                            i--;
                        }
                    }
                }

                callBack.onSuccess(list);
            }
        });
    }

    @Override
    public void getDeviceDetail(String deviceId, ICallBack callback) {
        // The callback may be null; errors and results are then dropped.
        EasyHttp.get("/transparent/board/device/appDetail").params("deviceId", deviceId)
                .syncRequest(false)//是否同步请求
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null)
                            callback.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        Lg.i(response);
                        if(callback!=null){
                            // Unwraps the BaseDto and passes only its data field on.
                            BaseDto<DeviceBasicInfo> data = GsonUtil.fromJson(response, new TypeToken<BaseDto<DeviceBasicInfo>>() {}.getType());
                            callback.onSuccess(data.getData());
                        }
                    }
                });
    }

    @Override
    public void saveDeviceList(List<DeviceBean> list) {
        // Each device's index in the given list becomes its saved position. For example, [X, Y, Z]
        // is stored as {X:0, Y:1, Z:2}. If an id appears twice, the later index wins. getDevices
        // reads this map back.
        HashMap<String, Integer> orderMap = new HashMap<>(list.size());
        int position = 0;
        for (DeviceBean deviceBean : list) {
            orderMap.put(deviceBean.getDeviceId(), position++);
        }

        SPUtils.getInstance(SmartHomeSDK.userName).put("deviceOrder", GsonUtil.toJson(orderMap));
    }

    @Override
    public void modifyKeyName(int buttonId, String deviceId, String name,ICallBack<BaseSuccessBean> callBack) {
        List<ModifyKeyNameBean.ButtonsDTO> buttonsDTOS = new ArrayList<>();
        buttonsDTOS.add(new ModifyKeyNameBean.ButtonsDTO(buttonId,deviceId));
        ModifyKeyNameBean modifyKeyNameBean = new ModifyKeyNameBean(buttonsDTOS,name);
        EasyHttp.post("/transparent/board/device/buttonInfo").upObject(modifyKeyNameBean).syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        callBack.onSuccess(GsonUtil.fromJson(s, BaseSuccessBean.class));
                    }
                });
    }

    @Override
    public void keyBindScene(int buttonId, String deviceId,String sceneId, String keyName, ICallBack<BaseSuccessBean> callback) {
        List<ModifyKeyNameBean.ButtonsDTO> buttonsDTOS = new ArrayList<>();
        buttonsDTOS.add(new ModifyKeyNameBean.ButtonsDTO(buttonId,deviceId,sceneId));
        ModifyKeyNameBean modifyKeyNameBean = new ModifyKeyNameBean(buttonsDTOS,keyName);
        EasyHttp.post("/transparent/board/device/buttonInfo").upObject(modifyKeyNameBean).syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        callback.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        callback.onSuccess(GsonUtil.fromJson(s, BaseSuccessBean.class));
                    }
                });
    }

    @Override
    public void getDeviceThings(String deviceId, ICallBack callback) {
        // The device id is sent under the parameter name "pid".
        EasyHttp.get("/transparent/board/device/things").params("pid", deviceId)
                .syncRequest(false)//是否同步请求
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null)
                            callback.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String response) {
                        Lg.i(response);
                        if(callback!=null){
                        BaseDto<List<DeviceThingsBean>> data = GsonUtil.fromJson(response, new TypeToken<BaseDto<List<DeviceThingsBean>>>() {
                        }.getType());
                            callback.onSuccess(data.getData());
                        }
                    }
                });
    }

    @Override
    public void getTimerTaskList(String id, String identify, ICallBack<List<TimerTaskBean>> callBack) {
        EasyHttp.get("/transparent/board/timerTask/list")
                .params("deviceId",id)
                .params("identify",identify)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        if(callBack!=null){
                            BaseDto<List<TimerTaskBean>> data = GsonUtil.fromJson(result, new TypeToken<BaseDto<List<TimerTaskBean>>>() {
                            }.getType());
                            // If parsing yields null, neither onSuccess nor onFail is called.
                            if(data!=null)
                                callBack.onSuccess(data.getData());
                        }
                    }
                });
    }

    @Override
    public void createTimerTask(TimerTaskVo taskVo, ICallBack<String> callBack) {
        // The raw response string is passed on unparsed.
        EasyHttp.post("/transparent/board/timerTask").upObject(taskVo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        if(callBack!=null)
                            callBack.onSuccess(result);
                    }
                });
    }

    @Override
    public void getTimerTaskDetail(String timerId, ICallBack<TimerTaskBean> callBack) {
        // The SimpleCallBack is typed TimerTaskBean, so EasyHttp's own conversion builds the bean
        // instead of GsonUtil.
        EasyHttp.get("/transparent/board/timerTask")
                .params("timerId",timerId)
                .syncRequest(false)
                .execute(new SimpleCallBack<TimerTaskBean>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(TimerTaskBean timerTaskBean) {
                        if(callBack!=null)
                            callBack.onSuccess(timerTaskBean);
                    }
                });
    }

    @Override
    public void updateTimerTask(TimerTaskBean task, ICallBack<String> callBack) {
        // Updates an existing task with PUT to the same path used by create, detail and delete.
        EasyHttp.put("/transparent/board/timerTask").upObject(task)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        if(callBack!=null)
                            callBack.onSuccess(result);
                    }
                });
    }
    @Override
    public void deleteTimerTask(String timerId, ICallBack<String> callBack) {
        // Deletes the task named by timerId using an HTTP DELETE.
        EasyHttp.delete("/transparent/board/timerTask")
                .params("timerId",timerId)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        if(callBack!=null)
                            callBack.onSuccess(result);
                    }
                });
    }

    @Override
    public void getGatewayDevices(String deviceId, ICallBack<List<GatewayDeviceBean>> callback) {
        // Lists the sub-devices of the given device.
        EasyHttp.get("/transparent/board/device/subDeviceList")
                .params("deviceId",deviceId)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null)
                            callback.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        if(callback!=null){
                            BaseDto<List<GatewayDeviceBean>> data = GsonUtil.fromJson(result,
                                    new TypeToken<BaseDto<List<GatewayDeviceBean>>>() {}.getType());
                            // As with the timer list, a null parse result calls neither onSuccess
                            // nor onFail.
                            if(data!=null)
                                callback.onSuccess(data.getData());
                        }
                    }
                });
    }
    @Override
    public void sceneUnbind(int buttonId, String deviceId,int multiControlType,ICallBack<String> callback) {
        // Builds the body with a multi-control type, unlike unbindScene, which posts to the same
        // endpoint without one.
        ButtonUnbindVo vo = new ButtonUnbindVo();
        vo.setDeviceId(deviceId);
        vo.setButtonId(buttonId);
        vo.setMultiControlType(multiControlType);
        EasyHttp.post("/transparent/board/device/buttonUnbindScene").upObject(vo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callback!=null)
                            callback.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        // Only the error path checks callback for null, so callback must be
                        // non-null.
                        callback.onSuccess(result);
                    }
                });

    }

    @Override
    public void getOTAInfo(ICallBack<OTABean> callBack) {
        // The platform is always sent as "android".
        EasyHttp.get("/transparent/board/device/upgradePackage")
                .params("phoneType","android")
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        BaseDto<OTABean> data = GsonUtil.fromJson(result, new TypeToken<BaseDto<OTABean>>() {
                        }.getType());
                        // Requires callBack to be non-null, and the parse must give a wrapper.
                        callBack.onSuccess(data.getData());
                    }
                });
    }

    @Override
    public void downloadApk(String url,String name,DownloadProgressCallBack<File> downloadProgressCallBack) {
        // The file is saved in the "vhome_apk" folder at the root of external storage, and ".apk"
        // is appended to the name; for example, name "v2" becomes "v2.apk". Progress and the
        // finished File arrive through the given callback.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/vhome_apk";
        EasyHttp.downLoad(url)
                .savePath(path)
                .saveName(name+".apk")
                .execute(downloadProgressCallBack);
    }

    @Override
    public void vhomeApkDownload(String url,String path,String name,DownloadProgressCallBack<File> downloadProgressCallBack) {

        // Same download as downloadApk, but the caller picks the folder.
        EasyHttp.downLoad(url)
                .savePath(path)
                .saveName(name+".apk")
                .execute(downloadProgressCallBack);
    }

    @Override
    public void setMultiControl(SceneSwitchVo vo, ICallBack<String> callBack) {
        // Posts the given SceneSwitchVo as-is and passes the raw response on. callBack must be
        // non-null.
        EasyHttp.post("/transparent/board/device/multiControl")
                .upObject(vo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Lg.i(s);
                        callBack.onSuccess(s);
                    }
                });
    }

    @Override
    public void unbindScene(int buttonId,String deviceId, ICallBack<String> callBack) {
        // Holds only the button and device ids, with no multi-control type.
        UnbindSceneVo vo = new UnbindSceneVo();
        vo.setButtonId(buttonId);
        vo.setDeviceId(deviceId);
        EasyHttp.post("/transparent/board/device/buttonUnbindScene")
                .upObject(vo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Lg.i(s);
                        callBack.onSuccess(s);
                    }
                });
    }

    @Override
    public void getSwitchBtnList(String deviceId, ICallBack<List<SwitchButtonBean>> callBack) {
        // The device id is sent under the parameter name "switchDeviceId".
        EasyHttp.get("/transparent/board/device/switchBtnList")
                .params("switchDeviceId",deviceId)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(callBack!=null)
                            callBack.onFail(e,e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Lg.i(s);
                        // Unwraps the button list from the BaseDto; callBack must be non-null.
                        BaseDto<List<SwitchButtonBean>> dto = GsonUtil.fromJson(s,new TypeToken<BaseDto<List<SwitchButtonBean>>>(){}.getType());
                        callBack.onSuccess(dto.getData());
                    }
                });
    }
}
