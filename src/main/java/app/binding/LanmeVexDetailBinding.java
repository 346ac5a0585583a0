/*
 * Binds a detail layout whose root is the caller's parent view rather than a top view of its own.
 * inflate requires a non-null parent, inflates the layout's contents straight into it, and passes
 * parent to bind. bind looks up seven required children in a fixed order and throws on the first
 * one absent. No cast is applied to the root, so bind accepts any View and getRoot returns it
 * typed only as View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

public final class LanmeVexDetailBinding
        implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final RoundImageView coverImage;

    @NonNull
    public final TextView authorText;

    @NonNull
    public final TextView likeCommentText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space space;

    /**
     * Arguments are positional and ordered unlike the fields, and bind passes them in this order.
     * With two RoundImageViews and three TextViews sharing types, a swap would still compile but
     * bind the wrong views.
     */
    public LanmeVexDetailBinding(@NonNull View rootView, @NonNull Barrier barrier, @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage, @NonNull Space space, @NonNull TextView authorText, @NonNull TextView likeCommentText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.barrier = barrier;
        this.coverImage = coverImage;
        this.space = space;
        this.authorText = authorText;
        this.likeCommentText = likeCommentText;
        this.titleText = titleText;
    }

    /*===========================接口方法==========================*/

    @NonNull
    @Override
    public View getRoot() {
        // After inflate, this is the parent passed in, which may hold views besides this layout's.
        return rootView;
    }

    /*===========================其他公有方法==========================*/

    @NonNull
    public static LanmeVexDetailBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent){
        // The @NonNull annotation is not enforced at runtime, so this check makes a null parent
        // fail at once with the message parent instead of deep inside the inflater.
        if (parent==null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into parent, which then serves as the binding's root.
        inflater.inflate(R.layout.history_item_chinese_music_detail_interpret,parent);
        // bind searches all of parent's children, so the lookups can also reach views that were
        // already in parent before this call.
        return bind(parent);
    }

    /*===========================静态方法==========================*/

    @NonNull
    public static LanmeVexDetailBinding bind(@NonNull View rootView) {
        // The id of the first view that is not found is reported below.
        int id;
        // A failed lookup stores its id and breaks here, skipping the return. Only the first
        // missing view in this order is reported; for example, a missing barrier hides a missing
        // tv_author.
        missingId:
        {
            int barrier = R.id.barrier;
            Barrier barrier_in = ViewBindings.findChildViewById(rootView, barrier);
            if (barrier_in == null) {
                id = barrier;
                break missingId;
            }
            int riv_avatar = R.id.riv_avatar;
            RoundImageView riv_avatar_in = ViewBindings.findChildViewById(rootView, riv_avatar);
            if (riv_avatar_in == null) {
                id = riv_avatar;
                break missingId;
            }
            int riv_cover = R.id.riv_cover;
            RoundImageView riv_cover_in = ViewBindings.findChildViewById(rootView, riv_cover);
            if (riv_cover_in == null) {
                id = riv_cover;
                break missingId;
            }
            int space = R.id.space;
            Space space_in = ViewBindings.findChildViewById(rootView, space);
            if (space_in == null) {
                id = space;
                break missingId;
            }
            int tv_author = R.id.tv_author;
            TextView tv_author_in = ViewBindings.findChildViewById(rootView, tv_author);
            if (tv_author_in == null) {
                id = tv_author;
                break missingId;
            }
            int tv_like_comment = R.id.tv_like_comment;
            TextView tv_like_comment_in = ViewBindings.findChildViewById(rootView, tv_like_comment);
            if (tv_like_comment_in == null) {
                id = tv_like_comment;
                break missingId;
            }
            // This id is taken from the com.folioreader R class, unlike the rest, which come from
            // the app's R.
            int tv_title = com.folioreader.R.id.tv_title;
            TextView tv_title_in = ViewBindings.findChildViewById(rootView, tv_title);
            if (tv_title_in == null) {
                id = tv_title;
                break missingId;
            }
            return new LanmeVexDetailBinding(rootView,barrier_in, riv_avatar_in, riv_cover_in, space_in, tv_author_in, tv_like_comment_in, tv_title_in);
        }
        // The resource name has the package:type/entry form, so a missing space view is reported
        // with a name ending in id/space.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
