/*
 * Binds rv_view_question_pick_book_item, whose root is itself a RecyclerView, and exposes that
 * view both as the root and as list. bind does no child lookup; inflate builds the view and passes
 * it straight to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class QuestionPickBookItemBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final RecyclerView list;

    public QuestionPickBookItemBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionPickBookItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionPickBookItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rv_view_question_pick_book_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionPickBookItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is the list, so one cast serves both fields; a root of any other type
        // throws ClassCastException here.
        RecyclerView list = (RecyclerView) rootView;
        return new QuestionPickBookItemBinding(list, list);
    }
}
