/*
 * Binds a LinearLayout root that holds a nested LinearLayout, a TextView and a plain View. inflate
 * creates the tree, and bind walks the three child ids and throws on the first absent one. The
 * binding then gives direct, final references to these views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the {@code notice_article_del_layout} layout file.
 */
public final class NoticeArticleDelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout linBottomContent;

    @NonNull
    public final TextView tvContent;

    /**
     * Plain View type, so a view of any class with id view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    public NoticeArticleDelBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout linBottomContent, @NonNull TextView tvContent,
            @NonNull View viewLine) {
        this.root = root;
        this.linBottomContent = linBottomContent;
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Searches lin_bottom_content, tv_content and view_line in that order. If the first one is
     * absent, the message names lin_bottom_content whatever the state of the others.
     */
    @NonNull
    public static NoticeArticleDelBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.lin_bottom_content;
            LinearLayout linBottomContent = ViewBindings.findChildViewById(rootView, id);
            if (linBottomContent == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only after all three checks pass; the cast throws ClassCastException unless
            // the root is a LinearLayout.
            return new NoticeArticleDelBinding((LinearLayout) rootView, linBottomContent,
                    tvContent, viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoticeArticleDelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeArticleDelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the call returns this layout's own root, which is
        // what bind casts; parent only supplies layout params.
        View root = inflater.inflate(R.layout.notice_article_del_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
