/*
 * Static factories that build SocketPacket frames for a gateway. Each one creates a new
 * SocketPacket.Builder, sets a fixed numeric command code, attaches a payload, stamps a command id
 * from the shared SocketPacket.ID_ATOMIC counter and returns builder.create(). No state is kept
 * here apart from that counter, so the methods can be called in any order. Because every packet
 * built increments the counter, ids increase across all command types rather than per type.
 * Payload shapes come from the bean and vo classes, or from the caller where the parameter is
 * Object.
 */
package com.dalvoza.smarthomelib.socket.commond;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dalvoza.smarthomelib.socket.beans.DeleteDeviceWithId;
import com.dalvoza.smarthomelib.socket.beans.GetDeviceStatuesWithCategory;
import com.dalvoza.smarthomelib.socket.beans.GetDeviceStatuesWithDeviceId;
import com.dalvoza.smarthomelib.socket.beans.ZigBeeNetWork;
import com.dalvoza.smarthomelib.socket.helper.SocketPacket;
import com.dalvoza.smarthomelib.socket.vo.SendDpsVo;
import com.dalvoza.smarthomelib.socket.vo.SendSceneDpsVo;
import com.dalvoza.smarthomelib.socket.vo.SendSceneVo;
import com.dalvoza.smarthomelib.socket.vo.SendTingsModelVo;
import com.dalvoza.smarthomelib.socket.vo.SendUpdateApkVo;
import com.dalvoza.smarthomelib.utils.wifi.NetUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandSet {
    /**
     * 设置网络配网模式 打开/关闭 配网模式和入网模式
     *
     * @param enable     true 打开 | false 关闭
     * @param commandKey 1 配网 | 2 入网
     * @return
     */
    public static SocketPacket zigBeeNetWorkingEnable(boolean enable, int commandKey) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(258);
        // enable is sent as the string "true" or "false", not as a boolean; commandKey is passed
        // through unchecked.
        builder.setPayload(new ZigBeeNetWork(String.valueOf(enable), commandKey));
        // incrementAndGet is atomic, so packets built on different threads still get distinct ids.
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 根据设备类目获取设备状态
     *
     * @param deviceCategory 测试用例：包含了所有的设备的状态 【不传或者传all】
     *                       <p>
     *                       测试用例：灯的所有详细状态数据 【传递light】
     * @return
     */
    public static SocketPacket getDeviceStatuesWithCategory(String deviceCategory) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(259);
        // A null category is sent as "all", which the method doc treats as asking for every
        // device's status.
        builder.setPayload(new GetDeviceStatuesWithCategory(null == deviceCategory ? "all" : deviceCategory));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 根据设备Id获取设备详细状态
     *
     * @param deviceId 入参格式：0A1234567890
     * @return
     */
    public static SocketPacket getDeviceStatuesWithDeviceId(String deviceId) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(260);
        builder.setPayload(new GetDeviceStatuesWithDeviceId(deviceId));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 删除设备 根据设备Id
     *
     * @param deviceId 入参格式：0A1234567890
     * @return
     */
    public static SocketPacket deleteDeviceWithId(String deviceId) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(263);
        builder.setPayload(new DeleteDeviceWithId(deviceId));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 获取场景信息
     *
     * @return
     */
    public static SocketPacket getSceneFromGateway() {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        // No payload is set for this request; the command code and id alone make up the frame
        // content.
        builder.setCommand(273);
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 请求设备控制（可批量控制）
     *
     * @param deviceId
     * @param cmdIDValueMap key 为 cmdID，value 为对应的值
     * @return
     */
    public static SocketPacket sendDps(String deviceId, HashMap<Object, Object> cmdIDValueMap) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(264);
        // Each map entry becomes its own two-key map of value and cmdID. Entries follow HashMap
        // iteration order, not insertion order, and an empty map gives an empty status list.
        List<Map<String, Object>> status = new ArrayList<>();
        for (Map.Entry<Object, Object> obj : cmdIDValueMap.entrySet()) {
            Map<String, Object> stringObjectMap = new HashMap<>(1);
            stringObjectMap.put("value", obj.getValue());
            // String.valueOf turns any key type into text, so an Integer key 1 is sent as "1" and
            // a null key as "null".
            stringObjectMap.put("cmdID", String.valueOf(obj.getKey()));
            status.add(stringObjectMap);
        }
        builder.setPayload(new SendDpsVo(deviceId, status));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 请求设备控制（可批量控制）
     *
     * @param deviceId
     * @param cmdID    0
     * @param value    0
     * @return
     */
    public static SocketPacket sendDps(String deviceId, String cmdID, Object value) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(264);
        // Builds the same frame as the map overload but for a single command. Here cmdID is
        // already a String and is stored unchanged.
        List<Map<String, Object>> status = new ArrayList<>();
        Map<String, Object> stringObjectMap = new HashMap<>(1);
        stringObjectMap.put("value", value);
        stringObjectMap.put("cmdID", cmdID);
        status.add(stringObjectMap);
        builder.setPayload(new SendDpsVo(deviceId, status));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 执行其他场景联动
     *
     * @param sceneId  其他场景的ID
     * @param LinkFlag 0：不执行其它场景 | 1：执行其它场景
     * @return
     */
    public static SocketPacket sendScene(String sceneId, Object LinkFlag) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(272);
        // LinkFlag is an Object passed straight through, so the caller decides whether 0 or 1 is
        // sent as a number or a string.
        builder.setPayload(new SendSceneVo(sceneId, LinkFlag));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 执行该场景，内容为每一个设备的功能id和相应的值
     *
     * @param sceneId 场景
     * @return
     */
    public static SocketPacket sendSceneDps(String sceneId) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(275);
        builder.setPayload(new SendSceneDpsVo(sceneId));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * APP向网关发送各种安全策略设置
     *
     * @param policyName  名称
     * @param policyValue 值
     * @return
     */
    public static SocketPacket sendTingsModel(String policyName, Object policyValue) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(297);
        // policyValue is passed through as given; its type decides how it is serialized.
        builder.setPayload(new SendTingsModelVo(policyName, policyValue));
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * apk 下载任务
     *
     * @param context
     * @param apkPath  本地Apk路径
     * @return
     */
    public static SocketPacket sendUpdateApk(Context context, String apkPath) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        PackageManager pm = context.getPackageManager();
        // Parses the APK file at apkPath; getPackageArchiveInfo returns null when the file cannot
        // be read as a package.
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
         // When parsing fails, nothing is set on the builder, so create() runs on an empty builder
         // and no command id is used up.
         if (packageArchiveInfo != null) {
             builder.setCommand(513);
             builder.setPayload(new SendUpdateApkVo(packageArchiveInfo.versionName, packageArchiveInfo.versionCode, "http://" +
                     NetUtils.getIpAddress(context) + ":" + 8080 + apkPath));
             builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
         }
        return builder.create();
    }

    /**
     * 发送房屋基础数据（进门请求帧）
     * @param vo
     * @return
     */
    public static SocketPacket sendHouseData(Object vo) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        builder.setCommand(516);
        // vo becomes the payload unchanged; the caller is responsible for giving it the shape the
        // gateway expects.
        builder.setPayload(vo);
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 单独发送设备列表，告诉网关设备都有什么，以及对应家的名字和场景信息的图片，名称，场景信息
     * @param vo
     * @return
     */
    public static SocketPacket sendDeviceList(Object vo) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        // Uses command 514, the same code as sendRoomList.
        builder.setCommand(514);
        builder.setPayload(vo);
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     * 场景信息列表，发送给网关
     * @param vo
     * @return
     */
    public static SocketPacket sendSceneList(Object vo) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        // Like the other list senders, this takes any object as the payload and does not check its
        // contents.
        builder.setCommand(515);
        builder.setPayload(vo);
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }

    /**
     *告诉网关APP端都有多少个房间，以及对应这个房间的图片，名称。
     * @param vo
     * @return
     */
    public static SocketPacket sendRoomList(Object vo) {
        SocketPacket.Builder builder = new SocketPacket.Builder();
        // Shares command 514 with sendDeviceList, so only the payload tells the two frames apart.
        builder.setCommand(514);
        builder.setPayload(vo);
        builder.setCommandId(SocketPacket.ID_ATOMIC.incrementAndGet());
        return builder.create();
    }



}
