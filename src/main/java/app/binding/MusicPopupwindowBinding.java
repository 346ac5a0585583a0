/*
 * Binds a popup layout whose root LinearLayout is also exposed as body, so the two fields refer to
 * the same view. inflate creates the layout detached and optionally adds it to parent. bind then
 * wraps the root without any child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;

public final class MusicPopupwindowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout body;

    public MusicPopupwindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MusicPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MusicPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_music_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MusicPopupwindowBinding bind(@NonNull View rootView) {
        // bind looks up no ids, so its only checks are this null test and the LinearLayout cast
        // below, which throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MusicPopupwindowBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
