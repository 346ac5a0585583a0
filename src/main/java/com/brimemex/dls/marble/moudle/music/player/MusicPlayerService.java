/*
 * Runs background music playback as an Android service that is both bound and started, and owns
 * two players: a MusicPlayer for tracks and a second one inside TtsPlayer for a short clip.
 * Commands reach it in four ways: public methods called through the binder, onStartCommand and
 * ControlReceiver for notification buttons and broadcasts, audio-focus handling, and noisy-audio
 * and call listeners. These lead into playFrom, pause or the PlaylistManager queue moves.
 * MusicPlayer reports back through playerCallback, which updates playState and buffering. Each
 * change goes out through notifyListeners to the media session, the foreground notification and
 * the linked listener. Fades, the progress tick, auto-advance and the prepare timeout run as
 * messages on a private HandlerThread, which onCreate starts before anything uses them.
 */
package com.brimemex.dls.marble.moudle.music.player;

import app.music.player.AudioFocusManager;
import app.music.player.BinderHolder;
import app.music.player.PlayerBinder;
import app.video.MusicPlayerListener;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bratelor.dls.marble.bean.Music;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.other.activity.SplashActivity;
import com.sina.weibo.sdk.utils.LogUtil;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.Target;

import imageloader.ImageLoader;


import io.reactivex.ObservableEmitter;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Implements LoadMoreListener so PlaylistManager can trigger onLoadMore, which only relays the
 * request to the linked listener. initComponents registers this instance on the queue.
 */
