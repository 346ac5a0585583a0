/*
 * Finds the RecyclerView with id rv_occupation under the given root view and assigns it to the
 * activity's field; unbind clears it again.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class OccupationActivity_ViewBinding implements Unbinder {

    public OccupationActivity target;

    public OccupationActivity_ViewBinding(OccupationActivity target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not a
        // RecyclerView; the message names the field.
        target.rv_occupation = Utils.findRequiredViewAsType(source, R.id.rv_occupation, "field 'rv_occupation'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        OccupationActivity target = this.target;
        // A binding can be cleared only once, and a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_occupation = null;
    }
}
