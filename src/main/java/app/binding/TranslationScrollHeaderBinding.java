/*
 * Binds a small header layout whose ConstraintLayout root holds one required text view. The layout
 * id comes from one R class, while bind looks up the text view by an id from the imported R class.
 * bind exposes the root under two fields, root and container.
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

import com.folioreader.R;

public final class TranslationScrollHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Refers to the same object as root, so changes made through either field show on both.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView text;

    public TranslationScrollHeaderBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull TextView text) {
        this.root = root;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TranslationScrollHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TranslationScrollHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is taken from a fully qualified R class, not the imported one that bind
        // uses. Attaching, if requested, is done by addView and needs a non-null parent.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.layout_translation_scroll_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TranslationScrollHeaderBinding bind(@NonNull View rootView) {
        // The root layout doubles as the container view.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id serves only to name the text view in the exception if it is missing.
        int id;
        missingId: {
            // This id comes from the imported R class, and only its integer value is matched
            // against the layout's children.
            id = R.id.tv_text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // rootView is cast twice, here and above, and both casts yield the same
            // ConstraintLayout.
            return new TranslationScrollHeaderBinding((ConstraintLayout) rootView, container, text);
        }
        // If tv_text is missing, this message names it. The root cast above runs before any
        // lookup, so a root that is not a ConstraintLayout throws ClassCastException first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
