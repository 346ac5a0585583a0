package com.brimemex.dls.marble.moudle.upload.ui;

import android.view.View;
import android.widget.AdapterView;

import com.brimemex.dls.marble.moudle.search.pub.model.bean.DynastySuggestion;

/**
 * A tapped dynasty suggestion: its full name goes into the time input and the suggestion popup
 * closes.
 */
class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    private final EditTimeActivity activity;

    SuggestionItemClickListener(EditTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DynastySuggestion suggestion = activity.suggestions.get(position);
        activity.inputLayout_time.setTextQuietly(suggestion.getFullName());
        activity.suggestPopup.dismiss();
    }
}
