// Stand-in for the Tencent LiteAV player SDK (com.tencent.rtmp), which no registry serves at a version whose API
// the app calls (Maven Central has only LiteAVSDK_Professional 9.1, without startVodPlay and TXPlayInfoParams):
// only the members this app calls.
// Plays through android.media.MediaPlayer into the player view's texture and reports the SDK's events.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2005;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_VOD_PLAY_PREPARED = 2013;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;
    public static final int PLAY_ERR_GET_PLAYINFO_FAIL = -2306;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean autoPlay = true;
    private boolean loop;
    private boolean mute;
    private float rate = 1f;
    private float startTime;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !prepared) return;
            Bundle bundle = new Bundle();
            bundle.putInt("EVT_PLAY_PROGRESS_MS", mediaPlayer.getCurrentPosition());
            bundle.putInt("EVT_PLAY_DURATION_MS", mediaPlayer.getDuration());
            bundle.putInt("EVT_PLAYABLE_DURATION_MS", mediaPlayer.getDuration());
            bundle.putFloat("EVT_PLAY_PROGRESS", mediaPlayer.getCurrentPosition() / 1000f);
            bundle.putFloat("EVT_PLAY_DURATION", mediaPlayer.getDuration() / 1000f);
            event(PLAY_EVT_PLAY_PROGRESS, bundle);
            if (mediaPlayer != null && mediaPlayer.isPlaying()) handler.postDelayed(this, config.progressInterval);
        }
    };

    public TXVodPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
        attachSurface();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Where playback starts, in seconds. */
    public void setStartTime(float seconds) {
        startTime = seconds;
    }

    public void setToken(String token) {
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
        if (playerView != null) playerView.setRotation(rotation);
    }

    public void setMirror(boolean mirror) {
        if (playerView != null) playerView.setScaleX(mirror ? -1f : 1f);
    }

    /** Decoding is left to the platform player, which picks the decoder itself. */
    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public boolean setRequestAudioFocus(boolean request) {
        return true;
    }

    public void setBitrateIndex(int index) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) mediaPlayer.setLooping(loop);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) mediaPlayer.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setRate(float rate) {
        this.rate = rate;
        applyRate();
    }

    public int startVodPlay(String url) {
        stopPlay(false);
        if (url == null || url.isEmpty()) return -1;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(loop);
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
        player.setOnPreparedListener(mp -> {
            if (mp != mediaPlayer) return;
            prepared = true;
            if (startTime > 0) mp.seekTo((int) (startTime * 1000));
            event(PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
            if (autoPlay) resume();
        });
        player.setOnCompletionListener(mp -> {
            if (mp != mediaPlayer) return;
            handler.removeCallbacks(progress);
            event(PLAY_EVT_PLAY_END, new Bundle());
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (mp != mediaPlayer) return true;
            handler.removeCallbacks(progress);
            event(PLAY_ERR_NET_DISCONNECT, new Bundle());
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(url));
        } catch (Exception e) {
            stopPlay(false);
            event(PLAY_ERR_NET_DISCONNECT, new Bundle());
            return -1;
        }
        attachSurface();
        player.prepareAsync();
        return 0;
    }

    /** A cloud VOD file is looked up by the Tencent play-info service, which is not reachable here. */
    public int startVodPlay(TXPlayInfoParams params) {
        stopPlay(false);
        event(PLAY_ERR_GET_PLAYINFO_FAIL, new Bundle());
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(progress);
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        return 0;
    }

    public void pause() {
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) mediaPlayer.pause();
        handler.removeCallbacks(progress);
    }

    public void resume() {
        if (mediaPlayer == null || !prepared) {
            autoPlay = true;
            return;
        }
        mediaPlayer.start();
        applyRate();
        event(PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.removeCallbacks(progress);
        handler.post(progress);
    }

    /** Seeks to a time in seconds. */
    public void seek(int seconds) {
        seek((float) seconds);
    }

    public void seek(float seconds) {
        if (mediaPlayer != null && prepared) mediaPlayer.seekTo((int) (seconds * 1000));
        else startTime = seconds;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** The playback position, in seconds. */
    public float getCurrentPlaybackTime() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() / 1000f : 0f;
    }

    /** The length of the video, in seconds. */
    public float getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() / 1000f : 0f;
    }

    private void applyRate() {
        if (mediaPlayer == null || !prepared || Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !mediaPlayer.isPlaying()) return;
        try {
            mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(rate));
        } catch (IllegalStateException | IllegalArgumentException e) {
            // The platform player refused this rate; playback goes on at the current one.
        }
    }

    private void attachSurface() {
        if (playerView == null || mediaPlayer == null) return;
        TextureView textureView = playerView.getVideoView();
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture != null) {
            mediaPlayer.setSurface(new Surface(texture));
            return;
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (mediaPlayer != null) mediaPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mediaPlayer != null) mediaPlayer.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    private void event(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}
