/*
 * Binds the view_teen_news_multiple_choice layout: a ConstraintLayout root with a back view, an
 * audio Lottie animation, skip and submit buttons, a RecyclerView and a title. The inflate
 * overloads create the tree, attach it to the parent only when asked, and pass it to bind. bind
 * resolves the six children in the order of the constructor parameters. It either returns a
 * binding holding all of them or throws NullPointerException with the resource name of the first
 * id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.folioreader.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class ViewTeenNewsMultipleChoiceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Declared only as View, so any view type with this id is accepted; its id is read from
     * com.folioreader.R.
     */
    @NonNull
    public final View back;

    /**
     * Typed as LottieAnimationView, so callers can drive its animation playback through this
     * reference.
     */
    @NonNull
    public final LottieAnimationView btnAudioPlay;

    @NonNull
    public final PressEffectButton btnSkip;

    @NonNull
    public final PressEffectButton btnSubmit;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView txtTitle;

    public ViewTeenNewsMultipleChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull View back, @NonNull LottieAnimationView btnAudioPlay,
            @NonNull PressEffectButton btnSkip, @NonNull PressEffectButton btnSubmit,
            @NonNull RecyclerView recyclerview, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.back = back;
        this.btnAudioPlay = btnAudioPlay;
        this.btnSkip = btnSkip;
        this.btnSubmit = btnSubmit;
        this.recyclerview = recyclerview;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTeenNewsMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTeenNewsMultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is qualified because the imported R is com.folioreader.R, which in this
        // file supplies only the back id.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.view_teen_news_multiple_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTeenNewsMultipleChoiceBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // back is checked first, so when the layout lacks it, the error names back even if
            // later views are also missing.
            id = R.id.back;
            View back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.btn_audio_play;
            LottieAnimationView btnAudioPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnAudioPlay == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.btn_skip;
            PressEffectButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.btn_submit;
            PressEffectButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // btnSkip and btnSubmit share the type PressEffectButton and sit next to each other in
            // the argument list. Swapping them would still compile but wire skip and submit to the
            // wrong buttons.
            return new ViewTeenNewsMultipleChoiceBinding((ConstraintLayout) rootView, back,
                    btnAudioPlay, btnSkip, btnSubmit, recyclerview, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
