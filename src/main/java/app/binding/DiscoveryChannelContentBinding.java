/*
 * Resolves the five required children of a channel content item (a bar, a divider, a RecyclerView
 * and two TextViews) and keeps them with the LinearLayout root. Callers get a binding through
 * inflate, which always routes through bind, or call bind directly on an existing view. bind
 * checks the ids in declaration order and stops at the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code item_discovery_channel_content} layout.
 */
public final class DiscoveryChannelContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout channelBar;

    /**
     * Held as a plain View, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView contentList;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final TextView titleText;

    public DiscoveryChannelContentBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout channelBar, @NonNull View divider, @NonNull RecyclerView contentList,
            @NonNull TextView badgeText, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.channelBar = channelBar;
        this.divider = divider;
        this.contentList = contentList;
        this.badgeText = badgeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DiscoveryChannelContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscoveryChannelContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params; the manual addView keeps the returned
        // root the item itself and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_discovery_channel_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscoveryChannelContentBinding bind(@NonNull View rootView) {
        int id;
        // Checks run channelBar, divider, recyclerview_content, txt_badge, txt_title; if both the
        // bar and the title were missing, the exception reports channelBar because the block exits
        // on the first null.
        missingId: {
            id = R.id.channelBar;
            LinearLayout channelBar = ViewBindings.findChildViewById(rootView, id);
            if (channelBar == null) {
                break missingId;
            }

            // The divider id comes from the reader library's resources
            id = com.folioreader.R.id.divider;
            // The search still runs under this rootView, so only the id value comes from the other
            // package, and a missing view reports that package's resource name.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.recyclerview_content;
            RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
            if (contentList == null) {
                break missingId;
            }

            id = R.id.txt_badge;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast assumes a LinearLayout at the top of the layout; any other root type
            // throws ClassCastException here after all lookups succeeded.
            return new DiscoveryChannelContentBinding((LinearLayout) rootView, channelBar, divider,
                    contentList, badgeText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
