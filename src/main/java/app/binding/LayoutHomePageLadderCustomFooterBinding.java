/*
 * Binds the layout_home_page_ladder_custom_footer layout, whose root is itself a single TextView
 * with no children to look up. The inflate overloads create that view and pass it to bind, which
 * rejects null and wraps it, so callers set the footer text through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutHomePageLadderCustomFooterBinding implements ViewBinding {

    @NonNull
    public final TextView rootView;

    public LayoutHomePageLadderCustomFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomePageLadderCustomFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomePageLadderCustomFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching happens below, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_home_page_ladder_custom_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomePageLadderCustomFooterBinding bind(@NonNull View rootView) {
        // The NonNull annotation does not stop a null at runtime, so a null view is rejected here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The whole layout is one TextView, so the cast requires the inflated root to be a
        // TextView.
        return new LayoutHomePageLadderCustomFooterBinding((TextView) rootView);
    }
}
