/*
 * Holds typed references to the views of the item_dlna_device_portrait layout, a LinearLayout root
 * with two TextViews. Callers inflate through either inflate overload or pass an already inflated
 * view to bind. bind looks up both text views and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class DlnaDeviceItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvConnect;
    @NonNull
    public final TextView tvDeviceName;

    public DlnaDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConnect, @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.tvConnect = tvConnect;
        this.tvDeviceName = tvDeviceName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlnaDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root rather than parent; attaching
        // is done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_dlna_device_portrait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlnaDeviceItemBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // Each failed lookup breaks out of this block with id still set to that view's id. For
        // example, tv_connect present but tv_device_name absent leaves id = R.id.tv_device_name
        // for the message.
        missingId:
        {
            id = R.id.tv_connect;
            TextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            return new DlnaDeviceItemBinding((LinearLayout) rootView, tvConnect, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
