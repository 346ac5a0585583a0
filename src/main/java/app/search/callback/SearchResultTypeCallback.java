/*
 * Callback that receives the SearchResultType chosen when a result type is selected.
 */
package app.search.callback;

import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.SearchResultType;

public interface SearchResultTypeCallback {
    void onResultTypeSelected(SearchResultType selectedType);
}
