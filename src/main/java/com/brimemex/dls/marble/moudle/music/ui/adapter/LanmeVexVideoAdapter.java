/*
 * Binds each MediaBean to a video cover cell, loading the thumbnail URL from the bean's MediaInfo
 * into riv_cover with the default music placeholder and a 160 by 120 dp size.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.MediaInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean;

import androidx.annotation.Nullable;

public final class LanmeVexVideoAdapter extends PreloadingRecyclerAdapter<MediaBean> {

    public LanmeVexVideoAdapter() {
        super(R.layout.history_item_chinese_music_detail_video);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable MediaBean data, int position) {
        if (holder == null) return;

        // Stays null when the bean or its MediaInfo is missing. The image call still runs, with a
        // null URL, instead of returning early.
        String dataContent = null;

        if (data != null) {
            MediaInfo mediaInfo = data.getMediaInfo();
            if (mediaInfo != null) {
                dataContent = mediaInfo.getThumbnailUrl();
            }
        }
        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.riv_cover,
            dataContent,
            R.drawable.icon_music_common_default_placeholder,
            ResUtils.dpToPxInt(160.0F),
            ResUtils.dpToPxInt(120.0F)
        );
    }
}
