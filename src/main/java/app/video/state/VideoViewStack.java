/*
 * A last-in, first-out stack of play and control view pairs, with the newest pair at the tail of a
 * linked list. The peek methods remove cleared pairs from the top until they reach one with both
 * views alive, while pop removes the top without checking it. push updates the detached flag
 * instead of adding a duplicate when the top pair already equals the new one.
 */
package app.video.state;

import com.brimemex.dls.marble.moudle.video.view.controlview.VideoControlView;
import com.brimemex.dls.marble.moudle.video.view.playview.VideoPlayView;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * 封装的视图堆栈结构. 主要是用于PlayView与其对应的UI视图堆积, 这里包含播放视图以及控制视图.
 */
public class VideoViewStack {
    public LinkedList<VideoViewRef> stack = new LinkedList<>();

    public void purge(boolean clear) {
        if (clear) {
            stack.clear();
            return;
        }

        // Without clear, only refs marked detached stay in the stack; every other ref is removed.
        Iterator<VideoViewRef> iterator = stack.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isDetached()) {
                iterator.remove();
            }
        }
    }

    public VideoControlView peekControlView() {
        while (!stack.isEmpty()) {
            // Cleared pairs are removed from the top here, so a peek can shrink the stack; if
            // every pair is cleared, the stack ends up empty and null is returned.
            VideoViewRef viewRef = stack.getLast();
            if (!viewRef.isCleared()) {
                return viewRef.getControlView();
            } else {
                stack.removeLast();
            }
        }
        return null;
    }

    public VideoPlayView peekPlayView() {
        while (!stack.isEmpty()) {
            VideoViewRef viewRef = stack.getLast();
            if (!viewRef.isCleared()) {
                return viewRef.getPlayView();
            } else {
                stack.removeLast();
            }
        }
        return null;
    }

    public VideoViewRef pop() {
        if (!stack.isEmpty()) {
            return stack.removeLast();
        }
        return null;
    }

    public void push(VideoViewRef ref, boolean replace) {
        if (!stack.isEmpty() && stack.getLast().equals(ref)) {
            // The existing top is kept and only its flag is updated; the ref passed in is not
            // stored.
            stack.getLast().setDetached(replace);
            return;
        }

        ref.setDetached(replace);
        stack.addLast(ref);
    }
}
