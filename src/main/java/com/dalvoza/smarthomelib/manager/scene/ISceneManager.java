/*
 * Declares the asynchronous scene operations: listing scenes, reading one scene's detail, creating
 * a scene in two ways, triggering, deleting and editing. It also declares saving a local display
 * order. Every network operation reports through an ICallBack instead of a return value.
 * saveSceneList is the only call that takes no callback.
 */
package com.dalvoza.smarthomelib.manager.scene;

import com.dalvoza.smarthomelib.beans.SceneBean;
import com.dalvoza.smarthomelib.beans.SceneDetailBean;
import com.dalvoza.smarthomelib.callback.ICallBack;
import com.dalvoza.smarthomelib.vo.SceneCreateVo;

import java.util.List;

/**
 * In SceneManager, the order passed to saveSceneList shapes the list that later getScenes calls
 * return, and scenes are matched by their string sceneId.
 */
public interface ISceneManager {

    /**
     * 获取场景列表
     * @param callBack
     */
    void getScenes(ICallBack<List<SceneBean>> callBack);

    /**
     * 获取场景详情
     * @param sceneId 场景id
     * @param callBack
     */
    void getSceneDetail(String sceneId, ICallBack<SceneDetailBean> callBack);

    /**
     * 新建手动场景
     * @param count 设备数量
     * @param homeCode 新建场景的房间
     * @param sceneId 新建场景的sn
     * @param sceneName 新增场景的名称
     * @param callBack 回调
     */
    void createScene(int count, String homeCode, String sceneId, String sceneName, final ICallBack<String> callBack);

    /**
     * 新增场景
     * @param sceneCreateVo 新增场景信息
     * @param callBack 回调，返回结果中的msg
     */
    void createScene(SceneCreateVo sceneCreateVo, ICallBack<String> callBack);

    /**
     * 保存场景顺序
     * @param sceneList
     */
    void saveSceneList(List<SceneBean> sceneList);


    /**
     * 手动触发场景
     * @param homeCode
     * @param triggerCode
     * @param sceneId
     * @param callBack
     */
    void sceneTrigger(String homeCode, String triggerCode, String sceneId, ICallBack<String> callBack);


    /**
     * 删除场景
     * @param sceneId 删除场景的sn
     * @param callBack 回调
     */
    void deleteScene(String sceneId, final ICallBack<String> callBack);

    /**
     * 编辑场景
     * @param sceneDetailBean 编辑场景提交的bean文件
     * @param callBack 回调
     */
    void editScene(SceneDetailBean sceneDetailBean,final ICallBack<String> callBack);
}
