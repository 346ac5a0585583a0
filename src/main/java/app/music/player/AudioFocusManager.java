/*
 * Exposes a media session and audio focus handling to a music player service, and turns the
 * session's transport commands into calls on that service. The constructor runs init, which
 * creates the session, advertises play, pause, play/pause, next and previous, and registers this
 * object as the session callback. requestFocus asks for lasting focus and activates the session.
 * abandonFocus gives focus up through the same listener and deactivates the session. Every command
 * and focus change reaches the service through a weak reference and is dropped once the service
 * has been collected.
 */
package app.music.player;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.brimemex.dls.marble.moudle.music.player.MusicPlayerService;

import java.lang.ref.WeakReference;

/**
 * 描述：音频焦点管理
 * <p>
 * 1.音频焦点管理
 * 2.音乐播放中断逻辑
 * 3.播放器耳机控制事件
 */

public class AudioFocusManager extends MediaSessionCompat.Callback {
    /**
     * Created in init and handed out by getMediaSession; after release it can no longer be used.
     */
    public MediaSessionCompat mediaSession;

    public AudioManager audioManager;

    /**
     * Held weakly so this object does not keep the service reachable; each callback below reads it
     * once and skips the call when it is null.
     */
    public final WeakReference<MusicPlayerService> serviceRef;


    public AudioFocusManager(MusicPlayerService service) {
        serviceRef = new WeakReference<MusicPlayerService>(service);
        // The service doubles as the Context, so the session and the AudioManager are tied to it.
        init(service);
    }

    /**
     * requestFocus, abandonFocus and release dereference the fields set here, so this must run
     * first; the constructor guarantees that.
     */
    public final void init(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaSession = new MediaSessionCompat(context, "AudioAndFocusManager");
        // Only the supported-action mask is set; no state code or position is given.
        PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        mediaSession.setPlaybackState(playbackStateBuilder.build());
        // From here on, media-button and controller commands arrive in the overrides below.
        mediaSession.setCallback(this);
    }


    public void requestFocus() {
        // AudioFocusRequest exists only from API 26 (O); older releases use the stream-type
        // overload. Both ask for AUDIOFOCUS_GAIN, a hold with no expected end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioFocusRequest audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(focusChangeListener)
                    .build();

            audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Activating the session makes it eligible to receive media button events.
        mediaSession.setActive(true);
    }

    public void abandonFocus() {

        // Uses the same listener instance that requestFocus registered, which is how the request
        // is matched.
        audioManager.abandonAudioFocus(focusChangeListener);
        mediaSession.setActive(false);
    }

    public void release() {
        mediaSession.release();
    }

    public MediaSessionCompat getMediaSession() {
        return mediaSession;
    }

    @Override
    public void onPlay() {
        super.onPlay();
        MusicPlayerService audioPlayerService = serviceRef.get();
        if (audioPlayerService != null) {
            audioPlayerService.play();
        }
    }

    @Override
    public void onSkipToNext() {
        super.onSkipToNext();
        MusicPlayerService audioPlayerService = serviceRef.get();
        if (audioPlayerService != null) {
            audioPlayerService.playNext(false);
        }
    }

    @Override
    public void onSkipToPrevious() {
        super.onSkipToNext();
        MusicPlayerService audioPlayerService = serviceRef.get();
        if (audioPlayerService != null) {
            audioPlayerService.playPrevious(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MusicPlayerService audioPlayerService = serviceRef.get();
        if (audioPlayerService != null) {
            audioPlayerService.pause();
        }
    }


    @Override
    public void onSeekTo(long pos) {
        super.onSeekTo(pos);
        MusicPlayerService audioPlayerService = serviceRef.get();

        if (audioPlayerService != null) {
            // Passing the current isPlaying value keeps the play or pause state unchanged across
            // the seek.
            audioPlayerService.seekTo(pos, audioPlayerService.isPlaying());
        }
    }


    /**
     * A field initializer, so it exists before the constructor body calls init. Focus codes are
     * passed to the service unchanged.
     */
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            if (serviceRef.get() != null) {
                serviceRef.get().onAudioFocusChange(focusChange);
            }
        }
    };


}
