/*
 * Single shared entry point of the library: one lazily created instance owns the device, scene,
 * user, room and family managers, the MQ connection manager and the listener registry, and hands
 * them out through getters. init passes the Application and options to BaseInit and to MqManager,
 * and registers this object as the device-status listener. reSetUserData then connects MQ with an
 * account's credentials and records the account in the static userName. Device-status messages
 * arrive from MqManager in OnDeviceStatuChange and pass on to ListenerManager; outgoing commands
 * are built as MqBean objects, turned into JSON by GsonUtil and sent through MqManager.
 */
package com.dalvoza.smarthomelib;

import android.app.Application;

import com.dalvoza.smarthomelib.beans.MqBean;
import com.dalvoza.smarthomelib.beans.MqBean_rv;
import com.dalvoza.smarthomelib.listener.DevicesStatuChangeListener;
import com.dalvoza.smarthomelib.listener.ListenerManager;
import com.dalvoza.smarthomelib.manager.device.DeviceManager;
import com.dalvoza.smarthomelib.manager.device.IDeviceManager;
import com.dalvoza.smarthomelib.manager.family.FamilyManager;
import com.dalvoza.smarthomelib.manager.family.IFamilyManager;
import com.dalvoza.smarthomelib.manager.mq.MqManager;
import com.dalvoza.smarthomelib.manager.room.IRoomManager;
import com.dalvoza.smarthomelib.manager.room.RoomManager;
import com.dalvoza.smarthomelib.manager.scene.ISceneManager;
import com.dalvoza.smarthomelib.manager.scene.SceneManager;
import com.dalvoza.smarthomelib.manager.user.IUserManager;
import com.dalvoza.smarthomelib.manager.user.UserManager;
import com.dalvoza.smarthomelib.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SmartHomeSDK implements DevicesStatuChangeListener {

    /**
     * Created lazily in getInstance and null until its first call.
     */
    private static SmartHomeSDK sSmartHomeSDK;
    private Application mContext;
    private final IDeviceManager deviceManager = new DeviceManager(mContext);
    private final ISceneManager sceneManager = new SceneManager(mContext);
    private final IUserManager mUserManager = new UserManager(mContext);
    private final IRoomManager mRoomManager = new RoomManager(mContext);

    private final MqManager mMqManager = new MqManager();
    private final ListenerManager mListenerManager = new ListenerManager();

    private final IFamilyManager familyManager = new FamilyManager();
    public static String userName;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private SmartHomeSDK() {
    }

    public static SmartHomeSDK getInstance() {
        // The unlocked check skips synchronization once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (sSmartHomeSDK == null) {
            synchronized (SmartHomeSDK.class) {
                if (sSmartHomeSDK == null) {
                    sSmartHomeSDK = new SmartHomeSDK();
                }
            }
        }
        return sSmartHomeSDK;
    }


    /**
     * Set by init and null before it.
     */
    public SmartHomeOptions mSmartHomeOptions;

    public void init(Application context, SmartHomeOptions options) {
        mContext = context;
        mSmartHomeOptions = options;
        // BaseInit.init runs before initMq. options must be non-null here, because initMq
        // dereferences it for the MQTT URL and the device id.
        BaseInit.getInstance().init(context, options);
        initMq(context, options);
    }

    /**
     * Stores userId in the static userName and opens the MQ connection with these credentials;
     * calling it again reconnects with the new pair. Another account drops the previous one's
     * current family, so the new account's own is read from its preferences.
     */
    public void reSetUserData(String userId,String dalvozaToken){
        // On the first call userName is null, so nothing is cleared. A repeat call with the same
        // userId also keeps the current family.
        if (userName != null && !userName.equals(userId)) {
            FamilyManager.clearCurrentFamily();
        }
        userName = userId;
        mMqManager.connect(userId, dalvozaToken);
    }

    /**
     * 对长链接进行初始化
     *
     * @param context
     * @param options
     */
    private void initMq(Application context, SmartHomeOptions options) {
        mMqManager.init(context, options.getBaseMqttUrl(), options.getDeviceId());
        // Registering this object sends each incoming device status through OnDeviceStatuChange to
        // ListenerManager.
        mMqManager.setDeviceStatuChangeListener(this);
    }

    public MqManager getMqManager() {
        return mMqManager;
    }

    public ListenerManager getListenerManager() {
        return mListenerManager;
    }

    public void setDebug(boolean debug) {
        BaseInit.getInstance().setDebug(debug);
    }

    /**
     * Sends an already serialized JSON string unchanged. Both builder overloads below end here.
     */
    public void sendControlData(String msgContent) {
        mMqManager.sendControlData(msgContent);
    }

    public IDeviceManager getDeviceManger() {
        return deviceManager;
    }

    public ISceneManager getSceneManager() {
        return sceneManager;
    }

    public IUserManager getUserManger() {
        return mUserManager;
    }

    public IRoomManager getRoomManger() {
        return mRoomManager;
    }

    public IFamilyManager getFamilyManger() {
        return familyManager;
    }

    @Override
    public void OnDeviceStatuChange(MqBean_rv data) {
        mListenerManager.onStatuChange(data);
    }


    /**
     * Builds one status entry per map entry, in the map's iteration order, which HashMap does not
     * fix. An empty map gives an empty status list, and a null map throws NullPointerException at
     * entrySet.
     */
    public void sendControlData(String productId, HashMap<String, Object> code) {
        MqBean mqBean = new MqBean();
        mqBean.setCmd(264);
        MqBean.PayloadDTO payload = new MqBean.PayloadDTO();
        payload.setDeviceId(productId);
        mqBean.setPayload(payload);
        List<MqBean.PayloadDTO.StatusDTO> status = new ArrayList<>();
        Set<Map.Entry<String, Object>> entries = code.entrySet();
        for (Map.Entry<String, Object> entry : entries) {
            MqBean.PayloadDTO.StatusDTO statusBean = new MqBean.PayloadDTO.StatusDTO();
            statusBean.setCode(entry.getKey());
            statusBean.setValue(entry.getValue());
            status.add(statusBean);
        }
        payload.setStatus(status);

        String msg = GsonUtil.toJson(mqBean);
        sendControlData(msg);
    }

    /**
     * 向设备发送单个状态值
     */
    public void sendControlData(String productId, String code, Object value) {
        MqBean mqBean = new MqBean();
        mqBean.setCmd(264);
        // Each call gets a fresh random id: the 36-character UUID string with its four dashes
        // removed, which leaves 32 hex characters.
        String msgId = UUID.randomUUID().toString().replace("-", "");
        mqBean.setMsgId(msgId);
        MqBean.PayloadDTO payload = new MqBean.PayloadDTO();
        payload.setDeviceId(productId);
        mqBean.setPayload(payload);
        List<MqBean.PayloadDTO.StatusDTO> status = new ArrayList<>();
        MqBean.PayloadDTO.StatusDTO statusBean = new MqBean.PayloadDTO.StatusDTO();
        statusBean.setCode(code);
        statusBean.setValue(value);
        status.add(statusBean);
        payload.setStatus(status);
        String msg = GsonUtil.toJson(mqBean);
        sendControlData(msg);
    }

}
