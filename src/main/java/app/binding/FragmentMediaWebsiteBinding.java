/*
 * Wraps the fragment_media_website layout, whose root is a LinearLayout with no child views bound;
 * inflate builds the tree and bind only checks, casts and stores that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class FragmentMediaWebsiteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public FragmentMediaWebsiteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMediaWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMediaWebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind always receives the layout's own root; the view is
        // added to parent afterwards only on request, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_media_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMediaWebsiteBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so a null root is caught here with a named
        // exception; the cast below then requires a LinearLayout root.
        if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new FragmentMediaWebsiteBinding((LinearLayout) rootView);
    }
}
