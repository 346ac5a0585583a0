/*
 * Binds a layout that is inflated straight into an existing container. inflate attaches the
 * layout's content to the given parent and then binds the parent itself, so rootView is the
 * container rather than a root created from the layout. bind looks up four children in order and
 * throws, naming the missing id, if any is absent. inflate has no overload without a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;
import com.brimemex.dls.marble.common.view.autoCycleBanner.AutoCycleRecyclerView;

/**
 * Represents layout_loop_tips.xml.
 */
public final class LoopTipsBinding implements ViewBinding {
    /**
     * Holds the container passed to inflate or bind, not a view created from the layout, so its
     * type is known only as View.
     */
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final AutoCycleRecyclerView tipsList;
    @NonNull
    public final TextView currentText;
    @NonNull
    public final TextView totalText;

    public LoopTipsBinding(
            @NonNull View rootView,
            @NonNull ImageView iconImage,
            @NonNull AutoCycleRecyclerView tipsList,
            @NonNull TextView currentText,
            @NonNull TextView totalText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.tipsList = tipsList;
        this.currentText = currentText;
        this.totalText = totalText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoopTipsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit guard, so a null parent fails with the message "parent" before inflation
        // starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the inflated content to parent, which is why no
        // addView follows and parent is the view that gets bound.
        inflater.inflate(com.brimemex.dls.marble.R.layout.layout_loop_tips, parent);
        return bind(parent);
    }

    @NonNull
    public static LoopTipsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // This id comes from the imported com.folioreader.R, while the other three ids come
            // from com.brimemex.dls.marble.R.
            id = R.id.iv_icon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.rv_tips;
            AutoCycleRecyclerView tipsList = ViewBindings.findChildViewById(rootView, id);
            if (tipsList == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_current;
            TextView currentText = ViewBindings.findChildViewById(rootView, id);
            if (currentText == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_total;
            TextView totalText = ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            // No cast is applied to rootView, so any View type is accepted as the root.
            return new LoopTipsBinding(rootView, iconImage, tipsList, currentText, totalText);
        }
        // For example, if rv_tips is absent, id still holds that id when the block is left, and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
