/*
 * Binds the empty_view_profile_feed_land layout, a NestedScrollView root with an included channel
 * area, a post button, an image and a text. bind resolves the children in order, and it does not
 * keep the area_channel child as a raw view. Instead it wraps that child in an
 * ItemProfileListChannelBinding, so the channel's own views are reached through areaChannel. A
 * missing id ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyViewProfileFeedLandBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    /**
     * A nested binding rather than a View; its root is the area_channel child found in bind.
     */
    @NonNull
    public final ItemProfileListChannelBinding areaChannel;

    @NonNull
    public final TextView btnPost;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final TextView tvEmpty;

    public EmptyViewProfileFeedLandBinding(@NonNull NestedScrollView root,
            @NonNull ItemProfileListChannelBinding areaChannel, @NonNull TextView btnPost,
            @NonNull ImageView ivEmpty, @NonNull TextView tvEmpty) {
        this.root = root;
        this.areaChannel = areaChannel;
        this.btnPost = btnPost;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static EmptyViewProfileFeedLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyViewProfileFeedLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the NestedScrollView itself for bind to cast;
        // a manual addView follows only when requested, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_view_profile_feed_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyViewProfileFeedLandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.area_channel;
            // Typed as plain View because it is only handed to the nested bind, which does its own
            // casting and child lookups.
            View areaChannel = ViewBindings.findChildViewById(rootView, id);
            if (areaChannel == null) {
                break missingId;
            }
            // The nested binding is built as soon as its root is found. Any exception from
            // ItemProfileListChannelBinding.bind leaves this method before btn_post and the later ids are
            // checked.
            ItemProfileListChannelBinding binding_areaChannel = ItemProfileListChannelBinding.bind(areaChannel);

            id = R.id.btn_post;
            TextView btnPost = ViewBindings.findChildViewById(rootView, id);
            if (btnPost == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw area_channel view. The root must be a
            // NestedScrollView or this cast throws ClassCastException.
            return new EmptyViewProfileFeedLandBinding((NestedScrollView) rootView,
                    binding_areaChannel, btnPost, ivEmpty, tvEmpty);
        }
        // Reports the first missing id among area_channel, btn_post, iv_empty and tv_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
