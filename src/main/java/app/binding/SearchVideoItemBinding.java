/*
 * Wraps a search result video item whose views are inflated straight into a caller-supplied
 * parent. The parent itself therefore becomes the binding's root. bind resolves a cover image, a
 * title view and author, publish time and play count texts in that order. It throws at the first
 * one missing, so only a fully populated binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.TitleStickView;

public final class SearchVideoItemBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind stores whatever view it is given without casting. With
     * inflate, that view is the parent group.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final TextView authorName;

    @NonNull
    public final TitleStickView titleView;

    @NonNull
    public final TextView publishTime;

    @NonNull
    public final TextView videoPlayCount;

    public SearchVideoItemBinding(@NonNull View rootView, @NonNull RoundImageView coverImage,
                                   @NonNull TitleStickView titleView, @NonNull TextView authorName,
                                   @NonNull TextView publishTime, @NonNull TextView videoPlayCount) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.authorName = authorName;
        this.publishTime = publishTime;
        this.videoPlayCount = videoPlayCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        // The explicit check makes a null parent fail at once with the message "parent", before
        // anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated content to the parent, so the children
        // end up inside the parent. That is why the next line binds the parent rather than a
        // separate inflated root.
        inflater.inflate(R.layout.item_searchresult_video, parent);
        // The lookups below search under the parent. A parent that already holds views with the
        // same ids may yield those views instead of the newly inflated ones.
        return bind(parent);
    }

    @NonNull
    public static SearchVideoItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_cover;
            RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage != null) {
                id = R.id.title_view;
                TitleStickView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    id = R.id.tv_author_name;
                    TextView authorName = ViewBindings.findChildViewById(rootView, id);
                    if (authorName != null) {
                        id = R.id.tv_publish_time;
                        TextView publishTime = ViewBindings.findChildViewById(rootView, id);
                        if (publishTime != null) {
                            id = R.id.tv_video_play_count;
                            TextView videoPlayCount = ViewBindings.findChildViewById(rootView, id);
                            if (videoPlayCount != null) {
                                // No cast is applied, so any view type is accepted as the root.
                                return new SearchVideoItemBinding(rootView, coverImage, titleView, authorName, publishTime, videoPlayCount);
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
