/*
 * Binds AccountActivity's RecyclerView field from the inflated layout and clears it again on
 * unbind.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class AccountActivity_ViewBinding implements Unbinder {
    public AccountActivity target;

    @UiThread
    public AccountActivity_ViewBinding(AccountActivity target, View source) {
        this.target = target;

        // The view is required: a layout without rv_authEnums fails here instead of leaving the
        // field null.
        target.rv_authEnums = Utils.findRequiredViewAsType(source, R.id.rv_authEnums, "field 'rv_authEnums'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountActivity target = this.target;
        // A second unbind call throws, because target was set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rv_authEnums = null;
    }
}
