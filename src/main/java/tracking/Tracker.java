package tracking;

import com.brimemex.dls.marble.common.analysis.AnalysisTracker;

/**
 * Click reports of the country screens, sent through {@link AnalysisTracker} to the page on top.
 */
public final class Tracker {

    private Tracker() {
    }

    /** The edit entry of an empty period summary was clicked. */
    public static void onSummaryEditClick() {
        AnalysisTracker.INSTANCE.trackClick("summary", "edit");
    }
}
