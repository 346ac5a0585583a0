/*
 * Drives one Android MediaPlayer for music playback and reports its state to a PlayerListener.
 * playUrl and playAsset stop and reset the player, set a new source, register this object for all
 * six callbacks and start an asynchronous prepare. onPrepared then applies the pending seek
 * position and the autoPlay choice. The ready, prepared and preparing flags track that cycle.
 * Server-died, unknown and load failures release the MediaPlayer and replace it with a fresh one.
 */
package com.brimemex.dls.marble.moudle.music.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.PowerManager;

public class MusicPlayer implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener {

    /**
     * Replaced by a new instance in onError, so code outside this class should read the field each
     * time rather than keep the reference.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public final Context context;
    public final PlayerListener listener;
    /**
     * ready turns true once prepareAsync has been issued, before preparation ends. prepared holds
     * from onPrepared until the next load, reset or handled error. preparing covers the gap
     * between the two.
     */
    public boolean ready = false;
    public boolean prepared = false;
    public boolean preparing = false;
    public boolean autoPlay = true;
    /**
     * Applied in onPrepared when above 0 and not cleared after use; each play call replaces it.
     */
    public long seekPosition = 0;
    /**
     * Remembered so playUrl can reapply a speed other than 1 to each new source before preparing.
     */
    public float speed = 1;
    public String dataSource;

    /**
     * Passed to onError when a load throws, so local failures take the same release-and-recreate
     * path as the server-died and unknown platform errors.
     */
    public final static int CUSTOM_ERROR_CODE = 5200825;

    public interface PlayerListener {
        /**
         * 准备播放
         */
        void onPreparing();

        /**
         * 已经重置
         */
        void onReset();


        /**
         * 已经开始播放
         */
        void onStart();


        /**
         * 已经暂停播放
         */
        void onPause();


        /**
         * 缓冲更新
         *
         * @param percent 百分比
         */
        void onBufferingUpdate2(int percent);


        /**
         * 播放完毕
         */
        void onCompletion2();


        /**
         * 准备完毕
         */
        void onPrepared2();


        /**
         * 出错
         */
        void onError3();


        /**
         * 开始缓冲
         */
        void onBufferingStart();


        /**
         * 结束缓冲
         */
        void onBufferingEnd();


        /**
         * seek完成
         */
        void onSeekComplete2();
    }


    /**
     * Returns 0 until onPrepared has run, and whenever the player throws.
     */
    public int getDuration() {
        int duration = 0;
        try {
            if (prepared) {
                duration = mediaPlayer.getDuration();
            }
        } catch (Exception ignored) {
        }
        return duration;
    }

    public int getAudioSessionId() {
        int audioSessionId = 0;
        try {
            audioSessionId = mediaPlayer.getAudioSessionId();
        } catch (Exception ignored) {
        }
        return audioSessionId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Reports false instead of throwing when the player is in a state where the query is illegal.
     */
    public boolean isPlaying() {
        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPreparing() {
        return preparing;
    }

    public void pause() {
        mediaPlayer.pause();
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Gated on ready rather than prepared, so it may query the player while preparation is still
     * running. It returns 0 when not ready or when the player rejects the call.
     */
    public int getCurrentPosition() {
        if (ready) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (IllegalStateException ignored) {
            }
        }
        return 0;
    }

    public void release() {
        mediaPlayer.release();
    }

    /**
     * The long is narrowed to int milliseconds, so positions must fit in an int.
     */
    public void seekTo(long millSecond) {
        mediaPlayer.seekTo((int) millSecond);
    }

    /**
     * Loads from the descriptor's start offset and length, using the same reset, register and
     * prepareAsync sequence as playUrl. Unlike playUrl, it neither records dataSource nor
     * reapplies speed.
     */
    public void playAsset(AssetFileDescriptor asset, boolean autoPlay, long startPosition) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            this.autoPlay = autoPlay;
            prepared = false;
            this.seekPosition = startPosition;
            mediaPlayer.reset();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            // prepareAsync returns at once and onPrepared or onError arrives later, which is why
            // ready becomes true here before prepared does.
            mediaPlayer.prepareAsync();
            preparing = true;
            ready = true;
            if (listener != null) {
                listener.onPreparing();
            }
        } catch (Exception e) {
            ready = false;
            onError(mediaPlayer, CUSTOM_ERROR_CODE, 0);
            e.printStackTrace();
        }
    }

    public void playUrl(String url, boolean autoPlay, long startPosition) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            this.autoPlay = autoPlay;
            prepared = false;
            this.seekPosition = startPosition;
            mediaPlayer.reset();
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.setDataSource(url);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            if (speed != 1) {
                setSpeed(speed);
            }
            mediaPlayer.prepareAsync();
            preparing = true;
            ready = true;
            this.dataSource = url;
            if (listener != null) {
                listener.onPreparing();
            }
        } catch (Exception e) {
            ready = false;
            dataSource = null;
            onError(mediaPlayer, CUSTOM_ERROR_CODE, 0);
            e.printStackTrace();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSeekPosition(long startPosition) {
        this.seekPosition = startPosition;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (listener != null) {
            listener.onBufferingUpdate2(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (listener != null) {
            listener.onCompletion2();
        }
    }

    /**
     * Only server-died, unknown and the custom code reset the flags, release the player, build a
     * fresh one and notify onError3; other codes are ignored. Returning true marks every error as
     * handled, so MediaPlayer does not follow it with onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:  //当前使用的播放器server died了
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: //未知错误
            case CUSTOM_ERROR_CODE:
                ready = false;
                prepared = false;
                preparing = false;
                mediaPlayer.release();
                // The new instance has no source or callbacks until the next playUrl or playAsset.
                // Wake mode is set again because it belongs to each instance.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
                if (listener != null) {
                    listener.onError3();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                if (listener != null) {
                    listener.onBufferingStart();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                if (listener != null) {
                    listener.onBufferingEnd();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The seek is issued before start. With playUrl(url, true, 30000), the player seeks to 30000
     * ms, then starts, then onPrepared2 fires. With autoPlay false, it seeks and then waits for an
     * explicit start.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        preparing = false;

        if (seekPosition > 0) {
            seekTo(seekPosition);
        }
        if (autoPlay) {
            start();
        }
        if (listener != null) {
            listener.onPrepared2();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (listener != null) {
            listener.onSeekComplete2();
        }
    }

    /**
     * The speed is stored on every call but applied only on API 23 and above. Failures there are
     * logged, and the stored value is kept.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
                playbackParams.setSpeed(speed);
                // Read before setPlaybackParams because a nonzero speed can resume a paused
                // player; if the prepared player was not playing, pause puts it back.
                boolean isPlaying = mediaPlayer.isPlaying();
                mediaPlayer.setPlaybackParams(playbackParams);
                if (prepared && !isPlaying && speed > 0) {
                    mediaPlayer.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setVolume(float volume) {
        try {
            mediaPlayer.setVolume(volume, volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start() {
        mediaPlayer.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * onReset fires before the flags are cleared. If reset throws IllegalStateException, both the
     * callback and the flag changes are skipped.
     */
    public void reset() {
        try {
            mediaPlayer.reset();
            if (listener != null) {
                listener.onReset();
            }
            ready = false;
            prepared = false;
            preparing = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * A partial wake lock keeps the CPU running during playback; onError sets it again on each
     * replacement player.
     */
    public MusicPlayer(Context context, PlayerListener listener) {
        this.context = context;
        this.listener = listener;
        this.mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
    }
}
