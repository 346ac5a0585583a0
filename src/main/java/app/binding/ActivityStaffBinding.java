/*
 * Binds the views of the activity_staff layout to typed final fields, so callers can reach each
 * view without repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the eleven required child views by ID, wraps the staff child in a StaffAdminBinding
 * and casts the root to ConstraintLayout. If any required view is absent, bind throws a
 * NullPointerException naming the first missing ID in lookup order, so every field of a returned
 * instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * View binding for the activity_staff layout.
 */
public final class ActivityStaffBinding implements ViewBinding {
    /**
     * The root view of the layout, also returned by getRoot; it is the rootView passed to bind,
     * not a child found by ID.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clBlockAdd;

    @NonNull
    public final FrameLayout flStaffBlock;

    @NonNull
    public final ImageView ivBlockAdd;

    @NonNull
    public final NestedScrollView nsvBlockAdd;

    @NonNull
    public final RecyclerView rvStaffBlock;

    @NonNull
    public final SimpleRefreshLayout srlStaffBlock;

    /**
     * Holds a nested binding built from the view with ID staff rather than the raw view, so its
     * contents are reached through StaffAdminBinding's own fields.
     */
    @NonNull
    public final StaffAdminBinding staff;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvBlockAdd;

    @NonNull
    public final TextView tvBlockAddMore;

    @NonNull
    public final TextView tvBlockType;

    /**
     * Stores the references as given without checking them; bind is the path that ensures each
     * argument was found in the layout.
     */
    public ActivityStaffBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clBlockAdd,
            @NonNull FrameLayout flStaffBlock, @NonNull ImageView ivBlockAdd,
            @NonNull NestedScrollView nsvBlockAdd, @NonNull RecyclerView rvStaffBlock,
            @NonNull SimpleRefreshLayout srlStaffBlock, @NonNull StaffAdminBinding staff,
            @NonNull TopbarLayout topbar, @NonNull TextView tvBlockAdd,
            @NonNull TextView tvBlockAddMore, @NonNull TextView tvBlockType) {
        this.root = root;
        this.clBlockAdd = clBlockAdd;
        this.flStaffBlock = flStaffBlock;
        this.ivBlockAdd = ivBlockAdd;
        this.nsvBlockAdd = nsvBlockAdd;
        this.rvStaffBlock = rvStaffBlock;
        this.srlStaffBlock = srlStaffBlock;
        this.staff = staff;
        this.topbar = topbar;
        this.tvBlockAdd = tvBlockAdd;
        this.tvBlockAddMore = tvBlockAddMore;
        this.tvBlockType = tvBlockType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityStaffBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStaffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root for
        // bind; passing parent still lets the inflater give that root layout params from the
        // parent.
        View root = inflater.inflate(R.layout.activity_staff, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStaffBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so breaking out of this labeled block leaves id
        // holding the ID that was not found, and the code after the block turns it into the error
        // message.
        missingId: {
            id = R.id.cl_block_add;
            // findChildViewById searches beneath rootView; a null result means the layout has no
            // view with this ID.
            ConstraintLayout clBlockAdd = ViewBindings.findChildViewById(rootView, id);
            if (clBlockAdd == null) {
                break missingId;
            }

            id = R.id.fl_staff_block;
            FrameLayout flStaffBlock = ViewBindings.findChildViewById(rootView, id);
            if (flStaffBlock == null) {
                break missingId;
            }

            id = R.id.iv_block_add;
            ImageView ivBlockAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivBlockAdd == null) {
                break missingId;
            }

            id = R.id.nsv_block_add;
            NestedScrollView nsvBlockAdd = ViewBindings.findChildViewById(rootView, id);
            if (nsvBlockAdd == null) {
                break missingId;
            }

            id = R.id.rv_staff_block;
            RecyclerView rvStaffBlock = ViewBindings.findChildViewById(rootView, id);
            if (rvStaffBlock == null) {
                break missingId;
            }

            id = R.id.srl_staff_block;
            SimpleRefreshLayout srlStaffBlock = ViewBindings.findChildViewById(rootView, id);
            if (srlStaffBlock == null) {
                break missingId;
            }

            id = R.id.staff;
            // Looked up as a plain View because only its presence is checked here; it is turned
            // into a StaffAdminBinding right after the null check, before topbar is searched.
            View staff = ViewBindings.findChildViewById(rootView, id);
            if (staff == null) {
                break missingId;
            }
            StaffAdminBinding binding_staff = StaffAdminBinding.bind(staff);

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_block_add;
            TextView tvBlockAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockAdd == null) {
                break missingId;
            }

            id = R.id.tv_block_add_more;
            TextView tvBlockAddMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockAddMore == null) {
                break missingId;
            }

            id = R.id.tv_block_type;
            TextView tvBlockType = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockType == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // raises ClassCastException here, after all lookups have succeeded.
            return new ActivityStaffBinding((ConstraintLayout) rootView, clBlockAdd, flStaffBlock,
                ivBlockAdd, nsvBlockAdd, rvStaffBlock, srlStaffBlock, binding_staff, topbar,
                tvBlockAdd, tvBlockAddMore, tvBlockType);
        }
        // getResourceName turns the numeric id into its resource name; for example, a missing
        // tv_block_type yields a message ending in id/tv_block_type.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, because views later in the lookup order are
        // never checked once one is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
