package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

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
import g.u.b.d.a;

import java.util.List;

public class ChannelBanner2Provider extends ItemProvider<TemplateFeedWrapper, ViewHolder> {
    @Override
    public void convert(ViewHolder holder, TemplateFeedWrapper data, int position) {
        // The page-click handler indexes this list by position, so it must be the list handed to
        // b(banners).
        List<Banner> banners = data.getBanners();
        BannerViewPager bannerViewPager = (BannerViewPager) holder.getView(R.id.banner_view_pager);
        bannerViewPager.c = new BannerViewPager.c() {
            @Override
            public void onPageClick(int position) {
                Banner banner = banners.get(position);
                // The same arguments true and 22 are passed as in ChannelBanner1Provider.
                SchemeHandler.getInstance().handleLink(banner.getAction(), true, 22);

            }
        };
        bannerViewPager.i = new BannerAdapter();
        bannerViewPager.f(false);
        bannerViewPager.g_4.a().l = 500;
        {
            bannerViewPager.g_4.a().p.a = 4;
            bannerViewPager.g_4.a().p.b = 0;
            bannerViewPager.g_4.a().e = 4;
            // Pixel sizes come from dp here, so they scale with screen density.
            int radius = ResUtils.dpToPxInt(4);
            bannerViewPager.g_4.a().p.f = radius;
            radius = ResUtils.dpToPxInt(4);
            int width = ResUtils.dpToPxInt(10);
            a indicatorOptions = bannerViewPager.g_4.a().p;
            indicatorOptions.h = radius;
            indicatorOptions.i_3 = width;
            // Unchecked and checked colors are read from resources on every bind.
            int color = ResUtils.getColor(R.color.white_translucent_40);
            int checkedColor = ResUtils.getColor(R.color.white);
            indicatorOptions = bannerViewPager.g_4.a().p;
            indicatorOptions.d = color;
            indicatorOptions.e = checkedColor;
        }
        bannerViewPager.g_4.a().o = 0;
        bannerViewPager.g_4.a().b = 2000;
        // 更新数据
        bannerViewPager.b(banners);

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
