/*
 * Binds a ConstraintLayout root containing an ImageView, an XTabLayout, a plain View and a
 * ViewPager. inflate produces the view tree and passes it to bind. bind resolves each of the four
 * children by id and throws with the resource name of the first one missing. The constructor
 * stores the views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code activity_follow} layout file.
 */
public final class FollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final XTabLayout tabLayout;

    /**
     * Typed as plain View, so bind accepts a view of any class under view_top_bar without a type
     * mismatch.
     */
    @NonNull
    public final View viewTopBar;

    @NonNull
    public final ViewPager vpFollow;

    public FollowBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
            @NonNull XTabLayout tabLayout, @NonNull View viewTopBar,
            @NonNull ViewPager vpFollow) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewTopBar = viewTopBar;
        this.vpFollow = vpFollow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Checks run in the order iv_back, tab_layout, view_top_bar, vp_follow. The labeled block lets
     * every failure share one throw site, with id holding the id that was being looked up.
     */
    @NonNull
    public static FollowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_top_bar;
            View viewTopBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTopBar == null) {
                break missingId;
            }

            id = R.id.vp_follow;
            ViewPager vpFollow = ViewBindings.findChildViewById(rootView, id);
            if (vpFollow == null) {
                break missingId;
            }

            return new FollowBinding((ConstraintLayout) rootView, ivBack, tabLayout, viewTopBar,
                    vpFollow);
        }
        // getResourceName yields the full package:type/entry name, so the message points at the
        // exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching, so the root has no
        // parent-supplied layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
