/*
 * Binds a small ConstraintLayout item holding a date TextView and a CircularProgressIndicator.
 * inflate builds the tree and passes it to bind, which resolves both views or throws naming the
 * absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brimemex.dls.marble.R;

/**
 * item_ladder_day_of_week1
 *
 */
public final class DayOfWeekBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final CircularProgressIndicator tvProgress;

    public DayOfWeekBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDate,
            @NonNull CircularProgressIndicator tvProgress) {
        this.root = root;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own top view. It is added to parent
        // only when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ladder_day_of_week1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DayOfWeekBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set, so the exception names the first missing
        // view in lookup order, tv_date before tv_progress.
        missingId: {
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // This id comes from a different package's R class than the other lookups, so the
            // layout's progress view must carry exactly that id. The lookup itself works the same
            // way.
            id = com.folioreader.R.id.tv_progress;
            CircularProgressIndicator tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new DayOfWeekBinding((ConstraintLayout) rootView, tvDate, tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
