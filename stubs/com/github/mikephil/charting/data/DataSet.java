// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// The entries of one series with its label.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    protected List<T> mEntries;
    private final String label;

    public DataSet(List<T> entries, String label) {
        this.mEntries = entries != null ? entries : new ArrayList<T>();
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }
}
