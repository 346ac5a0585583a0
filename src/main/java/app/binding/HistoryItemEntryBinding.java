/*
 * Binds a list-entry layout rooted in a ConstraintLayout that holds a RoundImageView and two text
 * views. bind finds the three children in order: picture, description, name. It stops at the first
 * absent one and throws a NullPointerException carrying that child's resource name; otherwise it
 * returns a binding whose fields all point into the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

/**
 * Represents history_item_entry.xml.
 */
public final class HistoryItemEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView entryPic;
    @NonNull
    public final TextView entryDescription;
    @NonNull
    public final TextView entryName;

    public HistoryItemEntryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundImageView entryPic,
            @NonNull TextView entryDescription,
            @NonNull TextView entryName) {
        this.rootView = rootView;
        this.entryPic = entryPic;
        this.entryDescription = entryDescription;
        this.entryName = entryName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached root with no parent, for callers that attach it themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemEntryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, a non-null parent is required, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.history_item_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemEntryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out with id unchanged, so the code after the block knows which
        // view was missing.
        missingId: {
            id = R.id.iv_entry_pic;
            RoundImageView entryPic = ViewBindings.findChildViewById(rootView, id);
            if (entryPic == null) {
                break missingId;
            }

            id = R.id.tv_entry_description;
            TextView entryDescription = ViewBindings.findChildViewById(rootView, id);
            if (entryDescription == null) {
                break missingId;
            }

            id = R.id.tv_entry_name;
            TextView entryName = ViewBindings.findChildViewById(rootView, id);
            if (entryName == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null. A root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new HistoryItemEntryBinding((ConstraintLayout) rootView, entryPic,
                entryDescription, entryName);
        }
        // For example, if tv_entry_name is absent, the picture and description are found, id is
        // R.id.tv_entry_name, and that resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
