/*
 * Binds the activity_ladder_home_page layout, a ConstraintLayout root, to typed references,
 * including a nested binding built from the homepage subtree. inflate builds the tree and hands it
 * to bind. bind resolves the Lottie background, the fragment container, the homepage and the
 * scroll view in that order. It throws a NullPointerException naming the first id it cannot find.
 */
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderScrollView;

public final class LadderHomePageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView background;

    @NonNull
    public final FragmentContainerView container;

    /**
     * Built by passing the view found under the homepage id to DorbeLorHomePageBinding.bind.
     */
    @NonNull
    public final DorbeLorHomePageBinding homepage;

    @NonNull
    public final LadderScrollView ladderScrollView;

    public LadderHomePageBinding(@NonNull ConstraintLayout root,
            @NonNull LottieAnimationView background, @NonNull FragmentContainerView container,
            @NonNull DorbeLorHomePageBinding homepage, @NonNull LadderScrollView ladderScrollView) {
        this.root = root;
        this.background = background;
        this.container = container;
        this.homepage = homepage;
        this.ladderScrollView = ladderScrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LadderHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderHomePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root gets parent-derived layout params. An
        // attachToParent of true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_ladder_home_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderHomePageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.background;
            LottieAnimationView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            // The container id is taken from another package's R class; the lookup only compares
            // the numeric id.
            id = com.view.text.R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.homepage;
            // Looked up as a plain View because the field stores the nested binding built from it,
            // not the view itself.
            View homepage = ViewBindings.findChildViewById(rootView, id);
            if (homepage == null) {
                break missingId;
            }
            // Runs before ladderScrollView is looked up, so any exception from the nested bind
            // surfaces ahead of a missing ladderScrollView.
            DorbeLorHomePageBinding bindingHomepage = DorbeLorHomePageBinding.bind(homepage);

            id = R.id.ladderScrollView;
            LadderScrollView ladderScrollView = ViewBindings.findChildViewById(rootView, id);
            if (ladderScrollView == null) {
                break missingId;
            }

            return new LadderHomePageBinding((ConstraintLayout) rootView, background, container,
                    bindingHomepage, ladderScrollView);
        }
        // id still holds the failed lookup. For example, it is background when the Lottie view is
        // absent, even if later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
