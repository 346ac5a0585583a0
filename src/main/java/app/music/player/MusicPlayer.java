/*
 * Static facade that forwards playback commands to a bound MusicService and fans the service's
 * events out to weakly held listeners. Most commands run only while the service reference is set.
 * playList and playListAt instead store one pending request, then start and bind the service;
 * onServiceConnected replays that request, registers the callback once, notifies listeners and
 * reapplies the cached speed. PlayerCallback records each event's latest values in the shared
 * PlaybackState and posts the notifications to the main-thread handler, so a listener added later
 * gets the current state at once. Disconnection, playback completion and releaseService all end in
 * resetAll, which clears the service, flags, mode and cached state.
 */
package app.music.player;

import app.api2.MarbleApiService;
import io.reactivex.schedulers.Schedulers;
import app.util.CollectionUtils;
import app.video.MusicPlayerListener;
import app.video.MusicService;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.bratelor.dls.marble.bean.Music;
import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.moudle.music.player.MusicPlayerService;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 统一的音乐播放器管理类
 * 封装对MusicService的操作，提供统一的播放控制接口
 */
public class MusicPlayer {

    // 服务连接
    public static MusicService service;
    // 回调处理
    public static final PlayerCallback callback = new PlayerCallback();
    // 服务绑定连接
    public static final PlayerConnection connection = new PlayerConnection();

    /**
     * Bound to the main looper, so every listener notification posted through it runs on the main
     * thread, in posting order.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    // 事件监听者列表
    public static final ConcurrentLinkedQueue<WeakReference<PlayerListener>> listeners = new ConcurrentLinkedQueue<>();
    // 待处理的音频请求
    public static MusicCallbackBase pendingRequest;
    // 播放速度
    public static float speed = 1f;
    // 当前播放模式
    public static int playMode = -1;
    // 最近一次的播放状态
    public static final PlaybackState state = new PlaybackState();
    // 是否已注册回调
    public static boolean registered = false;
    // 是否已绑定服务
    public static boolean bound = false;

    public static PlayerCallback getCallback() {
        return MusicPlayer.callback;
    }

    public static ConcurrentLinkedQueue<WeakReference<PlayerListener>> getListeners() {
        return MusicPlayer.listeners;
    }

    public static Handler getHandler() {
        return MusicPlayer.handler;
    }

    public static MusicCallbackBase getPendingRequest() {
        return MusicPlayer.pendingRequest;
    }

    public static MusicService getService() {
        return MusicPlayer.service;
    }

    public static float getSpeed() {
        return MusicPlayer.speed;
    }

    public static PlaybackState getState() {
        return MusicPlayer.state;
    }

    public static boolean isRegistered() {
        return MusicPlayer.registered;
    }

    public static void setRegistered(boolean registered) {
        MusicPlayer.registered = registered;
    }

    public static void setPendingRequest(MusicCallbackBase request) {
        MusicPlayer.pendingRequest = request;
    }

    public static void setService(MusicService service) {
        MusicPlayer.service = service;
    }

    /**
     * Holds the mode of the first track of the last list given to playList or playListAt, or -1
     * after an empty list or a reset.
     */
    public static int getPlayMode() {
        return playMode;
    }

    // ============ 核心播放控制 ============
    
