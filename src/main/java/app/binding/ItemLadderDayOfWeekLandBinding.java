/*
 * Binds the landscape day-of-week ladder item layout. inflate builds a detached tree from the
 * layout resource, and bind resolves the over image, background row, point marker, date text and
 * circular progress indicator by id. The constructor keeps these with the ConstraintLayout root.
 * Ids are checked in field order, and the first absent one stops binding with an exception naming
 * it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.brimemex.dls.marble.R;

public final class ItemLadderDayOfWeekLandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgOver;

    @NonNull
    public final LinearLayout llBg;

    /**
     * point is held as a plain View, so callers get only base View methods on it without a cast.
     */
    @NonNull
    public final View point;

    @NonNull
    public final TextView tvDate;

    /**
     * This field is typed as CircularProgressIndicator. The generic lookup casts at assignment, so
     * a different widget under that id throws ClassCastException rather than returning null.
     */
    @NonNull
    public final CircularProgressIndicator tvProgress;

    public ItemLadderDayOfWeekLandBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgOver,
                                          @NonNull LinearLayout llBg, @NonNull View point, @NonNull TextView tvDate,
                                          @NonNull CircularProgressIndicator tvProgress) {
        this.root = root;
        this.imgOver = imgOver;
        this.llBg = llBg;
        this.point = point;
        this.tvDate = tvDate;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLadderDayOfWeekLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLadderDayOfWeekLandBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root that bind expects; parent,
        // if given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_ladder_day_of_week1_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLadderDayOfWeekLandBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            id = R.id.img_over;
            ImageView imgOver = ViewBindings.findChildViewById(rootView, id);
            if (imgOver == null) {
                break missingId;
            }

            id = R.id.llt_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.point;
            View point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            // This id is taken from a different R class than the other lookups, so the layout's
            // progress indicator must be declared with that same resource id for the lookup to
            // match.
            id = com.folioreader.R.id.tv_progress;
            CircularProgressIndicator tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new ItemLadderDayOfWeekLandBinding((ConstraintLayout) rootView, imgOver, llBg, point, tvDate,
                    tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
