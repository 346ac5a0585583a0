/*
 * Binds the music list item layout. inflate builds the detached tree, and bind resolves the
 * playing flag and play status images, the status container, four text views and an autofit stroke
 * rank view by id. The constructor stores all eight with the ConstraintLayout root. Lookups run in
 * field order and the first missing id stops binding with an exception naming it, so only a fully
 * resolved binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.textRelated.AutofitStrokeTextView;
import com.brimemex.dls.marble.R;

public final class ItemMusicChineseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView musicPlayingFlag;

    @NonNull
    public final ImageView playStatus;

    @NonNull
    public final FrameLayout playStatusLayout;

    @NonNull
    public final TextView alias;

    @NonNull
    public final TextView artistAnd;

    @NonNull
    public final TextView audition;

    @NonNull
    public final TextView musicName;

    /**
     * rank uses a project text view subclass. The generic lookup casts at assignment, so the
     * layout must declare that class or a subclass of it under tv_rank.
     */
    @NonNull
    public final AutofitStrokeTextView rank;

    /**
     * Assigns the references as given, with no null checks. The NonNull annotations only inform
     * lint, so callers using this constructor directly bypass the checks that bind performs.
     */
    public ItemMusicChineseBinding(@NonNull ConstraintLayout root, @NonNull ImageView musicPlayingFlag,
                                   @NonNull ImageView playStatus, @NonNull FrameLayout playStatusLayout,
                                   @NonNull TextView alias, @NonNull TextView artistAnd, @NonNull TextView audition,
                                   @NonNull TextView musicName, @NonNull AutofitStrokeTextView rank) {
        this.root = root;
        this.musicPlayingFlag = musicPlayingFlag;
        this.playStatus = playStatus;
        this.playStatusLayout = playStatusLayout;
        this.alias = alias;
        this.artistAnd = artistAnd;
        this.audition = audition;
        this.musicName = musicName;
        this.rank = rank;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemMusicChineseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's own layout width and height attributes are not turned
        // into layout params until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMusicChineseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself; the addView below then
        // attaches it only when asked.
        View root = inflater.inflate(R.layout.item_music_chinese, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMusicChineseBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then names it in the error.
        int id;
        missingId: {
            // This first lookup fixes the error order: if several ids are absent, only the
            // earliest one in this sequence is reported.
            id = R.id.iv_musicPlayingFlag;
            ImageView musicPlayingFlag = ViewBindings.findChildViewById(rootView, id);
            if (musicPlayingFlag == null) {
                break missingId;
            }

            id = R.id.iv_playStatus;
            ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
            if (playStatus == null) {
                break missingId;
            }

            id = R.id.layout_playStatus;
            FrameLayout playStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (playStatusLayout == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView alias = ViewBindings.findChildViewById(rootView, id);
            if (alias == null) {
                break missingId;
            }

            id = R.id.tv_artistAnd;
            TextView artistAnd = ViewBindings.findChildViewById(rootView, id);
            if (artistAnd == null) {
                break missingId;
            }

            id = R.id.tv_audition;
            TextView audition = ViewBindings.findChildViewById(rootView, id);
            if (audition == null) {
                break missingId;
            }

            id = R.id.tv_musicName;
            TextView musicName = ViewBindings.findChildViewById(rootView, id);
            if (musicName == null) {
                break missingId;
            }

            id = R.id.tv_rank;
            AutofitStrokeTextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root, and it runs only after all eight lookups
            // succeed.
            return new ItemMusicChineseBinding((ConstraintLayout) rootView, musicPlayingFlag, playStatus,
                    playStatusLayout, alias, artistAnd, audition, musicName, rank);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
