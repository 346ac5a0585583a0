/*
 * Callbacks that report track changes, play and buffer progress, state and mode changes, loading
 * more, and the service lifecycle.
 */
package app.music.player;

import com.bratelor.dls.marble.bean.Music;

public interface PlayerListener {
    void onMusicChange(Music music);

    void onPlayPercent(int progress, int total);

    void onPreparePercent(int percent);

    void onPlayerDestroy();

    void onServiceConnected();

    void onPlayStateChange(int state, boolean needToSavePref);

    void onPlayModeChange(int mode);

    boolean isPlaying();

    void onLoadMore();
}
