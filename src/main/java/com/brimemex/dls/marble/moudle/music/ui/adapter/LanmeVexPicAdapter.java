/*
 * Binds each MediaBean to a picture cell, loading getUrl() into riv_pic with the default music
 * placeholder and a 90 by 90 dp size. Binding stops early when the holder or the item is null.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import app.util.ResUtils;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MediaBean;

import androidx.annotation.Nullable;

public final class LanmeVexPicAdapter extends PreloadingRecyclerAdapter<MediaBean> {

    public LanmeVexPicAdapter() {
        super(R.layout.history_item_chinese_music_detail_pic);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable MediaBean data, int position) {
        // With either value null, no image call is made for this position.
        if (holder == null) return;
        if (data == null) return;

        holder.setImageVisibleWithPlaceHolderAndSize(
            R.id.riv_pic,
            data.getUrl(),
            R.drawable.icon_music_common_default_placeholder,
            ResUtils.dpToPxInt(90.0F),
            ResUtils.dpToPxInt(90.0F)
        );
    }
}
