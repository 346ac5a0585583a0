package com.brimemex.dls.marble.moudle.allFuture.template.base;

/**
 * Each id names a view in the subclass layout. Returning 0 means there is no such view, and
 * BaseListFragment then leaves it alone.
 */
public interface IListTemplate {
    /* 由子类定义控件，由 {@link BaseListFragment} 按情况控制其是否可见 */
    /*************************** top bar ********************/

    int getTopBarId();

    /*************************** tab bubble subChannel,category *******************/
    int getTabId();

    /*************************** tag **************************/
    int getTagId();

    /*************************** filter ***********************/
    int getFilterId();

    int getErrorId();

    /*************************** feed stream view ******************/
    int getFeedId();


}
