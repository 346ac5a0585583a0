/*
 * Binds the fragment_smart_plan_splash layout, a ConstraintLayout root with a single ImageView
 * found by id img_back and exposed as back. Both inflate overloads produce the tree and pass it to
 * bind, which returns the binding when that view exists and otherwise throws with the id's
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class FragmentSmartPlanSplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Looked up under img_back rather than an id matching the field name; a view with that id that
     * is not an ImageView fails with ClassCastException.
     */
    @NonNull
    public final ImageView back;

    public FragmentSmartPlanSplashBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView back) {
        this.root = root;
        this.back = back;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSmartPlanSplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmartPlanSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_smart_plan_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSmartPlanSplashBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.img_back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // Casting requires the layout's root to be a ConstraintLayout.
            return new FragmentSmartPlanSplashBinding((ConstraintLayout) rootView, back);
        }
        // Reached only when img_back is absent; id still holds it, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
