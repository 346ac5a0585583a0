/*
 * Drives one media player for whichever video view is currently active, as a process-wide
 * singleton. Control views call switchToView (through onPlayClick, togglePlay, onSeekTo and the
 * like) so that currentSession, the view stack and the event listener follow the video they show.
 * Playback requests travel as messages to MainHandler on the main looper, which builds the player
 * and registers PlaybackState as all of its listeners. Every state change that setState accepts
 * starts or stops the progress loop and posts an event that EventDispatcher delivers to a weakly
 * held listener through uiHandler. Pause and stop requests made while preparing are kept as flags
 * and replayed once preparation finishes, while FullScreenHelper, AudioFocusHelper and
 * ResolutionManager handle the overlay views, audio focus and the quality observer.
 */
package app.video.state;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import activity.ActivityTracker;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.video.view.controlview.FullVideoControlView;
import com.brimemex.dls.marble.moudle.video.view.controlview.VideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import java.lang.ref.WeakReference;

import videocallback.VideoPlayerCallback;
import videoengine.PlayerFactory;
import videoplayer.MediaPlayerControl;
import videoplayer.PlayerEngine;
import videoutil.DurationFormatter;
import videoutil.QualityProvider;

/**
 * Fields are public and the helper classes are non-static inner classes, so each helper reads and
 * writes the outer manager's session, player, state and handlers directly rather than through
 * parameters.
 */
public class PlayerManager {

    /**
     * Both handlers run on the main looper: uiHandler carries listener callbacks and playerHandler
     * carries the MSG_* messages and the progress loop, so release can clear each queue on its
     * own.
     */
    public Handler uiHandler;                 // 主线程Handler
    public MainHandler playerHandler;         // 播放消息Handler（主线程Looper）
    public PlaybackState playState;     // 播放状态
    public AudioFocusHelper audioFocus; // 焦点处理
    public EventDispatcher dispatcher;       // 分发事件
    public ResolutionManager resolution;   // 清晰度处理
    public VideoViewStack viewRegistry;         // VideoViews
    public VideoDataHolderCache sessionFactory;     // VideoDataHolders
    public FullScreenHelper fullScreen;     // 全屏处理

    /**
     * Marked volatile so a thread taking the unsynchronized path in getInstance sees a fully
     * constructed manager under double-checked locking.
     */
    public static volatile PlayerManager instance; // 单例实例

    /**
     * Set by switchToView from sessionFactory, keyed by VideoModel; most methods null-check it,
     * and setState ignores every transition while it is null.
     */
    public VideoDataHolder currentSession;    // 当前视频信息, 释放时清空
    /**
     * Replaced by a new PlayerFactory on each prepare, after the previous player has been
     * released.
     */
    public MediaPlayerControl mediaPlayer;    // 播放器
    /**
     * Applied to each newly built player in prepareMediaPlayer, and suppresses audio focus
     * requests in requestAudioFocus.
     */
    public boolean muted = false;               // 静音模式

