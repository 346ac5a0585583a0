/*
 * Callbacks for a paged RecyclerView: the scroll events and scroll-state changes it passes on,
 * plus the index of each selected page.
 */
package app.homepage.snap;

import androidx.recyclerview.widget.RecyclerView;

import app.annotation2.NonNull;

public interface RecyclerPageListener {

    void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState);

    /**
     * 回调page
     *
     * @param index
     */
    void onPageSelected(int index);
}
