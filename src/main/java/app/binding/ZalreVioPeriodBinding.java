package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;

/**
 * View binding for item_music_history_period.
 */
public final class ZalreVioPeriodBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imIcon;
    @NonNull
    public final SpanBehindTextLayout tvContent;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvNoTopArticleText;
    @NonNull
    public final TextView tvTitle;

    public ZalreVioPeriodBinding(@NonNull ConstraintLayout root, @NonNull ImageView imIcon,
                                      @NonNull SpanBehindTextLayout tvContent, @NonNull TextView tvMore,
                                      @NonNull TextView tvNoTopArticleText, @NonNull TextView tvTitle) {
        this.root = root;
        this.imIcon = imIcon;
        this.tvContent = tvContent;
        this.tvMore = tvMore;
        this.tvNoTopArticleText = tvNoTopArticleText;
        this.tvTitle = tvTitle;
    }

    /**
     * @return View subclass of the root view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZalreVioPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * @param inflater The layout inflater applied to the view, cannot be null.
     * @param parent The view group that is the parent of the view to be inflated.
     * @param attachToParent Whether to add the inflated view to the parent.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ZalreVioPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so bind gets the layout root. Attaching is done
        // by the next line.
        View root = inflater.inflate(R.layout.item_music_history_period, parent, false);
        // This throws NullPointerException when attachToParent is true and parent is null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ZalreVioPeriodBinding bind(@NonNull View rootView) {
        // id holds the id being searched for, so a break leaves the missing view's id in it.
        int id;
        missingId:
        {
            id = R.id.im_icon;
            ImageView imIcon = ViewBindings.findChildViewById(rootView, id);
            if (imIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            // Despite its name, tv_content is looked up as a SpanBehindTextLayout, not a TextView.
            SpanBehindTextLayout tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_no_top_article_text;
            TextView tvNoTopArticleText = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTopArticleText == null) {
                break missingId;
            }

            // tv_title is read from com.folioreader.R while the other ids use
            // com.brimemex.dls.marble.R. The constant must match the id in item_music_history_period.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ZalreVioPeriodBinding((ConstraintLayout) rootView, imIcon, tvContent, tvMore, tvNoTopArticleText, tvTitle);
        }
        // getResourceName throws Resources.NotFoundException for an id without a resource entry,
        // which replaces the message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
