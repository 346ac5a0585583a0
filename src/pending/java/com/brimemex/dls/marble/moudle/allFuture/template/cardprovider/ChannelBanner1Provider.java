/*
 * Binds the square banner item. The wrapper's banners appear in a horizontal RecyclerView through
 * ChannelBannerAdapter, and tapping one passes that banner's action to SchemeHandler. The click
 * handler looks banners up by adapter position, so it relies on the adapter showing this same list
 * in the same order.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Banner;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.constant.Constant;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;

import app.main.core.base.module.future.template.adapter.ChannelBannerAdapter;
import app.main.core.base.module.future.template.widget.recycler.adapter.BaseAdapter;
import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;
import app.main.core.base.module.future.template.widget.recycler.adapter.provider.ItemProvider;

import java.util.List;

public class ChannelBanner1Provider extends ItemProvider<TemplateFeedWrapper, ViewHolder> {
    @Override
    public void convert(ViewHolder helper, TemplateFeedWrapper data, int position) {
        List<Banner> banners = data.getBanners();
        final RecyclerView rv = (RecyclerView) helper.getView(R.id.banner_rv);
        // Fixed size and disabled nested scrolling keep this horizontal strip from dispatching
        // nested scrolls to the feed that contains it.
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new adapter is created on every bind and replaces the one left from the holder's
        // previous item.
        BaseAdapter adapter = new ChannelBannerAdapter(banners);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseAdapter adapter, View view, int position) {
                Banner banner = banners.get(position);
                SchemeHandler.getInstance().handleLink(banner.getAction(), true, 22);
            }
        });
    }

    @Override
    public int viewType() {
        return Constant.FEED_ITEM_TYPE_BANNER_SQUARE;
    }

    @Override
    public int layout() {
        return R.layout.item_all_future_banner;
    }
}
