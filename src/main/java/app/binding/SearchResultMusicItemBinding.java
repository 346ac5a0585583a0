/*
 * Binds the cell_searchresult_overall2_itemmusic_agg layout, exposing a view-more container, three
 * line views, three MusicItemView rows and a title text as typed fields. inflate builds the tree
 * and hands the root to bind. bind resolves the eight children in a fixed order and constructs the
 * binding, or throws a NullPointerException naming the first id not found. The ids are drawn from
 * three R classes: the app's, com.folioreader.R and com.lihang.R.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.MusicItemView;

public final class SearchResultMusicItemBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts the root to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final MusicItemView musicItemView1;

    @NonNull
    public final MusicItemView musicItemView2;

    @NonNull
    public final MusicItemView musicItemView3;

    @NonNull
    public final TextView titleView;

    /**
     * Declared last but passed second to the constructor, matching the order bind looks it up.
     */
    @NonNull
    public final LinearLayout viewMoreLayout;

    /**
     * Parameter order starts with viewMoreLayout, unlike the field order, and bind's call follows
     * this parameter order; the views are stored unchecked.
     */
    public SearchResultMusicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout viewMoreLayout, @NonNull View line, @NonNull View line1,
            @NonNull View line2, @NonNull MusicItemView musicItemView1,
            @NonNull MusicItemView musicItemView2, @NonNull MusicItemView musicItemView3,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.viewMoreLayout = viewMoreLayout;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.musicItemView1 = musicItemView1;
        this.musicItemView2 = musicItemView2;
        this.musicItemView3 = musicItemView3;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the item is unattached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater; the addView below attaches the
        // root when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_searchresult_overall2_itemmusic_agg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultMusicItemBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to report its resource name.
        int id;
        // Eight lookups run from layout_viewMore to tv_title; if musicItemView2 is the first
        // missing one, the message names musicItemView2 and the remaining ids are never checked.
        missingId: {
            id = R.id.layout_viewMore;
            LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewMoreLayout == null) {
                break missingId;
            }

            // This line id comes from com.folioreader.R, so the child must carry that class's
            // value for line.
            id = com.folioreader.R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            // line1 is resolved through com.lihang.R, a third R class besides the app's and
            // com.folioreader.R.
            id = com.lihang.R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.musicItemView1;
            // Each MusicItemView assignment needs the found view to be that class; a different
            // class under the same id throws a ClassCastException, not the missing-view error.
            MusicItemView musicItemView1 = ViewBindings.findChildViewById(rootView, id);
            if (musicItemView1 == null) {
                break missingId;
            }

            id = R.id.musicItemView2;
            MusicItemView musicItemView2 = ViewBindings.findChildViewById(rootView, id);
            if (musicItemView2 == null) {
                break missingId;
            }

            id = R.id.musicItemView3;
            MusicItemView musicItemView3 = ViewBindings.findChildViewById(rootView, id);
            if (musicItemView3 == null) {
                break missingId;
            }

            // The title id is taken from com.folioreader.R, the same class used for line above.
            id = com.folioreader.R.id.tv_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; arguments follow the constructor's
            // parameter order and the root must be a ConstraintLayout.
            return new SearchResultMusicItemBinding((ConstraintLayout) rootView, viewMoreLayout,
                    line, line1, line2, musicItemView1, musicItemView2, musicItemView3, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
