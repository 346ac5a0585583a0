/*
 * Binds the circle_list_item_text layout, exposing its comment area, content layout, "more" text
 * and title text as typed fields. inflate builds the tree from the layout and calls bind, and bind
 * looks up the four children in a fixed order and constructs the binding. If a child is absent,
 * bind throws instead, naming the first id it could not find. The root must be a LinearLayout for
 * the cast in bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.community.circle.ui.CommentLayout;

public final class CircleListItemTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CommentLayout commentLayout;

    @NonNull
    public final SpanBehindTextLayout contentLayout;

    @NonNull
    public final TextView moreText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views without checking them; bind is the route that ensures each is non-null and
     * found under this root.
     */
    public CircleListItemTextBinding(@NonNull LinearLayout rootView,
            @NonNull CommentLayout commentLayout, @NonNull SpanBehindTextLayout contentLayout,
            @NonNull TextView moreText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.commentLayout = commentLayout;
        this.contentLayout = contentLayout;
        this.moreText = moreText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CircleListItemTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CircleListItemTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and the addView below attaches the root, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.circle_list_item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CircleListItemTextBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Lookups run comment_layout, tv_content, tv_more, tv_title; with both tv_content and
        // tv_title missing, only tv_content is reported because the block is left at the first
        // failure.
        missingId: {
            id = R.id.comment_layout;
            CommentLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // The view with id tv_content is taken as a SpanBehindTextLayout; if the layout
            // declares another class under that id, the assignment throws a ClassCastException
            // instead of the missing-view error.
            SpanBehindTextLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // The title id is read from com.folioreader.R rather than the app's R, so the child
            // must carry the value that class holds for tv_title.
            id = com.folioreader.R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CircleListItemTextBinding((LinearLayout) rootView, commentLayout,
                    contentLayout, moreText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
