/*
 * Wraps a layout whose root is a RecyclerView in a binding, exposing that one view as both
 * rootView and recyclerView. There is no child lookup: bind only checks the root for null and
 * casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class HistoryItemSyreTiaHotChannelBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * bind passes the same RecyclerView for both parameters.
     */
    public HistoryItemSyreTiaHotChannelBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryItemSyreTiaHotChannelBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemSyreTiaHotChannelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the RecyclerView root and not
        // parent.
        View root = inflater.inflate(R.layout.history_item_square_channel_hot_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemSyreTiaHotChannelBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named after the parameter, before the
        // cast can run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root is the RecyclerView itself.
        RecyclerView recyclerView = (RecyclerView) rootView;

        // Both fields reference one object; a root that is not a RecyclerView has already failed
        // in the cast above with ClassCastException.
        return new HistoryItemSyreTiaHotChannelBinding(recyclerView, recyclerView);
    }
}
