/*
 * Holds typed references to the views of the activity_all_character_axis layout, whose root is an
 * OutsideTouchDrawer, so callers avoid repeated id lookups. Both inflate overloads create the
 * hierarchy, optionally attach it to a parent, and then hand the new root to bind. Bind can also
 * wrap a hierarchy that already exists: it resolves each child by id and builds the instance. The
 * fields are final, and getRoot returns the same view that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.AxisView;
import com.bratelor.dls.marble.baseui.view.OutsideTouchDrawer;
import com.brimemex.dls.marble.R;

/**
 * A view binding class for the {@code activity_all_character_axis } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class AllCharacterAxisBinding implements ViewBinding {
    @NonNull
    public final OutsideTouchDrawer rootView;

    /**
     * This is the same object as rootView. Bind casts the root itself instead of searching for a
     * child, so both fields point at one view.
     */
    @NonNull
    public final OutsideTouchDrawer drawer;

    @NonNull
    public final ImageView leftBackImage;

    @NonNull
    public final ImageView paintingFilterImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AxisView timeLineAxis;

    @NonNull
    public final View topBackView;

    public AllCharacterAxisBinding(@NonNull OutsideTouchDrawer rootView, @NonNull OutsideTouchDrawer drawer,
                                   @NonNull ImageView leftBackImage, @NonNull ImageView paintingFilterImage,
                                   @NonNull RecyclerView recyclerView, @NonNull AxisView timeLineAxis,
                                   @NonNull View topBackView) {
        this.rootView = rootView;
        this.drawer = drawer;
        this.leftBackImage = leftBackImage;
        this.paintingFilterImage = paintingFilterImage;
        this.recyclerView = recyclerView;
        this.timeLineAxis = timeLineAxis;
        this.topBackView = topBackView;
    }

    @NonNull
    @Override
    public OutsideTouchDrawer getRoot() {
        return rootView;
    }

    @NonNull
    public static AllCharacterAxisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllCharacterAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attaching, because
        // LayoutInflater would otherwise return the parent instead of the layout's own root. The
        // parent still supplies the layout parameters. Attachment is then done by addView, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_all_character_axis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllCharacterAxisBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        // The lookups run in a fixed order, and the first null jumps out of this labeled block,
        // skipping the return. For example, if both img_painting_filter and v_top_back are absent,
        // only img_painting_filter is reported.
        missingId: {
            // The root is cast before any lookup. A root of another type therefore fails with
            // ClassCastException before any missing child can be reported.
            OutsideTouchDrawer drawer = (OutsideTouchDrawer) rootView;

            // ViewBindings.findChildViewById searches the root's children and their descendants,
            // not the root itself, and it returns null when the id is absent.
            ImageView leftBackImage = ViewBindings.findChildViewById(rootView, R.id.img_left_back);
            if (leftBackImage == null) {
                missingId = R.id.img_left_back;
                break missingId;
            }

            ImageView paintingFilterImage = ViewBindings.findChildViewById(rootView, R.id.img_painting_filter);
            if (paintingFilterImage == null) {
                missingId = R.id.img_painting_filter;
                break missingId;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                missingId = R.id.recycler_view;
                break missingId;
            }

            AxisView timeLineAxis = ViewBindings.findChildViewById(rootView, R.id.timeLineAxis);
            if (timeLineAxis == null) {
                missingId = R.id.timeLineAxis;
                break missingId;
            }

            View topBackView = ViewBindings.findChildViewById(rootView, R.id.v_top_back);
            if (topBackView == null) {
                missingId = R.id.v_top_back;
                break missingId;
            }

            return new AllCharacterAxisBinding((OutsideTouchDrawer) rootView, drawer, leftBackImage, paintingFilterImage,
                    recyclerView, timeLineAxis, topBackView);
        }
        // This line is reached only through a break. The numeric id is turned back into its
        // resource name so that the exception message names the missing view.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
