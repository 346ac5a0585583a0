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

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.topBillboard.TopBillboardTabLayout;

/**
 * A view binding class for the {@code activity_top_billboard } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class TopBillboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final TopBillboardTabLayout tabLayout;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The constructor only stores the views and checks nothing. When built by bind, rootView and
     * bodyLayout are the same LinearLayout object.
     */
    public TopBillboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bodyLayout,
                               @NonNull TopBillboardTabLayout tabLayout, @NonNull TopbarLayout topbar,
                               @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBillboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBillboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The inflater is called with attachToParent false so that it returns the layout's own
        // root rather than parent, while parent still supplies the layout params. Attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.activity_top_billboard, parent, false);
        // With attachToParent true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBillboardBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        missingId: {
            // The root itself serves as bodyLayout. A root that is not a LinearLayout throws
            // ClassCastException here, before any child is looked up.
            LinearLayout bodyLayout = (LinearLayout) rootView;

            TopBillboardTabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout == null) {
                missingId = R.id.tabLayout;
                break missingId;
            }

            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, R.id.topbar);
            if (topbar == null) {
                missingId = R.id.topbar;
                break missingId;
            }

            ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.vp);
            if (viewPager == null) {
                missingId = R.id.vp;
                break missingId;
            }

            return new TopBillboardBinding((LinearLayout) rootView, bodyLayout, tabLayout, topbar, viewPager);
        }
        // This is reached only after a required child is missing. The exception names the first
        // missing id in lookup order.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
