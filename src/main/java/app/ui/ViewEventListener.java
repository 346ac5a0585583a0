package app.ui;

import android.view.View;

import java.util.Set;

/**
 * Listener for view attach/detach and selection changes.
 */
public interface ViewEventListener {
    /**
     * Implementations needing only some events can extend NoOpViewListener instead.
     */
    void onViewAttached(int position, View view);
    void onViewDetached(int position, View view);
    /**
     * Called on the selection change.
     *
     * @param selectedPositions set of selected positions.
     */
    void onSelectionChanged(Set<Integer> selectedPositions);
}
