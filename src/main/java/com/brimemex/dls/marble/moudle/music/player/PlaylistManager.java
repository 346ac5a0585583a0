/*
 * Keeps one shared play queue with a current index and picks the next or previous song by play
 * mode. In shuffle, shuffleOrder is a permutation of playlist indices walked by shufflePosition,
 * and shuffleHistory stacks the indices already left. As the index nears the end, checkLoadMore
 * asks a LoadMoreListener for more songs once per list size. append then adds them and rebuilds
 * the order.
 */
package com.brimemex.dls.marble.moudle.music.player;

import app.music.player.PlayerPreferences;
import app.util.CollectionUtils;

import com.bratelor.dls.marble.bean.Music;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlaylistManager {
    public ArrayList<Music> playlist = new ArrayList<>();
    public int currentIndex = 0;

    public static final int MODE_LIST_LOOP = 0;   // 列表循环
    public static final int MODE_SINGLE_LOOP = 1; // 单曲循环
    public static final int MODE_SHUFFLE = 2;     // 随机播放
    public int playMode = MODE_LIST_LOOP;

    /**
     * Holds indices 0 to size minus 1, shuffled only if the mode read at the last rebuild was
     * shuffle. orderMode keeps that mode so next can tell whether the order is really shuffled.
     */
    public final List<Integer> shuffleOrder = new ArrayList<>();
    public final List<Integer> shuffleHistory = new ArrayList<>();  // 记录随机播放的历史索引
    public int shufflePosition = 0;
    private int orderMode = MODE_LIST_LOOP;  // 构建 shuffleOrder 时的播放模式

    public LoadMoreListener loadMoreListener;

    public volatile static PlaylistManager instance;
    /**
     * List size at the last load-more request; it blocks a second request until the list grows.
     */
    public int loadedSize = 0;


    public static PlaylistManager getInstance() {
        if (instance == null) {
            synchronized (PlaylistManager.class) {
                if (instance == null) {
                    instance = new PlaylistManager();
                }
            }
        }
        return instance;
    }

    // 设置播放列表并指定初始歌曲
    public synchronized Music setPlaylist(List<Music> songs, int startIndex) {
        playlist.clear();
        playlist.addAll(songs);
        currentIndex = (startIndex >= 0 && startIndex < songs.size()) ? startIndex : 0;
        rebuildOrder();
        shuffleHistory.clear();  // 设置播放列表后清空随机播放历史
        shufflePosition = 0;  // 重置随机播放位置
        loadedSize = 0;
        checkLoadMore();
        return playlist.get(currentIndex);
    }

    // 获取下一首（切歌时调用）
    public synchronized Music next(boolean isAutoPlay) {
        int nextIndex;
        int lastIndex = currentIndex;
        int size = playlist.size();
        if (playlist.size() == 1) {
            lastIndex = 0;
        }

        // 仅当首项 mode 为 0 时才按单曲循环或随机播放处理
        boolean compatible = !playlist.isEmpty() && playlist.get(0).getMode() == 0;
        // Rereads the saved play mode on every call; in shuffle mode the order is reshuffled only
        // when shuffle starts or every song in it has been played.
        loadPlayMode();
        // Single loop repeats only on automatic advance; a manual skip falls through to the
        // list-loop branch.
        if (compatible && playMode == PlaylistManager.MODE_SINGLE_LOOP && isAutoPlay) {
            nextIndex = Math.max(currentIndex, 0);
        } else if (compatible && playMode == PlaylistManager.MODE_SHUFFLE) {
            shuffleHistory.add(currentIndex);  // 保存当前歌曲索引
            // Advances the cursor, rebuilding when the order is not shuffled or is used up, and
            // repeats while the pick equals the current song. For example, order [2, 0, 1] at
            // position 0 with current 2 moves to position 1 and picks 0.
            do {
                if (orderMode != PlaylistManager.MODE_SHUFFLE || shufflePosition + 1 >= shuffleOrder.size()) {
                    rebuildOrder();
                } else {
                    shufflePosition++;
                }
            } while (orderMode == PlaylistManager.MODE_SHUFFLE && shuffleOrder.size() > 1
                    && shuffleOrder.get(shufflePosition) == currentIndex);  // 不重复当前歌曲
            nextIndex = shuffleOrder.get(shufflePosition);
        } else {  // 列表循环
            // Wraps to 0 past the last song: with 4 songs, index 3 gives 0 and index 1 gives 2.
            if (currentIndex == size - 1) {
                nextIndex = 0;
            } else if (currentIndex < size - 1) {
                nextIndex = currentIndex + 1;
            } else {
                nextIndex = lastIndex;
            }
            checkLoadMore();
        }
        currentIndex = nextIndex;
        return playlist.get(currentIndex);
    }


    public int loadPlayMode() {
        playMode = PlayerPreferences.getPlayMode();
        return playMode;
    }

    // 获取上一首
    public synchronized Music previous(boolean userAction) {
        int previousIndex = currentIndex;
        int size = playlist.size();
        if (playlist.size() == 1) {
            previousIndex = 0;
        }
        // 首项 mode 为 1 时始终按列表顺序回退
        boolean compatible = !playlist.isEmpty() && playlist.get(0).getMode() == 1;
        if (compatible || playMode == PlaylistManager.MODE_LIST_LOOP
                || (playMode == PlaylistManager.MODE_SINGLE_LOOP && !userAction)) {  // manual skips pass false, as next's isAutoPlay
            if (currentIndex == 0) {
                previousIndex = size - 1;  // 循环到最后一首
            } else if (currentIndex > 0) {
                previousIndex = currentIndex - 1;  // 否则上一首
            }
        } else if (playMode == PlaylistManager.MODE_SINGLE_LOOP) {
            previousIndex = Math.max(currentIndex, 0);
        } else if (playMode == PlaylistManager.MODE_SHUFFLE) {
            if (shuffleHistory.size() > 0) {
                shufflePosition = shuffleHistory.get(shuffleHistory.size() - 1);  // 获取随机播放中的上一首索引
                shuffleHistory.remove(shuffleHistory.size() - 1);
            } else {
                shufflePosition--;  // 更新随机播放位置
                if (shufflePosition < 0) {  // 如果小于0，则更新到最后
                    shufflePosition = size - 1;
                }
                shufflePosition = shuffleOrder.get(shufflePosition);
            }
            previousIndex = shufflePosition;
        }
        currentIndex = previousIndex;
        return playlist.get(currentIndex);
    }

    // 检查是否有下一首
    public synchronized boolean hasNext() {
        // hasNext and hasPrevious ignore the play mode and wrap-around, so they are false at the
        // ends even when next or previous would wrap.
        return currentIndex < playlist.size() - 1;
    }

    // 检查是否有上一首
    public synchronized boolean hasPrevious() {
        return currentIndex > 0;
    }

    /**
     * Rereads the mode from preferences; shufflePosition is reset only when the order is shuffled.
     */
    public final void rebuildOrder() {
        shuffleOrder.clear();
        for (int i = 0; i < playlist.size(); i++) {
            shuffleOrder.add(i);
        }
        int playMode = loadPlayMode();
        orderMode = playMode;
        if (playMode == PlaylistManager.MODE_SHUFFLE) {
            Collections.shuffle(shuffleOrder);
            shufflePosition = 0;
        }
    }

    /**
     * Fires when 3 or fewer songs remain, counting the current one. With 10 songs, index 7 leaves
     * 3, so onLoadMore runs if loadedSize is below 10, and loadedSize becomes 10. It is called
     * inside synchronized methods, so the listener runs while this manager is locked.
     */
    public void checkLoadMore() {
        if (CollectionUtils.isCollectionEmpty(playlist)) {
            return;
        }

        if (playlist.size() - currentIndex <= 3 && loadedSize < playlist.size()) {
            loadedSize = playlist.size();
            LoadMoreListener loadMoreListener = this.loadMoreListener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Rebuilding reshuffles in shuffle mode and resets shufflePosition, but keeps the history.
     */
    public synchronized void append(List<Music> music) {
        this.playlist.addAll(music);
        rebuildOrder();
    }

    /**
     * Cycles 0, 1, 2, 0 and persists the choice.
     */
    public int switchPlayMode() {
        playMode = (playMode + 1) % 3;
        PlayerPreferences.setPlayMode(playMode);
        return playMode;
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }
}
