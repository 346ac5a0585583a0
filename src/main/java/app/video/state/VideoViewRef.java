/*
 * Pairs a play view with its control view through weak references, so holding the pair does not
 * keep the views alive. It also carries a detached flag that VideoViewStack sets on push and reads
 * on purge. Equality holds only while all four views are still reachable and pairwise equal.
 */
package app.video.state;

import com.brimemex.dls.marble.moudle.video.view.controlview.VideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import java.lang.ref.WeakReference;

/**
 * 封装的下位视图引用.
 */
public class VideoViewRef {
    public WeakReference<VideoPlayView> playView;
    public WeakReference<VideoControlView> controlView;
    public boolean detached;

    public VideoViewRef(VideoPlayView playView, VideoControlView controlView) {
        this.playView = new WeakReference<>(playView);
        this.controlView = new WeakReference<>(controlView);
    }

    public VideoControlView getControlView() {
        return controlView != null ? controlView.get() : null;
    }

    public VideoPlayView getPlayView() {
        return playView != null ? playView.get() : null;
    }

    public boolean isDetached() {
        return detached;
    }

    public boolean isCleared() {
        // Returns true when either reference is null or either view has been collected, so one
        // missing view is enough to count as cleared.
        return playView == null || playView.get() == null || controlView == null || controlView.get() == null;
    }

    public void setDetached(boolean detached) {
        this.detached = detached;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VideoViewRef)) return false;

        VideoViewRef that = (VideoViewRef) o;
        // A ref with a collected view equals no other ref; only the identity check above can still
        // match it, which matters for the top-of-stack check in VideoViewStack.push.
        return (playView != null && playView.get() != null) && (controlView != null && controlView.get() != null)
                && that.playView != null && that.playView.get() != null && that.controlView != null && that.controlView.get() != null
                && playView.get().equals(that.playView.get()) && controlView.get().equals(that.controlView.get());
    }

    @Override
    public int hashCode() {
        // The hash follows the views that are still reachable, so it can change after collection,
        // and a collected view adds 0. For example, a live play view with hash 7 and a collected
        // control view give 31 * 7 + 0 = 217.
        VideoPlayView play = getPlayView();
        VideoControlView control = getControlView();
        int result = play != null ? play.hashCode() : 0;
        result = 31 * result + (control != null ? control.hashCode() : 0);
        return result;
    }
}
