/*
 * Inflates fragment_ws_try_again and binds five children under a ConstraintLayout root: two plain
 * views, two AlphaEffectButtons and a text view. bind resolves background, btn_cancel,
 * btn_confirm, robot and txt in that order and throws naming the first id it cannot find;
 * otherwise it passes all five to the constructor. Both inflate overloads route through bind, and
 * bind can also wrap a tree inflated elsewhere.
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

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

public final class WsTryAgainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * background and robot are bound as plain View, so any view class under those ids is accepted.
     */
    @NonNull
    public final View background;

    /**
     * btnCancel and btnConfirm share a type, so they are told apart only by their ids and by their
     * positions in the constructor call.
     */
    @NonNull
    public final AlphaEffectButton btnCancel;

    @NonNull
    public final AlphaEffectButton btnConfirm;

    @NonNull
    public final View robot;

    @NonNull
    public final TextView txt;

    /**
     * Cancel comes before confirm both in this signature and in the call in bind; swapping either
     * order alone would still compile and wire the two buttons the wrong way round.
     */
    public WsTryAgainBinding(@NonNull ConstraintLayout root, @NonNull View background,
                              @NonNull AlphaEffectButton btnCancel, @NonNull AlphaEffectButton btnConfirm,
                              @NonNull View robot, @NonNull TextView txt) {
        this.root = root;
        this.background = background;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.robot = robot;
        this.txt = txt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WsTryAgainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With parent null and attachToParent false this behaves like the one-argument overload;
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static WsTryAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ws_try_again, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WsTryAgainBinding bind(@NonNull View rootView) {
        int id;
        // If btn_confirm is absent, background and btn_cancel pass, id is left at btn_confirm, and
        // robot and txt are never checked.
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

            id = R.id.robot;
            View robot = ViewBindings.findChildViewById(rootView, id);
            if (robot == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            return new WsTryAgainBinding((ConstraintLayout) rootView, background, btnCancel,
                    btnConfirm, robot, txt);
        }
        // Reached only after a break; getResourceName turns the failed id into the name shown in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
