/*
 * Inflates and binds a camera capture screen, exposing its preview surface, capture and gallery
 * buttons, close icon, picture list, hint and upload text, and bottom bar. Both inflate overloads
 * end in bind, which searches for each required child in a fixed order and builds the binding only
 * if all are present. The first id that is not found ends the search and becomes part of the
 * exception message. A binding that is returned therefore has all nine fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Root is a ConstraintLayout; the other eight fields are views found inside it.
 */
public final class CameraXCaptureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final View bottomBar;
    @NonNull
    public final ImageView imgCapture;
    @NonNull
    public final ImageView imgGallery;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final RecyclerView rvPicture;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvUpload;

    public CameraXCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
                                  @NonNull ImageView imgCapture, @NonNull ImageView imgGallery, @NonNull ImageView ivClose,
                                  @NonNull PreviewView previewView, @NonNull RecyclerView rvPicture,
                                  @NonNull TextView tvHint, @NonNull TextView tvUpload) {
        this.root = rootView;
        this.bottomBar = bottomBar;
        this.imgCapture = imgCapture;
        this.imgGallery = imgGallery;
        this.ivClose = ivClose;
        this.previewView = previewView;
        this.rvPicture = rvPicture;
        this.tvHint = tvHint;
        this.tvUpload = tvUpload;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraXCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraXCaptureBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; attachToRoot is false, so
        // the view is not added here.
        View root = inflater.inflate(R.layout.activity_camerax_capture, parent, false);
        // With attachToParent true, a null parent fails at addView, so the two arguments have to
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraXCaptureBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step writes id before searching, so a break leaves the failing id in place: if
        // bottom_bar and img_capture exist but img_gallery does not, id is R.id.img_gallery when
        // control reaches the error path.
        missingId:
        {
            id = R.id.bottom_bar;
            View bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.img_capture;
            ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
            if (imgCapture == null) {
                break missingId;
            }

            id = R.id.img_gallery;
            ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
            if (imgGallery == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.preview_view;
            // The declared types follow the layout's view types; the result of findChildViewById
            // is cast to the declared type, so a view of another class under this id fails with a
            // ClassCastException rather than a missing-view error.
            PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.rv_picture;
            RecyclerView rvPicture = ViewBindings.findChildViewById(rootView, id);
            if (rvPicture == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
            if (tvUpload == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views. The root must be a
            // ConstraintLayout for this cast to pass.
            return new CameraXCaptureBinding((ConstraintLayout) rootView, bottomBar, imgCapture
                    , imgGallery, ivClose, previewView, rvPicture, tvHint, tvUpload);
        }
        // Runs only when the block was left early; id still holds the value set just before the
        // failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
