/*
 * Wraps the activity_redemption_center layout, a ConstraintLayout root with a back ImageView, a
 * RecyclerView and a TextView. inflate creates the view tree detached and optionally adds it to
 * parent before delegating to bind, which can also take a view inflated elsewhere. bind looks up
 * the three children in a fixed order and throws NullPointerException naming the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class RedemptionCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final TextView tvRedemptionHistory;

    public RedemptionCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack, @NonNull RecyclerView recyclerview, @NonNull TextView tvRedemptionHistory) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.recyclerview = recyclerview;
        this.tvRedemptionHistory = tvRedemptionHistory;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RedemptionCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RedemptionCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the inflated root, not parent. Attaching
        // is then done with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_redemption_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RedemptionCenterBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // A failed lookup breaks here with id unchanged. If img_back and recyclerview are found
        // but tv_redemption_history is not, id equals R.id.tv_redemption_history when the block
        // exits.
        missingId:
        {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_redemption_history;
            TextView tvRedemptionHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvRedemptionHistory == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null; the cast requires a
            // ConstraintLayout root.
            return new RedemptionCenterBinding((ConstraintLayout) rootView, imgBack, recyclerview,
                    tvRedemptionHistory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
