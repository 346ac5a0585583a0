/*
 * Binds the nim_picker_image_preview_activity layout: a LinearLayout root holding an operator bar,
 * an image button, a tip text, a send text view, a ViewPager2 and a TopbarLayout. inflate builds
 * the view tree and delegates to bind. bind looks up the six children by id in order and throws
 * NullPointerException naming the first one absent. The constructor only stores what bind found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class PickerImagePreviewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout operatorBar;

    /**
     * Bound to the view with id picker_image_preview_orignal_image, so renaming that id in the
     * layout requires changing bind as well.
     */
    @NonNull
    public final ImageButton originalImageButton;

    @NonNull
    public final TextView originalImageTip;

    /**
     * Typed as TextView, so the layout's view with id picker_image_preview_send must be a TextView
     * or a subclass.
     */
    @NonNull
    public final TextView sendButton;

    @NonNull
    public final ViewPager2 previewPager;

    @NonNull
    public final TopbarLayout topBar;

    /**
     * Stores the resolved views directly; it checks neither null nor type.
     */
    public PickerImagePreviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout operatorBar, @NonNull ImageButton originalImageButton,
            @NonNull TextView originalImageTip, @NonNull TextView sendButton,
            @NonNull ViewPager2 previewPager, @NonNull TopbarLayout topBar) {
        this.rootView = rootView;
        this.operatorBar = operatorBar;
        this.originalImageButton = originalImageButton;
        this.originalImageTip = originalImageTip;
        this.sendButton = sendButton;
        this.previewPager = previewPager;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickerImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickerImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the root is added to parent afterwards only when
        // attachToParent is true, and a null parent then throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.nim_picker_image_preview_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickerImagePreviewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // id is updated before each of the six lookups, so a break leaves it naming the first view
        // not found.
        missingId: {
            id = R.id.picker_image_preview_operator_bar;
            // Returns null if no view below rootView has this id; a view of another class fails
            // the generic cast with ClassCastException.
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

            id = R.id.picker_image_preview_send;
            TextView sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.picker_image_preview_viewpager;
            ViewPager2 previewPager = ViewBindings.findChildViewById(rootView, id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a root that is not a LinearLayout throws
            // ClassCastException only once every child was found.
            return new PickerImagePreviewBinding((LinearLayout) rootView, operatorBar,
                    originalImageButton, originalImageTip, sendButton, previewPager, topBar);
        }
        // Example: if top_bar is the only missing id, the five lookups before it pass, and the
        // message names top_bar's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
