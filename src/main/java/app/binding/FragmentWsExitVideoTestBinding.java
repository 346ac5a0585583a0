/*
 * Binds a ConstraintLayout-rooted layout that holds a background view, two AlphaEffectButton
 * instances for cancel and confirm, and one TextView. bind resolves the four children by id in a
 * fixed order and throws on the first one missing. inflate builds the tree, optionally adds it to
 * a parent, and then calls bind.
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
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> fragment_ws_exit_video_test.xml
 * --------------------------------------
 * Root : ConstraintLayout (same as getRoot)
 * - background: View
 * - btn_cancel: AlphaEffectButton
 * - btn_confirm: AlphaEffectButton
 * - txt: TextView
 *   </code>
 * </pre>
 **/
public final class FragmentWsExitVideoTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View background;

    @NonNull
    public final AlphaEffectButton btnCancel;

    @NonNull
    public final AlphaEffectButton btnConfirm;

    @NonNull
    public final TextView txt;

    public FragmentWsExitVideoTestBinding(@NonNull ConstraintLayout root,
            @NonNull View background, @NonNull AlphaEffectButton btnCancel,
            @NonNull AlphaEffectButton btnConfirm, @NonNull TextView txt) {
        this.root = root;
        this.background = background;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.txt = txt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup stores its id in id before searching, so when the search returns null and the
     * block is left, id names exactly the view that was not found. For example, a layout lacking
     * btn_confirm fails at the third check with id set to R.id.btn_confirm.
     */
    @NonNull
    public static FragmentWsExitVideoTestBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.background;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            AlphaEffectButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            AlphaEffectButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // rootView is cast rather than searched, so it must itself be a ConstraintLayout.
            return new FragmentWsExitVideoTestBinding((ConstraintLayout) rootView, background,
                    btnCancel, btnConfirm, txt);
        }
        // Reached only through a break, never after the return above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentWsExitVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWsExitVideoTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root instead of
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_ws_exit_video_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
