/*
 * Binds a card layout whose root is a ConstraintLayout holding a RoundImageView, an ImageView and
 * four text views. inflate creates the view tree and hands its root to bind, which looks up six
 * children by id in a fixed order. The binding is built only when all six are present. The first
 * missing child stops the lookups and ends in a NullPointerException naming that child's resource,
 * so a caller gets either a complete binding or an exception.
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

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Represents history_card_circle_discover.xml.
 */
public final class CircleDiscoverCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView avatarImage;
    @NonNull
    public final ImageView triangleIcon;
    @NonNull
    public final TextView circleMembers;
    @NonNull
    public final TextView circleTitle;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView joinButton;

    public CircleDiscoverCardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull ImageView triangleIcon,
            @NonNull TextView circleMembers,
            @NonNull TextView circleTitle,
            @NonNull TextView descText,
            @NonNull TextView joinButton) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.triangleIcon = triangleIcon;
        this.circleMembers = circleMembers;
        this.circleTitle = circleTitle;
        this.descText = descText;
        this.joinButton = joinButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleDiscoverCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is neither attached nor
        // given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleDiscoverCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the next step, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.history_card_circle_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleDiscoverCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls through to the error path,
        // with id still holding the id whose lookup failed.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_triangle;
            ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
            if (triangleIcon == null) {
                break missingId;
            }

            id = R.id.tv_circle_members;
            TextView circleMembers = ViewBindings.findChildViewById(rootView, id);
            if (circleMembers == null) {
                break missingId;
            }

            id = R.id.tv_circle_title;
            TextView circleTitle = ViewBindings.findChildViewById(rootView, id);
            if (circleTitle == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.tv_join;
            TextView joinButton = ViewBindings.findChildViewById(rootView, id);
            if (joinButton == null) {
                break missingId;
            }

            // The cast runs only after all six lookups succeed, so a root of another type passes
            // the id checks and then fails with ClassCastException.
            return new CircleDiscoverCardBinding((ConstraintLayout) rootView, avatarImage,
                triangleIcon, circleMembers, circleTitle, descText, joinButton);
        }
        // For example, if tv_desc is absent, the four earlier lookups succeed, id is R.id.tv_desc,
        // and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
