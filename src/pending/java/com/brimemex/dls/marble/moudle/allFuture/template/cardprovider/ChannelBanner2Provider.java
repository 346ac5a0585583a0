/*
 * Binds the rectangle banner item into a BannerViewPager. Every bind sets a page click handler, a
 * new BannerAdapter, no looping, a 500 ms scroll, a rounded-rectangle indicator on the end side
 * and a 2000 ms interval, and then hands the wrapper's banners to create. A page click opens that
 * banner's action through SchemeHandler.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import android.view.View;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.template.BannerAdapter;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Banner;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.constant.Constant;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;
import com.zhpan.bannerview.BannerViewPager;

import app.util.ResUtils;
import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;
import app.main.core.base.module.future.template.widget.recycler.adapter.provider.ItemProvider;

import java.util.List;

public class ChannelBanner2Provider extends ItemProvider<TemplateFeedWrapper, ViewHolder> {
    @Override
    public void convert(ViewHolder holder, TemplateFeedWrapper data, int position) {
        // The page-click handler indexes this list by position, so it must be the list handed to
        // create(banners).
        List<Banner> banners = data.getBanners();
        BannerViewPager bannerViewPager = (BannerViewPager) holder.getView(R.id.banner_view_pager);
        bannerViewPager.setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(int position) {
                Banner banner = banners.get(position);
                SchemeHandler.getInstance().handleLink(banner.getAction(), true, 22);

            }
        });
        bannerViewPager.setAdapter(new BannerAdapter());
        // With looping off, paging stops at the last banner instead of wrapping to the first.
        bannerViewPager.setCanLoop(false);
        bannerViewPager.setScrollDuration(500);
        {
            bannerViewPager.setIndicatorStyle(BannerViewPager.STYLE_ROUND_RECT);
            bannerViewPager.setIndicatorGravity(BannerViewPager.GRAVITY_END);
            // Indicator sizes are converted from dp to pixels: 4 dp high, and 4 dp wide for normal
            // sliders against 10 dp for the checked one.
            bannerViewPager.setIndicatorHeight(ResUtils.dpToPxInt(4));
            bannerViewPager.setIndicatorSliderWidth(ResUtils.dpToPxInt(4), ResUtils.dpToPxInt(10));
            // Unselected sliders use white_translucent_40 and the selected one plain white.
            int color = ResUtils.getColor(R.color.white_translucent_40);
            int checkedColor = ResUtils.getColor(R.color.white);
            bannerViewPager.setIndicatorSliderColor(color, checkedColor);
        }
        bannerViewPager.setIndicatorVisibility(View.VISIBLE);
        // 2000 ms between page turns, while setScrollDuration above sets how long each turn's
        // animation takes.
        bannerViewPager.setInterval(2000);
        // 更新数据
        bannerViewPager.create(banners);

    }

    @Override
    public int viewType() {
        return Constant.FEED_ITEM_TYPE_BANNER_RECTANGLE;
    }

    @Override
    public int layout() {
        return R.layout.all_future_banner_rectangle;
    }
}
