package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import d.o0_2;
import d.q0_2;

import com.brimemex.dls.marble.R;
import w7.b_2;
import w7.c_2;

/**
 * Binds history_layout_topic_title_bar. The root LinearLayout is both rootView and titleBar.
 */
public final class TopicTitleBarBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView btnJoin;

    @o0_2
    public final LinearLayout titleBar;

    @o0_2
    public final TextView tvTitle;

    public TopicTitleBarBinding(@o0_2 LinearLayout rootView, @o0_2 TextView btnJoin,
            @o0_2 LinearLayout titleBar, @o0_2 TextView tvTitle) {
        this.rootView = rootView;
        this.btnJoin = btnJoin;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static TopicTitleBarBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation never attaches by itself.
     */
    @o0_2
    public static TopicTitleBarBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_layout_topic_title_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * btn_join is looked up first and tv_title second. The title bar between them is the root, so
     * it can never be reported missing.
     */
    @o0_2
    public static TopicTitleBarBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn_join;
            TextView btnJoin = (TextView) c_2.a(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            // This step has no lookup, so id still holds btn_join. That is harmless here, since
            // nothing between this cast and the next assignment can break out.
            LinearLayout titleBar = (LinearLayout) rootView;

            // This id comes from com.folioreader.R rather than the app's R. The layout's title
            // view must carry that id value.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = (TextView) c_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new TopicTitleBarBinding((LinearLayout) rootView, btnJoin, titleBar, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
