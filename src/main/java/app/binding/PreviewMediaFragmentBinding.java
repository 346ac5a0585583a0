/*
 * Binds a media preview screen: a ConstraintLayout root holding an included loading layout, an
 * operator bar, an ImageButton, two TextViews, a ViewPager2 and a top bar. bind finds each child
 * by id in a fixed order. For the loading view it first locates the included root and then wraps
 * it in a LoadingLayoutBinding, so that field is a nested binding and not a view. Any missing id
 * ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code preview_media_fragment_layout} layout.
 */
public final class PreviewMediaFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds a binding built from the included loading view, not the view itself.
     */
    @NonNull
    public final LoadingLayoutBinding ftLoadingBinding;

    @NonNull
    public final LinearLayout operatorBar;

    @NonNull
    public final ImageButton originalImageButton;

    @NonNull
    public final TextView originalImageTip;

    @NonNull
    public final TextView uploadText;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TopbarLayout topBar;

    public PreviewMediaFragmentBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LoadingLayoutBinding ftLoadingBinding, @NonNull LinearLayout operatorBar,
            @NonNull ImageButton originalImageButton, @NonNull TextView originalImageTip,
            @NonNull TextView uploadText, @NonNull ViewPager2 viewPager,
            @NonNull TopbarLayout topBar) {
        this.rootLayout = rootLayout;
        this.ftLoadingBinding = ftLoadingBinding;
        this.operatorBar = operatorBar;
        this.originalImageButton = originalImageButton;
        this.originalImageTip = originalImageTip;
        this.uploadText = uploadText;
        this.viewPager = viewPager;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PreviewMediaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PreviewMediaFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout params; the root is added by hand
        // afterwards, so the returned view is this screen's root and attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.preview_media_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviewMediaFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is ft_loading, then the operator bar, the ImageButton, the tip, the upload
        // text, the ViewPager2 and the top bar; for example, with the ViewPager2 and top bar both
        // absent, the error names picker_image_preview_viewpager.
        missingId: {
            id = R.id.ft_loading;
            View ftLoading = ViewBindings.findChildViewById(rootView, id);
            if (ftLoading == null) {
                break missingId;
            }
            // Runs right after the ft_loading check, so anything thrown while binding the included
            // layout propagates from here before any later id is tried and never passes through
            // the missing-id message below.
            LoadingLayoutBinding ftLoadingBinding = LoadingLayoutBinding.bind(ftLoading);

            id = R.id.picker_image_preview_operator_bar;
            LinearLayout operatorBar = ViewBindings.findChildViewById(rootView, id);
            if (operatorBar == null) {
                break missingId;
            }

            id = R.id.picker_image_preview_orignal_image;
            ImageButton originalImageButton = ViewBindings.findChildViewById(rootView, id);
            if (originalImageButton == null) {
                break missingId;
            }

            id = R.id.picker_image_preview_orignal_image_tip;
            TextView originalImageTip = ViewBindings.findChildViewById(rootView, id);
            if (originalImageTip == null) {
                break missingId;
            }

            id = R.id.picker_image_preview_upload;
            TextView uploadText = ViewBindings.findChildViewById(rootView, id);
            if (uploadText == null) {
                break missingId;
            }

            id = R.id.picker_image_preview_viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout happens last, so a different root type throws
            // ClassCastException only after every child was found.
            return new PreviewMediaFragmentBinding((ConstraintLayout) rootView, ftLoadingBinding,
                    operatorBar, originalImageButton, originalImageTip, uploadText, viewPager,
                    topBar);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
