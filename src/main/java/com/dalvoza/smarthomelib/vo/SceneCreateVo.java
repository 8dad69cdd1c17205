package com.dalvoza.smarthomelib.vo;

import com.dalvoza.smarthomelib.beans.ActionsBean;

import java.util.List;

//创建场景
public class SceneCreateVo {
    private String name;
    private List<ActionsBean> actions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ActionsBean> getActions() {
        return actions;
    }

    public void setActions(List<ActionsBean> actions) {
        this.actions = actions;
    }
}
