/*
 * Shows an error state with a search bar on top, whose layout has a back icon, a search text, a
 * cancel text and a retry image. initView wires each of these to its own handler. Back and cancel
 * act on the hosting activity directly. Search and retry taps go to the SearchBarListener when one
 * is set and are ignored otherwise.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.R;

public class ErrorViewWithSearchBar extends LinearLayout {

    public TextView searchText;
    public SearchBarListener searchListener;

    public ErrorViewWithSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorViewWithSearchBar(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        LinearLayout loadingView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_error_search_bar, null);
        loadingView.findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        searchText = loadingView.findViewById(R.id.search_src_text);
        searchText.setOnClickListener(this::onSearchClick);
        loadingView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        loadingView.findViewById(R.id.iv_errorView_retry).setOnClickListener(this::onRetryClick);
        addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }


    /**
     * Requires the context to be a FragmentActivity. Back asks the activity to go back, whereas
     * cancel finishes it outright.
     */
    public final void onBackClick(View v) {
        ((FragmentActivity) getContext()).onBackPressed();
    }

    public final void onSearchClick(View v) {
        if (searchListener != null) {
            searchListener.onSearchClick();
        }
    }

    public final void onCancelClick(View v) {
        ((FragmentActivity) getContext()).finish();
    }

    public final void onRetryClick(View v) {
        if (searchListener != null) {
            searchListener.onRetryClick();
        }
    }


    public interface SearchBarListener {

        void onSearchClick();

        void onRetryClick();
    }

    /**
     * This is an overload taking SearchBarListener, not an override of View.setOnClickListener,
     * and it receives only search and retry taps.
     */
    public void setOnClickListener(SearchBarListener listener) {
        this.searchListener = listener;
    }

    /**
     * Only changes the displayed text; it does not trigger onSearchClick.
     */
    public void setSearchContent(String txt) {
        if (searchText != null) {
            searchText.setText(txt);
        }
    }

}
