package com.brimemex.dls.marble.common.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Input watcher that shows the given views (clear or show-password icons) while the field has
 * text and hides them while it is empty; subclasses add their own reaction in onTextChanged.
 */
public class TextWatcherAdapter implements TextWatcher {
    public final View[] views;

    public TextWatcherAdapter(View... views) {
        this.views = views;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int visibility = TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE;
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
