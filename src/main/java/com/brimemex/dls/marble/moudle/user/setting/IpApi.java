/*
 * Declares a Retrofit endpoint that issues a GET and wraps its string body in a
 * NetworkResultHandler. The paired annotations attach one base URL for the "preview" netType and
 * another for "release".
 */
package com.brimemex.dls.marble.moudle.user.setting;

import com.brimemex.dls.marble.common.integration.BaseUrlConfig;
import com.brimemex.dls.marble.common.integration.BaseUrlConfigs;

import retrofit2.http.GET;

import org.jetbrains.annotations.NotNull;

import app.network.callback.NetworkResultHandler;

@BaseUrlConfigs({
        @BaseUrlConfig(baseUrl = "https://ippreview.appservice.example", netType = "preview"),
        @BaseUrlConfig(baseUrl = "https://ip.appservice.example", netType = "release")
})
public interface IpApi {
    @GET("api/m/homeservice/v1/n/hi")
    @NotNull
    NetworkResultHandler<String> getIp();
}
