/*
 * Binds the fragment_translation_music layout, whose LinearLayout root holds a single required
 * child, the topbar. The inflate overloads create the view and pass it to bind, and bind checks
 * for the topbar before building the binding. When the topbar is not found, bind throws and names
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTranslationMusicBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TopbarLayout topbar;

    public FragmentTranslationMusicBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull TopbarLayout topbar) {
        this.rootLayout = rootLayout;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentTranslationMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTranslationMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent only for its layout params and is added to parent
        // separately, and only when asked.
        View root = inflater.inflate(R.layout.fragment_translation_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTranslationMusicBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, reaching the throw after this block always means the topbar id was
        // not found.
        missingId: {
            id = R.id.topbar;
            TopbarLayout topbar = (TopbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentTranslationMusicBinding((LinearLayout) rootView, topbar);
        }
        // The resource name gives the readable id, such as one ending in id/topbar, for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
