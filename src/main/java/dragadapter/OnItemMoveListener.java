package dragadapter;

/**
 * Told when a dragged item passes over another one, with both adapter positions.
 */
public interface OnItemMoveListener {
    void onMove(int fromPosition, int toPosition);
}
