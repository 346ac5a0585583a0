package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;

import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

/**
 * A tapped location suggestion: its name goes into the location input and the suggestion card
 * closes.
 */
class SuggestClickListener implements View.OnClickListener {
    private final SearchRelatedInfo info;

    SuggestClickListener(SimpleAdapter<?> adapter, SearchRelatedInfo info) {
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        EditLocationActivity activity = (EditLocationActivity) v.getContext();
        activity.inputLayout_location.setTextQuietly(info.getName());
        activity.cv_sug.setVisibility(View.GONE);
    }
}
