/*
 * Binds the book card layout. inflate creates the tree, bind finds the cover image, cover caption,
 * title, content and label views by id, and the constructor stores them with the root. Lookups run
 * in a fixed order and the first absent id aborts with an exception naming it, so a partly built
 * binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class CardV2BookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RoundImageView bookCover;

    @NonNull
    public final TextView bookContent;

    /**
     * This is distinct from bookCover: this text view comes from tv_bookCover, while the image
     * comes from iv_bookCover, and the two ids differ only in their prefix.
     */
    @NonNull
    public final TextView bookCoverText;

    @NonNull
    public final TextView bookTitle;

    @NonNull
    public final TextView label;

    public CardV2BookBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView bookCover,
                             @NonNull TextView bookContent, @NonNull TextView bookCoverText,
                             @NonNull TextView bookTitle, @NonNull TextView label) {
        this.root = root;
        this.bookCover = bookCover;
        this.bookContent = bookContent;
        this.bookCoverText = bookCoverText;
        this.bookTitle = bookTitle;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardV2BookBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardV2BookBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the card root itself, which bind requires;
        // attaching happens separately and only on request, and then parent must be non-null.
        View root = inflater.inflate(R.layout.card_v2_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardV2BookBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            id = R.id.iv_bookCover;
            RoundImageView bookCover = ViewBindings.findChildViewById(rootView, id);
            if (bookCover == null) {
                break missingId;
            }

            // The content id is spelled tv_BookContent with a capital B; resource ids are
            // case-sensitive, so the layout must use exactly this spelling.
            id = R.id.tv_BookContent;
            TextView bookContent = ViewBindings.findChildViewById(rootView, id);
            if (bookContent == null) {
                break missingId;
            }

            id = R.id.tv_bookCover;
            TextView bookCoverText = ViewBindings.findChildViewById(rootView, id);
            if (bookCoverText == null) {
                break missingId;
            }

            id = R.id.tv_book_title;
            TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookTitle == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root and runs only after all five lookups
            // succeed.
            return new CardV2BookBinding((ConstraintLayout) rootView, bookCover, bookContent, bookCoverText,
                    bookTitle, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
