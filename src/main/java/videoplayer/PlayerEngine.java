package videoplayer;

import android.view.Surface;

import java.io.IOException;

/**
 * The playback engine under a MediaPlayerControl: loads a source, prepares it asynchronously and
 * reports its progress through the listeners below.
 */
public interface PlayerEngine {

    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    void setDataSource(String path) throws IOException;

    void prepareAsync();

    void start();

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

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    void setScreenOnWhilePlaying(boolean screenOn);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(PlayerEngine mp);
    }

    interface OnErrorListener {
        boolean onError(PlayerEngine mp, int what, int extra);
    }

    interface OnCompletionListener {
        void onCompletion(PlayerEngine mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(PlayerEngine mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(PlayerEngine mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(PlayerEngine mp, int percent);
    }

    interface OnInfoListener {
        boolean onInfo(PlayerEngine mp, int what, int extra);
    }
}
