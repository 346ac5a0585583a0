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
 * Binds history_item_circle_intro_channel_tag. Its root must be a LinearLayout holding a TextView
 * with id tv_channel_name.
 */
public final class ChannelTagBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final TextView tvChannelName;

    public ChannelTagBinding(@o0_2 LinearLayout rootView, @o0_2 TextView tvChannelName) {
        this.rootView = rootView;
        this.tvChannelName = tvChannelName;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static ChannelTagBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. Inflation itself never attaches; addView
     * does.
     */
    @o0_2
    public static ChannelTagBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item_circle_intro_channel_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only tv_channel_name is looked up. The root is cast without a lookup, so a root of another
     * type gives ClassCastException rather than the missing-view message.
     */
    @o0_2
    public static ChannelTagBinding bind(@o0_2 View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_channel_name;
            TextView tvChannelName = (TextView) c_2.a(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            return new ChannelTagBinding((LinearLayout) rootView, tvChannelName);
        }
        // Reached only through a break, so id holds the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
