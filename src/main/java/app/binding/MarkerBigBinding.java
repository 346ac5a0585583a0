/*
 * Binds the big marker layout: a rounded picture and two text views on a FrameLayout root. inflate
 * creates the layout, optionally attaches it to a parent, and delegates to bind. bind resolves the
 * three children and returns the holder, or fails on the first missing child with its resource
 * name in the message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class MarkerBigBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RoundImageView bigPic;

    @NonNull
    public final TextView bigCluster;

    @NonNull
    public final TextView bigClusterForehead;

    public MarkerBigBinding(@NonNull FrameLayout root, @NonNull RoundImageView bigPic,
            @NonNull TextView bigCluster, @NonNull TextView bigClusterForehead) {
        this.root = root;
        this.bigPic = bigPic;
        this.bigCluster = bigCluster;
        this.bigClusterForehead = bigClusterForehead;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static MarkerBigBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout_ attributes of the XML root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkerBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_marker_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkerBigBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // The three lookups run in this order and stop at the first miss. For instance, if
        // txt_marker_big_cluster_forehead is missing, the first two lookups still succeed and id
        // holds the forehead id when the exception is built.
        missingId: {
            id = R.id.riv_marker_big_pic;
            RoundImageView bigPic = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (bigPic == null) {
                break missingId;
            }

            id = R.id.txt_marker_big_cluster;
            TextView bigCluster = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bigCluster == null) {
                break missingId;
            }

            id = R.id.txt_marker_big_cluster_forehead;
            TextView bigClusterForehead = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bigClusterForehead == null) {
                break missingId;
            }

            // The root is cast to FrameLayout; a different root type throws ClassCastException.
            return new MarkerBigBinding((FrameLayout) rootView, bigPic, bigCluster,
                    bigClusterForehead);
        }
        // getResourceName produces a readable name for the failed id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
