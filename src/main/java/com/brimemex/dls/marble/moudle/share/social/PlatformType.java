package com.brimemex.dls.marble.moudle.share.social;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;

/**
 * 分享应用平台的种类
 */
public enum PlatformType {
    /**
     * WECHAT and WEIXIN_CIRCLE share the same display string, so appName alone does not tell them
     * apart.
     */
    WECHAT(ResUtils.getString(R.string.wechat)),//微信
    WEIXIN_CIRCLE(ResUtils.getString(R.string.wechat)),//朋友圈
    SINA_WB(ResUtils.getString(R.string.sinaWeibo)),//新浪微博
    QQ(ResUtils.getString(R.string.qq)),//QQ
    QQ_ZONE(ResUtils.getString(R.string.qqZone)),//QQ空间
    ;

    /**
     * Resolved once when the enum class is initialised, so a later locale change does not update
     * it.
     */
    private String appName;//应用名字
    PlatformType(String appName){
        this.appName=appName;
    }
    public String getAppName(){
        return appName;
    }
}
