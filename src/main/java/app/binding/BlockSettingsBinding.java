/*
 * Wraps the block settings layout and exposes its LinearLayout root, the row for managing blocked
 * users and the top bar as final fields. inflate builds the tree from activity_block_settings and
 * passes it to bind. bind looks up both children in a fixed order and builds the instance only
 * when each one is present. The fields never change after construction, so one instance stays tied
 * to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.MoreFromRightLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class BlockSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MoreFromRightLayout layoutManageBlockedUsers;

    @NonNull
    public final TopbarLayout topbar;

    public BlockSettingsBinding(@NonNull LinearLayout rootLayout,
            @NonNull MoreFromRightLayout layoutManageBlockedUsers,
            @NonNull TopbarLayout topbar) {
        this.rootLayout = rootLayout;
        this.layoutManageBlockedUsers = layoutManageBlockedUsers;
        this.topbar = topbar;
    }

    @NonNull
    public static BlockSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and the first missing ID stops the search: if both children
        // were absent, the exception would name only layout_manageBlockedUsers.
        missingId: {
            id = R.id.layout_manageBlockedUsers;
            MoreFromRightLayout layoutManageBlockedUsers = ViewBindings.findChildViewById(rootView, id);
            if (layoutManageBlockedUsers == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            return new BlockSettingsBinding((LinearLayout) rootView, layoutManageBlockedUsers, topbar);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its
        // package:type/name form, and the failure is thrown rather than returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attachToParent is true, and the root is added
        // afterwards; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_block_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
