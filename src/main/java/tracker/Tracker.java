package tracker;

import com.brimemex.dls.marble.common.analysis.AnalysisApi;

/**
 * Click tracking of the country page's outline (DradaRenFragment in CountryActivity, page
 * "countryLanding").
 */
public class Tracker {

    public static final String PAGE_NAME = "countryLanding";

    /** The edit button of the empty summary. */
    public static void trackSummaryEdit() {
        AnalysisApi.clickPageItem(PAGE_NAME, "summary", "edit");
    }
}
