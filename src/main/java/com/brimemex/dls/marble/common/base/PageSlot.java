/*
 * Mutable holder pairing a value with its index, mode and label, each with a plain getter and
 * setter.
 */
package com.brimemex.dls.marble.common.base;

public class PageSlot<T> {
    public int index;
    @ModeFlag
    public int mode;
    public String label;
    public T value;

    public int getIndex() {
        return index;
    }

    public int getMode() {
        return mode;
    }

    public String getLabel() {
        return label;
    }

    public T getValue() {
        return value;
    }

    public void setIndex(int i) {
        index = i;
    }

    public void setMode(@ModeFlag int m) {
        mode = m;
    }

    public void setLabel(String l) {
        label = l;
    }

    public void setValue(T v) {
        value = v;
    }

    /**
     * Declares no members or retention, so marking mode with it does not restrict which int values
     * are stored.
     */
    public @interface ModeFlag {
    }
}
