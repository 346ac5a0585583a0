/*
 * Holds typed references to the two time labels in the view_audio_seekbar_thumb_news layout, whose
 * root is a LinearLayout. Both inflate overloads lead into bind. bind looks up each required child
 * by id and either builds the binding or throws a NullPointerException naming the first id it
 * could not find.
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

public final class AudioSeekbarThumbNewsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView txtCurrentTime;

    @NonNull
    public final TextView txtTotalTime;

    /**
     * Stores the views as given with no checks; bind is the path that verifies they exist.
     */
    public AudioSeekbarThumbNewsBinding(@NonNull LinearLayout root,
            @NonNull TextView txtCurrentTime, @NonNull TextView txtTotalTime) {
        this.root = root;
        this.txtCurrentTime = txtCurrentTime;
        this.txtTotalTime = txtTotalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AudioSeekbarThumbNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioSeekbarThumbNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater give the root
        // parent-derived layout params. If attachToParent is true and parent is null, addView
        // fails with a NullPointerException.
        View root = inflater.inflate(R.layout.view_audio_seekbar_thumb_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioSeekbarThumbNewsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id always holds the last id tried, so after a break it names the missing view. For
        // example, if txt_currentTime exists but txt_totalTime does not, the message carries
        // txt_totalTime's resource name.
        missingId: {
            id = R.id.txt_currentTime;
            TextView txtCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrentTime == null) {
                break missingId;
            }

            id = R.id.txt_totalTime;
            TextView txtTotalTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalTime == null) {
                break missingId;
            }

            return new AudioSeekbarThumbNewsBinding((LinearLayout) rootView, txtCurrentTime,
                    txtTotalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
