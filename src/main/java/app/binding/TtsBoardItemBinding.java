/*
 * Binds item_tts_board, whose root is itself a TextView, so the holder exposes that one view
 * twice, as root and as label. inflate hands the inflated view to bind, which looks up no ids and
 * only null-checks and casts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class TtsBoardItemBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView label;

    public TtsBoardItemBinding(@NonNull TextView root, @NonNull TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static TtsBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TtsBoardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_tts_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With no child lookups, the only failures are the null check and the casts.
     */
    @NonNull
    public static TtsBoardItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // label and root are the same object, so a change made through either field shows through
        // both; a root that is not a TextView throws ClassCastException here.
        TextView label = (TextView) rootView;

        return new TtsBoardItemBinding((TextView) rootView, label);
    }
}
