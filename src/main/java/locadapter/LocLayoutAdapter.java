package locadapter;

import android.view.View;

/**
 * The items of a LocLayout: each item's view, its place (x, y) and size in the layout, and a key
 * by which a view is found again.
 */
public interface LocLayoutAdapter {
    int getItemCount();

    int getItemX(int index);

    int getItemY(int index);

    int getItemWidth(int index);

    int getItemHeight(int index);

    Object getItemKey(int index);

    View getItemView(int index);

    /** Whether view is the view of the item with this key. */
    boolean isViewOfKey(View view, Object key);
}
