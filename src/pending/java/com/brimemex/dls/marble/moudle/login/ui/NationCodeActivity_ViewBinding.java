/*
 * Binds NationCodeActivity's RecyclerView field to its view; unbind does nothing, so the field and
 * the target reference stay set.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class NationCodeActivity_ViewBinding implements Unbinder {
    private NationCodeActivity target;

    public NationCodeActivity_ViewBinding(NationCodeActivity target, View source) {
        this.target = target;

        // Throws if rv_nationCode is missing from the layout or is not a RecyclerView.
        target.rv_nationCode = Utils.findRequiredViewAsType(source, R.id.rv_nationCode, "field 'rv_nationCode'", RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
