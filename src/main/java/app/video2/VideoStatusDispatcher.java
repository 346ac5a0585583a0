/*
 * A single shared dispatcher created lazily with double-checked locking. It forwards camera and
 * microphone enable events to every registered listener. Each dispatch loops over a copy of the
 * listener list, so a listener may add or remove listeners while it is being called without
 * breaking the loop.
 */
package app.video2;

import com.tencent.tcic.observer.OnVideoStatusChangedListener;

import java.util.LinkedList;

/**
 * 将视频状态变化分发给所有已注册的监听器
 *
 */
public class VideoStatusDispatcher implements OnVideoStatusChangedListener {


    public LinkedList<OnVideoStatusChangedListener> listeners = new LinkedList<>();

    public static VideoStatusDispatcher instance;

    public static VideoStatusDispatcher getInstance() {
        if (instance == null) {
            synchronized (VideoStatusDispatcher.class) {
                if (instance == null)
                    instance = new VideoStatusDispatcher();
            }
        }
        return instance;
    }

    /**
     * Duplicates are rejected by equals, so a listener registered twice is called once per event.
     */
    public void addListener(OnVideoStatusChangedListener l) {
        if (!listeners.contains(l))
            listeners.add(l);
    }


    public void removeListener(OnVideoStatusChangedListener l) {
        listeners.remove(l);
    }

    @Override
    public void onCameraEnable(boolean open) {
        // Looping over a snapshot avoids ConcurrentModificationException when a listener
        // unregisters itself inside its callback.
        LinkedList<OnVideoStatusChangedListener> tempList = new LinkedList<>(listeners);
        for (OnVideoStatusChangedListener listener : tempList) {
            listener.onCameraEnable(open);
        }
    }

    @Override
    public void onMicEnable(boolean open) {
        LinkedList<OnVideoStatusChangedListener> tempList = new LinkedList<>(listeners);
        for (OnVideoStatusChangedListener listener : tempList) {
            listener.onMicEnable(open);
        }
    }
}
