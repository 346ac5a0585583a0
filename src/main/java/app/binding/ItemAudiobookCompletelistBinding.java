/*
 * Binds a layout with a FrameLayout root and one text view into a binding object. Either inflate
 * overload inflates the layout and calls bind. bind finds the text view by id and returns the
 * binding, or throws a NullPointerException carrying the id's resource name if the view is absent.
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

public final class ItemAudiobookCompletelistBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView txtCompleteList;

    /**
     * The constructor does not check its arguments; bind is the caller that guarantees they are
     * non-null.
     */
    public ItemAudiobookCompletelistBinding(@NonNull FrameLayout rootView,
            @NonNull TextView txtCompleteList) {
        this.rootView = rootView;
        this.txtCompleteList = txtCompleteList;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is neither attached nor given layout parameters by a
     * container.
     */
    @NonNull
    public static ItemAudiobookCompletelistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAudiobookCompletelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so inflate returns the layout root, which bind expects, rather than
        // parent.
        View root = inflater.inflate(R.layout.item_audiobook_completelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAudiobookCompletelistBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // There is only one lookup: on failure id is txt_completeList and control drops to the
        // throw.
        missingId: {
            id = R.id.txt_completeList;
            TextView txtCompleteList = ViewBindings.findChildViewById(rootView, id);
            if (txtCompleteList == null) {
                break missingId;
            }

            // The cast happens after the child lookup, so a root that is not a FrameLayout fails
            // here.
            return new ItemAudiobookCompletelistBinding((FrameLayout) rootView, txtCompleteList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
