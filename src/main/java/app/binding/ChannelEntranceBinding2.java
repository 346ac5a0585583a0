/*
 * Wraps the ah_item_allchannel_channel layout. inflate creates the tree and passes its root to
 * bind. bind looks up the one ChannelEntranceView child and pairs it with the FrameLayout root, or
 * throws if that child is absent. A tree inflated elsewhere can be passed to bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.channels.ChannelEntranceView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChannelEntranceBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ChannelEntranceView channelEntranceView;

    public ChannelEntranceBinding2( @NonNull FrameLayout root, @NonNull ChannelEntranceView channelEntranceView) {
        this.root = root;
        this.channelEntranceView = channelEntranceView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChannelEntranceBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached, with no container layout params; the caller attaches getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelEntranceBinding2 inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here, because attachToRoot is false.
        // If attachToParent is true, parent must not be null, since it receives the addView call.
        View root = inflater.inflate(R.layout.ah_item_allchannel_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelEntranceBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.channelEntranceView;
            // The lookup reuses id rather than repeating the constant, so the view searched for
            // and the name reported on failure are always the same.
            ChannelEntranceView channelEntranceView = ViewBindings.findChildViewById(rootView, id);
            if (channelEntranceView == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; another root class throws
            // ClassCastException.
            return new ChannelEntranceBinding2((FrameLayout) rootView, channelEntranceView);
        }
        // Reached only when channelEntranceView was not found, so the message always names that
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
