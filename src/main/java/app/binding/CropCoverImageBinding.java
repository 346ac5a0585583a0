/*
 * Binds activity_crop_cover_image, a ConstraintLayout root holding a CropCoverImageView, a back
 * ImageView and a completion TextView, all required. inflate creates the tree and passes it to
 * bind. bind resolves the three children by ID in order and throws on the first that is missing.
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

import com.brimemex.dls.marble.common.view.zoomImageView.CropCoverImageView;
import com.brimemex.dls.marble.R;

public final class CropCoverImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CropCoverImageView cropCoverImage;

    @NonNull
    public final ImageView imBack;

    @NonNull
    public final TextView tvComplete;

    /**
     * Stores the views as given; callers that skip bind must supply views from the same tree
     * themselves.
     */
    public CropCoverImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CropCoverImageView cropCoverImage, @NonNull ImageView imBack,
            @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.cropCoverImage = cropCoverImage;
        this.imBack = imBack;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CropCoverImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CropCoverImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView call below rather than by the inflater, so a
        // true value with a null parent throws.
        View root = inflater.inflate(R.layout.activity_crop_cover_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CropCoverImageBinding bind(@NonNull View rootView) {
        int id;
        // On a null lookup the code breaks out with id still holding that view's ID. The ID is
        // then turned into a resource name for the exception message; with im_back absent, the
        // message ends in im_back's resource name.
        missingId: {
            id = R.id.crop_cover_image;
            CropCoverImageView cropCoverImage = ViewBindings.findChildViewById(rootView, id);
            if (cropCoverImage == null) {
                break missingId;
            }

            id = R.id.im_back;
            ImageView imBack = ViewBindings.findChildViewById(rootView, id);
            if (imBack == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            return new CropCoverImageBinding((ConstraintLayout) rootView, cropCoverImage, imBack,
                    tvComplete);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
