/*
 * Callback through which item views report either a selected position or a clicked MusicItem to
 * their owner.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

/**
 * 接收Item点击事件的接口
 **/
public interface MusicItemListener {

    public void onItemSelected(int position);

    public void onMusicItemClick(MusicItem item);
}
