/*
 * Gives typed access to a study ebook item: a LinearLayout root holding a
 * SimpleHorizontalRefreshLayout, a RecyclerView and two text views. The inflate overloads create
 * the layout and pass its root to bind. bind finds each child in order and throws an error naming
 * the first one missing, so a returned binding has all four children set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.refreshHorizontal.SimpleHorizontalRefreshLayout;

public final class StudyEbookItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleHorizontalRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView viewMoreText;

    public StudyEbookItemBinding2(@NonNull LinearLayout rootView,
            @NonNull SimpleHorizontalRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
            @NonNull TextView viewMoreText) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.viewMoreText = viewMoreText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyEbookItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attach, which leaves the root
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyEbookItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the return value is this layout's root, which bind needs. If a
        // parent is present, it is used only for layout params.
        View root = inflater.inflate(R.layout.item_study_ebook, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyEbookItemBinding2 bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // id is updated before every search, so breaking out leaves it holding the id that was not
        // found. With txt_title missing, for instance, hrl and recyclerView_ebook are found,
        // txt_title fails, and txt_view_more is never searched.
        missingId: {
            id = R.id.hrl;
            SimpleHorizontalRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView_ebook;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.txt_view_more;
            TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreText == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new StudyEbookItemBinding2((LinearLayout) rootView, refreshLayout, recyclerView,
                    titleText, viewMoreText);
        }
        // The numeric id is resolved to its resource name, so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