    // 双重检查锁获取 PlayerManager 的单例实例
    public static final PlayerManager getInstance() {
        // The first check keeps the common path lock-free; the second check inside the lock stops
        // two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (PlayerManager.class) {  // 同步锁，防止多线程环境下创建多个实例
                if (instance == null) {
                    instance = new PlayerManager();  // 创建 PlayerManager 的单例对象
                }
            }
        }
        return instance;
    }

    /**
     * Construction builds all helpers at once; ResolutionManager and AudioFocusHelper read
     * MyApplication.getContext() in their constructors, so the application context must be
     * available before first use.
     */
    public PlayerManager() {
        initialize();
    }

    /**
     * ██╗    ███████╗███╗   ██╗████████╗██████╗ ██╗   ██╗
     * ██║    ██╔════╝████╗  ██║╚══██╔══╝██╔══██╗╚██╗ ██╔╝
     * ██║    █████╗  ██╔██╗ ██║   ██║   ██████╔╝ ╚████╔╝
     * ██║    ██╔══╝  ██║╚██╗██║   ██║   ██╔══██╗  ╚██╔╝
     * ██║    ███████╗██║ ╚████║   ██║   ██║  ██║   ██║
     * ╚═╝    ╚══════╝╚═╝  ╚═══╝   ╚═╝   ╚═╝  ╚═╝   ╚═╝
     */
    public final void initialize() {
        // Calling this again replaces every helper, discarding their state; the ResolutionManager
        // built here immediately creates a QualityProvider wired to onDefinitionUpdate.
        playerHandler = new MainHandler(Looper.getMainLooper());
        uiHandler = new Handler(Looper.getMainLooper());
        playState = new PlaybackState();
        audioFocus = new AudioFocusHelper();
        dispatcher = new EventDispatcher();
        resolution = new ResolutionManager();
        viewRegistry = new VideoViewStack();
        sessionFactory = new VideoDataHolderCache();
        fullScreen = new FullScreenHelper();
    }

    /**
     * ██╗     ██╗███████╗     ██████╗██╗      ██████╗ ███████╗███████╗
     * ██║     ██║██╔════╝    ██╔════╝██║     ██╔═══██╗██╔════╝██╔════╝
     * ██║     ██║█████╗      ██║     ██║     ██║   ██║███████╗█████╗
     * ██║     ██║██╔══╝      ██║     ██║     ██║   ██║╚════██║██╔══╝
     * ███████╗██║██║         ╚██████╗███████╗╚██████╔╝███████║███████╗
     * ╚══════╝╚═╝╚═╝          ╚═════╝╚══════╝ ╚═════╝ ╚══════╝╚══════╝
     */
    public void release() {
        // Views and cached sessions are dropped first, then currentSession is cleared, so any
        // setState call made during the rest of the teardown returns early without posting events.
        viewRegistry.purge(true);
        sessionFactory.clear();
        // 清空当前视频
        currentSession = null;
        // 释放播放器
        sendReleaseMessage();
        // 释放清晰度观察者
        resolution.releaseQuality();
        // 重置事件监听
        dispatcher.clearListener();
        // 释放焦点
        audioFocus.abandonFocus();
        // Writes the fields directly instead of going through setState, so no EVENT_INIT is posted
        // here; the listener has already been cleared above anyway.
        playState.reset();
        // 清除屏幕常亮
        clearKeepScreenOn();
        // 恢复非全屏
        fullScreen.fullScreenState.setValue(false);
        // 释放handler
        playerHandler.removeCallbacksAndMessages(null);
        // Clearing both queues drops pending prepare messages, progress ticks and posted listener
        // callbacks, and also removes the MSG_RELEASE queued earlier in this method.
        uiHandler.removeCallbacksAndMessages(null);
        // Queued again because the queue purge just above deleted the first one; the player is
        // released when the main looper handles this message, not synchronously here.
        sendReleaseMessage();
    }

    // 当前视频为该Model时进入全屏
    public void enterFullScreen(VideoModel videoModel) {
        // Full screen is entered only when the given model equals the current session's model, so
        // a view showing another video, or a call made with no session, changes nothing.
        if (currentSession != null && currentSession.getVideoModel().equals(videoModel)) {
            fullScreen.enterFullScreen();
        }
    }

    /**
     * ███████╗██╗   ██╗██╗     ██╗         ███████╗ ██████╗██████╗ ███████╗███████╗███╗   ██╗
     * ██╔════╝██║   ██║██║     ██║         ██╔════╝██╔════╝██╔══██╗██╔════╝██╔════╝████╗  ██║
     * █████╗  ██║   ██║██║     ██║         ███████╗██║     ██████╔╝█████╗  █████╗  ██╔██╗ ██║
     * ██╔══╝  ██║   ██║██║     ██║         ╚════██║██║     ██╔══██╗██╔══╝  ██╔══╝  ██║╚██╗██║
     * ██║     ╚██████╔╝███████╗███████╗    ███████║╚██████╗██║  ██║███████╗███████╗██║ ╚████║
     * ╚═╝      ╚═════╝ ╚══════╝╚══════╝    ╚══════╝ ╚═════╝╚═╝  ╚═╝╚══════╝╚══════╝╚═╝  ╚═══╝
     */
    public class FullScreenHelper {
        // 全屏视图ID
        public static final int FULL_SCREEN_VIEW_ID = R.id.video_full;
        // 全屏状态
        public MutableLiveData<Boolean> fullScreenState = new MutableLiveData<>(false);
        /**
         * Captured from the decor view on entry and handed back to restoreSystemUiVisibility on
         * exit; the guard at the top of enterFullScreen prevents a second entry from overwriting
         * it.
         */
        public int savedSystemUiVisibility;// 保存旧状态 用于退出时恢复

        /**
         * 进入全屏：保存系统UI状态，创建全屏控制栏和播放视图覆盖到根布局，并把播放切换到全屏控制栏
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public final void enterFullScreen() {
            // The LiveData starts at false and is only ever set to booleans here, so unboxing the
            // value is safe, and a repeated call while already full screen does nothing.
            if (fullScreenState.getValue()) {
                return;
            }
            // 获取当前Activity
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // Without a tracked activity nothing is changed and fullScreenState stays false.
            if (activity == null) {
                return;
            }
            // 备份当前状态
            savedSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
            // 设置全屏
            DurationFormatter.hideSystemBars(activity, true, true);
            DurationFormatter.applyFullScreenFlags(activity);
            // 全屏目标视图
            ViewGroup rootView = DurationFormatter.getContentRoot(activity);
            // 清空旧的
            removeFullScreenView(rootView);
            // 获取当前封面
            captureCover();
            // 获取全屏控制栏
            VideoControlView controlView = new FullVideoControlView(activity);
            // 获取视频播放栏
            VideoPlayView playView = new VideoPlayView(activity);
            // This id is what removeFullScreenView later searches for; it removes the id's parent
            // frame, which takes the play view and the control view out together.
            playView.setId(FULL_SCREEN_VIEW_ID);
            // Requires a non-null currentSession, since its model is bound to the new control view
            // without a check.
            controlView.bind(playView, currentSession.getVideoModel());
            // 全屏目标视图覆盖
            FrameLayout fullScreenFrame = new FrameLayout(activity);
            // 黑色
            fullScreenFrame.setBackgroundColor(0xFF000000);
            // One params object serves both children: each fills the black frame and is centred,
            // and the control view is added second so it draws above the play view.
            FrameLayout.LayoutParams paramsPlay = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            paramsPlay.gravity = Gravity.CENTER;
            fullScreenFrame.addView(playView, paramsPlay);
            fullScreenFrame.addView(controlView, paramsPlay);
            // The frame added here is the parent of the view carrying FULL_SCREEN_VIEW_ID, which
            // is exactly what removeFullScreenView removes.
            rootView.addView(fullScreenFrame, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            // 状态进行横竖屏判定赋值
            activity.setRequestedOrientation(shouldRotateLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // The orientation request just above asks for portrait when shouldRotateLandscape is
            // true, meaning the displayed video is taller than wide, and landscape otherwise,
            // including while the video size is still unknown; the large elevation lifts the
            // overlay above the other content children.
            fullScreenFrame.setElevation(1000F);
            // 记录原播放视图，切换到全屏的控制栏后清空
            VideoPlayView normalPlayView = viewRegistry.peekPlayView();
            // With the same video model but a different control view, switchToView takes its
            // different-view branch: it pushes the pair, makes the full-screen control view the
            // listener and attaches the player to the new play view.
            switchToView(controlView); // 绑定全屏的播放栏
            // The flag flips only after the player has moved to the full-screen view, so observers
            // reacting to true see the new views already attached.
            fullScreenState.setValue(true);
            // The inline play view is cleared only after the player has left it; it is null when
            // the stack was empty before entry.
            if (normalPlayView != null) {
                normalPlayView.clearViews();
            }
        }

        /**
         * 退出全屏：恢复竖屏，移除全屏视图，恢复之前的播放视图和系统UI状态
         */
        @SuppressLint("SourceLockedOrientationActivity")
        public final boolean exitFullScreen() {
            // Returns false when not in full screen or when no activity is tracked; the manager's
            // exitFullScreen passes this result straight to its caller.
            if (!fullScreenState.getValue()) {
                return false;
            }
            // 获取当前Activity
            Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            if (activity == null) {
                return false;
            }
            // 获取当前封面
            captureCover();
            // 强制竖屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 全屏目标视图
            ViewGroup rootView = DurationFormatter.getContentRoot(activity);
            // Removes the overlay frame; refreshViews(false) then pops the full-screen pair and
            // reattaches the player to the view underneath, without taking a second cover since
            // one was captured just above.
            removeFullScreenView(rootView);
            // 恢复进入全屏前的视图
            refreshViews(false);
            // 退出全屏
            DurationFormatter.restoreSystemUiVisibility(activity, savedSystemUiVisibility);
            DurationFormatter.showSystemBars(activity, true, true);
            // Cleared last, after the inline views and the system UI have been restored.
            fullScreenState.setValue(false);
            return true;
        }

        // 视频（按旋转角度换算后）为竖屏时返回true
        public boolean shouldRotateLandscape() {
            // Width and height come from the player, while rotation comes from playState. Example:
            // a 1920x1080 stream with rotation 90 displays 1080 wide and 1920 tall, so this
            // returns true; the same stream with rotation 0 returns false; any zero or negative
            // side (no player, or size not yet known) returns false.
            int videoHeight = getVideoHeight();
            int videoWidth = getVideoWidth();
            if (videoHeight <= 0 || videoWidth <= 0) {
                return false;
            }
            if (getVideoRotation() == 90 || getVideoRotation() == 270) {
                return videoWidth > videoHeight;
            }
            return videoHeight > videoWidth;
        }

        public final void removeFullScreenView(ViewGroup rootView) {
            // findViewById searches all descendants of the root; the match's parent is the black
            // overlay frame, and removing that frame takes both full-screen views with it.
            View oldFullScreen = rootView.findViewById(FULL_SCREEN_VIEW_ID);
            if (oldFullScreen != null && oldFullScreen.getParent() != null) {
                rootView.removeView((ViewGroup) oldFullScreen.getParent());
            }
        }
    }

    /**
     * ███████╗██╗   ██╗███████╗███╗   ██╗████████╗
     * ██╔════╝██║   ██║██╔════╝████╗  ██║╚══██╔══╝
     * █████╗  ██║   ██║█████╗  ██╔██╗ ██║   ██║
     * ██╔══╝  ╚██╗ ██╔╝██╔══╝  ██║╚██╗██║   ██║
     * ███████╗ ╚████╔╝ ███████╗██║ ╚████║   ██║
     * ╚══════╝  ╚═══╝  ╚══════╝╚═╝  ╚═══╝   ╚═╝ 事件发送
     */
    public class EventDispatcher {
        // 初始化
        public static final int EVENT_INIT = 0;
        //开始准备播放
        public static final int EVENT_PREPARED = 1;
        //视频播放开始
        public static final int EVENT_STARTED = 2;
        //视频缓冲中
        public static final int EVENT_BUFFERING_END = 3;
        //视频暂停
        public static final int EVENT_PAUSE = 4;
        // 播放完成
        public static final int EVENT_COMPLETION = 5;
        // 状态出错
        public static final int EVENT_ERROR = 6;
        //播放进度
        public static final int EVENT_PROGRESS = 7;

        /**
         * Held weakly so this long-lived singleton does not keep a control view, and through it an
         * activity, reachable; once the referent is collected postEvent drops every event.
         */
        public WeakReference<VideoPlayerCallback> listenerRef; // 弱引用监听事件

        // 清空监听器
        public void clearListener() {
            this.listenerRef = null;
        }

        // 设置监听器
        public void setListener(VideoPlayerCallback listener) {
            // Passing null clears the listener without touching the session.
            if (listener == null) {
                this.listenerRef = null;
                return;
            }
            // 设置监听器的弱引用
            this.listenerRef = new WeakReference<>(listener);
            // 同步当前状态和视频Model
            if (currentSession != null) {
                currentSession.setSeekPos(playState.state);
                // A new listener is told the current model synchronously, while all later events
                // reach it through uiHandler posts.
                listener.onBindVideoModel(currentSession.getVideoModel());
            }
        }

        // 回调事件
        public void postEvent(final int event) {
            // Events are dropped when there is no listener or it has been collected.
            if (listenerRef == null || listenerRef.get() == null) {
                return;
            }

            // The listener is captured strongly at post time, so the callback goes to the listener
            // registered now even if setListener replaces it before the post runs; this is how
            // switchToView still delivers EVENT_INIT to the old view.
            final VideoPlayerCallback listener = listenerRef.get();
            // 将事件发送到主线程进行分发
            uiHandler.post(() -> dispatchEvent(event, listener));
        }

        // 根据事件类型调用相应的回调方法
        public final void dispatchEvent(int event, VideoPlayerCallback listener) {
            // Runs on the main thread through uiHandler; event codes not listed are ignored.
            switch (event) {
                case EVENT_INIT:
                    listener.onInit();
                    break;
                case EVENT_PREPARED:
                    listener.onPreparing();
                    break;
                case EVENT_STARTED:
                    listener.onPlaying();
                    break;
                case EVENT_BUFFERING_END:
                    listener.onBuffering();
                    break;
                case EVENT_PAUSE:
                    listener.onPause();
                    break;
                case EVENT_COMPLETION:
                    listener.onComplete();
                    break;
                case EVENT_ERROR:
                    listener.onError();
                    break;
                case EVENT_PROGRESS:
                    // The position comes from the player while playing, paused or buffering,
                    // otherwise from the session's stored position; the third argument is the
                    // session's duration field, or 0 without a session. Example: while playing at
                    // 12,345 ms, onProgress receives 12345 and the session's currentPos becomes
                    // 12345, which later fallbacks resume from.
                    int currentPosition = getPlaybackPosition();
                    listener.onProgress(currentPosition, getDuration(), currentSession == null ? 0 : currentSession.getDuration());
                    if (currentSession != null) {
                        currentSession.setCurrentPos(currentPosition);
                    }
                    break;
            }
        }
    }

    /**
     * Tracks the quality value reported by QualityProvider and flags when it changes, so a player
     * error caused by the switch can be recovered by a reload.
     */
    public class ResolutionManager {
        /**
         * Overwritten in the constructor by the provider's current quality.
         */
        public String quality = "NORMAL";
        /**
         * Set by either definition callback when the reported value differs from the current one,
         * and consumed by PlaybackState.onError, which turns the next error into a reload at the
         * same position.
         */
        public boolean qualityChanged = false; // 清晰度是否发生切换
        public QualityProvider qualityProvider;

        public ResolutionManager() {
            // The constructor registers onDefinitionUpdate as the callback, while
            // ensureQualityProvider registers onDefinitionSwitch; both methods have the same body.
            qualityProvider = new QualityProvider(MyApplication.getContext(), this::onDefinitionUpdate);
            quality = qualityProvider.getQuality();
        }

        /**
         * 清晰度观察者已释放时重新创建
         */
        public void ensureQualityProvider() {
            // Rebuilds the provider after releaseQuality has nulled it, for example after
            // completion or stop, so startQuality can run on every preparation.
            if (qualityProvider == null) {
                qualityProvider = new QualityProvider(MyApplication.getContext(), this::onDefinitionSwitch);
                quality = qualityProvider.getQuality();
            }
        }

        // 启动清晰度观察者
        public void startQuality() {
            ensureQualityProvider();
            if (qualityProvider != null) {
                qualityProvider.startObserving();
            }
        }

        // 暂停清晰度观察者
        public void stopQuality() {
            if (qualityProvider != null) {
                qualityProvider.stopObserving();
            }
        }

        // 释放清晰度观察者
        public void releaseQuality() {
            // Stops observing and drops the provider; the next startQuality builds a fresh one and
            // rereads its quality.
            if (qualityProvider != null) {
                qualityProvider.stopObserving();
                qualityProvider = null;
            }
        }

        public final void onDefinitionUpdate(String newDefinition) {
            // Example: with quality "X", a callback with "Y" sets the flag and stores "Y"; a
            // repeat callback with "Y" leaves the flag as it was, because only a difference sets
            // it and nothing here clears it.
            if (!quality.equals(newDefinition)) {
                qualityChanged = true;
            }
            quality = newDefinition;
        }

        public final void onDefinitionSwitch(String newDefinition) {
            if (!quality.equals(newDefinition)) {
                qualityChanged = true;
            }
            quality = newDefinition;
        }

    }

    /**
     * A single instance listens to every callback of each player built in prepareMediaPlayer; its
     * fields outlive player replacement and are cleared by reset or in part by MSG_PREPARE.
     */
    public class PlaybackState implements PlayerEngine.OnPreparedListener,
            PlayerEngine.OnErrorListener,
            PlayerEngine.OnCompletionListener,
            PlayerEngine.OnSeekCompleteListener,
            PlayerEngine.OnVideoSizeChangedListener,
            PlayerEngine.OnBufferingUpdateListener,
            PlayerEngine.OnInfoListener {

        /**
         * Set by pausePlayback while the state is PREPARED; handlePrepared then pauses once
         * playback has started.
         */
        public boolean pendingCompletion = false; // 准备中收到暂停请求
        /**
         * Set by stopPlayback while the state is PREPARED; handlePrepared then stops once playback
         * has started.
         */
        public boolean pendingStop = false;       // 准备中收到停止请求
        /**
         * Loaded by startPlayback from the session; handlePrepared seeks there when it is above 0
         * and then sets it to 0, and reset puts it back to -1.
         */
        public int pendingSeekPosition = -1;
        /**
         * Holds the state seen when buffering began, or -1 when no buffering episode is open.
         */
        public int bufferingType = -1;            // 缓冲前的状态

        /**
         * Set true at the end of handlePrepared and false by MSG_PREPARE and reset; buffering
         * transitions in onInfo happen only while it is true.
         */
        public boolean prepared = false;             // 准备后已开始播放
        /**
         * Set true in onPrepared and cleared by setState on entering idle, error, completed, reset
         * or stopped; seekToPosition seeks directly only while it is true and otherwise reloads.
         */
        public boolean audioFocusRequested = false;  // 播放器已准备完成

        public int videoWidth = 0;
        public int videoHeight = 0;
        public int videoRotation = 0;
        /**
         * The int state machine uses the STATE_* constants below, and isInState compares against
         * this field.
         */
        public int state = STATE_IDLE;

        @Override
        public boolean onError(PlayerEngine mp, int what, int extra) {
            // 因切换清晰度导致的异常：重新加载并从当前位置继续
            if (resolution.qualityChanged) {
                // The flag is cleared first, so an error during the reload takes the normal path;
                // the reload releases the player and restarts from the current position after 500
                // ms, and the state is left unchanged.
                resolution.qualityChanged = false;
                scheduleDelayedSeek();
                // 发送出错事件
                dispatcher.postEvent(EventDispatcher.EVENT_ERROR);
                return true;
            }
            // For these two values the error is absorbed with the player kept and the state
            // unchanged; any other value queues a release and moves to ERROR, which stops the
            // timer and posts EVENT_ERROR. Every path returns true.
            if (what != -38 && what != 38) {
                // 释放播放器
                sendReleaseMessage();
                setState(STATE_ERROR);
            }
            return true;
        }

        @Override
        public void onCompletion(PlayerEngine mp) {
            // COMPLETED is set before the stored position goes to 0, so the next startPlayback
            // begins from the start; focus, keep-screen-on and the quality observer are then
            // released.
            if (currentSession != null) {
                currentSession.setReady(false);
            }
            setState(STATE_COMPLETED);
            if (currentSession != null) {
                currentSession.setCurrentPos(0);
            }
            audioFocus.abandonFocus();
            clearKeepScreenOn();
            resolution.releaseQuality();
        }

        @Override
        public void onPrepared(PlayerEngine mp) {
            // Ignored unless the state is still PREPARED, which MSG_PREPARE sets right after
            // starting the asynchronous prepare.
            if (!isInState(STATE_PREPARED)) {
                return;
            }
            // Set before handlePrepared so that its startPlayback branch is skipped and the
            // pending seek goes straight to the player instead of reloading.
            audioFocusRequested = true;
            handlePrepared();
        }

        @Override
        public void onSeekComplete(PlayerEngine mp) {
            // Sends an immediate progress update so listeners see the new position without waiting
            // for the next one-second tick.
            dispatcher.postEvent(EventDispatcher.EVENT_PROGRESS);
        }

        @Override
        public void onVideoSizeChanged(PlayerEngine mp, int what, int extra, int videoWidth, int videoHeight) {
            // The size is read from the player's getters rather than from the callback arguments;
            // the top play view's release is called only once both sides are known.
            this.videoWidth = mp.getVideoWidth();
            this.videoHeight = mp.getVideoHeight();
            if (viewRegistry.peekPlayView() != null && this.videoHeight != 0 && this.videoWidth != 0) {
                viewRegistry.peekPlayView().release();
            }
        }

        @Override
        public boolean onInfo(PlayerEngine mp, int what, int extra) {
            // Code 701 records the current state and moves to BUFFERING only after preparation and
            // from a positive state other than PREPARED. Code 702 restores the recorded state,
            // mapping BUFFERING to PLAYING. Example: playing (2), then 701 gives bufferingType 2
            // and state 3; 702 restores 2 and bufferingType returns to -1. Code 10001 stores extra
            // as the rotation and applies it to the top play view.
            if (what == 701) {
                bufferingType = state;
                if (prepared && bufferingType != STATE_PREPARED && bufferingType > 0) {
                    setState(STATE_BUFFERING);
                }
            } else if (what == 702) {
                if (bufferingType != -1) {
                    // 缓冲前处于缓冲状态时恢复为播放状态
                    if (bufferingType == STATE_BUFFERING) {
                        bufferingType = STATE_PLAYING;
                    }
                    if (prepared && state != STATE_PREPARED && state > 0) {
                        setState(bufferingType);
                    }
                    bufferingType = -1;
                }
            } else if (what == 10001) {
                this.videoRotation = extra;
                if (viewRegistry.peekPlayView() != null) {
                    viewRegistry.peekPlayView().setRotation(this.videoRotation);
                }
            }
            // Every info code is reported as handled.
            return true;
        }

        @Override
        public void onBufferingUpdate(PlayerEngine mp, int percent) {
            // The buffered percent is stored through setDuration, and that stored value is what
            // EVENT_PROGRESS passes as the third onProgress argument.
            if (currentSession != null) {
                currentSession.setDuration(percent);
            }
        }

        // 状态转换
        public void setState(int newState) {
            // A no-op without a session or when the state is unchanged, so the same event is never
            // posted twice in a row.
            if (currentSession == null || this.state == newState) {
                return;
            }
            this.state = newState;
            // Clearing audioFocusRequested on any of these states makes the next seekToPosition
            // reload the video rather than seek the player directly.
            if (isInState(STATE_IDLE, STATE_ERROR, STATE_COMPLETED, STATE_RESET, STATE_STOPPED)) {
                audioFocusRequested = false;
            }
            switch (this.state) {
                case STATE_IDLE:
                case STATE_RESET:
                    stopProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_INIT);
                    break;
                // Resetting the stored position here is fine because startPlayback has already
                // copied it into pendingSeekPosition before MSG_PREPARE.
                case STATE_PREPARED:
                    if (currentSession != null) {
                        currentSession.setCurrentPos(0);
                    }
                    // The progress loop also runs while preparing; getPlaybackPosition then falls
                    // back to the session's stored position.
                    startProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_PREPARED);
                    break;
                case STATE_PLAYING:
                    startProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_STARTED);
                    break;
                // BUFFERING posts EVENT_BUFFERING_END, which dispatchEvent maps to onBuffering.
                case STATE_BUFFERING:
                    startProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_BUFFERING_END);
                    break;
                case STATE_PAUSED:
                    stopProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_PAUSE);
                    break;
                // Completion and an explicit stopped state both post the completion event.
                case STATE_COMPLETED:
                case STATE_STOPPED:
                    stopProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_COMPLETION);
                    break;
                case STATE_ERROR:
                    stopProgressTimer();
                    dispatcher.postEvent(EventDispatcher.EVENT_ERROR);
                    break;
            }
        }

        /**
         * Plain field reset with no event and no timer change; release relies on it after clearing
         * the listener.
         */
        public void reset() {
            pendingCompletion = false;
            pendingStop = false;
            pendingSeekPosition = -1;
            bufferingType = -1;
            prepared = false;
            videoWidth = 0;
            videoHeight = 0;
            videoRotation = 0;
            audioFocusRequested = false;
            state = STATE_IDLE;
        }

        // 准备完成后开始播放，并处理准备期间挂起的跳转、停止和暂停请求
        public final void handlePrepared() {
            // When called from onPrepared, audioFocusRequested is already true, so a second load
            // is skipped here.
            if (!audioFocusRequested) {
                startPlayback();
            }
            try {
                // startMediaPlayer moves the state to PLAYING, and the pending seek is applied
                // after starting. Example: stored position 42,000 gives pendingSeekPosition 42000,
                // which seeks straight to 42000 and then becomes 0; a stored 0 skips the seek.
                startMediaPlayer();
                if (pendingSeekPosition > 0) {
                    seekToPosition(pendingSeekPosition);
                    pendingSeekPosition = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Attaches the new player to whichever play view is on top of the stack at this
            // moment.
            if (viewRegistry.peekPlayView() != null) {
                viewRegistry.peekPlayView().attachPlayer();
            }
            resolution.startQuality();
            // The state is now PLAYING, so stopPlayback and pausePlayback act directly instead of
            // setting their pending flags again.
            prepared = true;
            // Stop is handled before pause; when both were requested, stop moves to RESET and the
            // pause then acts only if the player still reports playing.
            if (pendingStop) {
                stopPlayback();
                pendingStop = false;
            }
            if (pendingCompletion) {
                pausePlayback();
                pendingCompletion = false;
            }
        }
    }
    /**
     * Requests focus (skipped when muted), keeps the screen on, starts the player and moves to
     * PLAYING; an exception from start is printed and leaves the state as it was.
     */
    public final void startMediaPlayer() {
        try {
            if (mediaPlayer != null) {
                requestAudioFocus();
                keepScreenOn();
                mediaPlayer.start();
                playState.setState(STATE_PLAYING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The old player is released synchronously, and the new player gets the current mute flag and
     * playState as all seven listeners before prepareAsync; the outcome arrives later through
     * onPrepared or onError, and exceptions are only printed.
     */
    public final void prepareMediaPlayer(String url) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new PlayerFactory();
            mediaPlayer.setDataSource(url);
            mediaPlayer.setMute(muted);
            PlayerEngine rawPlayer = mediaPlayer.getEngine();
            rawPlayer.setOnPreparedListener(playState);
            rawPlayer.setOnErrorListener(playState);
            rawPlayer.setOnCompletionListener(playState);
            rawPlayer.setOnSeekCompleteListener(playState);
            rawPlayer.setOnVideoSizeChangedListener(playState);
            rawPlayer.setOnBufferingUpdateListener(playState);
            rawPlayer.setOnInfoListener(playState);
            rawPlayer.setScreenOnWhilePlaying(true);
            rawPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public class AudioFocusHelper {
        public AudioManager audioManager;
        /**
         * Only transient loss acts, pausing playback through onFocusLost; gain, permanent loss and
         * ducking call empty handlers.
         */
        public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
            @Override
            public void onAudioFocusChange(int focusChange) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_LOSS:
                        onFocusLoss();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        onFocusLossTransient();
                        break;
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        onFocusDuck();
                        break;
                    case AudioManager.AUDIOFOCUS_GAIN:
                        onFocusGain();
                        break;
                }
            }
        };

        public AudioFocusHelper() {
            audioManager = (AudioManager) MyApplication.getContext().getSystemService(Context.AUDIO_SERVICE);
        }

        /**
         * Asks for transient focus on the music stream; the result of the request is not checked.
         */
        public void requestFocus() {
            audioManager.requestAudioFocus(
                    focusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            );
        }

        /**
         * Uses the same listener instance as requestFocus, which is how the AudioManager matches
         * the abandon to the request.
         */
        public void abandonFocus() {
            audioManager.abandonAudioFocus(focusListener);
        }

        public void onFocusGain() {
        }

        public void onFocusLoss() {
        }

        /**
         * Exceptions raised while pausing are printed so the focus callback itself does not throw.
         */
        public void onFocusLossTransient() {
            try {
                onFocusLost();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void onFocusDuck() {
        }
    }


    /**
     * Stores a frame from the top play view as the session's cover, and clears the cover to null
     * if capturing throws; nothing happens without a play view.
     */
    public final void captureCover() {
        if (viewRegistry.peekPlayView() != null) {
            try {
                setCover(viewRegistry.peekPlayView().captureFrame());
            } catch (Exception e) {
                e.printStackTrace();
                setCover(null);
            }
        }
    }

    /**
     * Pops the top pair and then peeks, so the peeks see the previous entry; returns false when
     * the stack was empty or nothing remains underneath, otherwise reattaches the player and makes
     * that control view the listener.
     */
    public boolean refreshViews(boolean captureThumb) {
        if (captureThumb) {
            captureCover();
        }
        if (viewRegistry.pop() == null) {
            return false;
        }
        if (viewRegistry.peekPlayView() == null) {
            return false;
        }
        resetVideoPlayView(viewRegistry.peekPlayView());
        attachControlView(viewRegistry.peekControlView());
        return true;
    }


    public class MainHandler extends Handler {

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PREPARE:
                    // A null obj becomes an empty URL. Buffering, prepared and the pending pause
                    // and stop flags are cleared after the new player is built, so only requests
                    // made after this message reach handlePrepared; pendingSeekPosition is kept.
                    // Setting PREPARED then starts the progress timer and posts EVENT_PREPARED.
                    String url = msg.obj != null ? (String) msg.obj : "";
                    prepareMediaPlayer(url);
                    playState.bufferingType = -1;
                    playState.pendingCompletion = false;
                    playState.pendingStop = false;
                    playState.prepared = false;
                    playState.setState(STATE_PREPARED);
                    break;

                case MSG_START:
                    // Resumes only when the message carries a non-null obj and a player exists.
                    if (msg.obj != null && mediaPlayer != null) {
                        mediaPlayer.resume();
                    }
                    break;

                case MSG_RELEASE:
                    // The player is unmuted before release; the mediaPlayer field still refers to
                    // the released instance until the next prepare.
                    if (mediaPlayer != null) {
                        mediaPlayer.setMute(false);
                        mediaPlayer.release();
                    }
                    break;

                case MSG_UPDATE_PROGRESS:
                    dispatcher.postEvent(EventDispatcher.EVENT_PROGRESS);
                    // The loop reschedules itself every 1000 ms until stopProgressTimer removes
                    // the pending tick.
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * 1: 设置当前静音
     *
     * @param muted true为静音播放, false为正常播放
     */
    public void setMuted(boolean muted) {
        // Unmuting while playing requests focus, while muting does not abandon it; the flag also
        // reaches every player built later through prepareMediaPlayer.
        this.muted = muted;
        if (!muted && isMediaPlaying()) {
            requestAudioFocus();
        }
        if (mediaPlayer != null) {
            mediaPlayer.setMute(this.muted);
        }
    }


    /**
     * 2: 获取或创建视频Model对应的数据
     *
     * @param videoModel 视频Model对象
     */
    public VideoDataHolder createSession(@NonNull VideoModel videoModel) {
        // Looks up or creates the holder for the model without making it the current session.
        return sessionFactory.getOrCreate(videoModel, true);
    }

    /**
     * 3: 将控制栏切换为当前播放视图
     *
     * @param controlView VideoControlView视图对象
     */
    public void bindView(VideoControlView controlView) {
        switchToView(controlView);
    }


    /**
     * 4: 设置视图的封面
     *
     * @param cover 封面图片Bitmap对象
     */
    public void setCover(Bitmap cover) {
        // Without a current session the bitmap is dropped.
        if (currentSession != null) {
            currentSession.setFrame(cover);
        }
    }

    /**
     * 5: 获取当前封面
     *
     * @return 当前封面图片Bitmap对象
     */
    public Bitmap getCurrentCover() {
        if (currentSession != null) {
            return currentSession.getFrame();
        }
        return null;
    }


    /**
     * 6: 设置播放器的Surface
     *
     * @param playView VideoPlayView视图对象
     * @param surface  Surface对象
     */
    public void setSurface(VideoPlayView playView, Surface surface) {
        // Does nothing when no player exists.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    /**
     * 7: 切换到该控制栏并开始播放
     *
     * @param controlView VideoControlView视图对象
     */
    public void onPlayClick(VideoControlView controlView) {
        // force is false, so a click on a video that is already playing does not pause it.
        switchToView(controlView);
        togglePlay(controlView, false);
    }


    /**
     * 8: 跳转播放进度，播放器未准备完成时重新加载后跳转
     *
     * @param controlView VideoControlView视图对象
     * @param position    播放进度位置
     */
    public void onSeekTo(VideoControlView controlView, int position) {
        // Switching first makes the seek apply to this view's video; without a player the seek,
        // including its stored position, is skipped.
        switchToView(controlView);
        seekToPosition(position);
    }

    /**
     * 9: 音频焦点暂时丢失时暂停播放
     */
    public void onFocusLost() {
        // A request made while preparing is deferred through pendingCompletion.
        pausePlayback();
    }

    /**
     * 10: 开启播放或者重新播放  播放时走的方法
     *
     * @param controlView VideoControlView视图对象
     * @param force       true时如果正在播放则暂停播放
     */
    public void togglePlay(VideoControlView controlView, boolean force) {
        // After switchToView the state reflects this view's video; switching to a new video stops
        // the old one, which leaves the state at RESET when it was active.
        switchToView(controlView);
        // 开始播放
        if (isInState(STATE_IDLE, STATE_PREPARED, STATE_ERROR, STATE_RESET, STATE_STOPPED)) {
            // Idle, preparing, error, reset and stopped all load from the stored position. A
            // completed video seeks to 0, which reloads from the start because completion cleared
            // audioFocusRequested. A paused video resumes, a playing one pauses only with force,
            // and buffering is left alone.
            startPlayback();
        } else if (isInState(STATE_COMPLETED)) {
            // 播放完成后重新播放 跳转到0处理
            seekToPosition(0);
        } else if (isInState(STATE_COMPLETED, STATE_PAUSED)) {
            // 继续播放
            startMediaPlayer();
        } else if (force && isInState(STATE_PLAYING)) {
            // 暂停播放
            pausePlayback();
        }
    }


    /**
     * 12: 停止播放，释放焦点、屏幕常亮标识和清晰度观察者；准备中时延后到准备完成再停止
     */
    public void stopPlayback() {
        // While preparing, the stop is deferred through pendingStop and the player is left running
        // until preparation ends.
        if (isInState(STATE_PREPARED)) {
            playState.pendingStop = true;
            return;
        }
        // The player is stopped only in active states, but focus, keep-screen-on and the quality
        // observer are released in every state that reaches this point.
        stopMediaPlayer();
        audioFocus.abandonFocus();
        clearKeepScreenOn();
        resolution.releaseQuality();
    }

    public final void stopMediaPlayer() {
        // In these states the player is stopped and the state moves to RESET, posting EVENT_INIT;
        // an exception from stop is ignored so the transition still happens, and idle, preparing,
        // error and reset are left untouched.
        if (isInState(STATE_PLAYING, STATE_BUFFERING, STATE_PAUSED, STATE_COMPLETED, STATE_STOPPED)) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
            }
            playState.setState(STATE_RESET);
        }
    }

    /**
     * 13: 正在播放时暂停，暂停时继续播放
     *
     * @param controlView VideoControlView视图对象
     */
    public boolean togglePlayPause(VideoControlView controlView) {
        // Returns true when it paused or resumed, and false in any other state without loading
        // anything.
        switchToView(controlView);
        // 暂停播放
        if (isInState(STATE_PLAYING)) {
            pausePlayback();
            return true;
        }
        // 继续播放
        if (isInState(STATE_PAUSED)) {
            startMediaPlayer();
            return true;
        }
        return false;
    }

    /**
     * 15: 退出全屏
     *
     * @return 是否退出全屏窗口
     */
    public boolean exitFullScreen() {
        return fullScreen.exitFullScreen();
    }


    /**
     * 16: 判断是否是当前控制层对象
     *
     * @param controlView VideoControlView视图对象
     * @return true为当前控制层且播放器处于活动状态，false为非当前
     */
    public boolean isActiveView(VideoControlView controlView) {
        // Compares by identity with the top control view, and counts only while the player state
        // is not idle, reset or error.
        return !isInState(STATE_IDLE, STATE_RESET, STATE_ERROR)
                && controlView != null
                && controlView == viewRegistry.peekControlView();
    }

    // 是当前控制层时停止播放
    public boolean stopIfActive(VideoControlView controlView) {
        // Returns whether a stop was issued; a stop during preparation is only deferred.
        if (isActiveView(controlView)) {
            stopPlayback();
            return true;
        }
        return false;
    }


    /**
     * 获取当前播放位置
     *
     * @return 当前播放位置(毫秒)
     */
    public final int getCurrentPosition() {
        // Reads the raw player position, or 0 when there is no player.
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * -1 marks "no live position", whether the state is inactive or the read threw. Example:
     * paused at 30,000 ms returns 30000; in RESET after a stop the session's stored position is
     * returned; with no session the result is 0.
     */
    public final int getPlaybackPosition() {
        int currentPosition = -1;
        if (isInState(STATE_PLAYING, STATE_PAUSED, STATE_BUFFERING)) {
            try {
                currentPosition = getCurrentPosition();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentPosition < 0) {
            return currentSession != null ? currentSession.getCurrentPos() : 0;
        }
        return currentPosition;
    }

    /**
     * 获取视频时长
     *
     * @return 视频时长(毫秒)
     */
    public int getDuration() {
        // Returns 0 when no player exists.
        if (mediaPlayer != null) {
            return (int) mediaPlayer.getDuration();
        }
        return 0;
    }

    public FullScreenHelper getFullScreenHelper() {
        return fullScreen;
    }


    /**
     * 获取视频宽度
     *
     * @return 视频宽度
     */
    public int getVideoWidth() {
        // Read from the player, not from playState.videoWidth.
        if (mediaPlayer != null) {
            return mediaPlayer.getVideoWidth();
        }
        return 0;
    }

    /**
     * 获取视频高度
     *
     * @return 视频高度
     */
    public int getVideoHeight() {
        if (mediaPlayer != null) {
            return mediaPlayer.getVideoHeight();
        }
        return 0;
    }

    /**
     * 获取视频旋转角度
     *
     * @return 视频旋转角度
     */
    public int getVideoRotation() {
        // Set from onInfo code 10001 and reset to 0 by PlaybackState.reset.
        if (playState != null) {
            return playState.videoRotation;
        }
        return 0;
    }

    /**
     * 获取视频采样宽高比分母
     *
     * @return 视频采样宽高比分母
     */
    public int getVideoSarDen() {
        // Returns 0 when no player exists.
        return mediaPlayer != null ? mediaPlayer.getVideoSarDen() : 0;
    }

    /**
     * 获取视频采样宽高比分子
     *
     * @return 视频采样宽高比分子
     */
    public int getVideoSarNum() {
        return mediaPlayer != null ? mediaPlayer.getVideoSarNum() : 0;
    }


    /**
     * IDLE is 0 and every other state is positive, which the "> 0" checks in onInfo rely on.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_PAUSED = 5;
    public static final int STATE_COMPLETED = 6;
    public static final int STATE_STOPPED = 7;
    public static final int STATE_RESET = 8;
    public static final int STATE_ERROR = 9;

    /**
     * Message codes handled by MainHandler.handleMessage.
     */
    public static final int MSG_PREPARE = 0;
    public static final int MSG_RELEASE = 2;
    public static final int MSG_START = 3;
    public static final int MSG_UPDATE_PROGRESS = 4;

    /**
     * Matches if the current state equals any argument; with no arguments it returns false.
     */
    public boolean isInState(int... states) {
        for (int state : states) {
            if (playState.state == state) {
                return true;
            }
        }
        return false;
    }


    /**
     * 切换到指定的视频
     *
     * @param controlView 要切换到的视频Control对象
     */
    public final void switchToView(@NonNull VideoControlView controlView) {
        // A control view without a model throws. A new video records and resets the old session,
        // stops it, then either swaps only the session when the same view is reused, or clears the
        // old listener and views and binds this one. The same video in a different view just
        // pushes and attaches it, and the same video in the same view changes nothing.
        if (controlView.getVideoModel() == null) {
            throw new RuntimeException("videoControlView have to bind a VideoModel first");
        }
        boolean newVideo = currentSession == null || !controlView.getVideoModel().equals(currentSession.getVideoModel());
        boolean sameView = controlView.equals(viewRegistry.peekControlView());
        // 切换到不同的视频
        if (newVideo) {
            if (currentSession != null) {
                currentSession.setCurrentPos(getPlaybackPosition());
                currentSession.reset();
            }
            // The stop runs against the old video's state; if that video is still preparing, the
            // stop is only deferred.
            stopPlayback();
            // postEvent captures the old listener before setListener(null), so the old view still
            // receives onInit.
            if (!sameView) {
                // 清空旧Control回调
                dispatcher.postEvent(EventDispatcher.EVENT_INIT);
                dispatcher.setListener(null);
                // 清除旧视频
                viewRegistry.purge(false);
                currentSession = sessionFactory.getOrCreate(controlView.getVideoModel(), true);
            } else {
                // The same view now shows another model, so only the session changes and the view
                // is not pushed or rebound.
                currentSession = sessionFactory.getOrCreate(controlView.getVideoModel(), true);
                return;
            }
            // 绑定新的视频
            bindViewHolder(controlView, false);
            // 设置新的监听器
            attachControlView(controlView);
            // 设置新的视图
            resetVideoPlayView(controlView.getVideoPlayView());
        } else if (!sameView) {
            // 新的视图
            bindViewHolder(controlView, false);
            // 设置新的监听器
            attachControlView(controlView);
            // 重置设置新的播放View
            resetVideoPlayView(controlView.getVideoPlayView());
        }
    }

    /**
     * 绑定新的视图
     *
     * @param controlView 控制栏视图
     */
    public void bindViewHolder(VideoControlView controlView, boolean captureThumb) {
        // 将控制栏视图绑定到栈
        viewRegistry.push(new VideoViewRef(controlView.getVideoPlayView(), controlView), captureThumb);
    }

    /**
     * 设置新的监听器 恢复状态
     *
     * @param controlView 控制栏视图
     */
    public final void attachControlView(VideoControlView controlView) {
        // Setting the listener first calls onBindVideoModel synchronously, and then the view gets
        // the session's model through setVideoModel.
        if (controlView == null) {
            return;
        }
        dispatcher.setListener(controlView);
        if (currentSession != null) {
            controlView.setVideoModel(currentSession.getVideoModel());
        }
    }

    /**
     * 将播放器关联到播放视图
     *
     * @param playView 播放器视图
     */
    public final void resetVideoPlayView(VideoPlayView playView) {
        // Null views are ignored.
        if (playView == null) {
            return;
        }
        playView.attachPlayer();
    }


    public final void sendReleaseMessage() {
        // Release is asynchronous: the player is freed when the main looper handles MSG_RELEASE.
        playerHandler.sendEmptyMessage(MSG_RELEASE);
    }

    /**
     * 从记录的位置开始加载播放当前视频
     */
    public final void startPlayback() {
        // 继续之前暂停的位置
        if (currentSession != null) {
            // Does nothing without a session. Example: stored position 15,000 gives
            // pendingSeekPosition 15000, and MSG_PREPARE carries the model's URL; once prepared,
            // handlePrepared seeks to 15000.
            requestAudioFocus();
            keepScreenOn();
            playState.pendingSeekPosition = currentSession.getCurrentPos();
            Message message = playerHandler.obtainMessage(MSG_PREPARE);
            message.obj = currentSession.getVideoModel().getVideoUrl();
            playerHandler.sendMessage(message);
        }
    }

    /**
     * 设置保持常亮
     */
    public final void keepScreenOn() {
        // Applied to whichever activity is tracked at call time; nothing happens when there is
        // none.
        if (ActivityTracker.getInstance().getCurrentActivity() != null) {
            ActivityTracker.getInstance().getCurrentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 清除保持常亮标识
     */
    public final void clearKeepScreenOn() {
        // Clears the flag on the currently tracked activity only.
        if (ActivityTracker.getInstance().getCurrentActivity() != null) {
            ActivityTracker.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * 进行播放进度改变时调用
     *
     * @param timeMs 播放时间 格式为毫秒
     */
    public final void seekToPosition(int timeMs) {
        // Seeks directly once prepared (audioFocusRequested true). Otherwise the position is
        // stored and the video reloads, for example after completion: seek 0 stores 0 and
        // restarts. With no player nothing happens.
        if (mediaPlayer != null) {
            if (playState.audioFocusRequested) {
                mediaPlayer.seekTo(timeMs);
            } else {
                if (currentSession != null) {
                    currentSession.setCurrentPos(timeMs);
                }
                startPlayback();
            }
        }
    }

    /**
     * 暂停播放并记录当前播放位置；准备中时延后到准备完成再暂停
     */
    public final void pausePlayback() {
        // While preparing, the pause is deferred through pendingCompletion. Otherwise it acts only
        // when the player reports playing: PAUSED is set first (stopping the timer and posting
        // EVENT_PAUSE), the position is saved, the player pauses and a cover is captured;
        // exceptions are printed.
        if (isInState(STATE_PREPARED)) {
            playState.pendingCompletion = true;
            return;
        }
        try {
            if (isMediaPlaying()) {
                playState.setState(STATE_PAUSED);
                currentSession.setCurrentPos(getCurrentPosition());
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                    // 暂停后截取当前画面作为封面
                    captureCover();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the player directly rather than checking the state field.
     */
    public final boolean isMediaPlaying() {
        if (mediaPlayer != null) {
            return mediaPlayer.isPlaying();
        }
        return false;
    }

    public final void requestAudioFocus() {
        // When muted no focus is requested, so muted playback does not interrupt other audio.
        if (!muted) {
            audioFocus.requestFocus();
        }
    }

    public boolean handleBackPress() {
        // Returns true when the back press was used to leave full screen.
        if (fullScreen.fullScreenState.getValue()) {
            // 如果是全屏状态，先退出全屏
            fullScreen.exitFullScreen();
            return true;
        }
        return false;
    }

    // 释放播放器，500ms后从当前位置重新加载
    public final void scheduleDelayedSeek() {
        // The position is read before the release is queued; both the release and the delayed
        // reload go through playerHandler, so the release message runs before the reload 500 ms
        // later.
        final int position = getPlaybackPosition();
        sendReleaseMessage();
        playerHandler.postDelayed(() -> applySeekPosition(position), 500);
    }

    /**
     * Stores the position so startPlayback copies it into pendingSeekPosition and resumes there
     * after preparation.
     */
    public final void applySeekPosition(int position) {
        if (currentSession != null) {
            currentSession.setCurrentPos(position);
        }
        startPlayback();
    }

    // 播放状态 启动计时器 当前进度
    public final void startProgressTimer() {
        // Removing any pending tick first keeps a single loop running; the first update comes
        // after 300 ms, then every 1000 ms through MSG_UPDATE_PROGRESS.
        stopProgressTimer();
        playerHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 300);
    }
    // 关闭计时循环
    public final void stopProgressTimer() {
        // Removes only the pending progress tick and leaves other messages queued.
        playerHandler.removeMessages(MSG_UPDATE_PROGRESS);
    }

}
