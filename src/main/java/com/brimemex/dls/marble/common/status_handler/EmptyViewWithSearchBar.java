/*
 * Shows an empty-state screen topped by a search bar with back and cancel controls, inflated into
 * this LinearLayout. Back asks the host to handle a back press, cancel finishes it outright, and
 * tapping the search text only notifies the OnSearchListener rather than taking input here. Both
 * back and cancel cast the context to FragmentActivity, so the view must be created with such a
 * context.
 */
package com.brimemex.dls.marble.common.status_handler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.R;

/**
 * 带搜索栏的空视图
 */

public class EmptyViewWithSearchBar extends LinearLayout {
    public TextView searchText;
    public OnSearchListener searchListener;

    public EmptyViewWithSearchBar(Context context) {
        super(context);
        initView();
    }

    public EmptyViewWithSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_search_bar, null);
        ImageView backImg = (ImageView) view.findViewById(R.id.iv_back);
        backImg.setOnClickListener(v -> onBackClick(v));
        searchText = (TextView) view.findViewById(R.id.search_src_text);
        searchText.setOnClickListener(v -> onSearchTextClick(v));
        TextView cancelBtn = (TextView) view.findViewById(R.id.tv_cancel);
        cancelBtn.setOnClickListener(v -> onCancelClick(v));
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }


    public final void onBackClick(View v) {
        ((FragmentActivity)getContext()).onBackPressed();
    }

    /**
     * With no listener set, tapping the search text does nothing.
     */
    public final void onSearchTextClick(View v) {
        if (searchListener!=null){
            searchListener.onSearch();
        }
    }


    public final void onCancelClick(View v) {
        ((FragmentActivity)getContext()).finish();
    }


    public interface OnSearchListener {
        void onSearch();
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * This only changes the shown search text; it does not call the search listener.
     */
    public void setSearchContent(String text){
        if (searchText!=null){
            searchText.setText(text);
        }
    }
}
