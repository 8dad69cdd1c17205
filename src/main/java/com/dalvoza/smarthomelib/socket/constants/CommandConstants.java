/*
 * Command codes and the protocol version for the gateway socket protocol. SocketPacket compares
 * these ints with a decoded Command's cmd field, and its builder writes them into outgoing
 * commands.
 */
package com.dalvoza.smarthomelib.socket.constants;

public class CommandConstants {
    /**
     * The values are hexadecimal: 0x0101 is 257. SocketPacket.isHeartBeat compares this value with
     * the received cmd so HeartbeatRespHandler can drop heartbeat replies.
     */
    public static final int HEART_BEAT = 0x0101;// 心跳
    public static final int ZIG_BEE_NET_WORK_ENABLE = 0x0102;// 开启zigbee入网
    public static final int GET_DEVICE_STATUES_WITH_CATEGORY = 0x0103;// 获取某一类设备的状态
    public static final int GET_DEVICE_STATUES_WITH_DEVICE_ID = 0x0104;// 获取某一个设备的状态
    public static final int DEVICE_STATUES_CHANGED = 0x0105;// 设备数据发生变化
    public static final int  DEVICE_NET_WORKING_STATUES_CHANGED= 0x0106;// 设备网络状态发生变化
    public static final int DELETE_DEVICE_FROM_GATE_WAY = 0X0107;// 从网关中删除该设备
    public static final int SET_DEVICE_DP_STATUES = 0X0108;// 设置该设备的状态

    /**
     * The codes do not follow declaration order: 0x0201 sits here, while 0x0110 to 0x0113 follow
     * it in the 0x01xx range.
     */
    public static final int UPDATE_APK = 0X0201;// 实时更新应用
    public static final int SEND_SCENE_INTO_GATE_WAY = 0X0110;// 推送场景数据到网关
    public static final int GET_SCENE_FROM_GATE_WAY = 0X0111;// 获取网关所有场景数据
    public static final int SEND_SCENE_DPS = 0X0113;// 通知app场景的控制命令

    public static final int SEND_THINGS_MODEL= 0X0129;// 发送模型更改到网关

    public static final int SEND_DEVICELIST= 0X0202;// 设备列表总数据
    public static final int SEND_SCENELIST= 0X0203;// 场景列表总数据
    public static final int SEND_ROOMLIST= 0X0202;// 房间列表总数据
    public static final int SEND_HOUSEDATA= 0X0204;// 整屋数据

    /**
     * 协议版本
     */
    public static final String PROTOCOL_VERSION = "1.0.0";
    }
