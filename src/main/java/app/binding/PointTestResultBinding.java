/*
 * Binds a result screen layout: two header images, a button row with two press-effect buttons and
 * a FragmentContainerView under a ConstraintLayout root. inflate creates the tree and hands it to
 * bind. bind checks six children by id in a fixed order, stops at the first one absent and reports
 * its resource name in a NullPointerException. The constructor just stores the found views in
 * public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointTestResultBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so a different
     * root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivHeaderReview;

    @NonNull
    public final LinearLayout llButtonContainer;

    /**
     * Only the container view is exposed; this binding holds no reference to whatever fragment is
     * placed in it.
     */
    @NonNull
    public final FragmentContainerView resultContainer;

    /**
     * Both buttons are bound as PressEffectButton, so the views with these ids must be of that
     * type or a subclass, or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final PressEffectButton tvSubmitChallenge;

    @NonNull
    public final PressEffectButton tvTryAgain;

    public PointTestResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeader,
        @NonNull ImageView ivHeaderReview, @NonNull LinearLayout llButtonContainer,
        @NonNull FragmentContainerView resultContainer, @NonNull PressEffectButton tvSubmitChallenge,
        @NonNull PressEffectButton tvTryAgain) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivHeaderReview = ivHeaderReview;
        this.llButtonContainer = llButtonContainer;
        this.resultContainer = resultContainer;
        this.tvSubmitChallenge = tvSubmitChallenge;
        this.tvTryAgain = tvTryAgain;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointTestResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointTestResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching is done by addView
        // below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ponit_test_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointTestResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            // The lookup searches the root's descendants, so these views may sit at any depth, for
            // instance inside the button row.
            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_header_review;
            ImageView ivHeaderReview = ViewBindings.findChildViewById(rootView, id);
            if (ivHeaderReview == null) {
                break missingId;
            }

            id = R.id.ll_button_container;
            LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.result_container;
            // Checked after the header images and button row, so with several views absent the
            // earlier id is the one reported.
            FragmentContainerView resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.tv_submit_challenge;
            PressEffectButton tvSubmitChallenge = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitChallenge == null) {
                break missingId;
            }

            // Last check: if only this button is absent, the other five were found and the message
            // names tv_try_again.
            id = R.id.tv_try_again;
            PressEffectButton tvTryAgain = ViewBindings.findChildViewById(rootView, id);
            if (tvTryAgain == null) {
                break missingId;
            }

            // All six lookups returned non-null to get here.
            return new PointTestResultBinding((ConstraintLayout) rootView, ivHeader, ivHeaderReview,
                llButtonContainer, resultContainer, tvSubmitChallenge, tvTryAgain);
        }
        // Resolves the id of the first failed lookup into its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
