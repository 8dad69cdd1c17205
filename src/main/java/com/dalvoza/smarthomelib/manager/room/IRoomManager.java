/*
 * Asynchronous room and device operations for a home identified by its home code. Every result
 * comes back through an ICallBack instead of a return value. getRooms yields the list of rooms,
 * the two device updates yield a response string, and the room edits (sort, delete, add, update)
 * yield a BaseDto from the server.
 */
package com.dalvoza.smarthomelib.manager.room;

import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.RoomBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.vo.UpdateNameVo;
import com.dalvoza.smarthomelib.vo.UpdateRoomVo;

import java.util.ArrayList;
import java.util.List;

public interface IRoomManager {
    void getRooms(String currentFamily, ICallBack<List<RoomBean>> callBack);

    void updateDeviceName(UpdateNameVo updateVo, ICallBack<String> callback);

    void updateDeviceRoom(UpdateRoomVo updateVo, ICallBack<String> callback);

    void sortRoom(String homeCode, ArrayList<RoomBean> roomBeans, ICallBack<BaseDto> callback);

    void deleteRoom(String homeCode, Integer id, String authToken, ICallBack<BaseDto> callback);

    void addRoom(String homeCode, String roomName, ICallBack<BaseDto> callback);

    void updateRoom(String homeCode, String roomName, Integer roomId, ICallBack<BaseDto> callback);
}
