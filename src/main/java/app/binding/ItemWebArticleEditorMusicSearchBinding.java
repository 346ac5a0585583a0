/*
 * Gives typed access to the item_web_article_editor_music_search layout, a LinearLayout holding
 * two TextViews, one for the description and one for the time. The inflate overloads inflate
 * without attaching, add the root to the parent when asked, and pass it to bind. bind finds both
 * children in order and either returns the binding or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class ItemWebArticleEditorMusicSearchBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvMusicDesc;

    @NonNull
    public final TextView tvMusicTime;

    /**
     * Only assigns fields; it performs no lookups, so null checks happen only when construction
     * goes through bind.
     */
    public ItemWebArticleEditorMusicSearchBinding(@NonNull LinearLayout root,
            @NonNull TextView tvMusicDesc, @NonNull TextView tvMusicTime) {
        this.root = root;
        this.tvMusicDesc = tvMusicDesc;
        this.tvMusicTime = tvMusicTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemWebArticleEditorMusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWebArticleEditorMusicSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params while leaving attachment to the explicit step
        // below.
        View root = inflater.inflate(R.layout.item_web_article_editor_music_search, parent, false);
        // A true attachToParent with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWebArticleEditorMusicSearchBinding bind(@NonNull View rootView) {
        // Looks up every required child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup that returns null breaks out of this block; because tv_music_desc is checked
        // first, it is the one reported if both are absent.
        missingId: {
            id = R.id.tv_music_desc;
            TextView tvMusicDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicDesc == null) {
                break missingId;
            }

            id = R.id.tv_music_time;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            // The cast to LinearLayout fails with ClassCastException if the layout's root element
            // is of another type.
            return new ItemWebArticleEditorMusicSearchBinding((LinearLayout) rootView, tvMusicDesc,
                    tvMusicTime);
        }
        // Resolves the failing id to its package:type/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
