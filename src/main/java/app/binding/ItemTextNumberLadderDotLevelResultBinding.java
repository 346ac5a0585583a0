/*
 * Binds the item_text_number_ladder_dot_level_result layout, whose root is a single TextView that
 * the binding exposes both as rootView and as textView. The inflate overloads build the view and
 * hand it to bind, which null-checks and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brimemex.dls.marble.R;

public final class ItemTextNumberLadderDotLevelResultBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    /**
     * Refers to the same view as rootView, since a TextView root has no children to bind.
     */
    @NonNull
    public final TextView textView;

    public ItemTextNumberLadderDotLevelResultBinding(@NonNull TextView rootView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextNumberLadderDotLevelResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTextNumberLadderDotLevelResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; passing parent still lets the inflater build layout params for the
        // root.
        View root = inflater.inflate(R.layout.item_text_number_ladder_dot_level_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextNumberLadderDotLevelResultBinding bind(@NonNull View rootView) {
        // A null root is reported by name here, as @NonNull is not checked at run time; a root of
        // another type fails the cast below.
        if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      TextView textView = (TextView) rootView;

      return new ItemTextNumberLadderDotLevelResultBinding((TextView) rootView, textView);
    }
}
