package locadapter;

import android.view.View;

/**
 * Feeds a LocLayout: for each item its view, its absolute position and size, and a key that
 * tells which child view stands for it.
 */
public abstract class LocLayoutAdapter {

    public abstract int getItemCount();

    public abstract View getItemView(int index);

    public abstract int getItemX(int index);

    public abstract int getItemY(int index);

    public abstract int getItemWidth(int index);

    public abstract int getItemHeight(int index);

    public abstract Object getItemKey(int index);

    /** Whether the given child view is the one standing for the item with this key. */
    public abstract boolean isViewOfKey(View view, Object key);
}
