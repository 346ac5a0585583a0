/*
 * Checks that the fragment's layout holds a TextView with id tv_title. It keeps no reference to
 * that view or to the fragment, so unbind has nothing to clear and always throws.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class EntityDetailFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }

    /**
     * Fails if the layout lacks tv_title.
     */
    public EntityDetailFragment_ViewBinding(EntityDetailFragment entityDetailFragment, View view) {
        // The found view is discarded, so the fragment gets no field from this binding.
        Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    }
}
