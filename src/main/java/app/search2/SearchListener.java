/*
 * Callback interface for search events: submit with keyword and requestFrom values, query change,
 * clear, and showing or updating SearchRelatedInfo.
 */
package app.search2;

import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

public interface SearchListener {
    void onSearchSubmit(String keyword, String requestFrom, String requestFromId);

    void onQueryChanged(String keyword);

    void onClear();

    void showRelatedInfo(SearchRelatedInfo relatedInfo);

    void updateRelatedInfo(boolean isLoading, SearchRelatedInfo relatedInfo);
}
