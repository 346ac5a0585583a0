/*
 * Wraps the item_categorylist_nativegroup layout, a LinearLayout root holding one required
 * TextView. inflate creates the tree and passes its root to bind. bind finds the text by id and
 * either returns the holder or throws with that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryNativeGroupItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView nativeGroupText;

    public CategoryNativeGroupItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView nativeGroupText) {
        this.rootView = rootView;
        this.nativeGroupText = nativeGroupText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryNativeGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoryNativeGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build LayoutParams for the root. The addView below
        // attaches the root only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_categorylist_nativegroup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryNativeGroupItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // There is just one lookup, so a failure always reports txt_categoryList_nativeGroup.
        missingId: {
            id = R.id.txt_categoryList_nativeGroup;
            TextView nativeGroupText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nativeGroupText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException instead of
            // the missing-view message.
            return new CategoryNativeGroupItemBinding((LinearLayout) rootView, nativeGroupText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
