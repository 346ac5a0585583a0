/*
 * Inflates a layout with ten required child views of mixed types and exposes them as final fields
 * beside the root ConstraintLayout. Both inflate overloads end in bind, which looks up each child
 * in a fixed order and builds the binding only when every lookup succeeds. The first missing id
 * aborts binding with a NullPointerException naming that resource, so bind never returns a partly
 * bound object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

public final class FragmentSpeechRecognitionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    /**
     * Declared as plain View, like btnConfirm and btnEdit, so bind accepts any view class under
     * this id, and only View methods are available without a cast.
     */
    @NonNull
    public final View btnCancel;

    @NonNull
    public final View btnConfirm;

    @NonNull
    public final View btnEdit;

    @NonNull
    public final AppCompatButton btnResume;

    @NonNull
    public final Group groupBtn;

    @NonNull
    public final Group groupLottie;

    @NonNull
    public final LottieAnimationView lottie;

    @NonNull
    public final EditText speechText;

    @NonNull
    public final TextView txtFinish;

    /**
     * Stores the references as given, without checking them. Only bind guarantees that each one
     * was found, so callers who construct directly take on that responsibility.
     */
    public FragmentSpeechRecognitionBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier,
            @NonNull View btnCancel,
            @NonNull View btnConfirm,
            @NonNull View btnEdit,
            @NonNull AppCompatButton btnResume,
            @NonNull Group groupBtn,
            @NonNull Group groupLottie,
            @NonNull LottieAnimationView lottie,
            @NonNull EditText speechText,
            @NonNull TextView txtFinish) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnEdit = btnEdit;
        this.btnResume = btnResume;
        this.groupBtn = groupBtn;
        this.groupLottie = groupLottie;
        this.lottie = lottie;
        this.speechText = speechText;
        this.txtFinish = txtFinish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpeechRecognitionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. Attaching is left to addView so
        // that the returned view is the inflated root, which bind needs. attachToParent is only
        // meaningful with a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_speech_recognition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpeechRecognitionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.barrier;
            // Lookups run in this fixed order and stop at the first null. If both btn_cancel and
            // lottie were absent, the exception would name btn_cancel only.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            View btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            View btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            View btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_resume;
            // findChildViewById's result is cast to the declared type at this assignment. A view
            // with this id but another class fails with ClassCastException here, not with the
            // missing-view error.
            AppCompatButton btnResume = ViewBindings.findChildViewById(rootView, id);
            if (btnResume == null) {
                break missingId;
            }

            id = R.id.group_btn;
            Group groupBtn = ViewBindings.findChildViewById(rootView, id);
            if (groupBtn == null) {
                break missingId;
            }

            id = R.id.group_lottie;
            Group groupLottie = ViewBindings.findChildViewById(rootView, id);
            if (groupLottie == null) {
                break missingId;
            }

            id = R.id.lottie;
            LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
            if (lottie == null) {
                break missingId;
            }

            id = R.id.speech_text;
            EditText speechText = ViewBindings.findChildViewById(rootView, id);
            if (speechText == null) {
                break missingId;
            }

            id = R.id.txt_finish;
            TextView txtFinish = ViewBindings.findChildViewById(rootView, id);
            if (txtFinish == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root cast requires the layout's top
            // element to be a ConstraintLayout.
            return new FragmentSpeechRecognitionBinding((ConstraintLayout) rootView, barrier,
                    btnCancel, btnConfirm, btnEdit, btnResume, groupBtn, groupLottie, lottie,
                    speechText, txtFinish);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
