/*
 * Carries the system and social module lists for a message centre request; fastjson writes them
 * under the systemModule and socialModule keys.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.notice.model.bean;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息中心各个item的请求
 */

public class MessageModuleRequest {
    @JSONField(name = "systemModule")
    List<String> systemModule;
    @JSONField(name = "socialModule")
    List<String> socialModule;

    /**
     * Leaves both lists null until the setters run.
     */
    public MessageModuleRequest() {
    }

    /**
     * Stores both lists as given, without copying.
     */
    public MessageModuleRequest(List<String> systemModule, List<String> socialModule) {
        this.systemModule = systemModule;
        this.socialModule = socialModule;
    }

    public List<String> getSocialModule() {
        return socialModule;
    }

    public List<String> getSystemModule() {
        return systemModule;
    }

    public void setSocialModule(List<String> socialModule) {
        this.socialModule = socialModule;
    }

    public void setSystemModule(List<String> systemModule) {
        this.systemModule = systemModule;
    }
}
