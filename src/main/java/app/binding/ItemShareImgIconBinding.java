/*
 * Binds item_share_img_icon, a LinearLayout holding an icon ImageView and a name TextView. The
 * layout is inflated from com.brimemex.dls.marble.R, but the unqualified R in this file is
 * com.lihang.R, so each id reference states its class explicitly. bind looks up icon and then
 * name, and it throws a NullPointerException naming the first one it misses.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lihang.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShareImgIconBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    public ItemShareImgIconBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
            @NonNull TextView name) {
        this.root = root;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemShareImgIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareImgIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the fully qualified layout reference because the imported R here is com.lihang.R;
        // the false flag keeps the returned view as the LinearLayout root.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_share_img_icon, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareImgIconBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This id comes from com.lihang.R, while name uses com.brimemex.dls.marble.R. Lookup
            // matches integers only, so it must equal the layout's id.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // Built only after both lookups succeed; the root must be a LinearLayout for this
            // cast.
            return new ItemShareImgIconBinding((LinearLayout) rootView, icon, name);
        }
        // id holds whichever of the two lookups failed, and getResourceName turns it into the
        // package:type/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
