/*
 * Binds item_ladder_ask_list_ask to its ConstraintLayout root and three children: two TextViews
 * and a plain View. inflate creates the tree and passes it to bind. bind looks up each id in turn
 * and either returns a filled binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LadderAskBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvAsk;

    @NonNull
    public final TextView tvAskStatus;

    /**
     * Typed as plain View, so any view class placed under v_bg satisfies bind.
     */
    @NonNull
    public final View vBg;

    public LadderAskBinding2(@NonNull ConstraintLayout root, @NonNull TextView tvAsk,
        @NonNull TextView tvAskStatus, @NonNull View vBg) {
        this.root = root;
        this.tvAsk = tvAsk;
        this.tvAskStatus = tvAskStatus;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LadderAskBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LadderAskBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only while attachToParent is false; otherwise addView is called on
        // it.
        View root = inflater.inflate(R.layout.item_ladder_ask_list_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LadderAskBinding2 bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        // Example: if tv_ask and tv_ask_status resolve but v_bg does not, id is v_bg when the
        // third check breaks, and the message names v_bg.
        missingId: {
            id = R.id.tv_ask;
            TextView tvAsk = ViewBindings.findChildViewById(rootView, R.id.tv_ask);
            if (tvAsk == null) {
                break missingId;
            }

            id = R.id.tv_ask_status;
            TextView tvAskStatus = ViewBindings.findChildViewById(rootView, R.id.tv_ask_status);
            if (tvAskStatus == null) {
                break missingId;
            }

            id = R.id.v_bg;
            // findChildViewById searches the descendants of rootView, so v_bg must be a child view
            // and cannot be the root itself.
            View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
            if (vBg == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new LadderAskBinding2((ConstraintLayout) rootView, tvAsk, tvAskStatus, vBg);
        }
        // The message names the first id that failed, since id is updated before each lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
