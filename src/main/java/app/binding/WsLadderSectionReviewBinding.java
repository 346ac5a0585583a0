/*
 * Binds the activity_ws_ladder_section_review layout, which holds a back button, two
 * FragmentContainerView hosts and a RecyclerView, to typed fields. Both inflate overloads inflate
 * the layout without attaching it, optionally add the result to the parent, and hand it to bind.
 * bind finds the four children by id in field order and either builds the binding or throws for
 * the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * View binding for activity_ws_ladder_section_review.
 */
public final class WsLadderSectionReviewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AlphaEffectButton btnBack;
    @NonNull
    public final FragmentContainerView container;
    /**
     * A second fragment host separate from container; both are required, and the binding holds
     * only the views, not any fragments placed in them.
     */
    @NonNull
    public final FragmentContainerView fullContainer;
    @NonNull
    public final RecyclerView rvSteps;

    public WsLadderSectionReviewBinding(@NonNull ConstraintLayout root,
            @NonNull AlphaEffectButton btnBack,
            @NonNull FragmentContainerView container,
            @NonNull FragmentContainerView fullContainer,
            @NonNull RecyclerView rvSteps) {
        this.root = root;
        this.btnBack = btnBack;
        this.container = container;
        this.fullContainer = fullContainer;
        this.rvSteps = rvSteps;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WsLadderSectionReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static WsLadderSectionReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ws_ladder_section_review, parent, false);
        // The view is inflated detached and added here, so parent must be non-null whenever
        // attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static WsLadderSectionReviewBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the code after the labeled block can report
        // which view was absent.
        int id;
        missingId:
        {
            id = R.id.btn_back;
            AlphaEffectButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Only this id comes from com.view.text.R; the rest use com.brimemex.dls.marble.R, and
            // the constant must equal the id given to this view in the layout or the lookup
            // returns null.
            id = com.view.text.R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.full_container;
            FragmentContainerView fullContainer = ViewBindings.findChildViewById(rootView, id);
            if (fullContainer == null) {
                break missingId;
            }

            id = R.id.rv_steps;
            RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
            if (rvSteps == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException here.
            return new WsLadderSectionReviewBinding((ConstraintLayout) rootView, btnBack, container, fullContainer, rvSteps);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
