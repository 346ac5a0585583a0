/*
 * Binds the fragment_ws_ladder_all_wrong_book layout, which pairs a tab layout with a ViewPager2
 * under a ConstraintLayout root. The inflate overloads create the view and hand it to bind. bind
 * finds both children by id and returns a binding only when both exist, throwing with the first
 * missing id otherwise. Callers then work through the public fields, for example to connect the
 * tabs to the pager.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWsLadderAllWrongBookBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentWsLadderAllWrongBookBinding(@NonNull ConstraintLayout root,
                                               @NonNull XTabLayout tabLayout,
                                               @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWsLadderAllWrongBookBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root view is created detached and with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWsLadderAllWrongBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives correct layout params, and addView then
        // attaches the view only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_ws_ladder_all_wrong_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWsLadderAllWrongBookBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at the id that was tried last, and the break sends it to the
        // throw below.
        missingId: {
            id = R.id.tabLayout;
            XTabLayout tabLayout = (XTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The viewPager field is filled from the viewpager2 id, so the field name and the
            // layout id differ.
            id = R.id.viewpager2;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new FragmentWsLadderAllWrongBookBinding((ConstraintLayout) rootView, tabLayout,
                    viewPager);
        }
        // For example, if tabLayout is found but viewpager2 is not, the message ends with the name
        // of viewpager2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
