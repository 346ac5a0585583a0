/*
 * Keeps one VideoDataHolder per VideoModel in a HashMap keyed by the model, which VideoModel's
 * id-based equality turns into one entry per id.
 */
package app.video.state;

import java.util.HashMap;
import java.util.Map;

/**
 * Cache 所有的状态 {@link VideoDataHolder}. 管理所有的状态, 使之保持为一一对应的镜像数据.
 */
public class VideoDataHolderCache {
    public Map<VideoModel, VideoDataHolder> holders = new HashMap<>();

    public VideoDataHolder getOrCreate(VideoModel videoModel, boolean create) {
        VideoDataHolder holder = holders.get(videoModel);

        if (holder == null) {
            holder = new VideoDataHolder(videoModel);
            // With create false, a missing holder is still built and returned but not stored, so
            // the next call builds a fresh one.
            if (create) {
                holders.put(videoModel, holder);
            }
        }

        return holder;
    }

    public void clear() {
        holders.clear();
    }

    public void remove(VideoModel videoModel) {
        holders.remove(videoModel);
    }
}
