/*
 * Binds a RelativeLayout-rooted header that holds a single ImageView found under
 * R.id.img_deleteAll. bind throws if that view is absent, and the inflate overloads create the
 * tree before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> header_clear_searchhistory.xml
 * -------------------------------------
 * Root : RelativeLayout (same as getRoot)
 * - img_deleteAll: ImageView
 *   </code>
 * </pre>
 **/
public final class HeaderClearSearchhistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Matched to the id img_deleteAll. The field name drops the underscore and capitalises the
     * letter after it.
     */
    @NonNull
    public final ImageView imgDeleteAll;

    public HeaderClearSearchhistoryBinding(@NonNull RelativeLayout root,
            @NonNull ImageView imgDeleteAll) {
        this.root = root;
        this.imgDeleteAll = imgDeleteAll;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderClearSearchhistoryBinding bind(@NonNull View rootView) {
        // With only one child there is a single break path, so a failure always reports
        // img_deleteAll.
        int id;
        missingId: {
            id = R.id.img_deleteAll;
            ImageView imgDeleteAll = ViewBindings.findChildViewById(rootView, id);
            if (imgDeleteAll == null) {
                break missingId;
            }

            // The root is cast, not looked up, so it must be a RelativeLayout.
            return new HeaderClearSearchhistoryBinding((RelativeLayout) rootView, imgDeleteAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderClearSearchhistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderClearSearchhistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the RelativeLayout itself. It
        // is added to parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.header_clear_searchhistory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
