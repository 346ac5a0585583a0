/*
 * Binds the study-land fragment layout by finding its five child views under a ConstraintLayout
 * root and keeping them in final fields. The inflate overloads build the view tree and then pass
 * it to bind. bind either returns a fully filled binding or throws if any required id is absent.
 * Callers reach the views through the fields and the whole tree through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> fragment_study_land.xml
 * ------------------------------
 * Root : ConstraintLayout (same as getRoot)
 * - img_search: ImageView
 * - tabLayout: XTabLayout
 * - top_section: ConstraintLayout
 * - v_top_back: View
 * - viewpager: ViewPager2
 *   </code>
 * </pre>
 **/
public final class FragmentStudyLandBinding implements ViewBinding {
    /**
     * The layout's root ConstraintLayout, the same object that bind received as rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgSearch;

    @NonNull
    public final XTabLayout tabLayout;

    @NonNull
    public final ConstraintLayout topSection;

    @NonNull
    public final View vTopBack;

    /**
     * Found under R.id.viewpager, so the field name and the id differ in case.
     */
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentStudyLandBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgSearch,
            @NonNull XTabLayout tabLayout, @NonNull ConstraintLayout topSection,
            @NonNull View vTopBack, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.imgSearch = imgSearch;
        this.tabLayout = tabLayout;
        this.topSection = topSection;
        this.vTopBack = vTopBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each child in turn inside a labelled block. The first lookup that fails leaves id
     * holding that child's id and jumps past the return to the throw.
     */
    @NonNull
    public static FragmentStudyLandBinding bind(@NonNull View rootView) {
        // Declared outside the block so that the code after the block can report which id was
        // missing.
        int id;
        missingId: {
            id = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.top_section;
            ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
            if (topSection == null) {
                break missingId;
            }

            id = R.id.v_top_back;
            View vTopBack = ViewBindings.findChildViewById(rootView, id);
            if (vTopBack == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root itself is cast, not searched for, so rootView must be a ConstraintLayout or
            // this throws ClassCastException.
            return new FragmentStudyLandBinding((ConstraintLayout) rootView, imgSearch, tabLayout,
                    topSection, vTopBack, viewPager);
        }
        // Turns the numeric id into its resource name, in the form package:id/top_section, so the
        // message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentStudyLandBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStudyLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. The add happens below only when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_study_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
