/*
 * Implements the scene operations as asynchronous EasyHttp requests against the scene endpoints,
 * turning each response or ApiException into one ICallBack call. Listing is the only operation
 * with local state. getScenes caches the raw server response and merges it with a user-chosen
 * order, and both are kept through SPUtils instances named by SmartHomeSDK.userName. saveSceneList
 * writes that order, so calling it changes what later getScenes calls return. Creation, detail,
 * deletion and editing share one path and differ only by HTTP method and parameters.
 */
package com.dalvoza.smarthomelib.manager.scene;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.dalvoza.common.log.Lg;
import com.dalvoza.smarthomelib.SmartHomeSDK;
import com.dalvoza.smarthomelib.beans.BaseDto;
import com.dalvoza.smarthomelib.beans.SceneBean;
import com.dalvoza.smarthomelib.beans.SceneDetailBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.utils.GsonUtil;
import com.dalvoza.smarthomelib.vo.SceneCreateVo;
import com.dalvoza.smarthomelib.vo.SceneTriggerVo;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SceneManager implements ISceneManager {

    private final String TAG = getClass().getSimpleName();


    /**
     * The application is not kept, because all state lives in SPUtils and in EasyHttp's shared
     * instance.
     */
    public SceneManager(Application application) {
    }



    @Override
    public void getScenes(final ICallBack<List<SceneBean>> callBack) {
        // The result goes either through the saved-order merge in onSuccess or through the
        // cached-response fallback in onError.
        EasyHttp.get("/transparent/board/scene/batch")
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Lg.e(e.getMessage());
                // On failure this falls back to the last successful raw response cached under
                // "/scene/batch" for the current user. That copy is returned in server order,
                // without the saved order applied. The caller gets onFail only when no cached copy
                // exists.
                String json =
                        SPUtils.getInstance(SmartHomeSDK.userName)
                                .getString("/scene/batch", null);
                if (json != null) {
                    BaseDto<List<SceneBean>> baseDto = GsonUtil
                                        .fromJson(json, new TypeToken<BaseDto<List<SceneBean>>>() {
                            }.getType());
                    callBack.onSuccess(baseDto.getData());
                } else {
                    callBack.onFail(e, e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result) {
                // The server list is wrapped in BaseDto, so the full generic type is needed for
                // Gson to build SceneBean elements.
                BaseDto<List<SceneBean>> baseDto = GsonUtil.fromJson(result,
                        new TypeToken<BaseDto<List<SceneBean>>>() {
                        }.getType());
                List<SceneBean> sceneList = baseDto.getData();
                List<SceneBean> beanList = null;
                // This is the order stored by saveSceneList, as a JSON list of SceneBean.
                String json = SPUtils.getInstance(SmartHomeSDK.userName)
                        .getString("sceneOrder", null);
                if (json != null) {
                    beanList =
                            GsonUtil.fromJson(json, new TypeToken<List<SceneBean>>() {
                            }.getType());
                    // Drops saved entries whose sceneId is no longer on the server. The i-- undoes
                    // the index shift after a removal, so the following element is not skipped. If
                    // sceneList is null, every saved entry is dropped.
                    for (int i = 0; i < beanList.size(); i++) {
                        SceneBean bean = beanList.get(i);
                        if(!isExist(bean, sceneList,false)) {
                            beanList.remove(bean);
                            i--;
                        }
                    }
                    if(sceneList != null) {
                        // Each saved entry still present is overwritten with the fresh server copy
                        // (replace=true), and server scenes missing from the saved order are
                        // appended. Example: saved [B, A, C] and server [A, B, D]. C is dropped, B
                        // and A take the server data, and D is appended, giving [B, A, D].
                        for(int i = 0 ; i < sceneList.size(); i++) {
                            SceneBean bean = sceneList.get(i);
                            if(!isExist(bean, beanList,true)){
                                beanList.add(bean);
                            }
                        }
                    }
                    callBack.onSuccess(beanList);
                } else {
                    //没有保存列表时，按返回列表排序显示
                    callBack.onSuccess(sceneList);
                }
                // The raw response is cached only after the callback has run, so the onError
                // fallback always holds the latest successful list.
                SPUtils.getInstance(SmartHomeSDK.userName)
                            .put("/scene/batch", result);
            }
        });
    }

    /**
     * Linear search by sceneId equality; each listed bean's getSceneId() must be non-null. With
     * replace set, the matching element of sceneList is overwritten by sceneBean, so the list
     * passed in is mutated. Returns false for a null list.
     */
    private boolean isExist(SceneBean sceneBean, List<SceneBean> sceneList,boolean replace) {
        if(sceneList != null) {
            for(int i = 0; i < sceneList.size(); i++) {
                SceneBean bean = sceneList.get(i);
                if(bean.getSceneId().equals(sceneBean.getSceneId())) {
                    if(replace) {
                        sceneList.set(i,sceneBean);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void createScene(int count, String homeCode, String sceneId,
                            String sceneName,
                            final ICallBack<String> callBack) {
        // Creates a scene through GET with query parameters, sending deviceCount as its decimal
        // string. The raw response text goes to the callback unparsed.
        EasyHttp.get("/transparent/board/scene")
                .params("deviceCount", count + "")
                .params("homeCode", homeCode)
                .params("sceneId", sceneId)
                .params("sceneName", sceneName)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        Lg.i(result);
                        callBack.onSuccess(result);
                    }
                });
    }

    @Override
    public void createScene(SceneCreateVo sceneCreateVo, final ICallBack<String> callBack) {
        // Posts the whole SceneCreateVo as the request body, and only the msg field of the parsed
        // BaseDto is passed on.
        EasyHttp.post("/transparent/board/scene")
                .upObject(sceneCreateVo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        BaseDto baseDto = GsonUtil.fromJson(result, BaseDto.class);
                        Lg.i(result);
                        // If the response parses to null, neither callback method is called.
                        if (baseDto != null) {
                            callBack.onSuccess(baseDto.getMsg());
                        }
                    }
                });
    }

    @Override
    public void getSceneDetail(String sceneId,
                               final ICallBack<SceneDetailBean> callBack) {
        // Uses the same path as creation, but with only sceneId set the request reads one scene,
        // and the data field of BaseDto is returned.
        EasyHttp.get("/transparent/board/scene")
                .params("sceneId", sceneId).syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        BaseDto<SceneDetailBean> baseDto = GsonUtil
                                .fromJson(result,
                                        new TypeToken<BaseDto<SceneDetailBean>>() {
                                        }.getType());
                        // A null parse result leaves the caller without any callback.
                        if (baseDto != null) {
                            SceneDetailBean recipes = baseDto.getData();
                            callBack.onSuccess(recipes);
                        }
                    }
                });
    }

    @Override
    public void saveSceneList(List<SceneBean> list) {
        // Works only locally: it overwrites the current user's "sceneOrder" JSON, which getScenes
        // merges with the next server list. Nothing is sent to the server.
        SPUtils.getInstance(SmartHomeSDK.userName)
                    .put("sceneOrder", GsonUtil.toJson(list));
    }

    @Override
    public void sceneTrigger(String homeCode, String triggerCode, String sceneId, ICallBack callBack) {
        // The value object receives sceneId before triggerCode, which is the reverse of this
        // method's parameter order.
        SceneTriggerVo vo = new SceneTriggerVo(homeCode, sceneId, triggerCode);
        EasyHttp.post("/transparent/board/scene/trigger")
                .upObject(vo)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        Lg.i(s);
                        callBack.onSuccess(s);
                    }
                });
    }

    @Override
    public void deleteScene(String sceneId,
                            final ICallBack<String> callBack) {
        // Deletes by sceneId sent as a query parameter. The raw response reaches the callback
        // before it is logged.
        EasyHttp.delete("/transparent/board/scene")
                .params("sceneId", sceneId)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        callBack.onSuccess(result);
                        Lg.i(result);
                    }
                });
    }

    @Override
    public void editScene(SceneDetailBean sceneDetailBean,
                          final ICallBack<String> callBack) {
        // Sends the whole edited SceneDetailBean as the PUT body, and the raw response text is
        // returned.
        EasyHttp.put("/transparent/board/scene")
                .upObject(sceneDetailBean)
                .syncRequest(false)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        Lg.w(e.getMessage());
                        callBack.onFail(e, e.getMessage());
                    }

                    @Override
                    public void onSuccess(String result) {
                        callBack.onSuccess(result);
                        Lg.i(result);
                    }
                });
    }
}
