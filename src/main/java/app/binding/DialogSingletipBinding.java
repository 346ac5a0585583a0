/*
 * Binds the dialog_singletip layout, a FrameLayout root with a confirm TextView and a tip
 * TextView. inflate creates the tree from com.brimemex.dls.marble.R, while bind resolves both
 * children by ids from com.folioreader.R, first tv_confirm and then tv_tip. The ids therefore
 * match only if both R classes hold the integers the layout uses. When either lookup fails, bind
 * throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.folioreader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSingletipBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTip;

    public DialogSingletipBinding(@NonNull FrameLayout root, @NonNull TextView tvConfirm,
            @NonNull TextView tvTip) {
        this.root = root;
        this.tvConfirm = tvConfirm;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSingletipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingletipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root, not the parent, reaches bind; asking
        // to attach with a null parent throws at addView.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.dialog_singletip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingletipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Only reached when both lookups returned views; the root must be a FrameLayout or
            // this cast throws.
            return new DialogSingletipBinding((FrameLayout) rootView, tvConfirm, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
