/*
 * Holds typed references for a rich editor image item: a RelativeLayout root with a FrameLayout,
 * two ImageViews, a RichEditText, a RoundImageView and a TextView. inflate builds the layout and
 * passes its root to bind, and bind also accepts a root inflated elsewhere. bind checks the six
 * children in a fixed order and throws on the first absent one, so a returned binding never holds
 * a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.rich.view.RichEditText;

public final class RichImageItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout imgContainer;

    @NonNull
    public final ImageView videoIcon;

    /**
     * Found under the image_rich_view id and typed as RichEditText. If a view of another type sits
     * under that id, the generic assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final RichEditText richText;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final RoundImageView richImage;

    @NonNull
    public final TextView photoInfo;

    public RichImageItemBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout imgContainer,
            @NonNull ImageView videoIcon, @NonNull RichEditText richText,
            @NonNull ImageView deleteIcon, @NonNull RoundImageView richImage,
            @NonNull TextView photoInfo) {
        this.rootView = rootView;
        this.imgContainer = imgContainer;
        this.videoIcon = videoIcon;
        this.richText = richText;
        this.deleteIcon = deleteIcon;
        this.richImage = richImage;
        this.photoInfo = photoInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RichImageItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the caller attaches the returned root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RichImageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the item root that bind casts. Attaching
        // to the parent is handled separately below.
        View root = inflater.inflate(R.layout.editor_list_item_img, parent, false);
        if (attachToParent) {
            // Requires parent to be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RichImageItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Lookups run in declaration order, and each sets id first. For example, if iv_del is
        // absent, the first three lookups succeed and the block is left with id equal to iv_del.
        // The RoundImageView and TextView are then never searched.
        missingId: {
            id = R.id.ft_rich_img;
            FrameLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.im_video_icon;
            ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.image_rich_view;
            RichEditText richText = ViewBindings.findChildViewById(rootView, id);
            if (richText == null) {
                break missingId;
            }

            id = R.id.iv_del;
            ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_rich_img;
            RoundImageView richImage = ViewBindings.findChildViewById(rootView, id);
            if (richImage == null) {
                break missingId;
            }

            id = R.id.tv_photo_info;
            TextView photoInfo = ViewBindings.findChildViewById(rootView, id);
            if (photoInfo == null) {
                break missingId;
            }

            // Reached only if all six lookups succeeded. The root must be a RelativeLayout for
            // this cast.
            return new RichImageItemBinding((RelativeLayout) rootView, imgContainer, videoIcon,
                    richText, deleteIcon, richImage, photoInfo);
        }
        // Uses the root's resources to turn id into a name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
