/*
 * Binds the item_home_page_paint_pager_vertical layout, a ConstraintLayout holding a ViewPager and
 * four text views, to typed final fields. The inflate overloads create the tree and pass it to
 * bind. bind looks up the five children by ID in order and throws a NullPointerException naming
 * the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;

/**
 * View binding for the item_home_page_paint_pager_vertical layout.
 */
public final class ItemPaintPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvPaintStyle;

    @NonNull
    public final TextView tvPaintingAuthor;

    @NonNull
    public final TextView tvPaintingName;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the references without checks; bind only calls this after every view has been found.
     */
    public ItemPaintPagerBinding(@NonNull ConstraintLayout root, @NonNull TextView tvDesc,
            @NonNull TextView tvPaintStyle, @NonNull TextView tvPaintingAuthor,
            @NonNull TextView tvPaintingName, @NonNull ViewPager viewPager) {
        this.root = root;
        this.tvDesc = tvDesc;
        this.tvPaintStyle = tvPaintStyle;
        this.tvPaintingAuthor = tvPaintingAuthor;
        this.tvPaintingName = tvPaintingName;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPaintPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPaintPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates item_home_page_paint_pager_vertical, the layout these fields match;
        // attachToRoot is always false, so bind receives the layout root, and attaching by hand
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_page_paint_pager_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPaintPagerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so after a break it holds the ID of the missing view for
        // the error message.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_paint_style;
            TextView tvPaintStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaintStyle == null) {
                break missingId;
            }

            id = R.id.tv_paintingAuthor;
            TextView tvPaintingAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvPaintingAuthor == null) {
                break missingId;
            }

            id = R.id.tv_paintingName;
            TextView tvPaintingName = ViewBindings.findChildViewById(rootView, id);
            if (tvPaintingName == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // This assignment casts findChildViewById's generic result, so a view with ID
            // view_pager that is not a ViewPager throws ClassCastException here.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed; otherwise a
            // ClassCastException is raised after all lookups pass.
            return new ItemPaintPagerBinding((ConstraintLayout) rootView, tvDesc, tvPaintStyle,
                tvPaintingAuthor, tvPaintingName, viewPager);
        }
        // For example, a missing tv_desc yields a message ending in id/tv_desc, since
        // getResourceName returns the full resource name of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
