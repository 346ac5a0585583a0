package videocallback;

import app.video.state.VideoModel;

/**
 * Player events that PlayerManager posts to the attached control view on the main thread. The
 * events a view does not show have empty defaults.
 */
public interface VideoPlayerCallback {

    void onInit();

    void onPause();

    void onError();

    void onProgress(int position, int duration, int percent);

    default void onBindVideoModel(VideoModel videoModel) {
    }

    default void onPreparing() {
    }

    default void onPlaying() {
    }

    default void onBuffering() {
    }

    default void onComplete() {
    }
}
