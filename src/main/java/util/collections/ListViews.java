package util.collections;

import java.util.List;

import app.annotation2.NonNull;

/**
 * Thin entry points over ListSource; each call builds a new result and does not cache it.
 */
public final class ListViews {
    @NonNull
    public static <T> ListSource<T> subListView(ListSource<T> listSource,
                                                int startIndex, int size) {
        return new ListSource.SubListView<>(listSource, startIndex, startIndex + size);
    }

    /**
     * Delegates to the source's own subList, unlike subListView, which wraps the source in a
     * SubListView.
     */
    public static <T> List<T> subList(ListSource<T> listSource,
                                      int startIndex, int size) {
        return listSource.subList(startIndex, startIndex + size);
    }

}
