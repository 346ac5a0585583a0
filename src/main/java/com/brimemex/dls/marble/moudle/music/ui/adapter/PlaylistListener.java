/*
 * Links an open TranslationMusicFragment back to the MusicItemAdapter that opened it, refreshing
 * the list at its last item and clearing the adapter's playlist reference on detach.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import com.brimemex.dls.marble.moudle.music.ui.fragment.TranslationMusicFragment;

public class PlaylistListener implements TranslationMusicFragment.TranslationCallback {

  private final MusicItemAdapter owner;

  public PlaylistListener(MusicItemAdapter owner) {
    this.owner = owner;
  }

  @Override
  public void onPositionChanged(int position) {
    // With 20 items, positions 19 and higher trigger a refresh.
    if (MusicItemAdapter.getListener(owner) != null && position >= MusicItemAdapter.getDataList(owner).size() - 1) {
      MusicItemAdapter.getListener(owner).refresh();
    }
  }

  @Override
  public void onDetached() {
    MusicItemAdapter.setPlaylistFragment(owner, null);
  }
}
