/*
 * Binds item_study_recent_browse_item: a ConstraintLayout root with an ImageFilterView cover, an
 * ImageView and a TextView title. The inflate overloads build the tree and pass it to bind, which
 * looks up img_cover, img_type and txt_title in order. It throws naming the first one that is
 * missing, so a binding from bind has all its fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyRecentBrowseItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared as ImageFilterView, so img_cover must be that class in the layout or the cast in
     * bind fails.
     */
    @NonNull
    public final ImageFilterView imgCover;

    @NonNull
    public final ImageView imgType;

    @NonNull
    public final TextView txtTitle;

    /**
     * Only stores its arguments; bind performs the checks.
     */
    public ItemStudyRecentBrowseItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageFilterView imgCover, @NonNull ImageView imgType,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.imgType = imgType;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyRecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyRecentBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned; when attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_study_recent_browse_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyRecentBrowseItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each lookup sets id first and a miss breaks out at once, so with img_cover found but
        // img_type absent the message names img_type.
        missingId: {
            id = R.id.img_cover;
            ImageFilterView imgCover = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.img_type;
            ImageView imgType = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemStudyRecentBrowseItemBinding((ConstraintLayout) rootView, imgCover,
                    imgType, txtTitle);
        }
        // Turns the remaining id into its resource name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
