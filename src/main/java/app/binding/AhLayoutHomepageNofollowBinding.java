package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

/**
 * The type Ah layout homepage nofollow binding.
 */
public final class AhLayoutHomepageNofollowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public AhLayoutHomepageNofollowBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Bind ah layout homepage nofollow binding.
     *
     * @param view the view
     * @return the ah layout homepage nofollow binding
     */
    @NonNull
    public static AhLayoutHomepageNofollowBinding bind(@NonNull View view) {
        // @NonNull is not enforced at runtime. Without this check, casting null would succeed and
        // return a binding whose root is null.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // This layout binds no children, so the only other requirement is that the root is a
        // ConstraintLayout.
        return new AhLayoutHomepageNofollowBinding((ConstraintLayout) view);
    }

    /**
     * Inflate ah layout homepage nofollow binding.
     *
     * @param inflater the inflater
     * @return the ah layout homepage nofollow binding
     */
    @NonNull
    public static AhLayoutHomepageNofollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate ah layout homepage nofollow binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the ah layout homepage nofollow binding
     */
    @NonNull
    public static AhLayoutHomepageNofollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned root is this layout, then attaches by hand. A null
        // parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.ah_layout_homepage_nofollow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
