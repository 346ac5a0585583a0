/*
 * List of FeedItem backed by ArrayList, with each Object-typed query and removal narrowed to
 * FeedItem. A non-FeedItem argument returns false or −1 without scanning the list. Each typed
 * overload calls the ArrayList implementation through super, so no call loops back into the Object
 * overrides.
 */
package com.brimemex.dls.marble.moudle.appwidget.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import app.home.model.FeedItem;

import java.util.ArrayList;

@StabilityInferred(parameters = 1)
public final class HotRank extends ArrayList<FeedItem> {
    public boolean contains(FeedItem element) {
        return super.contains(element);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(FeedItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(FeedItem element) {
        return super.lastIndexOf(element);
    }

    /**
     * Removes by index through removeAt, which calls ArrayList.remove(int), so it shifts later
     * elements down and throws on an out-of-range index.
     */
    public final FeedItem removeItem(int n) {
        return this.removeAt(n);
    }

    public FeedItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * Calls getSize, which calls super.size(), so the result matches ArrayList and this override
     * does not recurse.
     */
    @Override
    public final int size() {
        return this.getSize();
    }

    /**
     * The cast picks the FeedItem overload when the code compiles, so the call goes to
     * super.contains and not back into this method.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof FeedItem) {
            return this.contains((FeedItem)obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof FeedItem) {
            return this.indexOf((FeedItem)obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof FeedItem) {
            return this.lastIndexOf((FeedItem)obj);
        }
        return -1;
    }

    /**
     * Calls ArrayList.remove(Object), removing only the first equal element.
     */
    public boolean remove(FeedItem element) {
        return super.remove(element);
    }

    /**
     * Anything other than a FeedItem, including null, returns false and leaves the list unchanged.
     */
    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof FeedItem) {
            return this.remove((FeedItem)obj);
        }
        return false;
    }
}
