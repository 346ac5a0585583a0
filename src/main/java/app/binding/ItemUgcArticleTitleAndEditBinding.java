/*
 * Gives typed access to the item_ugc_article_title_and_edit layout, a LinearLayout holding an
 * EditText and a title TextView. Both inflate overloads inflate the layout without attaching it,
 * add it to a parent when asked, and then call bind. bind resolves the two children in order and
 * throws, naming the first missing id, if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Unlike the ConstraintLayout-rooted bindings, the root here is a LinearLayout, and getRoot
 * returns that type.
 */
public final class ItemUgcArticleTitleAndEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText edContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references unchanged; bind is the path that checks each one was found.
     */
    public ItemUgcArticleTitleAndEditBinding(@NonNull LinearLayout root,
            @NonNull EditText edContent, @NonNull TextView tvTitle) {
        this.root = root;
        this.edContent = edContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemUgcArticleTitleAndEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUgcArticleTitleAndEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; attaching, if requested, is the addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_ugc_article_title_and_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUgcArticleTitleAndEditBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks to the throw below with id holding the id that was searched for.
        missingId: {
            id = R.id.ed_content;
            EditText edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            // This id is read from a different package's R class than the others, so the lookup
            // matches whichever view in the layout carries that same integer.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when both children were found; the cast requires the layout's root
            // element to be a LinearLayout.
            return new ItemUgcArticleTitleAndEditBinding((LinearLayout) rootView, edContent,
                    tvTitle);
        }
        // The exception message carries the full resource name of the id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
