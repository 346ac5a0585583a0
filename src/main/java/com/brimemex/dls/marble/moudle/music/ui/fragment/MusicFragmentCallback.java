package com.brimemex.dls.marble.moudle.music.ui.fragment;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;

import java.util.List;

/**
 * 音乐频道 fragment 通用回调
 *
 */
public interface MusicFragmentCallback {
    /**
     * 打开 fragment
     *
     * @param fragment 要打开的 fragment
     */
    void openFragment(Fragment fragment);

    /**
     * 播放列表
     *
     * @param itemList   列表
     * @param playIndex  列表显示播放的index
     * @param autoPlay   是否自动播放
     * @param snapshotId 快照id
     */
    void playMusicList(List<MusicItem> itemList, int playIndex, boolean autoPlay, String snapshotId);

    /**
     * Reached through MusicBaseFragment.getCallback, which returns null unless the activity
     * implements this interface, so callers must null-check.
     */
    void closeFragment();

    MusicBaseFragment getMusicFragment();
}
