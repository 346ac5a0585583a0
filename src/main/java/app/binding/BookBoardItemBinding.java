/*
 * Gives typed access to the item_book_board layout: a ConstraintLayout root holding a cover image,
 * a tag icon, and name, summary and time texts. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order and builds the holder
 * only when all five are found; otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookBoardItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView cover;

    @NonNull
    public final ImageView tag;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView time;

    public BookBoardItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView cover,
            @NonNull ImageView tag, @NonNull TextView name, @NonNull TextView summary,
            @NonNull TextView time) {
        this.rootView = rootView;
        this.cover = cover;
        this.tag = tag;
        this.name = name;
        this.summary = summary;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent, nothing is attached and the
        // root's layout_ attributes get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookBoardItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
        // is done separately with addView, so bind always gets the item root and not the parent.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_book_board, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookBoardItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // id is set before each lookup, so at a break it still holds the id that failed. Example:
        // if iv_cover and iv_tag are found but tv_name is not, id is R.id.tv_name, the message
        // names it, and tv_summary and tv_time are never looked up.
        missingId: {
            id = R.id.iv_cover;
            RoundImageView cover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.iv_tag;
            ImageView tag = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_summary;
            TextView summary = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            // The root cast requires the layout's top view to be a ConstraintLayout. Any other
            // type, like a child of the wrong class in the casts above, throws ClassCastException
            // instead of the missing-view error.
            return new BookBoardItemBinding((ConstraintLayout) rootView, cover, tag, name, summary,
                    time);
        }
        // getResourceName turns the failing id into its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
