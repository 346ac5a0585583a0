/*
 * Binds a LinearLayout-rooted layout that holds a link text view, a NestedScrollView and a name
 * TextView. bind finds the three children by id, taking the scroll view's id from a different R
 * class than the other two. If any child is absent, it throws with the missing id's name. The
 * inflate overloads build the tree and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.AHLinkTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout: <pre>
 * <code> layout_genealogy_bottom_desc.xml
 * ---------------------------------------
 * Root : android.widget.LinearLayout (same as getRoot)
 * - linkTv_genealogyDesc: AHLinkTextView
 * - scrollView: NestedScrollView
 * - tv_name: TextView
 *   </code>
 * </pre>
 **/
public final class LayoutGenealogyBottomDescBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Matched to the id linkTv_genealogyDesc in this app's R class.
     */
    @NonNull
    public final AHLinkTextView linkTvGenealogyDesc;

    /**
     * The only child found by an id that does not come from this app's R class.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvName;

    public LayoutGenealogyBottomDescBinding(@NonNull LinearLayout root,
            @NonNull AHLinkTextView linkTvGenealogyDesc, @NonNull NestedScrollView scrollView,
            @NonNull TextView tvName) {
        this.root = root;
        this.linkTvGenealogyDesc = linkTvGenealogyDesc;
        this.scrollView = scrollView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The labelled block lets each failed lookup jump straight to the error path, with id holding
     * the id that was not found.
     */
    @NonNull
    public static LayoutGenealogyBottomDescBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.linkTv_genealogyDesc;
            AHLinkTextView linkTvGenealogyDesc = ViewBindings.findChildViewById(rootView, id);
            if (linkTvGenealogyDesc == null) {
                break missingId;
            }

            // the scroll view's id is declared by the com.lihang library
            id = com.lihang.R.id.scrollView;
            // A null result here sends com.lihang.R.id.scrollView to the error path, so the
            // message names that id.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The root is cast, so it must be a LinearLayout.
            return new LayoutGenealogyBottomDescBinding((LinearLayout) rootView, linkTvGenealogyDesc,
                    scrollView, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutGenealogyBottomDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGenealogyBottomDescBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. The add, when attachToParent is
        // true, happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_genealogy_bottom_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
