package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;

import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds item_abpath_searchtype. Its root must be a LinearLayout with an image view and a text view
 * for the search type.
 */
public final class SearchTypeItemBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final ImageView imgSearchType;

    @o0_2
    public final TextView tvSearchType;

    public SearchTypeItemBinding(@o0_2 LinearLayout rootView,
            @o0_2 ImageView imgSearchType, @o0_2 TextView tvSearchType) {
        this.rootView = rootView;
        this.imgSearchType = imgSearchType;
        this.tvSearchType = tvSearchType;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static SearchTypeItemBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation passes false and attaches only
     * through addView.
     */
    @o0_2
    public static SearchTypeItemBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_abpath_searchtype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static SearchTypeItemBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The resource id is imgbtn_searchtype, not a name matching the field. A renamed
            // layout id must be changed here.
            id = R.id.imgbtn_searchtype;
            ImageView imgSearchType = (ImageView) c_2.a(rootView, id);
            if (imgSearchType == null) {
                break missingId;
            }

            id = R.id.tv_searchtype;
            TextView tvSearchType = (TextView) c_2.a(rootView, id);
            if (tvSearchType == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed. A missing child is reported before
            // a wrong root type is.
            return new SearchTypeItemBinding((LinearLayout) rootView, imgSearchType, tvSearchType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
