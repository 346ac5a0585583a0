/*
 * Looks up the six required views of the filter fragment's layout by id and assigns them to its
 * fields; ButterKnife throws if an id is absent or the view has a different type.
 */
package com.brimemex.dls.marble.moudle.filter.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class FilterFragment_ViewBinding implements Unbinder {
    /**
     * Binding is complete when the constructor returns; unbind leaves these six fields set on the
     * fragment.
     */
    public FilterFragment_ViewBinding(FilterFragment filterFragment, View view) {
        filterFragment.ll_filter_filterTopBar = Utils.findRequiredViewAsType(view, R.id.ll_filter_filterTopBar, "field 'll_filter_filterTopBar'", LinearLayout.class);
        filterFragment.txt_filter_counting_label = Utils.findRequiredViewAsType(view, R.id.txt_filter_counting_label, "field 'txt_filter_counting_label'", TextView.class);
        filterFragment.ll_filter_content = Utils.findRequiredViewAsType(view, R.id.ll_filter_content, "field 'll_filter_content'", LinearLayout.class);
        filterFragment.txt_filter_reset = Utils.findRequiredViewAsType(view, R.id.txt_filter_reset, "field 'txt_filter_reset'", TextView.class);
        filterFragment.txt_filter_confirm = Utils.findRequiredViewAsType(view, R.id.txt_filter_confirm, "field 'txt_filter_confirm'", TextView.class);
        filterFragment.fl_filter_loading = Utils.findRequiredViewAsType(view, R.id.fl_filter_loading, "field 'fl_filter_loading'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The target is not retained, so there is nothing to release.
    }
}
