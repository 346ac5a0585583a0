/*
 * Binds the layout of one row in the playback speed list: a LinearLayout root holding a single
 * TextView, tv_video_speed. The inflate overloads inflate the row and call bind, which checks that
 * one id and throws with its resource name if the view is absent.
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

/**
 * 类描述：倍速列表item
 */
public final class ItemVideoSpeedListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvVideoSpeed;

    public ItemVideoSpeedListBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView tvVideoSpeed) {
        this.rootLayout = rootLayout;
        this.tvVideoSpeed = tvVideoSpeed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoSpeedListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that root is the row's own LinearLayout; attaching is then
        // done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_video_speed_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoSpeedListBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block and report its id.
        int id;
        missingId: {
            id = R.id.tv_video_speed;
            TextView tvVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvVideoSpeed == null) {
                break missingId;
            }

            return new ItemVideoSpeedListBinding((LinearLayout) rootView, tvVideoSpeed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
