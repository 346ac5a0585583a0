/*
 * Binds a topic title bar whose root LinearLayout is also exposed as titleBar, alongside a join
 * button text, a title text and a background view. bind resolves three child ids in order:
 * btn_join, tv_title, then view_title_bg. titleBar is taken straight from the root, so only those
 * three ids can cause the missing-id error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopicTitleBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnJoin;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewTitleBg;

    /**
     * rootView and titleBar receive the same object when the binding is built by bind.
     */
    public TopicTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView btnJoin,
            @NonNull LinearLayout titleBar, @NonNull TextView tvTitle, @NonNull View viewTitleBg) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.viewTitleBg = viewTitleBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicTitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_layout_topic_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicTitleBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_join;
            TextView btnJoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            // The root is cast here, between two lookups, so a root that is not a LinearLayout
            // throws ClassCastException only after btn_join has been found.
            LinearLayout titleBar = (LinearLayout) rootView;

            // The title id comes from the com.folioreader.R class rather than the app's R, so the
            // layout's title view needs that id.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_title_bg;
            // viewTitleBg is left as a plain View with no cast, so any view type that carries
            // view_title_bg is accepted.
            View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBg == null) {
                break missingId;
            }

            return new TopicTitleBarBinding((LinearLayout) rootView, btnJoin, titleBar, tvTitle, viewTitleBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
