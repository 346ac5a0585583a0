/*
 * Abstract base for a scroll view's model. It keeps public, mutable fields for an enabled flag, a
 * list of typed ListItem rows, a TtsAudio state and a ScrollListener, and its final getters return
 * those same references unchanged. Subclasses supply the fragment, the view and the item count,
 * and may override the empty range hooks.
 */
package com.brimemex.dls.marble.moudle.translationScroll;

import android.view.View;

import com.brimemex.dls.marble.common.base.BaseFragment;

import java.util.List;

import tts.TtsAudio;

public abstract class TransScrollBase {

    /**
     * Row wrapper whose type is meant to be one of the four TYPE_ constants. Its data is an
     * untyped Object, so readers must cast it according to type; the constructor accepts any int
     * and any value, including null.
     */
    public static class ListItem {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_ITEM = 1;
        public static final int TYPE_FOOTER = 2;
        public static final int TYPE_DIVIDER = 3;

        public int type;
        public Object data;

        public ListItem(int type, Object data) {
            this.type = type;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public int getType() {
            return type;
        }
    }

    public interface ScrollListener {

        int STATE_IDLE = 0;
        int STATE_LOADING = 1;
        int STATE_ERROR = 2;
        int STATE_EMPTY = 3;
        int STATE_NO_MORE = 4;
        int STATE_REFRESHING = 5;
        int STATE_PAUSED = 6;
        int STATE_DONE = 7;

        void onEnabledChanged(boolean enabled);

        void onLoadingChanged(boolean enabled);

        void onStateChanged(boolean enabled, TtsAudio state);

        void onScrolled(int nIndex, boolean bend);

        void onItemsLoaded(List<ListItem> items);

        void onRefresh();

        void onMessage(String message);

        void onLoadFinished();
    }

    public boolean enabled;
    public List<ListItem> items;
    public TtsAudio state;

    /**
     * Empty by default, so a subclass that does not override these two hooks ignores range
     * removals and insertions.
     */
    public void onRangeRemoved(int nIndex, int nCount) {
    }

    public void onRangeInserted(int nIndex, int nCount) {
    }

    public ScrollListener listener;

    public abstract BaseFragment getAdapter();

    public abstract View getView();

    public abstract int getItemCount();

    public final ScrollListener getListener() {
        return listener;
    }

    public final List<ListItem> getItems() {
        return items;
    }

    public final TtsAudio getState() {
        return state;
    }

    public final boolean isEnabled() {
        return enabled;
    }

}
