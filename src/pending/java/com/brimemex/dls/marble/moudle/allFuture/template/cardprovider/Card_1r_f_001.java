/*
 * Binds one FeedItem into the 1r_f_001 card layout. The card shows a timeline dot coloured from
 * the feed style, the first part of the split activity time, an optional header extra, the title,
 * either a leaderboard row or a summary, a video mark and the first cover image. A board, when
 * present, wins over the summary and registers a click on its layout; with neither, both areas are
 * hidden. Each branch sets visibility explicitly, so a recycled holder does not keep the
 * visibility of its previous item.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bratelor.dls.marble.R;
import com.bumptech.glide.Glide;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.constant.Constant;

import app.graphics.ScreenUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CoverMedia;
import app.main.core.base.module.future.template.util.DateUtils;
import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;

public class Card_1r_f_001 extends BaseCardProvider {
    public Card_1r_f_001(FeedInfo.FeedStyle style) {
        super(style);
    }

    @Override
    public void convert(ViewHolder helper, TemplateFeedWrapper<FeedItem> data, int position) {
        // The style's colour string is parsed on every bind, and Color.parseColor throws
        // IllegalArgumentException for a string that is not a colour.
        helper.getView(R.id.header_icon).setBackground(ScreenUtils.createShapeDrawable(
                Color.parseColor(style.getTimelineColor()), Color.WHITE, ResUtils.dpToPx(3)));
        FeedItem item = data.getItem();
        String date = item.getActivityTime();
        //0：年代，1：时间，2：时区
        String[] splits = DateUtils.splitDate(date);
        // Only a split into exactly three parts sets the date; otherwise tv_date is left untouched
        // on this bind.
        if (splits != null && splits.length == 3) {
            helper.setText(R.id.tv_date, splits[0]);
        }
        // The header extra is put through the card_sub_time_format1 pattern, and the view is
        // hidden when the extra is null or empty.
        if (TextUtils.isEmpty(item.getHeaderExtra())) {
            helper.setVisible(R.id.tv_header_extra, false);
        } else {
            helper.setVisible(R.id.tv_header_extra, true);
            String time = String.format(ResUtils.getString(R.string.card_sub_time_format1), item.getHeaderExtra());
            helper.setText(R.id.tv_header_extra, time);
        }
        helper.setText(R.id.title, item.getTitle());
        if (item.getBoard() != null) {
            helper.setVisible(R.id.layout_leaderboard, true);
            helper.setVisible(R.id.desc_group, false);
            // The board ranking fills the rank_no format string, and the board title goes into the
            // recommend view.
            helper.setText(R.id.rank, String.format(ResUtils.getString(R.string.rank_no), item.getBoard().getBoardRanking()));
            helper.setText(R.id.recommend, item.getBoard().getBoardTitle());
            // The click is registered by view id on the holder rather than with a listener object
            // here.
            helper.addOnClickListener(R.id.layout_leaderboard);
        } else {
            if (!TextUtils.isEmpty(item.getSummary())) {
                helper.setVisible(R.id.layout_leaderboard, false);
                helper.setVisible(R.id.desc_group, true);
                helper.setText(R.id.desc, item.getSummary());
            } else {
                helper.setVisible(R.id.layout_leaderboard, false);
                helper.setVisible(R.id.desc_group, false);
            }
        }
        helper.setVisible(R.id.icon_play, item.isHasVideo());
        String media = null;
        // Only the first cover's image is used. With a null or empty cover list, media stays null
        // and null is what Glide is given.
        if (item.getCoverMedias() != null && item.getCoverMedias().size() > 0) {
            CoverMedia coverMedia = item.getCoverMedias().get(0);
            media = coverMedia.getImageUrl();
        }
        Glide.with(mContext).load(media).placeholder(R.drawable.icon_place_holder).into((ImageView) helper.getView(R.id.pic));
    }

    @Override
    public int viewType() {
        return Constant.FEED_ITEM_TYPE_CARD_1R_F_001;
    }

    @Override
    public int layout() {
        return R.layout.all_future_item_card_1r_f_01;
    }
}
