package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;

import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

/**
 * A tapped author suggestion: its name goes into the focused author row and the suggestion card
 * closes.
 */
class SuggestionClickListener implements View.OnClickListener {
    private final SearchRelatedInfo item;

    SuggestionClickListener(SimpleAdapter<?> adapter, SearchRelatedInfo item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        EditAuthorActivity activity = (EditAuthorActivity) v.getContext();
        activity.focusedInput.setTextQuietly(item.getName());
        activity.cv_sug.setVisibility(View.GONE);
        activity.scrollView.setScrollChangedListener(null);
    }
}
