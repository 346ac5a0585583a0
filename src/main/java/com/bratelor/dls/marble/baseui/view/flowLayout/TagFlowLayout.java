package com.bratelor.dls.marble.baseui.view.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.ViewEventListener;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags built by a TagAdapter. A tap selects or unselects the tag (at most
 * maxSelectCount at a time; -1 for no limit, 0 for no selection; with a limit of 1 a new tap
 * moves the selection), then reaches the click listener. The select listener hears each tag
 * selected (onViewAttached) or unselected (onViewDetached) and the new set of selected positions.
 * Selected tags have View.isSelected() true.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;
    private ViewEventListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(this::buildTags);
        buildTags();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnTagSelectChangeListener(ViewEventListener listener) {
        onSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    /** Same as getSelectedList. */
    public Set<Integer> getSelectedResult() {
        return getSelectedList();
    }

    /** Selects the tag at position; with notify the select listener hears of it. */
    public void selectTag(int position, boolean notify) {
        setTagSelected(position, true, notify);
    }

    /** Unselects the tag at position; with notify the select listener hears of it. */
    public void unselectTag(int position, boolean notify) {
        setTagSelected(position, false, notify);
    }

    private void setTagSelected(int position, boolean select, boolean notify) {
        View view = getChildAt(position);
        if (view == null || selected.contains(position) == select) return;
        if (notify) {
            select(position, view, select);
            if (onSelectListener != null) onSelectListener.onSelectionChanged(getSelectedList());
        } else {
            if (select) selected.add(position); else selected.remove(position);
            view.setSelected(select);
        }
    }

    /** A disabled tag does not take taps. */
    public void setTagEnabled(int position, boolean enabled) {
        View view = getChildAt(position);
        if (view != null) view.setEnabled(enabled);
    }

    /** Unselects every tag; with notify the select listener hears of it. */
    public void setUnSelectAll(boolean notify) {
        for (Integer position : new HashSet<>(selected)) {
            View view = getChildAt(position);
            selected.remove(position);
            if (view != null) {
                view.setSelected(false);
                if (notify && onSelectListener != null) onSelectListener.onViewDetached(position, view);
            }
        }
        if (notify && onSelectListener != null) onSelectListener.onSelectionChanged(getSelectedList());
    }

    @SuppressWarnings("unchecked")
    private void buildTags() {
        removeAllViews();
        selected.clear();
        TagAdapter<Object> tags = (TagAdapter<Object>) adapter;
        for (int i = 0; i < tags.getCount(); i++) {
            View view = tags.getView(this, i, tags.getItem(i));
            addView(view);
            if (tags.getSelectedPositions().contains(i)) {
                selected.add(i);
                view.setSelected(true);
            }
            final int position = i;
            view.setOnClickListener(v -> onTagClicked(v, position));
        }
    }

    private void onTagClicked(View view, int position) {
        if (maxSelectCount != 0) {
            boolean changed = true;
            if (selected.contains(position)) {
                select(position, view, false);
            } else if (maxSelectCount == 1 && selected.size() == 1) {
                Integer previous = selected.iterator().next();
                select(previous, getChildAt(previous), false);
                select(position, view, true);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                select(position, view, true);
            } else {
                changed = false;
            }
            if (changed && onSelectListener != null) onSelectListener.onSelectionChanged(getSelectedList());
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(view, position, this);
        }
    }

    private void select(int position, View view, boolean select) {
        if (select) selected.add(position); else selected.remove(position);
        view.setSelected(select);
        if (onSelectListener != null) {
            if (select) onSelectListener.onViewAttached(position, view);
            else onSelectListener.onViewDetached(position, view);
        }
    }
}
