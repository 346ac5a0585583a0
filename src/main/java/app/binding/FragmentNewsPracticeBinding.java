/*
 * Wraps the fragment_news_practice layout, whose ConstraintLayout root is the only view the
 * binding keeps; both inflate overloads end in bind, which null-checks and casts that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class FragmentNewsPracticeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentNewsPracticeBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsPracticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_news_practice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsPracticeBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null argument is caught here with a named
        // exception; a root of any other type fails the cast below.
        if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new FragmentNewsPracticeBinding((ConstraintLayout) rootView);
    }
}
