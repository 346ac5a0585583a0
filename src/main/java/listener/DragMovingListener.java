package listener;

/** Drag-to-close of a TransPhotoView: the drag starts, passes the exit distance, or springs back. */
public interface DragMovingListener {
    void onDragStart();

    void onDragExit();

    void onDragRestore();
}
