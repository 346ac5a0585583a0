package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.text.R;

/**
 * The type Activity ws ladder report binding.
 */
public final class ActivityWsLadderReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    public ActivityWsLadderReportBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    /**
     * Bind activity ws ladder report binding.
     *
     * @param view the view
     * @return the activity ws ladder report binding
     */
    @NonNull
    public static ActivityWsLadderReportBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // This ID comes from the imported com.view.text.R, while the layout below comes from
            // the app R. The lookup succeeds only if the inflated layout has a view carrying this
            // same numeric ID.
            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            // Only one child is required. The root is cast and must be a ConstraintLayout, or this
            // throws ClassCastException.
            return new ActivityWsLadderReportBinding((ConstraintLayout) view, container);
        }
        // Reached only through the break, with id still holding the container ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflate activity ws ladder report binding.
     *
     * @param inflater the inflater
     * @return the activity ws ladder report binding
     */
    @NonNull
    public static ActivityWsLadderReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate activity ws ladder report binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the activity ws ladder report binding
     */
    @NonNull
    public static ActivityWsLadderReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fully qualified because the name R in this file refers to com.view.text.R.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.activity_ws_ladder_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
