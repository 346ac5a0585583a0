package videoengine;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;

import videoplayer.MediaPlayerControl;
import videoplayer.PlayerEngine;

/**
 * A MediaPlayerControl whose engine is the platform MediaPlayer. Each instance owns one engine,
 * created with it and released by release().
 */
public class PlayerFactory implements MediaPlayerControl {

    private final AndroidEngine engine = new AndroidEngine();

    @Override
    public PlayerEngine getEngine() {
        return engine;
    }

    @Override
    public void setDataSource(String url) throws IOException {
        engine.setDataSource(url);
    }

    @Override
    public void setSurface(Surface surface) {
        engine.setSurface(surface);
    }

    @Override
    public void setMute(boolean mute) {
        float volume = mute ? 0f : 1f;
        engine.setVolume(volume, volume);
    }

    @Override
    public void start() {
        engine.start();
    }

    @Override
    public void resume() {
        engine.start();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void stop() {
        engine.stop();
    }

    @Override
    public void release() {
        engine.release();
    }

    @Override
    public void seekTo(long msec) {
        engine.seekTo(msec);
    }

    @Override
    public boolean isPlaying() {
        return engine.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return engine.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return engine.getDuration();
    }

    @Override
    public int getVideoWidth() {
        return engine.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return engine.getVideoHeight();
    }

    @Override
    public int getVideoSarNum() {
        return engine.getVideoSarNum();
    }

    @Override
    public int getVideoSarDen() {
        return engine.getVideoSarDen();
    }

    /**
     * PlayerEngine over android.media.MediaPlayer. The platform player reports no sample aspect
     * ratio, so pixels are taken as square (1:1).
     */
    static class AndroidEngine implements PlayerEngine {
        private final MediaPlayer player = new MediaPlayer();
        private boolean released;

        AndroidEngine() {
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
        }

        @Override
        public void setDataSource(String path) throws IOException {
            player.setDataSource(path);
        }

        @Override
        public void prepareAsync() {
            player.prepareAsync();
        }

        @Override
        public void start() {
            player.start();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void stop() {
            player.stop();
        }

        @Override
        public void release() {
            if (!released) {
                released = true;
                player.release();
            }
        }

        @Override
        public void seekTo(long msec) {
            player.seekTo((int) msec);
        }

        @Override
        public boolean isPlaying() {
            return !released && player.isPlaying();
        }

        @Override
        public long getCurrentPosition() {
            return released ? 0 : player.getCurrentPosition();
        }

        @Override
        public long getDuration() {
            return released ? 0 : player.getDuration();
        }

        @Override
        public int getVideoWidth() {
            return released ? 0 : player.getVideoWidth();
        }

        @Override
        public int getVideoHeight() {
            return released ? 0 : player.getVideoHeight();
        }

        @Override
        public int getVideoSarNum() {
            return 1;
        }

        @Override
        public int getVideoSarDen() {
            return 1;
        }

        @Override
        public void setSurface(Surface surface) {
            player.setSurface(surface);
        }

        @Override
        public void setVolume(float leftVolume, float rightVolume) {
            player.setVolume(leftVolume, rightVolume);
        }

        @Override
        public void setScreenOnWhilePlaying(boolean screenOn) {
            player.setScreenOnWhilePlaying(screenOn);
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            player.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            player.setOnErrorListener(listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            player.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
        }

        @Override
        public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
            player.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
        }

        @Override
        public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
            player.setOnVideoSizeChangedListener(listener == null ? null
                    : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
        }

        @Override
        public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
            player.setOnBufferingUpdateListener(listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            player.setOnInfoListener(listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
        }
    }
}
