package app.multitype;

/**
 * A holder the adapter keeps track of: told when it is recycled and when a paused adapter resumes.
 */
public interface RecyclableHolder {

    void onRecycled();

    void onPaused();
}
