/*
 * Fetches one page of a channel's feed. It passes the query through a.p, sends that value with the
 * channel id to ChannelApi.getChannelFeed, and hands the call and the callback to the inherited
 * subscribe.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import com.app.main.core.common.data.RepositoryManager;
import com.app.main.core.module.feature.shared.api.ChannelApi;
import com.app.main.core.module.feature.shared.bean.ConcertQuery;
import com.app.main.core.module.feature.shared.model.BaseModel;

import g.c.a.a;

public class ChannelModel extends BaseModel {

    public void getChannelFeed(String channelId, ConcertQuery query, Callback callback) {
        Object json = a.p(query);
        subscribe(((RepositoryManager) mRepositoryManager)
                .getService(ChannelApi.class)
                .getChannelFeed(channelId, json), callback);
    }
}
