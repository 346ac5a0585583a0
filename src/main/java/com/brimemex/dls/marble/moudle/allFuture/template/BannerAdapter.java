/*
 * Supplies pages for a banner view built on the zhpan bannerview library, where each page inflates
 * a fixed item layout and shows the banner's cover image. The adapter creates one holder per item
 * view, passing along that view's context, and onBind hands each Banner to the holder's bindData.
 * bindData loads the cover URL into a rounded image view with Glide, skipping the disk cache,
 * without animation and with a placeholder drawable while loading.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CoverImage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brimemex.dls.marble.common.view.SelectableRoundedImageView;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Banner;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class BannerAdapter extends BaseBannerAdapter<Banner, BannerAdapter.BannerViewHolder> {
    @Override
    public BannerViewHolder createViewHolder(View itemView, int  viewType) {
        Context context = itemView.getContext();
        return new BannerViewHolder(context, itemView);
    }

    @Override
    public int  getLayoutId(int  viewType) {
        return R.layout.item_long_card_banner;
    }

    @Override
    public void onBind(BannerViewHolder holder, Banner data, int  position, int  pageSize) {
        holder.bindData(data, position, pageSize);
    }

    public static final class BannerViewHolder extends BaseViewHolder<Banner> {
        /**
         * Built once in the constructor and reused for every bind of this holder.
         */
        public final RequestOptions requestOptions;
        public final Context context;

        public final Context getContext() {
            return this.context;
        }

        @Override
        public void bindData(Banner data, int  position, int  pageSize) {
            RequestManager requestManager = Glide.with(this.context);
            CoverImage cover = data.getCover();
            // A banner without a cover passes a null URL to Glide instead of returning early, so
            // the request still goes to Glide with the same options and placeholder.
            RequestBuilder<Drawable> apply = requestManager.load(cover != null ? cover.getUrl() : null).apply(this.requestOptions).placeholder(R.drawable.icon_place_holder);
            View itemView = this.itemView;
            // The image view is looked up by id on every bind rather than kept in a holder field.
            apply.into((SelectableRoundedImageView) itemView.findViewById(com.brimemex.dls.marble.R.id.banner_image));
        }

        public BannerViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            // With DiskCacheStrategy.NONE, each bind fetches the image again unless Glide's memory
            // cache still holds it.
            this.requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();
        }
    }
}
