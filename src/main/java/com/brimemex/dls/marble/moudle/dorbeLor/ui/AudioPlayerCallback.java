/*
 * Receives playback events such as start, pause, progress, seek, speed and media-quality changes;
 * implementers must supply every method except onError, which by default does nothing.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import player.VideoQuality;

import app.annotation2.Nullable;

public interface AudioPlayerCallback {

    void onComplete();

    void onMediaChanged(@Nullable VideoQuality quality);

    void onMediaLoading(@Nullable VideoQuality quality);

    void onPause();

    void onPrepared();

    void onProgress(int position, int duration);

    void onSeek(int position);

    void onSpeedChanged(float speed);

    void onStart();

    void onStatusChanged(int status, int what, int extra);

    void onStop();

    default void onError() {}
}
