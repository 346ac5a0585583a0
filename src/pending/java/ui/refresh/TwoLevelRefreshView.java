/*
 * Extends the refresh view contract with a callback for two-level refresh, which receives typed
 * data.
 */
package ui.refresh;

import refreshdata.TwoLevelRefreshViewData;

import me.dkzwm.widget.srl.TwoLevelSmoothRefreshLayout;

public interface TwoLevelRefreshView<T extends TwoLevelRefreshViewData> extends IRefreshView<T> {
    void onTwoLevelRefresh(TwoLevelSmoothRefreshLayout layout, T data);
}
