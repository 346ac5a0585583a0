/*
 * Binds a merge layout whose three children, two ImageViews and a year TextView, have no root of
 * their own and are inflated straight into a caller's ViewGroup. The only inflate form requires
 * that parent, and bind is then called on the parent. As a result, getRoot returns the container
 * the views were merged into.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> layout_bigmap_yearselector.xml
 * -------------------------------------
 * Root : merge
 * - img_next: ImageView
 * - img_pre: ImageView
 * - tv_year: TextView
 *   </code>
 * </pre>
 **/
public final class LayoutBigmapYearselectorBinding implements ViewBinding {
    /**
     * Typed as View because a merge layout has no root element. After inflate, this is the parent
     * that received the children.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView imgNext;

    @NonNull
    public final ImageView imgPre;

    @NonNull
    public final TextView tvYear;

    public LayoutBigmapYearselectorBinding(@NonNull View root, @NonNull ImageView imgNext,
            @NonNull ImageView imgPre, @NonNull TextView tvYear) {
        this.root = root;
        this.imgNext = imgNext;
        this.imgPre = imgPre;
        this.tvYear = tvYear;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutBigmapYearselectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.img_next;
            ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
            if (imgNext == null) {
                break missingId;
            }

            id = R.id.img_pre;
            ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
            if (imgPre == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // rootView is passed as it is, with no cast, since any container can host the merged
            // children.
            return new LayoutBigmapYearselectorBinding(rootView, imgNext, imgPre, tvYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * There is no parentless variant and no attach flag, since merge content cannot be inflated
     * without a parent to attach to.
     */
    @NonNull
    public static LayoutBigmapYearselectorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Enforces the non-null contract at run time, failing with the message "parent" before the
        // inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the children become direct children of
        // parent.
        inflater.inflate(R.layout.layout_bigmap_yearselector, parent);
        // Binds against parent, so the lookups search everything under parent, including views it
        // held before this inflation.
        return bind(parent);
    }
}