public class MusicPlayerService extends Service
        implements PlaylistManager.LoadMoreListener {

    private static final String TAG = "MusicPlayerService";

    /**
     * Time a prepare may take before MSG_STOP_TIMER ends it as an error. onPreparing arms it, and
     * onPrepared2, onStart, onCompletion2 and onPlaybackEnd cancel it. 60000 ms is one minute.
     */
    private static final int STOP_DELAY_MS = 60000;

    /**
     * Intent actions handled by handleCommand. ACTION_SERVICE and ACTION_TOGGLE are also put into
     * the broadcast filter in registerReceivers.
     */
    public static final String ACTION_SERVICE = "ACTION_SERVICE";
    public static final String ACTION_TOGGLE = "ACTION_TOGGLE";
    public static final String ACTION_CLOSE = "ACTION_CLOSE";

    /**
     * What-codes for PlayerHandler. Only their distinctness matters, because messages are sent and
     * removed by these codes.
     */
    private static final int MSG_PROGRESS = 7;
    private static final int MSG_FADE_OUT = 9;
    private static final int MSG_FADE_IN = 10;
    private static final int MSG_PLAY_NEXT = 11;
    private static final int MSG_STOP_TIMER = 12;

    /**
     * Notice names passed to notifyListeners. Each one selects which of the session, the
     * notification and the listener gets updated.
     */
    public static final String NOTICE_MUSIC_CHANGED = "NOTICE_MUSIC_CHANGED";
    public static final String NOTICE_PLAY_STATE_CHANGED = "NOTICE_PLAY_STATE_CHANGED";
    public static final String NOTICE_PREPARE_PROGRESS = "NOTICE_PREPARE_PROGRESS";
    public static final String NOTICE_PLAY_PROGRESS = "NOTICE_PLAY_PROGRESS";
    public static final String NOTICE_PLAY_MODE = "NOTICE_PLAY_MODE";
    public static final String NOTICE_LOAD_MORE = "NOTICE_LOAD_MORE";

    /**
     * Actions used by the notification buttons and start intents. handleCommand compares the
     * intent action against these exact strings.
     */
    public static final String CMD_NEXT = "CMD_NEXT";
    public static final String CMD_PREVIOUS = "CMD_PREVIOUS";
    public static final String CMD_PAUSE = "CMD_PAUSE";
    public static final String CMD_PLAY = "CMD_PLAY";
    public static final String CMD_STOP = "CMD_STOP";

    /*****************<通知相关字段 start>***********************/
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Fixed id shared by startForeground and every later notify and cancel. Each update therefore
     * replaces the single foreground notification instead of adding another one.
     */
    private final int notificationId = 291;
    /*****************<通知相关字段 end>***********************/

    private final PlayerBinder binder = new PlayerBinder(this);


    /**
     * Set when playback is requested in play or playFrom, and cleared by the pause, reset,
     * completion and error callbacks and by stopPlaybackInternal. Unlike isPlaying, it does not
     * ask the player.
     */
    private boolean playing = false;

    private PlayerHandler playerHandler;
    private HandlerThread handlerThread;

    /**
     * Holds the listener linked by addListener. Every getCallback result is null-checked before
     * use, because a listener may not be linked.
     */
    private final BinderHolder<MusicPlayerListener> listeners;
    private Music currentMusic = null;

    /**
     * When false, playFrom may reuse a prepare already running for the same URL. onPreparing and
     * onPrepared2 clear it, and onPlaybackEnd sets it from its argument. After the prepare timeout
     * it is true, so the next playFrom starts a fresh prepare.
     */
    private boolean keepPosition = true;

    /**
     * Current fade level that PlayerHandler applies to the main player. Fades keep it between 0.20
     * and 1.0; regaining audio focus drops it to 0 before resuming.
     */
    private float volume;

    private ControlReceiver controlReceiver;
    private HeadsetPlugInReceiver headsetPlugReceiver;
    private AudioNoisyReceiver audioNoisyReceiver;
    private IntentFilter intentFilter;

    /**
     * Supplies the MediaSessionCompat used for playback state, metadata and the notification
     * token. It also requests and abandons audio focus.
     */
    private AudioFocusManager mediaSession;
    private final PlaylistManager musicQueue;
    /**
     * The state that setPlayState replaced last. onPrepared2 uses it to return to the state that
     * was current before preparing began.
     */
    private int previousPlayState;
    private PowerManager.WakeLock wakeLock;

    /**
     * One of the numeric play states listed above buildPlaybackState. Only setPlayState writes it.
     */
    private int playState;
    private boolean buffering;

    private boolean foregroundStarted = false;
    /**
     * Last buffering percent reported by the main player. NOTICE_PREPARE_PROGRESS forwards it.
     */
    private int preparePercent = 0;
    private MusicPlayer player = null;
    /**
     * Set when a transient focus loss pauses playing audio, so the next focus gain resumes it. The
     * toggle, pause and stop commands clear it, so a gain after a user pause does not restart
     * playback.
     */
    private boolean pausedByFocus = false;
    /**
     * Pending cover image load for the notification. It is cancelled before a new load starts and
     * on destroy, so a load for the previous track is abandoned.
     */
    private FutureTarget<Bitmap> coverFuture = null;
    /**
     * Created together with the service. Its own player exists only after onCreate calls init.
     */
    private final TtsPlayer ttsPlayer = new TtsPlayer();

    /**
     * Starts in play state 0, which buildPlaybackState maps to STATE_STOPPED, at full volume.
     */
    public MusicPlayerService() {
        listeners = new BinderHolder<>();
        musicQueue = PlaylistManager.getInstance();
        previousPlayState = 0;
        playState = 0;
        buffering = false;
        volume = 1.0f;
    }


    // Play states: 1 started, 2 paused, 3 preparing, 4 stopped, 5 completed, 6 error.
    private PlaybackStateCompat buildPlaybackState(int state, boolean buffering) {
        int state2;
        // Only the started and paused states read the player's position. Every other state reports
        // -1.
        long position = -1;
        if (state == 1) {
            state2 = PlaybackStateCompat.STATE_PLAYING;
            // A started player that is buffering is reported as BUFFERING instead of PLAYING,
            // while playState itself stays 1.
            if (buffering) {
                state2 = PlaybackStateCompat.STATE_BUFFERING;
            }
            position = player.getCurrentPosition();
        } else if (state == 2) {
            state2 = PlaybackStateCompat.STATE_PAUSED;
            position = player.getCurrentPosition();
        } else if (state == 4) {
            state2 = PlaybackStateCompat.STATE_STOPPED;
        } else if (state == 3) {
            state2 = PlaybackStateCompat.STATE_BUFFERING;
        } else if (state == 5) {
            state2 = PlaybackStateCompat.STATE_STOPPED;
        } else if (state == 6) {
            state2 = PlaybackStateCompat.STATE_ERROR;
        } else {
            state2 = PlaybackStateCompat.STATE_STOPPED;
        }

        // The same action set is advertised in every state, so play, pause, skip and seek stay
        // enabled for media controls even while stopped or in error.
        return new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(state2, position, 1.0f).build();
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Every client gets the same PlayerBinder, which wraps this service instance.
        return binder;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Stops the service once clients unbind. Returning true asks the system to call onRebind
     * rather than onBind if a client binds again while the service still exists.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        stopSelf();
        return true;
    }

    /**
     * initComponents must run first: startForegroundNotification reads the session token it
     * creates, and the player callbacks rely on its handler. The clip player is created last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initComponents();
        startForegroundNotification();
        registerReceivers();
        initPlayer();
        ttsPlayer.init();
    }

    /**
     * Teardown order matters. Pending handler messages are dropped before the thread quits. The
     * audio-effect close is sent while player still exists, because it reads the player's session
     * id. The main player is released before the clip player and the handler go.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any cover load still in flight before the notification is removed.
        cancelCoverLoad();

        stopForegroundNotification();
        notificationBuilder = null;

        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
        }

        if (handlerThread != null && handlerThread.isAlive()) {
            // quitSafely lets messages already due run and then ends the looper; interrupt wakes
            // the thread if it is blocked.
            handlerThread.quitSafely();
            handlerThread.interrupt();
            handlerThread = null;
        }

        unregisterReceiver(controlReceiver);
        unregisterReceiver(audioNoisyReceiver);
        unregisterReceiver(headsetPlugReceiver);

        listeners.unlinkCallback();

        sendCloseAudioEffect();
        releaseWakeLock();
        releaseMediaSession();

        // releaseMediaSession only abandons audio focus; this call releases the focus manager
        // itself.
        mediaSession.release();

        if (player != null) {
            player.reset();
            keepPosition = false;
            player.release();
            player = null;
        }

        ttsPlayer.release();

        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
            playerHandler = null;
        }
    }

    /***************************<公共接口 start>***************************************/
    public void setPlaybackSpeed(float speed) {
        // Ignored when player is null, i.e. before initPlayer or after onDestroy.
        if (player != null) {
            player.setSpeed(speed);
        }
    }

    /**
     * A prepared track resumes where it is and its volume ramps up from wherever the last fade
     * left it. An unprepared track is started from position 0 through playCurrent instead.
     */
    public void play() {
        if (player.isPrepared()) {
            playing = true;
            player.start();
            activateSession();
            scheduleFadeIn();
        } else {
            playCurrent();
        }
    }

    /**
     * Fades out at once and pauses 200 ms later. A player that is still preparing only has
     * auto-play turned off, so the track finishes loading without starting. In any other state
     * nothing is paused.
     */
    public void pause() {
        synchronized (this) {
            // The 200 ms delay outlasts the fade-out. From full volume it takes 16 steps of 0.05
            // at 10 ms, about 160 ms, to reach the 0.20 floor, so the player pauses after the
            // volume has bottomed out.
            fadeOut();
            if (isPlaying()) {
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        sendCloseAudioEffect();
                        player.pause();
                    }
                };
                // The real pause runs 200 ms later on the handler thread, so the fade-out started
                // above can lower the volume first. The task pauses whatever the state is by then.
                playerHandler.postDelayed(task, 200);
            } else if (player.isPreparing()) {
                player.setAutoPlay(false);
            }
        }
    }

    /**
     * Restarts the current track from 0 rather than resuming it. TtsPlayer calls this once the
     * clip has ended and the track is ready.
     */
    public void replay() {
        playCurrent();
    }

    /**
     * Removing pending fade-in steps first keeps the two ramps from alternating. The fade then
     * steps down to 0.20.
     */
    public void fadeOut() {
        playerHandler.removeMessages(MSG_FADE_IN);
        playerHandler.sendEmptyMessage(MSG_FADE_OUT);
    }

    /**
     * Mirror of fadeOut, stepping up to 1.0. From the 0.20 floor that takes 80 steps of 0.01 at 10
     * ms, roughly 0.8 s.
     */
    public void scheduleFadeIn() {
        playerHandler.removeMessages(MSG_FADE_OUT);
        playerHandler.sendEmptyMessage(MSG_FADE_IN);
    }

    /**
     * A prepared player seeks in place, and progress ticks pause until onSeekComplete2 restarts
     * them. An unprepared player instead loads the current URL at pos and starts only when play is
     * true. Nothing happens without both a current track and a player.
     */
    public void seekTo(long pos, boolean play) {
        if (currentMusic != null && player != null) {
            if (player.isPrepared()) {
                player.seekTo(pos);
                stopProgressUpdates();
                try {
                    // Pushes the state right away, because the progress tick that normally
                    // refreshes it has just been stopped. Session failures are only logged.
                    mediaSession.getMediaSession().setPlaybackState(buildPlaybackState(playState, buffering));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                player.playUrl(currentMusic.getUrl(), play, pos);
            }
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }

    /**
     * Reads player without a null check. Callers, including both audio-effect broadcasts, must run
     * while the player exists.
     */
    public int getAudioSessionId() {
        synchronized (this) {
            return player.getAudioSessionId();
        }
    }

    /**
     * Returns the requested-playback flag. It can be true while the track is still preparing and
     * isPlaying is false.
     */
    public boolean isActive() {
        return playing;
    }

    public Music getCurrentMusic() {
        return currentMusic;
    }

    /**
     * PlaylistManager switches and stores the mode; notifyListeners then reads it back through
     * loadPlayMode for the listener.
     */
    public void changePlayMode() {
        synchronized (this) {
            musicQueue.switchPlayMode();
            notifyListeners(NOTICE_PLAY_MODE);
        }
    }

    /**
     * userAction is passed to the queue to pick the next item. If it is true and the picked track
     * has mode 1, the track is not started directly: TtsPlayer plays its clip, then replay starts
     * the track from 0. PlayerHandler passes true after a completion, while the notification's
     * next button passes false.
     */
    public void playNext(boolean userAction) {
        currentMusic = musicQueue.next(userAction);
        notifyListeners(NOTICE_MUSIC_CHANGED);
        if (userAction && currentMusic.getMode() == 1) {
            ttsPlayer.resetAndResume();
        } else {
            playCurrent();
        }
    }

    /**
     * Always starts the previous item from 0, without the clip step that playNext can take.
     */
    public void playPrevious(boolean userAction) {
        currentMusic = musicQueue.previous(userAction);
        notifyListeners(NOTICE_MUSIC_CHANGED);
        playCurrent();
    }

    /**
     * Appends without touching the current track or playback. An empty list is ignored.
     */
    public void addToQueue(List<Music> musicList) {
        if (CollectionUtils.isCollectionEmpty(musicList)) {
            return;
        }
        musicQueue.append(musicList);
    }

    public void setPlaylist(List<Music> musicList, int index, boolean play) {
        setPlaylistAndPlay(musicList, index, play, 0);
    }

    /**
     * Replaces the queue, selects index and resets the player so the new track loads from scratch.
     * With play true it starts at pos; otherwise seekTo places or loads it at pos without
     * starting. Example: index 2, pos 30000, play false leaves the item at index 2 loaded at 30000
     * and silent.
     */
    public void setPlaylistAndPlay(List<Music> musicList, int index, boolean play, long pos) {
        if (CollectionUtils.isCollectionEmpty(musicList)) {
            return;
        }

        currentMusic = musicQueue.setPlaylist(musicList, index);
        notifyListeners(NOTICE_MUSIC_CHANGED);
        stopPlaybackInternal();

        if (play) {
            playFrom(pos);
        } else {
            seekTo(pos, false);
        }
    }

    /**
     * Swaps in a new list while keeping the queue's current index. With keepPlaying the current
     * track is replaced silently. Otherwise playback restarts only if the item now at that index
     * differs from the one playing, as judged by Music.equals. Example: inserting an item before
     * the current one at index 3 puts a different track at 3, and that track starts from 0.
     */
    public void syncQueue(List<Music> musicList, boolean keepPlaying) {
        int safeIndex = musicQueue.currentIndex;
        if (keepPlaying) {
            currentMusic = musicQueue.setPlaylist(musicList, safeIndex);
        } else {
            Music newCurrent = musicQueue.setPlaylist(musicList, safeIndex);
            if (newCurrent.equals(currentMusic)) {
                currentMusic = newCurrent;
            } else {
                currentMusic = newCurrent;
                notifyListeners(NOTICE_MUSIC_CHANGED);
                playCurrent();
            }
        }
    }

    /**
     * Decides by the player's actual state, so a track that is still preparing counts as not
     * playing and play() is called.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void onLoadMore() {
        notifyListeners(NOTICE_LOAD_MORE);
    }

    /**
     * A newly linked listener is sent the current track, progress, play state and mode right away,
     * so it need not wait for the next change.
     */
    public void addListener(MusicPlayerListener listener) {
        synchronized (listeners) {
            listeners.linkCallback(listener);
        }
        notifyListeners(NOTICE_MUSIC_CHANGED);
        notifyListeners(NOTICE_PLAY_PROGRESS);
        notifyListeners(NOTICE_PLAY_STATE_CHANGED);
        notifyListeners(NOTICE_PLAY_MODE);
    }

    public void clearListeners() {
        synchronized (listeners) {
            listeners.unlinkCallback();
        }
    }
    /***************************<公共接口 end>***************************************/


    private void notifyListeners(String flag) {
        // Each notice updates the session and notification where relevant and then calls the
        // listener held by BinderHolder. A RemoteException from the listener is logged and
        // swallowed, so a dead client does not interrupt the playback path that called this.
        switch (flag) {
            case NOTICE_MUSIC_CHANGED:
                // The notification metadata is refreshed before the null check, so this happens
                // even when there is no current track.
                updateNotification(true);
                if (currentMusic == null) {
                    return;
                }
                try {
                    if (listeners.getCallback() != null) {
                        listeners.getCallback().onMusicChange(currentMusic);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case NOTICE_PLAY_STATE_CHANGED:
                try {
                    // Session and notification errors are caught separately from the listener
                    // call, so a failure there does not skip onPlayStateChange.
                    mediaSession.getMediaSession().setPlaybackState(buildPlaybackState(playState, buffering));
                    updateNotification(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (listeners.getCallback() != null) {
                        listeners.getCallback().onPlayStateChange(playState, buffering);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case NOTICE_PLAY_PROGRESS:
                try {
                    mediaSession.getMediaSession().setPlaybackState(buildPlaybackState(playState, buffering));
                    updateNotification(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (listeners.getCallback() != null) {
                        int duration = getDuration();
                        int currentPosition = getCurrentPosition();
                        // Nothing is reported until a positive duration is known, for example
                        // while player is null and getDuration returns 0.
                        if (duration > 0 && currentPosition >= 0) {
                            listeners.getCallback().onPlayPercent(getCurrentPosition(), duration);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case NOTICE_PREPARE_PROGRESS:
                try {
                    if (listeners.getCallback() != null) {
                        listeners.getCallback().onPreparePercent(preparePercent);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case NOTICE_PLAY_MODE:
                try {
                    if (listeners.getCallback() != null) {
                        // The listener receives the mode as the queue has stored it.
                        listeners.getCallback().onPlayModeChange(musicQueue.loadPlayMode());
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case NOTICE_LOAD_MORE:
                try {
                    if (listeners.getCallback() != null) {
                        listeners.getCallback().onLoadMore();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Every fresh start of the current track goes through playFrom at position 0.
     */
    private void playCurrent() {
        playFrom(0);
    }

    /**
     * If the player is already preparing this same URL and keepPosition is false, that prepare is
     * kept and only told to auto-play and seek, which avoids a second load. Otherwise the URL is
     * loaded with auto-play, audio focus is requested and an audio-effect session is opened. With
     * no current track the error state 6 is published.
     */
    private void playFrom(long position) {
        synchronized (this) {
            playing = true;
            if (currentMusic != null) {
                boolean shouldPrepare = true;
                if (player.isPreparing() && !keepPosition
                        && TextUtils.equals(currentMusic.getUrl(), player.getDataSource())) {
                    shouldPrepare = false;
                    player.setAutoPlay(true);
                    player.setSeekPosition(position);
                }

                if (shouldPrepare) {
                    player.playUrl(currentMusic.getUrl(), true, position);
                    activateSession();
                    openAudioEffectSession();
                }
                // The fade-in is scheduled here only when the player already reports ready.
                if (player.isReady()) {
                    scheduleFadeIn();
                }
            } else {
                setPlayState(6);
            }
        }
    }

    /**
     * Shared by onStartCommand and ControlReceiver; unknown actions fall through and are ignored.
     * Toggle, pause and stop clear pausedByFocus after pausing, so a later focus gain does not
     * resume. For stop, the seek to 0 runs before the pause, because pause acts 200 ms later.
     */
    private void handleCommand(Intent intent) {
        String action = intent.getAction();
        if (CMD_NEXT.equals(action)) {
            playNext(false);
        } else if (CMD_PREVIOUS.equals(action)) {
            playPrevious(false);
        } else if (ACTION_TOGGLE.equals(action)) {
            if (isPlaying()) {
                pause();
                pausedByFocus = false;
            } else {
                play();
            }
        } else if (CMD_PAUSE.equals(action)) {
            pause();
            pausedByFocus = false;
        } else if (CMD_PLAY.equals(action)) {
            play();
        } else if (CMD_STOP.equals(action)) {
            pause();
            pausedByFocus = false;
            seekTo(0, false);
        } else if (ACTION_CLOSE.equals(action)) {
            notifyClose();
        }
    }

    /**
     * The close button does not stop playback here; it only tells the listener through
     * onPlayComplete.
     */
    private void notifyClose() {
        try {
            if (listeners.getCallback() != null) {
                listeners.getCallback().onPlayComplete();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /***************************<初始化 start>***************************************/
    @SuppressLint("InvalidWakeLockTag")
    private void initComponents() {
        // Reads the stored play mode and registers for load-more requests. Then it starts the
        // thread whose looper runs the fades, ticks and timers. It also creates the partial wake
        // lock that releaseWakeLock frees if held, and the focus and session manager.
        musicQueue.loadPlayMode();
        musicQueue.loadMoreListener = this;
        handlerThread = new HandlerThread("MusicPlayerThread");
        handlerThread.start();
        playerHandler = new PlayerHandler(this, handlerThread.getLooper());

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "PlayerWakelockTag");
        mediaSession = new AudioFocusManager(this);

    }

    /**
     * All main-player events go to playerCallback.
     */
    private void initPlayer() {
        player = new MusicPlayer(this, playerCallback);
    }

    /**
     * Builds the persistent media notification and enters the foreground with it during onCreate.
     * Its buttons start with play, matching foregroundStarted being false. Swiping the
     * notification away sends ACTION_CLOSE through the delete intent, just like the close button.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private void startForegroundNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID = createNotificationChannel();

        Intent launcherIntent = new Intent(this, SplashActivity.class);
        launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcherIntent.setAction(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // The launcher intent adds FLAG_IMMUTABLE only from API 23, where that flag exists.
        PendingIntent launcherPendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.getActivity(this, 0, launcherIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getActivity(this, 0, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        //通知栏上关闭按钮
        PendingIntent closeIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                PendingIntent.getService(this, 0, new Intent(ACTION_CLOSE)
                        .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE) :
                PendingIntent.getService(this, 0, new Intent(ACTION_CLOSE)
                        .setComponent(new ComponentName(this, MusicPlayerService.class)), 0);

        androidx.media.app.NotificationCompat.MediaStyle mediaStyle = new androidx.media.app.NotificationCompat.MediaStyle();
        // The compact view shows actions 1 and 3, which are the play/pause toggle and close in the
        // order previous, toggle, next, close added below.
        mediaStyle.setMediaSession(mediaSession.getMediaSession().getSessionToken()).setShowActionsInCompactView(1, 3);
        foregroundStarted = false;

        // All service PendingIntents use request code 0 but differ by action, so the system keeps
        // them as separate intents.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setSmallIcon(R.drawable.logo_notification)
                .setContentIntent(launcherPendingIntent)
                .setDeleteIntent(closeIntent)
                .addAction(R.drawable.icon_pre_notifycation, "上一首",
                        PendingIntent.getService(this, 0, new Intent(CMD_PREVIOUS)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                .addAction(R.drawable.icon_play_notifycation, "播放",
                        PendingIntent.getService(this, 0, new Intent(ACTION_TOGGLE)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                .addAction(R.drawable.icon_next_notifycation, "下一首",
                        PendingIntent.getService(this, 0, new Intent(CMD_NEXT)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                .addAction(R.drawable.pillar_tuition_close, "关闭",
                        PendingIntent.getService(this, 0, new Intent(ACTION_CLOSE)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                .setStyle(mediaStyle);
        startForeground(notificationId, notificationBuilder.build());
    }

    /**
     * The package name serves as the channel id. The channel is created only on API 26 and later,
     * with no sound, vibration or badge, but the id is returned on every version for the builder.
     */
    private String createNotificationChannel() {
        String channelId = getPackageName();
        CharSequence notificationChannelName = ResUtils.getString(R.string.app_name);
        String notificationChannelDescription = ResUtils.getString(R.string.allMusic);
        CharSequence channelName = notificationChannelName;
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setDescription(notificationChannelDescription);
            notificationChannel.setShowBadge(false);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return channelId;
    }

    /**
     * Each receiver's constructor adds its action to the shared intentFilter, so the filter must
     * exist before the receivers are built. All three are then registered with the same combined
     * set: ACTION_SERVICE, ACTION_TOGGLE, audio becoming noisy and headset plug. Every receiver
     * therefore sees all four broadcasts and reacts only to what it checks for.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private void registerReceivers() {
        intentFilter = new IntentFilter(ACTION_SERVICE);
        intentFilter.addAction(ACTION_TOGGLE);
        controlReceiver = new ControlReceiver();
        audioNoisyReceiver = new AudioNoisyReceiver();
        headsetPlugReceiver = new HeadsetPlugInReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(controlReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(audioNoisyReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
            registerReceiver(headsetPlugReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(controlReceiver, intentFilter);
            registerReceiver(audioNoisyReceiver, intentFilter);
            registerReceiver(headsetPlugReceiver, intentFilter);
        }

    }

    /*******************************<广播接收器 start>***************************************/
    private class ControlReceiver extends BroadcastReceiver {
        /**
         * A broadcast ACTION_TOGGLE lands here and is handled exactly like the notification
         * button.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            handleCommand(intent);
        }
    }

    /**
     * Pauses when audio output is about to become noisy, such as headphones being unplugged, but
     * only if something is playing.
     */
    class AudioNoisyReceiver extends BroadcastReceiver {
        private final BluetoothAdapter bluetoothAdapter;

        public AudioNoisyReceiver() {
            intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && isPlaying()) {
                pause();
            }
        }
    }

    /**
     * Only logs the headset state: the state extra equals 1 when a headset is inserted.
     */
    class HeadsetPlugInReceiver extends BroadcastReceiver {
        public HeadsetPlugInReceiver() {
            intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("state")) {
                boolean isInserted = intent.getExtras().getInt("state") == 1;
                LogUtil.e(TAG, "耳机插入状态 ：" + isInserted);
            }
        }
    }

    /**
     * From API 31, pauses when the phone rings or a call is active.
     */
    @RequiresApi(api = Build.VERSION_CODES.S)
    public class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {
        @Override
        public void onCallStateChanged(int state) {
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                pause();
            }
        }
    }

    /**
     * Pre-31 counterpart of CallStateCallback, with the same ringing or off-hook rule.
     */
    public class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK) {
                pause();
            }
        }
    }
    /*******************************<广播接收器 end>***************************************/

    private void registerCallStateListener() {
        // Uses TelephonyCallback on the main executor from API 31, PhoneStateListener from API 23
        // to 30, and registers nothing below 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyManager.registerTelephonyCallback(getMainExecutor(), new CallStateCallback());
        } else {
            telephonyManager.listen(new PhoneCallListener(), PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    /***************************<初始化 end>***************************************/

    //播放状态看这里了面
    private final MusicPlayer.PlayerListener playerCallback = new MusicPlayer.PlayerListener() {
        // Restarts the progress tick that seekTo stopped.
        @Override
        public void onSeekComplete2() {
            startProgressUpdates();
        }

        @Override
        public void onBufferingStart() {
            buffering = true;
            notifyListeners(NOTICE_PLAY_STATE_CHANGED);
        }

        // Playback has really started: the prepare timeout is cancelled and state 1 is published
        // before ticks begin.
        @Override
        public void onStart() {
            buffering = false;
            removeStopTimer();
            setPlayState(1);
            startProgressUpdates();
        }

        // A player error takes the same path as the prepare timeout but leaves keepPosition false.
        @Override
        public void onError3() {
            onPlaybackEnd(false);
        }

        // Arms the one-minute prepare timeout and clears keepPosition, so a repeated playFrom for
        // this URL reuses this prepare.
        @Override
        public void onPreparing() {
            keepPosition = false;
            buffering = false;
            scheduleStopTimer();
            setPlayState(3);
        }

        @Override
        public void onReset() {
            buffering = false;
            stopProgressUpdates();
            playing = false;
            setPlayState(4);
        }

        // State 5 is published synchronously, while MSG_PLAY_NEXT runs later on the handler
        // thread. Listeners therefore see the completion before the next track's change notice.
        @Override
        public void onCompletion2() {
            buffering = false;
            removeStopTimer();
            playing = false;
            setPlayState(5);
            stopProgressUpdates();
            playerHandler.sendEmptyMessage(MSG_PLAY_NEXT);
        }

        @Override
        public void onBufferingEnd() {
            buffering = false;
            notifyListeners(NOTICE_PLAY_STATE_CHANGED);
        }

        @Override
        public void onPause() {
            buffering = false;
            stopProgressUpdates();
            playing = false;
            setPlayState(2);
        }

        @Override
        public void onBufferingUpdate2(int percent) {
            preparePercent = percent;
            notifyListeners(NOTICE_PREPARE_PROGRESS);
        }

        // Returns to the state held before preparing, unless that state was itself 3. Example:
        // paused 2, then preparing 3, brings back 2. It also feeds the track-ready half of
        // TtsPlayer's resume zip; resetAndResume discards any such value left over from earlier.
        @Override
        public void onPrepared2() {
            buffering = false;
            keepPosition = false;
            removeStopTimer();

            startProgressUpdates();
            if (previousPlayState != 3) {
                setPlayState(previousPlayState);
            }
            ttsPlayer.resumeEmitter.onNext(true);
        }
    };

    /**
     * Checks isHeld first, because releasing a wake lock that is not held throws.
     */
    private void releaseWakeLock() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Repeated states are ignored, so previousPlayState holds a different earlier state and each
     * state change notifies once.
     */
    private void setPlayState(int state) {
        if (playState != state) {
            previousPlayState = playState;
            playState = state;
            notifyListeners(NOTICE_PLAY_STATE_CHANGED);
        }
    }


    /**
     * Sends one immediate tick, which then keeps rescheduling itself.
     */
    private void startProgressUpdates() {
        playerHandler.sendEmptyMessage(MSG_PROGRESS);
    }

    private void removeStopTimer() {
        playerHandler.removeMessages(MSG_STOP_TIMER);
    }

    private void stopProgressUpdates() {
        playerHandler.removeMessages(MSG_PROGRESS);
    }

    /**
     * Removing first restarts the one-minute window instead of stacking two timeouts.
     */
    private void scheduleStopTimer() {
        playerHandler.removeMessages(MSG_STOP_TIMER);
        playerHandler.sendEmptyMessageDelayed(MSG_STOP_TIMER, STOP_DELAY_MS);
    }

    /**
     * restorePosition becomes keepPosition: true makes the next playFrom start a new prepare
     * instead of reusing one in progress.
     */
    public void onPlaybackEnd(boolean restorePosition) {
        buffering = false;
        keepPosition = restorePosition;
        removeStopTimer();
        playing = false;
        setPlayState(6);
        stopPlaybackInternal();
    }

    /**
     * Resets the main player only when it reports ready, and always stops the clip, which also
     * cancels a pending clip-then-replay sequence.
     */
    public void stopPlaybackInternal() {
        if (player != null && player.isReady()) {
            player.reset();
        }
        ttsPlayer.stop();
        playing = false;
    }

    // Plays the bundled ttsnext.mp3 clip before the next track continues.
    public class TtsPlayer {
        /**
         * The clip's own MusicPlayer. Inside this class the name player means this one; the outer
         * methods such as resumeAfterTts use the service's player.
         */
        private MusicPlayer player;

        private final String assetName = "ttsnext.mp3";
        /**
         * Each emitter field is filled when its Observable.create below is subscribed.
         * Resubscribing replaces them with fresh emitters.
         */
        private ObservableEmitter<Boolean> resumeEmitter = null;
        private ObservableEmitter<Boolean> preparedEmitter = null;
        private ObservableEmitter<Boolean> errorEmitter = null;
        private ObservableEmitter<Object> stateEmitter = null;

        /**
         * playConsumer plays the clip on a true prepared value; replayConsumer restarts the track
         * on a true resume value.
         */
        private final io.reactivex.functions.Consumer<Boolean> playConsumer = isPrepared -> TtsPlayer.this.onPlayRequest(isPrepared);
        private final io.reactivex.functions.Consumer<Boolean> replayConsumer = success -> TtsPlayer.this.onReplayRequest(success);

        /**
         * Pairs a start request, held back 1500 ms, with a prepared signal from the clip player.
         * zip waits for one of each, so the clip plays only once prepared and at least 1.5 s after
         * resetAndResume asked for it.
         */
        private final Observable<Boolean> stateObservable = Observable.zip(Observable.<Object>create(emitter -> TtsPlayer.this.setStateEmitter(emitter)).delay(1500L, TimeUnit.MILLISECONDS),
                Observable.<Boolean>create(emitter -> TtsPlayer.this.setPreparedEmitter(emitter)),
                (Object stateEmitterValue, Boolean preparedEmitterValue) -> preparedEmitterValue);
        /**
         * Pairs a clip-finished signal with a track-ready signal and passes on only the
         * track-ready value. replay therefore runs once the clip has ended or failed and the main
         * track is ready; the clip's own true or false is ignored.
         */
        private final Observable<Boolean> resumeObservable = Observable.zip(Observable.<Boolean>create(emitter -> TtsPlayer.this.setErrorEmitter(emitter)),
                Observable.<Boolean>create(emitter -> TtsPlayer.this.setResumeEmitter(emitter)),
                (Boolean errorEmitterValue, Boolean resumeEmitterValue) -> resumeEmitterValue);

        /**
         * Subscribed when the object is constructed, which runs the create lambdas and sets all
         * four emitters before anything calls onNext.
         */
        private io.reactivex.disposables.Disposable stateSubscription = stateObservable.subscribe(playConsumer);
        private io.reactivex.disposables.Disposable resumeSubscription = resumeObservable.subscribe(replayConsumer);

        private void onPlayRequest(Boolean isPrepared) throws Exception {
            if (isPrepared) {
                playTts();
            }
        }

        private void onReplayRequest(Boolean success) throws Exception {
            if (success) {
                replay();
            }
        }

        private void setStateEmitter(ObservableEmitter<Object> emitter) throws Exception {
            stateEmitter = emitter;
        }

        private void setPreparedEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
            preparedEmitter = emitter;
        }

        private void setErrorEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
            errorEmitter = emitter;
        }

        private void setResumeEmitter(ObservableEmitter<Boolean> emitter) throws Exception {
            resumeEmitter = emitter;
        }

        /**
         * Creates the clip player from onCreate, after the service context is attached, rather
         * than during field initialization.
         */
        public void init() {
            player = new MusicPlayer(MusicPlayerService.this, playerListener);
        }

        /**
         * Disposing and resubscribing drops signals the zips buffered earlier, then starts a fresh
         * round. Trace with both players prepared: resumeAfterTts emits track-ready at once, and
         * after 1.5 s the clip plays from 0. When the clip completes, errorEmitter fires and
         * replay starts the track from 0.
         */
        public void resetAndResume() {
            stateSubscription.dispose();
            resumeSubscription.dispose();
            stateSubscription = stateObservable.subscribe(playConsumer);
            resumeSubscription = resumeObservable.subscribe(replayConsumer);
            stateEmitter.onNext(1);
            ensurePrepared();
            resumeAfterTts();
        }

        /**
         * A prepared clip is rewound and started. An unprepared clip is loaded without starting.
         * If the asset fails to open, the clip is reported as finished so the track restart is not
         * held up.
         */
        public void playTts() {
            if (player.isPrepared()) {
                player.seekTo(0);
                player.start();
            } else {
                try {
                    AssetFileDescriptor fd = getAssets().openFd(assetName);
                    player.playAsset(fd, false, 0);
                } catch (Exception e) {
                    errorEmitter.onNext(true);
                }
            }
        }

        /**
         * Emits prepared at once when the clip is ready and starts loading it when idle. It does
         * nothing while a load runs, because that load's onPrepared2 will emit.
         */
        public void ensurePrepared() {
            if (player.isPrepared()) {
                preparedEmitter.onNext(true);
            } else if (!player.isPreparing()) {
                try {
                    AssetFileDescriptor fd = getAssets().openFd(assetName);
                    player.playAsset(fd, false, 0);
                } catch (Exception e) {
                    errorEmitter.onNext(true);
                }
            }
        }

        /**
         * Called only from onDestroy. Afterwards player is null, so playTts, ensurePrepared and
         * stop must not run.
         */
        public void release() {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
        }

        /**
         * With both subscriptions disposed, pending start and resume signals are dropped, so
         * replay is not triggered; then the clip is reset.
         */
        public void stop() {
            stateSubscription.dispose();
            resumeSubscription.dispose();
            player.reset();
        }

        /**
         * Only four clip callbacks act. Start takes focus and ramps the main player's volume,
         * prepared feeds stateObservable, and both completion and error feed resumeObservable, so
         * the track restarts either way.
         */
        private final MusicPlayer.PlayerListener playerListener = new MusicPlayer.PlayerListener() {
            @Override
            public void onSeekComplete2() {
            }

            @Override
            public void onBufferingStart() {
            }

            @Override
            public void onStart() {
                activateSession();
                scheduleFadeIn();
            }

            @Override
            public void onError3() {
                errorEmitter.onNext(false);
            }

            @Override
            public void onPreparing() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onCompletion2() {
                errorEmitter.onNext(true);
            }

            @Override
            public void onBufferingEnd() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onBufferingUpdate2(int percent) {
            }

            @Override
            public void onPrepared2() {
                preparedEmitter.onNext(true);
            }
        };
    }

    /**
     * Supplies the track-ready half of resumeObservable. If the main player is prepared it emits
     * at once. Otherwise it loads the current URL without auto-play, so that load's onPrepared2
     * emits; if a load is already under way, nothing new is started.
     */
    public void resumeAfterTts() {
        if (player.isPrepared()) {
            ttsPlayer.resumeEmitter.onNext(true);
        } else if (!player.isPreparing()) {
            player.playUrl(currentMusic.getUrl(), false, 0);
        }
    }

    /**
     * Focus is requested on each start from play, playFrom and the clip's onStart.
     * releaseMediaSession is called only from onDestroy.
     */
    private void activateSession() {
        mediaSession.requestFocus();
    }

    private void releaseMediaSession() {
        mediaSession.abandonFocus();
    }

    /**
     * Ducking only fades to the 0.20 floor and keeps playing. A loss pauses; pausedByFocus is set
     * true only when a transient loss interrupts audio that is playing. A permanent loss while
     * playing sets it false, and a loss while already paused leaves it as it was.
     */
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                fadeOut();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    pausedByFocus = focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
                }
                pause();
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                // The play() branch is taken only when isPlaying() is false and pausedByFocus is
                // set. In every other case the volume just fades back in.
                if (isPlaying() || !pausedByFocus) {
                    playerHandler.removeMessages(MSG_FADE_OUT);
                    playerHandler.sendEmptyMessage(MSG_FADE_IN);
                    break;
                } else {
                    pausedByFocus = false;
                    // Resuming from 0 makes play's fade-in, when the track is prepared, ramp the
                    // full range: 100 steps of 0.01 at 10 ms, about one second.
                    volume = 0.0f;
                    player.setVolume(volume);
                    play();
                    break;
                }
        }
    }

    /**
     * With metadataChanged, sets title and artist and starts an asynchronous cover load whose
     * callbacks push the session metadata and repost the notification; without a cover URL both
     * happen at once. Otherwise it rebuilds the four buttons: pause while preparing or started,
     * play in every other state. foregroundStarted skips the rebuild when the buttons already
     * match.
     */
    private void updateNotification(boolean metadataChanged) {
        NotificationCompat.Builder builder = notificationBuilder;
        if (null == builder) {
            return;
        }

        if (metadataChanged) {
            if (currentMusic != null) {
                builder.setContentTitle(currentMusic.getName());
                builder.setContentText(currentMusic.getArtist());

                cancelCoverLoad();

                if (!TextUtils.isEmpty(currentMusic.getCoverUrl())) {
                    // The listener reads currentMusic when the image arrives, not when the load
                    // began. Returning false from both callbacks keeps Glide's own result
                    // handling.
                    coverFuture = ImageLoader.withContext(this)
                            .asBitmap()
                            .load(image3.ImageLoader.buildCropUrl(currentMusic.getCoverUrl(), 0, 0, false))
                            .listener(new RequestListener<Bitmap>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                            MediaSessionCompat mediaSession = MusicPlayerService.this.mediaSession.getMediaSession();
                                            mediaSession.setMetadata(buildMetadata(currentMusic, null));
                                            if (notificationManager != null) {
                                                // On failure the large icon is cleared and the
                                                // session gets the black placeholder from
                                                // buildMetadata.
                                                notificationManager.notify(notificationId, notificationBuilder.setLargeIcon((Bitmap) null).build());
                                            }
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                            try {
                                                MediaSessionCompat mediaSession = MusicPlayerService.this.mediaSession.getMediaSession();
                                                mediaSession.setMetadata(buildMetadata(currentMusic, resource));
                                                if (notificationManager != null) {
                                                    notificationManager.notify(notificationId, notificationBuilder.setLargeIcon(resource).build());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            return false;
                                        }
                                    }
                            ).submit();
                } else {
                    try {
                        mediaSession.getMediaSession().setMetadata(buildMetadata(currentMusic, null));
                        if (notificationManager != null) {
                            notificationManager.notify(notificationId, builder.build());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {
            // Worked case: a change from 2 to 3 with foregroundStarted false sets the flag and
            // puts pause in the middle. A later change to 1 returns early, and a change to 2 flips
            // the button back to play.
            if (playState == 3 || playState == 1) {
                if (foregroundStarted) {
                    return;
                }
                foregroundStarted = true;
                // Clearing and re-adding in the original order keeps toggle and close at indices 1
                // and 3 for the compact view.
                builder.clearActions();
                builder.addAction(R.drawable.icon_pre_notifycation, "上一首",
                        PendingIntent.getService(this, 0, new Intent(CMD_PREVIOUS)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                        .addAction(R.drawable.icon_pause_notifycation, "暂停",
                                PendingIntent.getService(this, 0, new Intent(ACTION_TOGGLE)
                                        .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE));

            } else {
                if (!foregroundStarted) {
                    return;
                }
                foregroundStarted = false;
                builder.clearActions();

                builder.addAction(R.drawable.icon_pre_notifycation, "上一首",
                        PendingIntent.getService(this, 0, new Intent(CMD_PREVIOUS)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE));
                builder.addAction(R.drawable.icon_play_notifycation, "播放",
                        PendingIntent.getService(this, 0, new Intent(ACTION_TOGGLE)
                                .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE));
            }

            //通知默认上 下一首i和关闭按钮
            builder.addAction(R.drawable.icon_next_notifycation, "下一首",
                    PendingIntent.getService(this, 0, new Intent(CMD_NEXT)
                            .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE))
                    .addAction(R.drawable.pillar_tuition_close, "关闭",
                            PendingIntent.getService(this, 0, new Intent(ACTION_CLOSE)
                                    .setComponent(new ComponentName(this, MusicPlayerService.class)), PendingIntent.FLAG_IMMUTABLE));
            if (notificationManager != null) {
                notificationManager.notify(notificationId, builder.build());
            }
        }
    }

    /**
     * Without a cover, uses a 100 by 100 opaque black bitmap so the session always gets artwork.
     * The URL becomes the media id. The duration is multiplied by 1000, so 215 becomes 215000 ms.
     */
    private MediaMetadataCompat buildMetadata(Music music, Bitmap coverBitmap) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        Bitmap bitmap;
        if (null == coverBitmap) {
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xff000000);
        } else {
            bitmap = coverBitmap;
        }
        builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap);
        builder.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, music.getUrl());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, music.getName());
        builder.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, music.getArtist());
        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.getDuration() * 1000L);
        return builder.build();
    }

    /**
     * stopForeground(true) removes the notification, and the cancel with the same id clears the
     * copy posted through notify.
     */
    private void stopForegroundNotification() {
        stopForeground(true);
        notificationManager.cancel(notificationId);
    }

    /**
     * Only a load that has not finished is cancelled; true allows a running load to be
     * interrupted.
     */
    private void cancelCoverLoad() {
        Future future = coverFuture;
        if (future != null && !future.isDone()) {
            coverFuture.cancel(true);
        }
    }

    /**
     * Tells audio-effect apps such as equalizers which session to attach to. It reads the player's
     * session id, so the player must exist.
     */
    private void openAudioEffectSession() {
        Intent intent = new Intent(AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(intent);
    }

    /**
     * Sent from every delayed pause task and from onDestroy with the same id and package, so
     * effect apps can detach.
     */
    private void sendCloseAudioEffect() {
        Intent intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(intent);
    }


    /**
     * Commands from the notification's PendingIntents arrive here. A null intent is skipped, and
     * START_NOT_STICKY keeps the system from recreating the service after it is killed.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleCommand(intent);
        }
        return START_NOT_STICKY;
    }


    /**
     * Runs on the MusicPlayerThread looper, so fades, ticks, auto-advance and the prepare timeout
     * run off the main thread in arrival order. It holds the service weakly and ignores messages
     * once that reference is cleared.
     */
    private class PlayerHandler extends Handler {
        private final WeakReference<MusicPlayerService> serviceRef;

        public PlayerHandler(MusicPlayerService service, Looper loop) {
            super(loop);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MusicPlayerService service = serviceRef.get();
            if (service == null) return;
            synchronized (serviceRef) {
                switch (msg.what) {
                    case MSG_PROGRESS:
                        notifyListeners(NOTICE_PLAY_PROGRESS);
                        // Reschedules itself every 1000 ms until stopProgressUpdates removes
                        // MSG_PROGRESS.
                        sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
                        break;
                    case MSG_FADE_IN:
                        // Each step adds 0.01 and the next step is queued 10 ms later; once 1.0 is
                        // reached, the value is clamped and no further step is queued.
                        volume = volume + 0.01f;
                        if (volume < 1.0f) {
                            sendEmptyMessageDelayed(MSG_FADE_IN, 10);
                        } else {
                            volume = 1.0f;
                        }
                        service.player.setVolume(volume);
                        break;
                    case MSG_FADE_OUT:
                        // Steps five times as steep as the fade-in and stops at 0.20 rather than
                        // silence, which is also the level a ducking focus loss leaves playing.
                        volume = volume - 0.05f;
                        if (volume > 0.20f) {
                            sendEmptyMessageDelayed(MSG_FADE_OUT, 10);
                        } else {
                            volume = 0.20f;
                        }
                        service.player.setVolume(volume);
                        break;
                    case MSG_PLAY_NEXT:
                        // Auto-advance after a completion passes userAction true, so a next track
                        // with mode 1 also goes through the clip.
                        playNext(true);
                        break;
                    case MSG_STOP_TIMER:
                        // A prepare that outlasted STOP_DELAY_MS publishes error state 6 and
                        // resets the player. It also sets keepPosition, so the next playFrom
                        // prepares anew.
                        onPlaybackEnd(true);
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
