/*
 * Binds DrareTecH5Activity's commentBar field to the CommentBar found by id in the given root
 * view. unbind clears that field and the held activity, so a second call to unbind throws.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.social.widget.CommentBar;

public class DrareTecH5Activity_ViewBinding implements Unbinder {
    public DrareTecH5Activity target;

    public DrareTecH5Activity_ViewBinding(DrareTecH5Activity drareTecH5Activity, View view) {
        this.target = drareTecH5Activity;
        // Throws if the layout has no commentBar id or that view is not a CommentBar.
        drareTecH5Activity.commentBar = Utils.findRequiredViewAsType(view, R.id.commentBar, "field 'commentBar'", CommentBar.class);
    }

    @Override
    public void unbind() {
        DrareTecH5Activity drareTecH5Activity = this.target;
        if (drareTecH5Activity != null) {
            this.target = null;
            drareTecH5Activity.commentBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
