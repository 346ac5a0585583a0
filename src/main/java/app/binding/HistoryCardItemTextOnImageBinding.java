/*
 * Exposes history_card_item_text_on_image as typed fields: its ConstraintLayout root, a cover
 * image, a rounded image and three text views. Either inflate call ends in bind, which checks the
 * five children in declaration order and builds the binding only when all are present. Otherwise
 * it throws, naming the first missing id.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class HistoryCardItemTextOnImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView rivCover;

    @NonNull
    public final RoundImageView rivImage;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvMainTitle;

    @NonNull
    public final TextView tvSecondTitle;

    public HistoryCardItemTextOnImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView rivCover, @NonNull RoundImageView rivImage,
            @NonNull TextView tvLabel, @NonNull TextView tvMainTitle,
            @NonNull TextView tvSecondTitle) {
        this.rootView = rootView;
        this.rivCover = rivCover;
        this.rivImage = rivImage;
        this.tvLabel = tvLabel;
        this.tvMainTitle = tvMainTitle;
        this.tvSecondTitle = tvSecondTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryCardItemTextOnImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCardItemTextOnImageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached. Attachment, when asked for, happens after inflation and
        // before bind, so bind sees the view already in the parent.
        View root = inflater.inflate(R.layout.history_card_item_text_on_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCardItemTextOnImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.riv_cover;
            ImageView rivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rivCover != null) {
                id = R.id.riv_image;
                // The cast throws ClassCastException if the view found under riv_image is some
                // other type. A missing view instead yields null and leads to the named error
                // below.
                RoundImageView rivImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (rivImage != null) {
                    id = R.id.tv_label;
                    TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvLabel != null) {
                        id = R.id.tv_mainTitle;
                        TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvMainTitle != null) {
                            id = R.id.tv_secondTitle;
                            TextView tvSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvSecondTitle != null) {
                                // Reached only when all five lookups returned non-null, which
                                // matches the @NonNull fields.
                                return new HistoryCardItemTextOnImageBinding((ConstraintLayout) rootView, rivCover,
                                        rivImage, tvLabel, tvMainTitle, tvSecondTitle);
                            }
                        }
                    }
                }
            }
        }
        // If riv_cover is absent, the first check fails and id still holds riv_cover, so the
        // message names it even when later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
