/*
 * Binds the activity_upload_pictures layout to typed fields: a RelativeLayout root with a second
 * RelativeLayout, a ProgressBar, a TopbarLayout and a UCropView. inflate builds the tree, adds it
 * to the parent if asked, then calls bind. bind resolves each required child and constructs the
 * holder. A missing child stops binding with a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.uCrop.view.UCropView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUploadPicturesBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * A container found by pb_loading_layout, held separately from rootView; bind requires this id
     * to be present.
     */
    @NonNull
    public final RelativeLayout pbLoadingLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TopbarLayout toolbar;

    @NonNull
    public final UCropView ucrop;

    public ActivityUploadPicturesBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout pbLoadingLayout, @NonNull ProgressBar progressBar,
            @NonNull TopbarLayout toolbar, @NonNull UCropView ucrop) {
        this.rootView = rootView;
        this.pbLoadingLayout = pbLoadingLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.ucrop = ucrop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUploadPicturesBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUploadPicturesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false gives layout params sized for parent
        // without adding the view twice. The addView below does the attaching, and it needs a
        // non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_upload_pictures, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUploadPicturesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.pb_loading_layout;
            RelativeLayout pbLoadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingLayout == null) {
                break missingId;
            }

            // This id is camel-case progressBar, unlike the snake-case ids around it; renaming it
            // in the layout means renaming it here.
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            TopbarLayout toolbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.ucrop;
            UCropView ucrop = (UCropView) ViewBindings.findChildViewById(rootView, id);
            if (ucrop == null) {
                break missingId;
            }

            // All four lookups succeeded. The root cast requires the top view of the layout to be
            // a RelativeLayout.
            return new ActivityUploadPicturesBinding((RelativeLayout) rootView, pbLoadingLayout,
                    progressBar, toolbar, ucrop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
