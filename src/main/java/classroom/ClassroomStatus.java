/*
 * Keeps one process-wide record of the local user's classroom flags: camera, microphone, front
 * camera, beauty, mirror, mute, banned, drawable and the interactive class type. getInstance
 * creates the record lazily under a lock. Callers then read and write its public fields and
 * setters directly. reset restores the device and permission flags for reuse and leaves drawable
 * and interactiveType as they are.
 */
package classroom;

import android.util.Log;

/**
 * 课堂状态
 */
public class ClassroomStatus {
    /**
     * Values for interactiveType; it stays TYPE_UNDEFINED until setInteractiveType is called.
     */
    public static final int TYPE_UNDEFINED = -1;
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INTERACTIVE = 1;
    public static final String TAG = "ClassSetting";
    /**
     * volatile lets a thread that skips the lock in getInstance see a fully built instance.
     */
    public volatile static ClassroomStatus INSTANCE;
    public static final byte[] LOCK = new byte[1];
    public boolean front = true;
    public boolean camera = false;
    public boolean mic = false;
    public boolean beauty = false;
    public boolean mirror = false;
    public boolean mute = false;
    public boolean banned = false;
    /**
     * Defaults to false and is not touched by reset.
     */
    public boolean drawable;
    public int interactiveType = TYPE_UNDEFINED;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that waited on LOCK from each creating one.
     */
    public static ClassroomStatus getInstance() {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new ClassroomStatus();
                }
            }
        }
        return INSTANCE;
    }

    public int getInteractiveType() {
        return interactiveType;
    }

    public void setInteractiveType(int interactiveType) {
        this.interactiveType = interactiveType;
    }
    public void setBanned(boolean banned) {
        this.banned = banned;
    }

    public void setBeauty(boolean beauty) {
        this.beauty = beauty;
    }

    /**
     * True only when the mic is on and the camera is off. For example, mic true and camera false
     * gives true, and mic true and camera true gives false.
     */
    public boolean isMicWithoutCamera() {
        return mic && !camera;
    }

    public void setDrawable(boolean drawable) {
        this.drawable = drawable;
    }

    public boolean isBeauty() {
        return beauty;
    }

    public void setCamera(boolean camera) {
        Log.i(TAG, "setCamera: " + camera);
        this.camera = camera;
    }

    public boolean isBanned() {
        return banned;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setMic(boolean mic) {
        this.mic = mic;
    }

    public boolean isDrawable() {
        return drawable;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isFront() {
        return front;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMic() {
        return mic;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMirror() {
        return mirror;
    }

    /**
     * Returns front to true and the other six device flags to false. drawable and interactiveType
     * keep their current values.
     */
    public void reset() {
        front = true;
        camera = false;
        mic = false;
        beauty = false;
        mirror = false;
        mute = false;
        banned = false;
    }

    @Override
    public String toString() {
        return "ClassroomStatus{" +
                "front=" + front +
                ", camera=" + camera +
                ", mic=" + mic +
                ", beauty=" + beauty +
                ", mirror=" + mirror +
                ", mute=" + mute +
                ", banned=" + banned +
                ", drawable=" + drawable +
                ", interactiveType=" + interactiveType +
                '}';
    }
}
