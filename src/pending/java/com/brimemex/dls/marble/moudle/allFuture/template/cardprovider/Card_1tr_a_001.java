/*
 * Binds one FeedItem into the 1tr_a_001 card: timeline dot, date and time header, title, summary,
 * first cover image and an optional nested list of custom data rows. The activity time is split
 * into three parts. The first part fills the date, and the other two build the header time; the
 * time_to_determine string is used when the time part is empty. The nested CustomDataAdapter
 * renders the custom data rows and joins each row's items into one line. A header label taken from
 * the item's custom text appears above them only when that list has at least two entries.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.cardprovider;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.bumptech.glide.Glide;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.constant.Constant;

import app.graphics.ScreenUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CoverMedia;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CustomData;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CustomDataItem;
import app.main.core.base.module.future.template.util.DateUtils;
import app.main.core.base.module.future.template.widget.recycler.adapter.BaseAdapter;
import app.main.core.base.module.future.template.widget.recycler.adapter.ViewHolder;

import java.util.List;

public class Card_1tr_a_001 extends BaseCardProvider {
    public Card_1tr_a_001(FeedInfo.FeedStyle style) {
        super(style);
    }

    @Override
    public void convert(ViewHolder helper, TemplateFeedWrapper<FeedItem> data, int position) {
        helper.getView(R.id.header_icon).setBackground(ScreenUtils.createShapeDrawable(
                Color.parseColor(style.getTimelineColor()), Color.WHITE, ResUtils.dpToPx(3)));
        FeedItem item = data.getItem();
        String date = item.getActivityTime();
        //0：年代，1：时间，2：时区
        String[] splits = DateUtils.splitDate(date);
        // When the split does not give exactly three parts, neither tv_date nor tv_header_extra is
        // set on this bind.
        if (splits != null && splits.length == 3) {
            helper.setText(R.id.tv_date, splits[0]);
            String timeFormat = ResUtils.getString(R.string.card_sub_time_format1);
            if (TextUtils.isEmpty(splits[1])) {
                helper.setText(R.id.tv_header_extra, String.format(timeFormat, ResUtils.getString(R.string.time_to_determine)));
            } else {
                String time = splits[1];
                // The zone is appended after a space only when present. "10:00" with zone "GMT+8"
                // gives "10:00 GMT+8", and without a zone just "10:00", before either goes into
                // the format.
                if (!TextUtils.isEmpty(splits[2])) {
                    time = time + " " + splits[2];
                }
                helper.setText(R.id.tv_header_extra, String.format(timeFormat, time));
            }
        }
        helper.setText(R.id.title, item.getTitle());
        // The summary is set directly with no visibility toggle, unlike the 1r_f_001 card.
        helper.setText(R.id.desc, item.getSummary());
        String media = null;
        if (item.getCoverMedias() != null && item.getCoverMedias().size() > 0) {
            CoverMedia coverMedia = item.getCoverMedias().get(0);
            media = coverMedia.getImageUrl();
        }
        Glide.with(mContext).load(media).placeholder(R.drawable.icon_place_holder).into((ImageView) helper.getView(R.id.pic));
        List<CustomData> datas = item.getCustomData();
        // A null list and an empty list both hide the whole data group.
        if (datas != null && datas.size() != 0) {
            helper.setVisible(R.id.data_group, true);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rv_data);
            // A new layout manager and adapter are created on every bind, so the nested list shows
            // only this item's data.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            CustomDataAdapter adapter = new CustomDataAdapter(datas);
            recyclerView.setAdapter(adapter);
            List<String> footers = item.getCustomText();
            // Entry 1 of the custom text becomes the header, followed by a colon, and fewer than
            // two entries hide it. For example, a list of "a" and "Cast" shows "Cast:".
            if (footers != null && footers.size() >= 2) {
                helper.setVisible(R.id.data_header, true);
                helper.setText(R.id.data_header, footers.get(1) + ":");
            } else {
                helper.setVisible(R.id.data_header, false);
            }
        } else {
            helper.setVisible(R.id.data_group, false);
        }
    }

    @Override
    public int viewType() {
        return Constant.FEED_ITEM_TYPE_CARD_1TR_A_001;
    }

    @Override
    public int layout() {
        return R.layout.all_future_item_card_1tr_a_01;
    }


    /**
     * Renders each CustomData as one row: its content title and its joined items, through the
     * all_future_channel_custom_str format.
     */
    public static class CustomDataAdapter extends BaseAdapter<CustomData, ViewHolder> {
        public CustomDataAdapter(List<CustomData> data) {
            super(R.layout.all_future_item_template_custom_data, data);
        }

        @Override
        public void convert(ViewHolder helper, CustomData item) {
            // Starts empty, so a row with a null or empty item list still formats, with an empty
            // item part.
            String itemContent = "";
            List<CustomDataItem> contentData = item.getItemContentList();
            if (contentData != null && contentData.size() > 0) {
                for (int i = 0, size = contentData.size(); i < size; i++) {
                    CustomDataItem it = contentData.get(i);
                    String title = it.getItemTitle();
                    String remark = it.getRemark();
                    // A non-empty remark is combined with the title through
                    // all_future_channel_custom_str1; otherwise the title is used as it is.
                    if (!TextUtils.isEmpty(remark)) {
                        title = String.format(mContext.getString(R.string.all_future_channel_custom_str1), title, remark);
                    }
                    // The 、 separator follows every item except the last. Items A, B, C give
                    // "A、B、C", and a single item A gives just "A".
                    if (i < contentData.size() - 1) {
                        itemContent = itemContent + title + "、";
                    } else {
                        itemContent = itemContent + title;
                    }
                }
            }
            String content = String.format(mContext.getString(R.string.all_future_channel_custom_str), item.getContentTitle(), itemContent);
            helper.setText(R.id.text, content);
        }
    }
}
