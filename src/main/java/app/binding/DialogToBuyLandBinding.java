/*
 * Binds the dialog_to_buy_land layout by inflating or receiving its view tree. It looks up a
 * Lottie animation view and two text views by ID and keeps them, with the RelativeLayout root, in
 * final fields. bind checks lottie_go, textViewBottom and textViewTop in that order and throws
 * naming the first one that is missing, so a binding returned by bind always has all three.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogToBuyLandBinding implements ViewBinding {
    /**
     * The root itself, which is not looked up by ID but cast from the view passed to bind.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lottieGo;

    @NonNull
    public final TextView textViewBottom;

    @NonNull
    public final TextView textViewTop;

    public DialogToBuyLandBinding(@NonNull RelativeLayout rootView,
            @NonNull LottieAnimationView lottieGo, @NonNull TextView textViewBottom,
            @NonNull TextView textViewTop) {
        this.rootView = rootView;
        this.lottieGo = lottieGo;
        this.textViewBottom = textViewBottom;
        this.textViewTop = textViewTop;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogToBuyLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogToBuyLandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is kept false so the inflater returns this layout's root; attaching to parent,
        // which must then be non-null, is done afterwards.
        View root = inflater.inflate(R.layout.dialog_to_buy_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogToBuyLandBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The first null lookup breaks out with id still holding that view's ID. For example, a
        // tree with lottie_go but no textViewBottom reports textViewBottom.
        missingId: {
            id = R.id.lottie_go;
            LottieAnimationView lottieGo = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieGo == null) {
                break missingId;
            }

            id = R.id.textViewBottom;
            TextView textViewBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBottom == null) {
                break missingId;
            }

            id = R.id.textViewTop;
            TextView textViewTop = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTop == null) {
                break missingId;
            }

            return new DialogToBuyLandBinding((RelativeLayout) rootView, lottieGo, textViewBottom,
                    textViewTop);
        }
        // Converts the ID to its resource name so the NullPointerException text identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
