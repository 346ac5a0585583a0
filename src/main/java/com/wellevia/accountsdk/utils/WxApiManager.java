package com.wellevia.accountsdk.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the WeChat API registered with the host app's WeChat app id.
 */
public class WxApiManager {

    private static final WxApiManager INSTANCE = new WxApiManager();

    private IWXAPI wxApi;

    private WxApiManager() {
    }

    public static WxApiManager getInstance() {
        return INSTANCE;
    }

    public void registerWxApi(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public boolean isWxAppInstalled() {
        return wxApi != null && wxApi.isWXAppInstalled();
    }
}
