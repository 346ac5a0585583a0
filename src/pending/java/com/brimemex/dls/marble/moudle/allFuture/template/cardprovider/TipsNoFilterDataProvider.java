/*
 * Shows the no-filter-data tip as a feed item. It registers the all_future_item_no_filter_data
 * layout under FEED_ITEM_TYPE_TIPS_NO_FILTER_DATA and binds nothing, so only the layout's own
 * content appears.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.constant.Constant;

import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;
import app.main.core.base.module.future.template.widget.recycler.adapter.provider.ItemProvider;

public class TipsNoFilterDataProvider extends ItemProvider<TemplateFeedWrapper, ViewHolder> {
    /**
     * Nothing in the wrapper is read, so every wrapper, even one without items, renders the same.
     */
    @Override
    public void convert(ViewHolder helper, TemplateFeedWrapper data, int position) {
    }

    @Override
    public int viewType() {
        return Constant.FEED_ITEM_TYPE_TIPS_NO_FILTER_DATA;
    }

    @Override
    public int layout() {
        return R.layout.all_future_item_no_filter_data;
    }
}
