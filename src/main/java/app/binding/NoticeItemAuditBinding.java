/*
 * Binds notice_item_audit_layout, a LinearLayout root with three required children: a bottom
 * content LinearLayout, a content TextView and a plain View used as a line. bind looks them up in
 * that order and stops at the first absent one, throwing a NullPointerException that names it.
 * inflate only builds the tree and calls bind.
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

import com.brimemex.dls.marble.R;

public final class NoticeItemAuditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout linBottomContent;

    @NonNull
    public final TextView tvContent;

    /**
     * Typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View viewLine;

    public NoticeItemAuditBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linBottomContent, @NonNull TextView tvContent,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.linBottomContent = linBottomContent;
        this.tvContent = tvContent;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeItemAuditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the explicit addView below does the attaching when asked,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.notice_item_audit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeItemAuditBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves it naming the absent
        // view. If tv_content is missing, lin_bottom_content has already been found and the
        // message reports tv_content.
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

            return new NoticeItemAuditBinding((LinearLayout) rootView, linBottomContent, tvContent,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
