/*
 * Gives typed access to the five child views of the item_home_page_paint layout under a
 * ConstraintLayout root: two RoundImageViews, two TextViews and a plain View. The inflate
 * overloads inflate detached, optionally attach, and delegate to bind. bind resolves each child in
 * a fixed order and throws NullPointerException with the resource name of the first missing one.
 * Callers read the public final fields after binding.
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
import com.brimemex.dls.marble.R;

public final class HomePagePaintItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RoundImageView imgAuthor;
    @NonNull
    public final RoundImageView imgBg;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final View viewShadow;

    public HomePagePaintItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgAuthor, @NonNull RoundImageView imgBg, @NonNull TextView tvAuthor, @NonNull TextView tvDesc, @NonNull View viewShadow) {
        this.rootView = rootView;
        this.imgAuthor = imgAuthor;
        this.imgBg = imgBg;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
        this.viewShadow = viewShadow;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomePagePaintItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomePagePaintItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the inflated root comes back instead
        // of parent; parent still shapes the layout params.
        View root = inflater.inflate(R.layout.item_home_page_paint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomePagePaintItemBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the id of the first missing one is reported.
        int id;
        // The labelled block lets every failed lookup jump to the shared error path below, with id
        // holding the id that failed.
        missingId:
        {
            id = R.id.img_author;
            RoundImageView imgAuthor = ViewBindings.findChildViewById(rootView, id);
            if (imgAuthor == null) {
                break missingId;
            }

            id = R.id.img_bg;
            RoundImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.tv_author;
            TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R rather than the R class used for the other ids;
            // the lookup still searches below rootView for whatever view carries it.
            id = com.folioreader.R.id.view_shadow;
            View viewShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewShadow == null) {
                break missingId;
            }

            return new HomePagePaintItemBinding((ConstraintLayout) rootView, imgAuthor, imgBg,
                    tvAuthor, tvDesc, viewShadow);
        }
        // getResourceName turns the int id into a readable name of the form package:id/entry, so a
        // missing tv_desc is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
