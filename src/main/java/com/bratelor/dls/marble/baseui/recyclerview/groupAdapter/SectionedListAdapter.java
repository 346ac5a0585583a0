/*
 * Keeps a list of DATA in step with the base's child adapters. toAdapter turns each item into
 * exactly one GroupItem, and each mutator changes items and the adapter list at the same index, so
 * items.get(i) pairs with the i-th child. toAdapter runs again every time an item is added or the
 * data is set, so no adapter is reused.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SectionedListAdapter<DATA> extends ConcatAdapterBase {

    /**
     * Editing this public list directly breaks the index pairing with the child adapters.
     */
    public List<DATA> items = new ArrayList<>();

    public abstract GroupItem<?> toAdapter(DATA item);

    public final void addItem(DATA item) {
        items.add(item);
        super.addAdapter(toAdapter(item));
    }

    public final void insertItem(DATA item, int position) {
        items.add(position, item);
        super.insertAdapter(toAdapter(item), position);
    }

    public final void addItems(List<DATA> anotherItem) {
        if (anotherItem != null && !anotherItem.isEmpty()) {
            items.addAll(anotherItem);
            ArrayList<GroupItem<?>> adapters = new ArrayList<>(anotherItem.size());
            for (DATA data : anotherItem) {
                adapters.add(toAdapter(data));
            }
            super.addAll(adapters);
        }
    }

    public final void clearItems() {
        items.clear();
        super.clearAdapters();
    }

    public final boolean removeItem(DATA item) {
        // Only the first equal item and its paired adapter are removed.
        int i = items.indexOf(item);
        if (i >= 0) {
            items.remove(i);
            removeAdapterAt(i);
            return true;
        } else {
            return false;
        }
    }

    public final void removeItemAt(int position) {
        items.remove(position);
        super.removeAdapterAt(position);
    }

    public final void setData(List<DATA> data) {
        items.clear();
        // Null or empty input falls back to clearing all adapters instead of setting an empty
        // list.
        if (data != null && !data.isEmpty()) {
            items.addAll(data);
            ArrayList<GroupItem<?>> adapters = new ArrayList<>(data.size());
            for (DATA datum : data) {
                adapters.add(toAdapter(datum));
            }
            super.setAdapters(adapters);
        } else {
            super.clearAdapters();
        }
    }
}
