package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.view.text.R;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/bottom_sheet_layout.xml} </ul>
 */
public final class BottomSheetLayoutBinding implements ViewBinding {
    /**
     * rootView and coordinator are the same CoordinatorLayout object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final View touchOutside;

    public BottomSheetLayoutBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinator, @NonNull FrameLayout bottomSheet,
            @NonNull View touchOutside) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.bottomSheet = bottomSheet;
        this.touchOutside = touchOutside;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout comes from the marble R class, but the child ids below come from
        // com.view.text.R. Each id must equal the one the inflated layout assigns, or its lookup
        // returns null.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The coordinator is the root itself, taken by cast because findChildViewById skips
            // the root. This runs before id is first assigned, so a wrong root type throws
            // ClassCastException and never reaches the missing-id report.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.design_bottom_sheet;
            FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.touch_outside;
            View touchOutside = ViewBindings.findChildViewById(rootView, id);
            if (touchOutside == null) {
                break missingId;
            }

            return new BottomSheetLayoutBinding((CoordinatorLayout) rootView, coordinator,
                    bottomSheet, touchOutside);
        }
        // id is the id of the failed lookup. getResourceName throws Resources.NotFoundException if
        // these resources do not know it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
