package videoplayer;

import android.view.Surface;

import java.io.IOException;

/**
 * What the player manager drives: one engine, its source, its surface and its sound.
 */
public interface MediaPlayerControl {

    PlayerEngine getEngine();

    void setDataSource(String url) throws IOException;

    void setSurface(Surface surface);

    void setMute(boolean mute);

    void start();

    /** Continues a paused playback. */
    void resume();

    void pause();

    void stop();

    void release();

    void seekTo(long msec);

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();
}
