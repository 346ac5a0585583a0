/*
 * Binds the activity_work layout, a LinearLayout root holding a top bar, an XTabLayout and a
 * ViewPager, to typed final fields. The inflate overloads create the tree and pass it to bind.
 * bind looks up the three children by ID and throws a NullPointerException naming the first one
 * missing.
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
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * View binding for the activity_work layout.
 */
public final class ActivityWorkBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final ViewPager vpWork;

    public ActivityWorkBinding(@NonNull LinearLayout root, @NonNull XTabLayout tabLayout,
            @NonNull TopbarLayout topbar, @NonNull ViewPager vpWork) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.vpWork = vpWork;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so bind gets the LinearLayout root itself; the addView below
        // requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_work, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWorkBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so on a break id holds the ID that was not found,
        // which is reported after the block.
        missingId: {
            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.vp_work;
            ViewPager vpWork = ViewBindings.findChildViewById(rootView, id);
            if (vpWork == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type fails here
            // with ClassCastException.
            return new ActivityWorkBinding((LinearLayout) rootView, tabLayout, topbar, vpWork);
        }
        // For example, a missing vp_work makes getResourceName return a name ending in id/vp_work,
        // and that name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
