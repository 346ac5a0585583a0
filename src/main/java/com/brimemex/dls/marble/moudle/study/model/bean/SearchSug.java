/*
 * A list of SearchSuggestion2 built on ArrayList. Its Object-typed contains, indexOf, lastIndexOf
 * and remove first check the argument's type, then pass it to a typed overload that calls the
 * ArrayList version. size() goes through getSize(), and remove(int) goes through removeAt, to the
 * same ArrayList methods.
 */
package com.brimemex.dls.marble.moudle.study.model.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class SearchSug extends ArrayList<SearchSuggestion2> {
    public static final int $stable = 0;

    public boolean contains(SearchSuggestion2 searchSuggestion2) {
        return super.contains((Object) searchSuggestion2);
    }

    /**
     * Null and any other type fail the instanceof test, so contains(null) returns false even when
     * a null element has been added. SearchSuggestion2 does not override equals, so only the same
     * instance matches, not another with the same name and type.
     */
    @Override // java.util.ArrayList
    public final boolean contains(Object obj) {
        if (!(obj instanceof SearchSuggestion2)) {
            return false;
        }
        return contains((SearchSuggestion2) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(SearchSuggestion2 searchSuggestion2) {
        return super.indexOf((Object) searchSuggestion2);
    }

    /**
     * Returns -1 for null or a non-SearchSuggestion2 argument without scanning the elements.
     */
    @Override // java.util.ArrayList
    public final int indexOf(Object obj) {
        if (!(obj instanceof SearchSuggestion2)) {
            return -1;
        }
        return indexOf((SearchSuggestion2) obj);
    }

    public int lastIndexOf(SearchSuggestion2 searchSuggestion2) {
        return super.lastIndexOf((Object) searchSuggestion2);
    }

    @Override // java.util.ArrayList
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof SearchSuggestion2)) {
            return -1;
        }
        return lastIndexOf((SearchSuggestion2) obj);
    }

    public final /* bridge */ SearchSuggestion2 remove(int i) {
        return removeAt(i);
    }

    public SearchSuggestion2 removeAt(int i) {
        return super.remove(i);
    }

    public boolean remove(SearchSuggestion2 searchSuggestion2) {
        return super.remove(searchSuggestion2);
    }

    @Override // java.util.ArrayList
    public final /* bridge */ boolean remove(Object obj) {
        if (!(obj instanceof SearchSuggestion2)) {
            return false;
        }
        return remove((SearchSuggestion2) obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.ArrayList
    public final /* bridge */ int size() {
        return getSize();
    }
}
