/*
 * Binds an item_history_search_result row: a ConstraintLayout root with an icon, a FlexboxLayout
 * holding the time, a tag flow layout, four text views and a divider view. inflate builds the row
 * and passes it to bind, which resolves the eight children in order. It returns a binding only if
 * every child exists; otherwise it throws NullPointerException with the name of the first missing
 * id. Here the unqualified R is com.folioreader.R, so ids written without a package prefix are
 * read from that class, while the others are qualified with com.brimemex.dls.marble.R.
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
import com.bratelor.dls.marble.baseui.view.flowLayout.TagFlowLayout;
import com.folioreader.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemHistorySearchResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView iconImage;

    @NonNull
    public final FlexboxLayout layoutTime;

    @NonNull
    public final TagFlowLayout tagSearchResult;

    @NonNull
    public final TextView tvAreas;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Declared as a plain View, so a child of any View type with the v_line id is accepted.
     */
    @NonNull
    public final View vLine;

    public ItemHistorySearchResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundImageView iconImage, @NonNull FlexboxLayout layoutTime,
            @NonNull TagFlowLayout tagSearchResult, @NonNull TextView tvAreas,
            @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.layoutTime = layoutTime;
        this.tagSearchResult = tagSearchResult;
        this.tvAreas = tvAreas;
        this.tvDesc = tvDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistorySearchResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout id is qualified with the app's R class because the imported R here is
        // com.folioreader.R.
        View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_history_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistorySearchResultBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId: {
            // iv_icon and tv_title below are read from the imported com.folioreader.R; the other
            // six ids come from com.brimemex.dls.marble.R.
            id = R.id.iv_icon;
            RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.layout_time;
            // The result is assigned to FlexboxLayout through a generic cast. A child of another
            // type with this id therefore fails with ClassCastException at this assignment instead
            // of being reported as missing.
            FlexboxLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
            if (layoutTime == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tag_search_result;
            TagFlowLayout tagSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (tagSearchResult == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_areas;
            TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
            if (tvAreas == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.brimemex.dls.marble.R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The argument order matches the field order. Four TextView arguments sit side by
            // side, so swapping them would compile but bind the wrong text views.
            return new ItemHistorySearchResultBinding((ConstraintLayout) rootView, iconImage,
                    layoutTime, tagSearchResult, tvAreas, tvDesc, tvTime, tvTitle, vLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
