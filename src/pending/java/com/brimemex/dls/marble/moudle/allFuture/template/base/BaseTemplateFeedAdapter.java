/*
 * A base feed adapter for template items. Each constructor installs a new CardProviderDelegate and
 * then calls finishInitialize. The second constructor also stores a feed style, which stays null
 * when the first constructor is used.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;

import g.a.a.a.a.b.a.d.a.a.c;
import g.a.a.a.a.b.a.d.a.a.d;

import java.util.List;

public abstract class BaseTemplateFeedAdapter
        extends d<TemplateFeedWrapper<FeedItem>, c> {
    public FeedInfo.FeedStyle style;

    public BaseTemplateFeedAdapter(List data) {
        super(data);
        setProviderDelegate(new CardProviderDelegate());
        finishInitialize();
    }

    public BaseTemplateFeedAdapter(List data, FeedInfo.FeedStyle style0) {
        super(data);
        setProviderDelegate(new CardProviderDelegate());
        this.style = style0;
        finishInitialize();
    }
}
