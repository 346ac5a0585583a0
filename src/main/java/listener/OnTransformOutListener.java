package listener;

/**
 * Start and end of a TransPhotoView's exit transition. animated is true once the image has moved
 * back onto its source box, false when there was no source box to move to.
 */
public interface OnTransformOutListener {
    void onTransformOutStart();

    void onTransformOutEnd(boolean animated);
}
