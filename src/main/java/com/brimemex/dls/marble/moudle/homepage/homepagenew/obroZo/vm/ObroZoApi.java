/*
 * Declares one Retrofit GET call that fetches the list of channel circle settings, sending
 * channelId as the channelId query parameter.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.obroZo.vm;

import java.util.List;

import circle.ChannelCircle;
import app.network.callback.NetworkResultHandler;
import app.annotation2.NonNull;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ObroZoApi {

    /**
     * 悬浮入口设置
     */
    @GET("/api/m/social/channel/circle/v1/n/setting/all")
    @NonNull
    NetworkResultHandler<List<ChannelCircle>> getSettings(@Query("channelId") int channelId);
}
