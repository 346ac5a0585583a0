/*
 * Gives typed access to the item_videodisplay_list layout: a ConstraintLayout root with a rounded
 * cover image, four text views and one plain View. inflate creates the layout and passes it to
 * bind, which resolves the six children in a fixed order and either returns a binding holding all
 * of them or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoDisplayItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView cover;
    @NonNull
    public final TextView collectionName;
    @NonNull
    public final TextView payIcon;
    @NonNull
    public final TextView playing;
    @NonNull
    public final TextView duration;
    /**
     * Typed as plain View, so bind accepts a view of any class carrying v_list_play.
     */
    @NonNull
    public final View listPlay;

    public VideoDisplayItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull RoundImageView cover,
                                    @NonNull TextView collectionName,
                                    @NonNull TextView payIcon,
                                    @NonNull TextView playing,
                                    @NonNull TextView duration,
                                    @NonNull View listPlay) {
        this.rootView = rootView;
        this.cover = cover;
        this.collectionName = collectionName;
        this.payIcon = payIcon;
        this.playing = playing;
        this.duration = duration;
        this.listPlay = listPlay;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoDisplayItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of the block with id still set to that lookup's id.
        // Example: if riv_video_cover, tv_collection_name and tv_list_pay_icon are found but
        // tv_list_playing is missing, the throw reports tv_list_playing's resource name and the
        // later ids are never checked.
        missingId:
        {
            id = R.id.riv_video_cover;
            RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missingId;

            id = R.id.tv_collection_name;
            TextView collectionName = ViewBindings.findChildViewById(rootView, id);
            if (collectionName == null) break missingId;

            id = R.id.tv_list_pay_icon;
            TextView payIcon = ViewBindings.findChildViewById(rootView, id);
            if (payIcon == null) break missingId;

            id = R.id.tv_list_playing;
            TextView playing = ViewBindings.findChildViewById(rootView, id);
            if (playing == null) break missingId;

            id = R.id.tv_video_detail_duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) break missingId;

            id = R.id.v_list_play;
            View listPlay = ViewBindings.findChildViewById(rootView, id);
            if (listPlay == null) break missingId;

            // Reached only when all six lookups returned non-null; the root cast needs a
            // ConstraintLayout at the top of the layout.
            return new VideoDisplayItemBinding((ConstraintLayout) rootView, cover, collectionName,
                    payIcon, playing, duration, listPlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoDisplayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDisplayItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item view itself for bind; when
        // attachToParent is true, parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.item_videodisplay_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
