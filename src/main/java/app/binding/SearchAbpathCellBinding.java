/*
 * Wraps a search result cell: a ConstraintLayout root with a dashed line, a title view, and a left
 * and a right side that each have a rounded image, a direction icon and a text. inflate builds the
 * cell and passes it to bind. bind checks the eight children one after another through nested null
 * tests and returns a binding only when every one is present. Otherwise control falls out of the
 * block to a single throw that names the id of the first child not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchAbpathCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DashedLineView dashLine;

    @NonNull
    public final RoundImageView imgAbpathLeft;

    @NonNull
    public final RoundImageView imgAbpathRight;

    @NonNull
    public final ImageView imgDirectionLeft;

    @NonNull
    public final ImageView imgDirectionRight;

    @NonNull
    public final TitleStickView titleStickView;

    @NonNull
    public final TextView tvAbpathLeft;

    @NonNull
    public final TextView tvAbpathRight;

    public SearchAbpathCellBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull DashedLineView dashLine,
                                    @NonNull RoundImageView imgAbpathLeft, @NonNull RoundImageView imgAbpathRight,
                                    @NonNull ImageView imgDirectionLeft, @NonNull ImageView imgDirectionRight,
                                    @NonNull TitleStickView titleStickView, @NonNull TextView tvAbpathLeft,
                                    @NonNull TextView tvAbpathRight) {
        this.rootView = rootView;
        this.dashLine = dashLine;
        this.imgAbpathLeft = imgAbpathLeft;
        this.imgAbpathRight = imgAbpathRight;
        this.imgDirectionLeft = imgDirectionLeft;
        this.imgDirectionRight = imgDirectionRight;
        this.titleStickView = titleStickView;
        this.tvAbpathLeft = tvAbpathLeft;
        this.tvAbpathRight = tvAbpathRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAbpathCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAbpathCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters. The view is added to it afterwards when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cell_searchresult_overall2_abpath, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAbpathCellBinding bind(@NonNull View rootView) {
        int id;
        // Each nested level assigns id before its lookup and goes deeper only on success. Any null
        // result skips to the end of the block with id still set to that lookup's id. No break is
        // needed because the only other way out is the innermost return.
        missingId:
        {
            // The order is dash line, left image, right image, left direction, right direction,
            // title view, left text, right text. For example, if the first five are found but the
            // title view is missing, id is R.id.titleStickView when the search stops, and neither
            // text view is looked up.
            id = R.id.dashLine;
            DashedLineView dashLine = ViewBindings.findChildViewById(rootView, id);
            if (dashLine != null) {
                id = R.id.img_abpathLeft;
                RoundImageView imgAbpathLeft = ViewBindings.findChildViewById(rootView, id);
                if (imgAbpathLeft != null) {
                    id = R.id.img_abpathRight;
                    RoundImageView imgAbpathRight = ViewBindings.findChildViewById(rootView, id);
                    if (imgAbpathRight != null) {
                        id = R.id.img_direction_left;
                        ImageView imgDirectionLeft = ViewBindings.findChildViewById(rootView, id);
                        if (imgDirectionLeft != null) {
                            id = R.id.img_direction_right;
                            ImageView imgDirectionRight = ViewBindings.findChildViewById(rootView, id);
                            if (imgDirectionRight != null) {
                                id = R.id.titleStickView;
                                TitleStickView titleStickView = ViewBindings.findChildViewById(rootView, id);
                                if (titleStickView != null) {
                                    id = R.id.tv_abpathLeft;
                                    TextView tvAbpathLeft = ViewBindings.findChildViewById(rootView, id);
                                    if (tvAbpathLeft != null) {
                                        id = R.id.tv_abpathRight;
                                        TextView tvAbpathRight = ViewBindings.findChildViewById(rootView, id);
                                        if (tvAbpathRight != null) {
                                            // Reached only when all eight lookups succeed. The
                                            // root must be a ConstraintLayout or the cast throws.
                                            return new SearchAbpathCellBinding((ConstraintLayout) rootView, dashLine, imgAbpathLeft, imgAbpathRight, imgDirectionLeft, imgDirectionRight, titleStickView, tvAbpathLeft, tvAbpathRight);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
