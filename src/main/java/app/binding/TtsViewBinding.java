/*
 * Wraps a layout whose root is a FrameLayout holding a TTSControlBar and a TTSSeekBar, and exposes
 * the root under two fields. The inflate methods create the tree detached, attach it if asked, and
 * call bind. bind casts the root, then finds the two children by id and throws on the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.tts.TTSControlBar;
import com.brimemex.dls.marble.moudle.tts.TTSSeekBar;

public final class TtsViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TTSControlBar controlBar;

    /**
     * Refers to the same object as rootView; bind passes one cast root for both.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TTSSeekBar seekBar;

    /**
     * The parameter order puts rootFrame second and controlBar third, unlike the field order, so
     * positional calls must follow this list.
     */
    public TtsViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame,
            @NonNull TTSControlBar controlBar, @NonNull TTSSeekBar seekBar) {
        this.rootView = rootView;
        this.controlBar = controlBar;
        this.rootFrame = rootFrame;
        this.seekBar = seekBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TtsViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any id is recorded, so a root that is not a FrameLayout throws
            // ClassCastException without reaching the missing-view message.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.controlBar;
            TTSControlBar controlBar = ViewBindings.findChildViewById(rootView, R.id.controlBar);
            if (controlBar == null) {
                break missingId;
            }

            id = R.id.seekbar;
            TTSSeekBar seekBar = ViewBindings.findChildViewById(rootView, R.id.seekbar);
            if (seekBar == null) {
                break missingId;
            }

            return new TtsViewBinding(rootFrame, rootFrame, controlBar, seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TtsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TtsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
