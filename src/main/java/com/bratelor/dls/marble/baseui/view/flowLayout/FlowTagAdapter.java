package com.bratelor.dls.marble.baseui.view.flowLayout;

import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * A TagAdapter whose tag views come from createTagView; by default a tag is a plain text view of
 * its item.
 */
public class FlowTagAdapter<T> extends TagAdapter<T> {

    public FlowTagAdapter(List<T> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        return createTagView(parent, position, t);
    }

    protected View createTagView(FlowLayout parent, int position, T t) {
        TextView textView = new TextView(parent.getContext());
        textView.setText(String.valueOf(t));
        return textView;
    }
}
