/*
 * Inflates fragment_wrong_book_waiting and binds a PressEffectButton, a LottieAnimationView and a
 * text view under a ConstraintLayout root. Both inflate overloads pass the tree to bind, which
 * looks up btn_got_it, lottie and txt in that order and throws on the first missing id, so a
 * returned binding has every field set.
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

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class WrongBookWaitingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final PressEffectButton btnGotIt;

    /**
     * Typed as LottieAnimationView, so the view under R.id.lottie must be that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final TextView txt;

    public WrongBookWaitingBinding(@NonNull ConstraintLayout root, @NonNull PressEffectButton btnGotIt,
                                    @NonNull LottieAnimationView lottie, @NonNull TextView txt) {
        this.root = root;
        this.btnGotIt = btnGotIt;
        this.lottie = lottie;
        this.txt = txt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static WrongBookWaitingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent; the view is added here, not by the inflater,
     * so bind receives the layout root rather than parent.
     */
    @NonNull
    public static WrongBookWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_wrong_book_waiting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WrongBookWaitingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_got_it;
            PressEffectButton btnGotIt = ViewBindings.findChildViewById(rootView, id);
            if (btnGotIt == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Unlike the three children, the root is checked only by this cast, which fails if it
            // is not a ConstraintLayout.
            return new WrongBookWaitingBinding((ConstraintLayout) rootView, btnGotIt, lottie, txt);
        }
        // id still holds the id that failed, for example R.id.lottie when btn_got_it was found and
        // lottie was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
