package listener;

/** Start and end of a TransPhotoView's enter transition. */
public interface OnTransformInListener {
    void onTransformInStart();

    void onTransformInEnd();
}
