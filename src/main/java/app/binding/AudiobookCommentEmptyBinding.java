/*
 * Binds layout_audiobook_comment_empty, a FrameLayout root with one required TextView, to a typed
 * holder. Both inflate overloads inflate the layout and pass its root to bind. bind finds the text
 * view by id and wraps the two views in final fields, or throws naming the id.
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

import com.brimemex.dls.marble.R;

public final class AudiobookCommentEmptyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView emptyText;

    public AudiobookCommentEmptyBinding(@NonNull FrameLayout root, @NonNull TextView emptyText) {
        this.root = root;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static AudiobookCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudiobookCommentEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only supplies layout params, and the addView
        // below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_audiobook_comment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudiobookCommentEmptyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // There is only one lookup, so the exception path can only ever name txt_comment_empty.
        missingId: {
            id = R.id.txt_comment_empty;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            // The cast assumes a FrameLayout root; a different root class fails with
            // ClassCastException.
            return new AudiobookCommentEmptyBinding((FrameLayout) rootView, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