    /**
     * 播放音乐（列表）
     */
    public static void playList(List<Music> musicList, int startIndex, boolean forcePlay) {
        // 缓存当前播放模式
        if (!CollectionUtils.isCollectionEmpty(musicList)) {
            // Only the first track's mode is kept; an empty list gives -1, the same value resetAll
            // uses for "unknown".
            playMode = musicList.get(0).getMode();
        } else {
            playMode = -1;
        }

        // 直接播放
        if (service != null) {
            try {
                // A remote failure is printed and swallowed; the request is not cached, so nothing
                // retries it.
                service.setPlaylist(musicList, startIndex, forcePlay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 服务还没准备好，缓存请求
            setPendingRequest(new PlayRequest(musicList, startIndex, forcePlay, (long) 0));
            // Only one request is held. A second play call before the connection completes
            // overwrites the first, and onServiceConnected replays whichever is left. Plain
            // playList stores a start position of 0.
            bindPlayerService();
        }
    }

    /**
     * Runs from onServiceDisconnected and does exactly what resetAll does.
     */
    public static void onServiceLost() {
        // 重置所有状态
        resetAll();
    }

    /**
     * 播放音乐（列表）
     */
    public static void playListAt(List<Music> musicList, int startIndex, boolean forcePlay, long startPosition) {
        // 缓存当前播放模式
        if (!CollectionUtils.isCollectionEmpty(musicList)) {
            playMode = musicList.get(0).getMode();
        } else {
            playMode = -1;
        }

        // 直接播放
        if (service != null) {
            try {
                // Same as playList, except that the start position reaches the service and is also
                // kept in the pending request used when the service is not yet connected.
                service.playListAt(musicList, startIndex, forcePlay, startPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 服务还没准备好，缓存请求
            setPendingRequest(new PlayRequest(musicList, startIndex, forcePlay, startPosition));
            bindPlayerService();
        }
    }

    /**
     * Duplicates are found by reference identity through event(). A newly added listener gets the
     * cached state replayed synchronously on the calling thread, not through the handler.
     */
    public static void addListener(PlayerListener listener) {
        // 避免重复添加
        boolean exists = listeners.stream().anyMatch(weakRef -> event(listener, weakRef));
        if (!exists) {
            listeners.add(new WeakReference<>(listener));
            // 立即同步最新状态
            state.dispatchTo(listener);
        }

        // 服务可用时补注册回调
        if (!registered) {
            // If registerCallback threw in onServiceConnected, registered stays false, and each
            // addListener while a service is set tries again.
            try {
                MusicService svc = service;
                if (svc != null) {
                    svc.registerCallback(callback);
                    registered = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放音乐（单个）
     */
    public static void playMusic(Music music, boolean forcePlay) {
        // Wraps the track in a one-element list, so playMode comes from this track and playback
        // starts at index 0.
        List<Music> list = new ArrayList<Music>(1);
        list.add(music);
        playList(list, 0, forcePlay);
    }

    /**
     * 停止播放
     */
    public static void stop() {
        // As with the other transport commands, a null service makes this a silent no-op, and
        // remote failures are only printed.
        try {
            if (service != null) {
                service.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放
     */
    public static void play() {
        try {
            if (service != null) {
                service.play();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches with equals(), while addListener matches by identity. The same pass also drops any
     * references already cleared.
     */
    public static void removeListener(PlayerListener listener) {
        // 直接遍历并移除
        for (Iterator<WeakReference<PlayerListener>> iterator = listeners.iterator(); iterator.hasNext(); ) {
            PlayerListener ref = (PlayerListener) ((Reference) iterator.next()).get();
            if (ref == null) {
                iterator.remove();
            } else if (ref.equals(listener)) {
                iterator.remove();
            }
        }
    }

    /**
     * 暂停
     */
    public static void pause() {
        try {
            if (service != null) {
                service.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    

    /**
     * Appends through addToQueue. With a null service it returns without caching anything, unlike
     * playList.
     */
    public static void setPlaylist(final List<Music> musicList) {
        if (service == null) return;
        try {
            service.addToQueue(musicList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The service is started before it is bound, so it keeps running until releaseService stops
     * it. On API 26 and above it is started as a foreground service. bound records whether
     * bindService succeeded and gates the unbind in releaseService.
     */
    public static void bindPlayerService() {
        Context appContext = MyApplication.getContext();
        Intent intent = new Intent(appContext, MusicPlayerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            appContext.startForegroundService(intent);
        } else {
            appContext.startService(intent);
        }
        bound = appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
    
    /**
     * Live listeners stay registered, so they receive events again after a later reconnect. Speed,
     * pendingRequest and bound are left alone, which lets onServiceConnected reapply the cached
     * speed.
     */
    public static void resetAll() {
        service = null;
        // 只保留仍然有效的监听器
        listeners.removeIf(weakRef -> {
            PlayerListener ref = weakRef.get();
            return ref == null;
        });
        // 立即重置所有状态
        state.reset();
        // Cleared so that the next connection registers the callback again on the new binder.
        registered = false;
        playMode = -1;
    }

    /**
     * 跳转到指定位置
     */
    public static void seekTo(int position) {
        try {
            if (service != null) {
                service.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放下一曲
     */
    public static void playNext() {
        try {
            if (service != null) {
                service.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放上一曲
     */
    public static void playPrevious() {
        try {
            if (service != null) {
                service.previous();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the service's prepare call.
     */
    public static void togglePlayPause() {
        try {
            if (service != null) {
                service.prepare();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换播放模式（服务端 skipForward 即 changePlayMode）
     */
    public static void switchPlayMode() {
        try {
            if (service != null) {
                service.skipForward();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前播放位置
     */
    public static int getPosition() {
        // Returns 0 both when service is null and when the remote call fails, which cannot be told
        // apart from a real position of 0.
        try {
            if (service != null) {
                return service.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 获取音乐总时长
     */
    public static int getDuration() {
        try {
            if (service != null) {
                return service.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Forwards to the service's skipBackward call.
     */
    public static void release() {
        try {
            if (service != null) {
                service.skipBackward();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取当前播放的Music对象
     */
    public static Music getCurrentMusic() {
        try {
            if (service == null) return null;
            return service.getCurrentMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Forwards to the service's release call; the binding and the local state stay as they are.
     */
    public static void resetPlayer() {
        try {
            if (service != null) {
                service.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否正在播放
     */
    public static boolean isPlaying() {
        try {
            if (service == null) return false;
            return service.isPlaying();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * 检查音频准备状态
     */
    public static boolean isPrepared() {
        try {
            if (service == null) return false;
            return service.isPrepared();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's isShuffling result, or false when service is null or the call fails.
     */
    public static boolean isLoading() {
        try {
            if (service == null) return false;
            return service.isShuffling();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return false;
    }

    /**
     * 设置播放速度
     * 服务未连接时先缓存，连接后再应用
     */
    public static void setSpeed(float speed) {
        // The value is always cached. With a connected service it also goes straight to the
        // service.
        try {
            MusicPlayer.speed = speed;
            if (service != null) {
                service.setSpeed(speed);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No-op when service is null; nothing is cached for a later connection.
     */
    public static void setQueue(final List<Music> tracks, final boolean playNow) {
        if (service == null) return;
        try {
            service.setQueue(tracks, playNow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ServiceConnection实现类
     */
    public static final class PlayerConnection implements ServiceConnection {

        /**
         * Checks again when the posted task runs, because the listener may have been collected
         * after the task was posted.
         */
        public static void notifyConnected(WeakReference weakReference) {
            if (weakReference.get() == null) {
                return;
            }

            ((PlayerListener) weakReference.get()).onServiceConnected();
        }

        /**
         * 服务连接成功回调
         * 注册播放回调
         * 处理待处理的播放请求
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder serviceBinder) {
            // 设置Service引用
            setService(MusicService.MusicServiceStub.asInterface(serviceBinder));

            // 注册回调（确保只注册一次）
            if (!isRegistered()) {
                // registered prevents a second registerCallback when addListener has already
                // registered on this connection.
                try {
                    MusicService service = getService();
                    if (service != null) {
                        service.registerCallback(getCallback());
                        setRegistered(true);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            // 处理待处理的播放请求
            if (getPendingRequest() != null) {
                try {
                    // The pending request is handed to the new service. The finally clears it even
                    // when this throws, so a failed request is not replayed on the next
                    // connection.
                    getPendingRequest().attachCallback(getService());
                } catch (RemoteException e) {
                    e.printStackTrace();
                } finally {
                    // 清除待处理请求（无论是否成功）
                    setPendingRequest(null);
                }
            }

            // 通知外部监听器服务已连接
            Iterator iterator = getListeners().iterator();
            while (iterator.hasNext()) {
                WeakReference weakRef = (WeakReference) iterator.next();
                // Cleared references are skipped here but not removed; later event dispatches
                // prune some of them.
                if (weakRef.get() == null) continue;
                getHandler().post(() -> {
                    PlayerConnection.notifyConnected(weakRef);
                });
            }

            // 恢复缓存的播放速度
            try {
                if (getService() != null) {
                    // The speed set while disconnected is applied here, after the pending request
                    // has already been handed over.
                    getService().setSpeed(getSpeed());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        /**
         * 服务断开连接回调
         * 重置所有状态
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 重置Service引用（会自动触发状态重置）
            onServiceLost();
        }
    }

    /**
     * Unbinds and stops the service only if bindService had succeeded. Each live listener then
     * gets onPlayerDestroy posted, and cleared references are removed. service stays set until the
     * posted reset runs.
     */
    public static void releaseService() {
        // 解绑服务
        try {
            if (bound) {
                Context context = MyApplication.getContext();
                Intent intent = new Intent(context, MusicPlayerService.class);
                context.unbindService(connection);
                context.stopService(intent);
                // Cleared only after both unbind and stop return; if either throws, bound stays
                // true.
                bound = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 通知外部监听器服务已断开
        for (var iterator = listeners.iterator(); iterator.hasNext(); ) {
            final WeakReference<PlayerListener> listenerRef = iterator.next();
            if (listenerRef.get() != null) {
                handler.post(() -> MusicPlayer.notifyPlayerDestroy(listenerRef));
            } else {
                iterator.remove();
            }
        }

        // 重置状态
        handler.post(() -> {
            // Posted after the destroy notifications, so on the FIFO main handler every listener
            // hears onPlayerDestroy before the state is wiped.
            MusicPlayer.resetAll();
        });
    }

    public static Boolean event(PlayerListener listener, WeakReference ref) {
        // Compares by reference identity, so two equal but distinct listener objects are both kept
        // by addListener.
        return (PlayerListener) ref.get() == listener;
    }

    public static void notifyPlayerDestroy(WeakReference listenerRef) {
        if (listenerRef.get() == null) return;
        ((PlayerListener) listenerRef.get()).onPlayerDestroy();
    }

    /**
     * 播放状态类
     */
    public static class PlaybackState {
        /**
         * -1 and null mean "no value yet"; dispatchTo skips any field still at that value.
         */
        public int playModeValue = -1;
        public int percentPlayed = -1;
        public int percentTotal = -1;
        public Music music = null;
        public int playState = -1;
        public boolean playing = false;

        public PlaybackState() {
        }

        /**
         * Replays only what has been received, in the order music, play state, percent, mode. For
         * example, after onPlayPercent(30, 100) alone, only onPlayPercent(30, 100) is sent.
         * playing is replayed only together with a playState of 0 or more.
         */
        public void dispatchTo(PlayerListener listener) {
            if (music != null) {
                listener.onMusicChange(music);
            }
            if (playState >= 0) {
                listener.onPlayStateChange(playState, playing);
            }
            if (percentPlayed >= 0 && percentTotal >= 0) {
                listener.onPlayPercent(percentPlayed, percentTotal);
            }
            if (playModeValue >= 0) {
                listener.onPlayModeChange(playModeValue);
            }
        }

        /**
         * Returns every field to the "no value yet" marker, so nothing is replayed until new
         * events arrive.
         */
        public void reset() {
            playModeValue = -1;
            percentPlayed = -1;
            percentTotal = -1;
            music = null;
            playState = -1;
            playing = false;
        }
    }

    /**
     * 内部使用的MusicCallback实现
     */
    public static class PlayerCallback extends MusicPlayerListener.MusicPlayerListenerStub {

        public static void notifyLoadMore(WeakReference listenerRef) {
            if (listenerRef.get() == null) return;
            ((PlayerListener) listenerRef.get()).onLoadMore();
        }

        public static void notifyMusicChange(WeakReference listenerRef, Music music) {
            if (listenerRef.get() != null) {
                ((PlayerListener) listenerRef.get()).onMusicChange(music);
            }
        }

        
        @Override
        public void onMusicChange(Music music) throws RemoteException {
            // The cache is written before any notification is posted, so a listener that
            // addListener adds now still receives this track from dispatchTo.
            state.music = music;
            
            // 然后通知外部监听器
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final WeakReference<PlayerListener> listenerRef = (WeakReference<PlayerListener>) iterator.next();
                if (listenerRef.get() != null) {
                    handler.post(() -> PlayerCallback.notifyMusicChange(listenerRef, music));
                } else {
                    iterator.remove();
                }
            }

            // 添加监听数据统计
            if (music != null && music.getUrl() != null && !music.getUrl().isEmpty()) {
                // Every track change with a non-empty URL sends one updateListens request on the
                // io scheduler, including a change to the same track again. The result is ignored
                // and errors are only printed.
                RetrofitManager.getInstance().getService(MarbleApiService.MusicApi.class).updateListens(music.getUrl()).subscribeOn(Schedulers.io()).subscribe(result -> { }, Throwable::printStackTrace);
            }

        }

        /**
         * 加载更多回调
         */
        @Override
        public void onLoadMore() throws RemoteException {
            // 通知外部监听器
            for (var iterator = listeners.iterator(); iterator.hasNext(); ) {
                // Load-more is not cached in PlaybackState, so listeners added later never receive
                // it. Cleared references are skipped, not removed.
                final WeakReference<PlayerListener> listenerRef = iterator.next();
                if (listenerRef.get() != null) {
                    handler.post(() -> PlayerCallback.notifyLoadMore(listenerRef));
                }
            }
        }

        
        @Override
        public void onPlayStateChange(int newState, boolean nativeStateChange) throws RemoteException {
            state.playState = newState;
            // The second argument is stored as the playing flag that dispatchTo replays with the
            // state.
            state.playing = nativeStateChange;
            
            // 然后通知外部监听器
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final WeakReference<PlayerListener> listenerRef = (WeakReference<PlayerListener>) iterator.next();
                // Cleared references are pruned here, as in onMusicChange.
                if (listenerRef.get() == null) {
                    iterator.remove();
                    continue;
                }
                handler.post(() -> PlayerCallback.notifyPlayStateChange(listenerRef, newState, nativeStateChange));
            }
        }

        public static void notifyPlayStateChange(WeakReference listenerRef, int newState, boolean nativeStateChange) {
            if (listenerRef.get() != null) {
                ((PlayerListener) listenerRef.get()).onPlayStateChange(newState, nativeStateChange);
            }
        }

        
        /**
         * 播放进度百分比更新
         * 缓存最新进度并通知所有监听器
         */
        @Override
        public void onPlayPercent(final int percentPlayed, final int percentTotal) throws RemoteException {
            // Both values are cached together; dispatchTo needs both to be 0 or more before it
            // replays them.
            state.percentPlayed = percentPlayed;
            state.percentTotal = percentTotal;
            
            // 然后通知外部监听器
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                final WeakReference<PlayerListener> listenerRef = (WeakReference<PlayerListener>) iterator.next();
                if (listenerRef.get() != null) {
                    handler.post(() -> PlayerCallback.notifyPlayPercent(listenerRef, percentPlayed, percentTotal));
                }
            }
        }

        public static void notifyPlayPercent(WeakReference listenerRef, int percentPlayed, int percentTotal) {
            if (listenerRef.get() != null) {
                ((PlayerListener) listenerRef.get()).onPlayPercent(percentPlayed, percentTotal);
            }
        }

        /**
         * 播放模式变化回调
         * 通知所有监听器播放模式已变化
         */
        @Override
        public void onPlayModeChange(final int newMode) throws RemoteException {
            // Cached so that late listeners receive the mode through dispatchTo.
            state.playModeValue = newMode;
            
            // 然后通知外部监听器
            for (var iterator = listeners.iterator(); iterator.hasNext(); ) {
                final WeakReference<PlayerListener> listenerRef = iterator.next();
                if (listenerRef.get() != null) {
                    handler.post(() -> PlayerCallback.notifyPlayModeChange(listenerRef, newMode));
                }
            }
        }

        public static void notifyPlayModeChange(WeakReference listenerRef, int newMode) {
            if (listenerRef.get() != null) {
                ((PlayerListener) listenerRef.get()).onPlayModeChange(newMode);
            }
        }

        /**
         * 播放结束回调，释放服务
         */
        @Override
        public void onPlayComplete() {
            // Ends the session: unbinds and stops the service, sends onPlayerDestroy to listeners
            // and then resets state. The next playList call binds again.
            releaseService();
        }

        /**
         * 播放准备百分比更新
         */
        @Override
        public void onPreparePercent(final int percent) throws RemoteException {
            // 通知外部监听器
            for (var iterator = listeners.iterator(); iterator.hasNext(); ) {
                // Prepare progress is not cached, so only the listeners present now receive it.
                final WeakReference<PlayerListener> listenerRef = iterator.next();
                if (listenerRef.get() != null) {
                    handler.post(() -> PlayerCallback.notifyPreparePercent(listenerRef, percent));
                }
            }
        }

        public static void notifyPreparePercent(WeakReference listenerRef, int percent) {
            if (listenerRef.get() != null) {
                ((PlayerListener) listenerRef.get()).onPreparePercent(percent);
            }
        }
    }
}
