/*
 * Holds typed references to the back button, fragment container, empty-state layout and list
 * inside an inflated activity_star_exchange_my layout whose root is a ConstraintLayout. Callers
 * either use an inflate method, which creates the view tree and passes it to bind, or call bind on
 * a tree they already have. bind looks up the four children by id in a fixed order and builds the
 * binding only when all are present. The fields are final, so a binding never changes which views
 * it points to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class ActivityAlleTorMyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PressEffectButton backButton;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView flowList;

    public ActivityAlleTorMyBinding(@NonNull ConstraintLayout rootView,
            @NonNull PressEffectButton backButton, @NonNull FragmentContainerView container,
            @NonNull LinearLayout emptyLayout, @NonNull RecyclerView flowList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.emptyLayout = emptyLayout;
        this.flowList = flowList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlleTorMyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlleTorMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach false, so parent only supplies layout
        // parameters. Attaching is done separately by addView, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_star_exchange_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlleTorMyBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.btn_back;
            PressEffectButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The container id is read from com.view.text.R, not from the app's R class used for
            // the other three lookups. findChildViewById only uses the integer value.
            id = com.view.text.R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.rv_flow;
            RecyclerView flowList = ViewBindings.findChildViewById(rootView, id);
            if (flowList == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check, so a tree whose root is
            // another type fails here with ClassCastException even when all four children exist.
            return new ActivityAlleTorMyBinding((ConstraintLayout) rootView, backButton,
                    container, emptyLayout, flowList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
