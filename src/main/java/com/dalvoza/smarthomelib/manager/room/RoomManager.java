/*
 * Implements IRoomManager over EasyHttp. Each method sends an asynchronous request to a
 * "/transparent/board/..." path and hands the response string, or a GsonUtil parse of it, to the
 * ICallBack. getRooms also stores its last successful response and home code in SPUtils storage
 * named after SmartHomeSDK.userName, and reads that store back when the request fails. The room
 * edits parse their response into an untyped BaseDto, while the device updates pass the raw text
 * through unchanged.
 */
package com.dalvoza.smarthomelib.manager.room;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.RoomBean;
import com.dalvoza.smarthomelib.beans.SortRoomBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.smarthomelib.vo.AddRoomVo;
import com.dalvoza.smarthomelib.vo.DeleteRoomVo;
import com.dalvoza.smarthomelib.vo.UpdateNameVo;
import com.dalvoza.smarthomelib.vo.UpdateRoomVo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class RoomManager implements IRoomManager {
    /**
     * Stores nothing, so each call depends only on its arguments and on SmartHomeSDK.userName.
     */
    public RoomManager(Context context) {

    }

    @Override
    public void getRooms(String currentFamily, ICallBack<List<RoomBean>> callBack) {
        // Asks the server for the rooms of the given home code.
        EasyHttp.get("/transparent/board/home/getHomeAndRoomList")
                .params("homeCode", currentFamily)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On network failure the last successful response cached for the current
                        // user and family is returned instead, so callers may get stale rooms
                        // without an error.
                        String cacheInfoStr = SPUtils.getInstance(SmartHomeSDK.userName).getString("/home/getHomeAndRoomList", null);
                        String cacheFamily = SPUtils.getInstance(SmartHomeSDK.userName).getString("/home/getHomeAndRoomList/homeCode", null);
                        // Without a cached response for this family, the original error is passed through.
                        if (cacheInfoStr != null && cacheFamily != null && cacheFamily.equals(currentFamily)) {
                            BaseDto<List<RoomBean>> roomResult = GsonUtil.fromJson(cacheInfoStr, new TypeToken<BaseDto<List<RoomBean>>>() {
                            }.getType());
                            // A cached entry that parses to null falls through to the original
                            // error.
                            if (roomResult != null) {
                                callBack.onSuccess(roomResult.getData());
                            } else {
                                callBack.onFail(e, e.getMessage());
                            }
                        } else {
                            callBack.onFail(e, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        // The caller is notified before the response is cached; if the callback
                        // throws, the store keeps the previous entry.
                        BaseDto<List<RoomBean>> roomResult = GsonUtil.fromJson(response, new TypeToken<BaseDto<List<RoomBean>>>() {
                        }.getType());

                        callBack.onSuccess(roomResult.getData());
                        // The response and its home code are stored together so that onError can
                        // reject a cache written for another home. For example, if home "A" is
                        // cached and a request for "B" fails, the error goes to the caller.
                        SPUtils.getInstance(SmartHomeSDK.userName).put("/home/getHomeAndRoomList", response);
                        SPUtils.getInstance(SmartHomeSDK.userName).put("/home/getHomeAndRoomList/homeCode", currentFamily);
                    }
                });
    }

    @Override
    public void updateDeviceName(UpdateNameVo updateVo, ICallBack<String> callback) {
        // Sends the VO as the body of a PUT and returns the response text without parsing it.
        EasyHttp.put("/transparent/board/home/deviceInfo").upObject(updateVo).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Lg.e(e.getMessage());
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Lg.i(s);
                callback.onSuccess(s);
            }
        });
    }

    @Override
    public void updateDeviceRoom(UpdateRoomVo updateVo, ICallBack<String> callback) {
        // Uses the same endpoint and handling as updateDeviceName; only the VO sent differs.
        EasyHttp.put("/transparent/board/home/deviceInfo").upObject(updateVo).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Lg.e(e.getMessage());
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Lg.i(s);
                callback.onSuccess(s);
            }
        });
    }

    @Override
    public void sortRoom(String homeCode, ArrayList<RoomBean> roomBeans, ICallBack<BaseDto> callback) {
        // Builds one entry per room, using the room's list position as its sort order. An empty
        // list sends an empty array.
        List<SortRoomBean> params = new ArrayList<>();
        for (int i = 0; i < roomBeans.size(); i++) {
            RoomBean bean = roomBeans.get(i);
            // For rooms [A, B], A gets index 0 and B index 1.
            params.add(new SortRoomBean(homeCode, bean.getId(), i));
        }

        // The whole order goes to the server in one request.
        EasyHttp.put("/transparent/board//room/sort").upObject(params).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                // The BaseDto is parsed without a type argument, so its data is not bound to any
                // specific class.
                BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);

                if (callback != null) callback.onSuccess(baseDto);
            }
        });
    }

    @Override
    public void deleteRoom(String homeCode, Integer id, String authToken, ICallBack<BaseDto> callback) {
        // The home code, room id and token form the body of the DELETE request.
        DeleteRoomVo params = new DeleteRoomVo(homeCode, id, authToken);
        EasyHttp.delete("/transparent/board/room/delete").upObject(params).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);

                if (callback != null) callback.onSuccess(baseDto);
            }
        });
    }

    @Override
    public void addRoom(String homeCode, String authToken, ICallBack<BaseDto> callback) {
        // Posts a body built from the home code and the second argument to the add endpoint.
        AddRoomVo params = new AddRoomVo(homeCode, authToken);
        EasyHttp.post("/transparent/board/room/add").upObject(params).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);

                if (callback != null) callback.onSuccess(baseDto);
            }
        });
    }

    @Override
    public void updateRoom(String homeCode, String authToken, Integer id,ICallBack<BaseDto> callback) {
        // Reuses AddRoomVo with the room id added and sends it as a PUT to the update endpoint.
        AddRoomVo params = new AddRoomVo(homeCode, authToken, id);
        EasyHttp.put("/transparent/board/room/update").upObject(params).syncRequest(false).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                callback.onFail(e, e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                BaseDto baseDto = GsonUtil.fromJson(s, BaseDto.class);

                if (callback != null) callback.onSuccess(baseDto);
            }
        });
    }


}
