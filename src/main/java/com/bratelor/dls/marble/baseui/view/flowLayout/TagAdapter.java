package com.bratelor.dls.marble.baseui.view.flowLayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tag views of a TagFlowLayout from a list of items. The list is kept by reference:
 * after changing it, call notifyDataChanged to rebuild the tags.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private final Set<Integer> selectedPositions = new HashSet<>();
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Positions to show selected when the tags are next built; null clears them. */
    public void setSelectedPositions(Set<Integer> positions) {
        selectedPositions.clear();
        if (positions != null) {
            selectedPositions.addAll(positions);
        }
    }

    Set<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}
