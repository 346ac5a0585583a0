package pager;

/** Page events of a paging RecyclerView layout manager. */
public interface OnPageChangeListener {

    /** Scrolling settled on {@code position}; {@code isLast} is true for the last item. */
    void onPageSelected(int position, boolean isLast);

    /** A page was attached at {@code position}; {@code atEdge} is true when the scroll had reached either end. */
    void onPageAttached(boolean atEdge, int position);
}
