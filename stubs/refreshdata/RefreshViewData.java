// Stand-in for SmoothRefreshLayout's indicator interface (me.dkzwm.widget.srl, held by this project as
// refreshdata.RefreshViewData), which no registry serves: what a refresh view is told about the pull.
package refreshdata;

public interface RefreshViewData {
    /** How far the content is pulled away from its rest position, in px (0 at rest). */
    int getCurrentPos();

    /** The footer's extent along the pull, in px: pulling this far starts loading. */
    int getFooterHeight();
}
