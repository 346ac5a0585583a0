/*
 * Base for the feed card providers, which bind a TemplateFeedWrapper of FeedItem into a
 * ViewHolder. It only stores the FeedStyle given at construction, and subclasses read it while
 * binding, for example for the timeline colour.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;

import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;
import app.main.core.base.module.future.template.widget.recycler.adapter.provider.ItemProvider;

public abstract class BaseCardProvider extends ItemProvider<TemplateFeedWrapper<FeedItem>, ViewHolder> {
    public FeedInfo.FeedStyle style;

    public BaseCardProvider(FeedInfo.FeedStyle style) {
        super();
        this.style = style;
    }
}
