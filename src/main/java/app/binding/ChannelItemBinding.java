/*
 * Collects typed references to the root ConstraintLayout of one inflated layout and to five views
 * beneath it. Both inflate methods create the view tree without attaching it, attach it only on
 * request, and hand it to bind. bind is also the entry point for a tree inflated elsewhere. It
 * looks the children up in a fixed order and throws on the first id it cannot find, naming it, so
 * a returned binding always has all six references set.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

public final class ChannelItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView channelImage;

    @NonNull
    public final SimpleOutlineLayout simpleOutline;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    public ChannelItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView channelImage, @NonNull SimpleOutlineLayout simpleOutline,
            @NonNull TextView badgeText, @NonNull TextView subtitleText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.channelImage = channelImage;
        this.simpleOutline = simpleOutline;
        this.badgeText = badgeText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups stop at the first miss. For example, with txt_badge absent, the first two lookups
     * succeed, the last two are never tried, and the message ends in the full name of txt_badge,
     * in the form package:id/name. A child found under an id but of another class fails with
     * ClassCastException at its assignment instead, because findChildViewById returns a generic
     * type.
     */
    @NonNull
    public static ChannelItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.img_channel;
            ImageView channelImage = ViewBindings.findChildViewById(rootView, R.id.img_channel);
            if (channelImage == null) {
                break missingId;
            }

            id = R.id.simpleOutline;
            SimpleOutlineLayout simpleOutline = ViewBindings.findChildViewById(rootView, R.id.simpleOutline);
            if (simpleOutline == null) {
                break missingId;
            }

            id = R.id.txt_badge;
            TextView badgeText = ViewBindings.findChildViewById(rootView, R.id.txt_badge);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.txt_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.txt_subtitle);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.txt_title);
            if (titleText == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; any other root class fails here with
            // ClassCastException, even after all five lookups succeeded.
            return new ChannelItemBinding((ConstraintLayout) rootView, channelImage, simpleOutline,
                    badgeText, subtitleText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false uses the parent only as a source of layout params. addView then attaches
        // the root when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_discovery_channel_horizontal_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
