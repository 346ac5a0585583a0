/*
 * Binds four required views from the inflated source view into fields of the activity, and nulls
 * those fields again on unbind. The constructor must run before the activity reads those fields.
 * unbind works once, and a second call throws.
 */
package com.brimemex.dls.marble.moudle.country.rigme;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.FullScrollView;
import com.brimemex.dls.marble.common.view.locLayout.LocLayout;

public class AllRigmeAcitivty_ViewBinding implements Unbinder {
    public AllRigmeAcitivty target;

    public AllRigmeAcitivty_ViewBinding(AllRigmeAcitivty target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted text names the field in that error.
        target.layout_status_container = Utils.findRequiredViewAsType(source, R.id.layout_status_container, "field 'layout_status_container'", FrameLayout.class);
        target.fullScrollView = Utils.findRequiredViewAsType(source, R.id.fullScrollView, "field 'fullScrollView'", FullScrollView.class);
        target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", FrameLayout.class);
        target.locLayout = Utils.findRequiredViewAsType(source, R.id.locLayout, "field 'locLayout'", LocLayout.class);
    }

    @Override
    public void unbind() {
        AllRigmeAcitivty target = this.target;
        if (target == null) 
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the fields makes any repeat call hit the check above.
        this.target = null;

        target.layout_status_container = null;
        target.fullScrollView = null;
        target.layout_container = null;
        target.locLayout = null;
    }
}
