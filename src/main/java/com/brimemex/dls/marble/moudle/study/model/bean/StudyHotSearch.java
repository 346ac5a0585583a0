/*
 * A list of HotSearchItem built on ArrayList, following the same pattern as SearchSug. The
 * Object-typed contains, indexOf, lastIndexOf and remove reject any argument that is not a
 * HotSearchItem; otherwise they go through a typed overload to the ArrayList method. size() routes
 * through getSize(), and remove(int) routes through removeAt.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class StudyHotSearch extends ArrayList<HotSearchItem> {
    public static final int $stable = 0;

    public boolean contains(HotSearchItem hotSearchItem) {
        return super.contains((Object) hotSearchItem);
    }

    /**
     * HotSearchItem does not override equals, so contains matches only the very instance that was
     * added; null and other types return false at once.
     */
    @Override // java.util.ArrayList
    public final boolean contains(Object obj) {
        if (!(obj instanceof HotSearchItem)) {
            return false;
        }
        return contains((HotSearchItem) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(HotSearchItem hotSearchItem) {
        return super.indexOf((Object) hotSearchItem);
    }

    @Override // java.util.ArrayList
    public final int indexOf(Object obj) {
        if (!(obj instanceof HotSearchItem)) {
            return -1;
        }
        return indexOf((HotSearchItem) obj);
    }

    public int lastIndexOf(HotSearchItem hotSearchItem) {
        return super.lastIndexOf((Object) hotSearchItem);
    }

    @Override // java.util.ArrayList
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof HotSearchItem)) {
            return -1;
        }
        return lastIndexOf((HotSearchItem) obj);
    }

    public final /* bridge */ HotSearchItem remove(int i) {
        return removeAt(i);
    }

    public HotSearchItem removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(HotSearchItem hotSearchItem) {
        return super.remove(hotSearchItem);
    }

    /**
     * Returns false for null or a wrong type and leaves the list unchanged; otherwise only the
     * first element identical to obj is removed.
     */
    @Override // java.util.ArrayList
    public final /* bridge */ boolean remove(Object obj) {
        if (!(obj instanceof HotSearchItem)) {
            return false;
        }
        return remove((HotSearchItem) obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.ArrayList
    public final /* bridge */ int size() {
        return getSize();
    }
}
