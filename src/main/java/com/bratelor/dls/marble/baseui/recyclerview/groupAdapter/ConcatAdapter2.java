/*
 * Exposes the group-adapter list operations of ConcatAdapterBase unchanged. Every override here
 * only calls the superclass method with the same arguments, so ordering, bounds handling and
 * change notifications are all whatever ConcatAdapterBase does.
 */
package com.bratelor.dls.marble.baseui.recyclerview.groupAdapter;

import java.util.List;

/**
 * Adds no fields and no behaviour of its own, so it can serve as a concrete concatenating adapter
 * wherever the base's operations are enough.
 */
public class ConcatAdapter2 extends ConcatAdapterBase {

    @Override
    public void addAdapter(GroupItem<?> adapter) {
        super.addAdapter(adapter);
    }

    @Override
    public void insertAdapter(GroupItem<?> adapter, int position) {
        super.insertAdapter(adapter, position);
    }

    @Override
    public void insertAdapters(List<? extends GroupItem<?>> adapters, int position) {
        super.insertAdapters(adapters, position);
    }

    @Override
    public void addAll(List<? extends GroupItem<?>> adapters) {
        super.addAll(adapters);
    }

    @Override
    public int indexOfAdapter(GroupItem<?> adapter) {
        return super.indexOfAdapter(adapter);
    }

    @Override
    public GroupItem<?> removeAdapterAt(int position) {
        return super.removeAdapterAt(position);
    }

    @Override
    public void clearAdapters() {
        super.clearAdapters();
    }

    @Override
    public void setAdapter(GroupItem<?> newAdapter, int index) {
        super.setAdapter(newAdapter, index);
    }

    @Override
    public void setAdapters(List<GroupItem<?>> newAdapters) {
        super.setAdapters(newAdapters);
    }
}
