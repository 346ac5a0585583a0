/*
 * Wraps the block-post dialog layout: a LinearLayout root holding a content text view and cancel
 * and confirm text views. Both inflate overloads create the view tree and pass it to bind. bind
 * finds each required child and throws at the first one that is absent. The fields are final and
 * set once, so an instance always points at the same views.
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

public final class BlockPostDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView txtBlockPostCancel;

    @NonNull
    public final TextView txtBlockPostConfirm;

    public BlockPostDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
                                   @NonNull TextView txtBlockPostCancel,
                                   @NonNull TextView txtBlockPostConfirm) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.txtBlockPostCancel = txtBlockPostCancel;
        this.txtBlockPostConfirm = txtBlockPostConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlockPostDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlockPostDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters.
        // Attaching is done separately below, and when attachToParent is true the parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_block_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlockPostDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break therefore leaves id naming the first
        // missing view, and the block is left without a break only through the return.
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.txt_blockPost_cancel;
            TextView txtBlockPostCancel = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockPostCancel == null) {
                break missingId;
            }

            id = R.id.txt_blockPost_confirm;
            TextView txtBlockPostConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtBlockPostConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root of the view tree is not a
            // LinearLayout.
            return new BlockPostDialogBinding((LinearLayout) rootView, tvContent,
                    txtBlockPostCancel, txtBlockPostConfirm);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
