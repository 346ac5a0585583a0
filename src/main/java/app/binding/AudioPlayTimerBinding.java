/*
 * Creates or wraps the fragment_audio_play_timer view tree and keeps its ConstraintLayout root, a
 * RecyclerView and a close TextView in final fields. Both inflate overloads end in bind, which
 * looks up each required child by id and either builds the holder or throws for the first view it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AudioPlayTimerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView txtClose;

    public AudioPlayTimerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerview, @NonNull TextView txtClose) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.txtClose = txtClose;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioPlayTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout attributes are not resolved against any container,
        // so the caller must attach the view later with suitable params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioPlayTimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is done by hand below so that bind
        // always gets the layout's own root. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_audio_play_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioPlayTimerBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.txt_close;
            TextView txtClose = ViewBindings.findChildViewById(rootView, id);
            if (txtClose == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with a ClassCastException instead of the missing-view error.
            return new AudioPlayTimerBinding((ConstraintLayout) rootView, recyclerview, txtClose);
        }
        // For example, if recyclerview is found but txt_close is not, id is still R.id.txt_close,
        // and getResourceName turns it into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
