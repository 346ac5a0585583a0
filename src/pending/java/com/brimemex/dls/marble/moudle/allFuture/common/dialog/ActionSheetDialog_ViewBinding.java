/*
 * Checks at bind time that the given view holds a RecyclerView with the actions id; the Butter
 * Knife lookup throws when that view is missing or of another type.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActionSheetDialog_ViewBinding implements Unbinder {
    public ActionSheetDialog_ViewBinding(ActionSheetDialog actionSheetDialog, View view) {
        Utils.findRequiredViewAsType(view, R.id.actions, "field 'actions'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
