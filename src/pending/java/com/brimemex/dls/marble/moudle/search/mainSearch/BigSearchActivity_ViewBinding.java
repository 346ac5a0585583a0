/*
 * Binds BigSearchActivity's two layout fields to views found under the given root, and unbind
 * clears them again; a missing view or one of the wrong type fails in the constructor through
 * findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.other.viewgroup.SearchLayout;

public class BigSearchActivity_ViewBinding implements Unbinder {
    private BigSearchActivity target;
    
    public BigSearchActivity_ViewBinding(final BigSearchActivity bigSearchActivity, final View view) {
        this.target = bigSearchActivity;
        bigSearchActivity.layout_search = Utils.findRequiredViewAsType(view, R.id.layout_search, "field 'layout_search'", SearchLayout.class);
        bigSearchActivity.layout_searchBottom = Utils.findRequiredViewAsType(view, R.id.layout_searchBottom, "field 'layout_searchBottom'", ViewGroup.class);
    }
    
    @Override // butterknife.Unbinder
    public void unbind() {
        final BigSearchActivity target = this.target;
        if (target != null) {
            // target is nulled first, which is what sends any later unbind call to the exception
            // below.
            this.target = null;
            target.layout_search = null;
            target.layout_searchBottom = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
