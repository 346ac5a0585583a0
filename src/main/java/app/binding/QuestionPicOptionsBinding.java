/*
 * Binds a layout made of a single RecyclerView, which serves as both the root and the only exposed
 * child. inflate builds the view and passes it to bind, which only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;

public final class QuestionPicOptionsBinding implements ViewBinding {

    @NonNull public final RecyclerView rootView;

    @NonNull public final RecyclerView recyclerView;

    public QuestionPicOptionsBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionPicOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionPicOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_question_item_pic_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionPicOptionsBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the casts, which accept null, and produce a
        // binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // recyclerView and rootView end up as the same object; a root of any other type throws
        // ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;

        return new QuestionPicOptionsBinding((RecyclerView) rootView, recyclerView);
    }
}
