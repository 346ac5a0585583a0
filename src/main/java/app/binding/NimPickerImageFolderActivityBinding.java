/*
 * Binds an image folder picker layout into one binding object: a RelativeLayout root with a list
 * view, a loading container and two text views. inflate inflates the layout and passes its root to
 * bind. bind finds the four children in a fixed order and throws a NullPointerException with the
 * resource name of the first one absent. Only after all four lookups succeed is the root cast and
 * the binding returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class NimPickerImageFolderActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ListView pickerImageFolderListView;

    @NonNull
    public final LinearLayout pickerImageFolderLoading;

    /**
     * This field and the next are both TextView and adjacent in the constructor, so the argument
     * order there must match bind's call.
     */
    @NonNull
    public final TextView pickerImageFolderLoadingEmpty;

    @NonNull
    public final TextView pickerImageFolderLoadingTips;

    /**
     * Stores the references unchecked; bind is what guarantees they are non-null.
     */
    public NimPickerImageFolderActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ListView pickerImageFolderListView,
            @NonNull LinearLayout pickerImageFolderLoading,
            @NonNull TextView pickerImageFolderLoadingEmpty,
            @NonNull TextView pickerImageFolderLoadingTips) {
        this.rootView = rootView;
        this.pickerImageFolderListView = pickerImageFolderListView;
        this.pickerImageFolderLoading = pickerImageFolderLoading;
        this.pickerImageFolderLoadingEmpty = pickerImageFolderLoadingEmpty;
        this.pickerImageFolderLoadingTips = pickerImageFolderLoadingTips;
    }

    /**
     * Returns the RelativeLayout root, narrowing the ViewBinding type.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static NimPickerImageFolderActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static NimPickerImageFolderActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's root rather than parent.
        View root = inflater.inflate(R.layout.nim_picker_image_folder_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NimPickerImageFolderActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, a layout lacking picker_image_folder_loading_empty passes the first two
        // lookups and then breaks out with id at that value; the tips view is never looked up.
        missingId: {
            id = R.id.picker_image_folder_listView;
            ListView pickerImageFolderListView = ViewBindings.findChildViewById(rootView, id);
            if (pickerImageFolderListView == null) {
                break missingId;
            }

            id = R.id.picker_image_folder_loading;
            LinearLayout pickerImageFolderLoading = ViewBindings.findChildViewById(rootView, id);
            if (pickerImageFolderLoading == null) {
                break missingId;
            }

            id = R.id.picker_image_folder_loading_empty;
            TextView pickerImageFolderLoadingEmpty = ViewBindings.findChildViewById(rootView, id);
            if (pickerImageFolderLoadingEmpty == null) {
                break missingId;
            }

            id = R.id.picker_image_folder_loading_tips;
            TextView pickerImageFolderLoadingTips = ViewBindings.findChildViewById(rootView, id);
            if (pickerImageFolderLoadingTips == null) {
                break missingId;
            }

            // All four children are present, and the cast to RelativeLayout happens only here.
            return new NimPickerImageFolderActivityBinding((RelativeLayout) rootView,
                pickerImageFolderListView, pickerImageFolderLoading, pickerImageFolderLoadingEmpty,
                pickerImageFolderLoadingTips);
        }
        // The resource name of the failed id, used in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
