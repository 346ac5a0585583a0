package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Binds history_card_item_text_on_image: a cover image, a round image and three text views in a
 * ConstraintLayout root.
 */
public final class HistoryCardItemTextOnImageBinding implements w7.b_2 {
    @d.o0_2
    public final ConstraintLayout rootView;

    @d.o0_2
    public final ImageView rivCover;

    @d.o0_2
    public final RoundImageView rivImage;

    @d.o0_2
    public final TextView tvLabel;

    @d.o0_2
    public final TextView tvMainTitle;

    @d.o0_2
    public final TextView tvSecondTitle;

    public HistoryCardItemTextOnImageBinding(@d.o0_2 ConstraintLayout rootView,
            @d.o0_2 ImageView rivCover, @d.o0_2 RoundImageView rivImage,
            @d.o0_2 TextView tvLabel, @d.o0_2 TextView tvMainTitle,
            @d.o0_2 TextView tvSecondTitle) {
        this.rootView = rootView;
        this.rivCover = rivCover;
        this.rivImage = rivImage;
        this.tvLabel = tvLabel;
        this.tvMainTitle = tvMainTitle;
        this.tvSecondTitle = tvSecondTitle;
    }

    @Override
    @d.o0_2
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static HistoryCardItemTextOnImageBinding inflate(
            @d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static HistoryCardItemTextOnImageBinding inflate(
            @d.o0_2 LayoutInflater inflater, @d.q0_2 ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item root, and the parent,
        // if any, supplies layout params only. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.history_card_item_text_on_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static HistoryCardItemTextOnImageBinding bind(@d.o0_2 View rootView) {
        int id;
        missingId: {
            // rivCover is cast to a plain ImageView, while rivImage below must be a
            // RoundImageView. Each cast must match the layout's view type.
            id = R.id.riv_cover;
            ImageView rivCover = (ImageView) w7.c_2.a(rootView, id);
            if (rivCover != null) {
                id = R.id.riv_image;
                RoundImageView rivImage = (RoundImageView) w7.c_2.a(rootView, id);
                if (rivImage != null) {
                    id = R.id.tv_label;
                    TextView tvLabel = (TextView) w7.c_2.a(rootView, id);
                    if (tvLabel != null) {
                        id = R.id.tv_mainTitle;
                        TextView tvMainTitle = (TextView) w7.c_2.a(rootView, id);
                        if (tvMainTitle != null) {
                            id = R.id.tv_secondTitle;
                            TextView tvSecondTitle = (TextView) w7.c_2.a(rootView, id);
                            if (tvSecondTitle != null) {
                                // Reached only when all five lookups are non-null. A root that is
                                // not a ConstraintLayout fails at this cast.
                                return new HistoryCardItemTextOnImageBinding((ConstraintLayout) rootView, rivCover,
                                        rivImage, tvLabel, tvMainTitle, tvSecondTitle);
                            }
                        }
                    }
                }
            }
        }
        // id is the first missing view in the order riv_cover, riv_image, tv_label, tv_mainTitle,
        // tv_secondTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
