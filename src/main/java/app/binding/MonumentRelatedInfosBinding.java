/*
 * Binds the item_monument_relatedinfos layout, rooted at a LinearLayout, to fields for a painting
 * image and title and for a painter image, a painter name and a layout. The inflate overloads
 * create the layout and pass it to bind. bind finds the five children by id and returns a binding
 * only when all are present. The field names differ from the layout ids, so the ids used in bind
 * are the link to the XML.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * A view binding class for the layout:<br>
 * <ul>
 * <li> {@code res/layout/item_monument_relatedinfos.xml} </ul>
 */
public final class MonumentRelatedInfosBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Read from the view with id RoundImageView_showPaintings.
     */
    @NonNull
    public final RoundImageView paintingImage;

    /**
     * Read from the id SpanBehindTextView_painting_title; the assignment only needs that view to
     * be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView paintingTitle;

    @NonNull
    public final ImageView painterImage;

    /**
     * Found separately by id, independently of painterImage and painterName; bind does not check
     * how these views are nested.
     */
    @NonNull
    public final LinearLayout painterLayout;

    @NonNull
    public final TextView painterName;

    /**
     * Stores the six views as given, without checks; bind is the caller that guarantees they are
     * non-null.
     */
    public MonumentRelatedInfosBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView paintingImage, @NonNull TextView paintingTitle,
            @NonNull ImageView painterImage, @NonNull LinearLayout painterLayout,
            @NonNull TextView painterName) {
        this.rootView = rootView;
        this.paintingImage = paintingImage;
        this.paintingTitle = paintingTitle;
        this.painterImage = painterImage;
        this.painterLayout = painterLayout;
        this.painterName = painterName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonumentRelatedInfosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonumentRelatedInfosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent gives the root matching LayoutParams while leaving attachment to
        // addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_monument_relatedinfos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonumentRelatedInfosBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Lookups run in declared order; for example, a missing img_painting_painter leaves id at
        // that value, so the message names it and the last two ids are never searched.
        missingId: {
            id = R.id.RoundImageView_showPaintings;
            RoundImageView paintingImage = ViewBindings.findChildViewById(rootView, id);
            if (paintingImage == null) {
                break missingId;
            }

            id = R.id.SpanBehindTextView_painting_title;
            TextView paintingTitle = ViewBindings.findChildViewById(rootView, id);
            if (paintingTitle == null) {
                break missingId;
            }

            id = R.id.img_painting_painter;
            ImageView painterImage = ViewBindings.findChildViewById(rootView, id);
            if (painterImage == null) {
                break missingId;
            }

            id = R.id.ll_painting_painter;
            LinearLayout painterLayout = ViewBindings.findChildViewById(rootView, id);
            if (painterLayout == null) {
                break missingId;
            }

            id = R.id.tv_painting_painter_name;
            TextView painterName = ViewBindings.findChildViewById(rootView, id);
            if (painterName == null) {
                break missingId;
            }

            // The LinearLayout cast runs after all five lookups, so a wrong root type surfaces as
            // ClassCastException, not as a missing-view error.
            return new MonumentRelatedInfosBinding((LinearLayout) rootView, paintingImage,
                    paintingTitle, painterImage, painterLayout, painterName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
