/*
 * Binds popupwindow_paste, a layout whose only exposed view is its RelativeLayout root, so bind
 * performs no child lookups and just wraps the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class PastePopupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public PastePopupBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PastePopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PastePopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true the view is added by hand, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.popupwindow_paste, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PastePopupBinding bind(@NonNull View rootView) {
        // Rejects a null view up front with a NullPointerException whose message is rootView; a
        // root that is not a RelativeLayout instead fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PastePopupBinding((RelativeLayout) rootView);
    }
}
