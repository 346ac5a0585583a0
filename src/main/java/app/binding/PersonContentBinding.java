/*
 * Binds fragment_person_content, a LinearLayout root holding a ViewPager2 and an XTabLayout, to a
 * typed holder. Both inflate overloads end in bind, which resolves viewpager and then x_tab_layout
 * and throws naming whichever is first absent. The binding only holds the two views and does not
 * connect the tabs to the pager.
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
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class PersonContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final XTabLayout tabLayout;

    public PersonContentBinding(@NonNull LinearLayout root, @NonNull ViewPager2 pager,
            @NonNull XTabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PersonContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; addView below attaches, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_person_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonContentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The labeled block lets a failed lookup skip straight to the throw, with id still naming
        // that view. For example, a layout lacking x_tab_layout gets past viewpager and reports
        // x_tab_layout.
        missingId: {
            id = R.id.viewpager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.x_tab_layout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other root class throws
            // ClassCastException.
            return new PersonContentBinding((LinearLayout) rootView, pager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
