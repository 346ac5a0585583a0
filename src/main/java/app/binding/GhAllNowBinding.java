/*
 * Binds activity_gh_all_now, whose root is a MultiApplyWindowConstraintLayout containing one
 * required MultiApplyWindowFrameLayout exposed as frag. The inflate overloads build the tree and
 * delegate to bind. bind finds frag by ID and fails with the missing view's resource name when it
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowConstraintLayout;
import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowFrameLayout;
import com.brimemex.dls.marble.R;

public final class GhAllNowBinding implements ViewBinding {
    @NonNull
    public final MultiApplyWindowConstraintLayout rootView;

    @NonNull
    public final MultiApplyWindowFrameLayout frag;

    public GhAllNowBinding(@NonNull MultiApplyWindowConstraintLayout rootView,
            @NonNull MultiApplyWindowFrameLayout frag) {
        this.rootView = rootView;
        this.frag = frag;
    }

    @Override
    @NonNull
    public MultiApplyWindowConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GhAllNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GhAllNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params during inflation; attachment, when asked for, is
        // done by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_gh_all_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GhAllNowBinding bind(@NonNull View rootView) {
        int id;
        // frag's ID is stored first so the code after the block can name it if the lookup fails.
        missingId: {
            id = R.id.frag;
            MultiApplyWindowFrameLayout frag = ViewBindings.findChildViewById(rootView, id);
            if (frag == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a MultiApplyWindowConstraintLayout; any
            // other root type raises ClassCastException here.
            return new GhAllNowBinding((MultiApplyWindowConstraintLayout) rootView, frag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
