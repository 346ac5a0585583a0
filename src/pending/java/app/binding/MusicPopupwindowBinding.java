package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import d.o0_2;
import d.q0_2;

import com.brimemex.dls.marble.R;
import w7.b_2;

/**
 * Binds a layout whose root is its only bound view. rootView and body are the same LinearLayout.
 */
public final class MusicPopupwindowBinding implements b_2 {
    @o0_2
    public final LinearLayout rootView;

    @o0_2
    public final LinearLayout body;

    public MusicPopupwindowBinding(@o0_2 LinearLayout rootView, @o0_2 LinearLayout body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @o0_2
    public LinearLayout getRoot() {
        return rootView;
    }

    @o0_2
    public static MusicPopupwindowBinding inflate(@o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent while attachToRoot is false lets parent supply layout params without
     * attaching. attachToParent true needs a non-null parent for addView.
     */
    @o0_2
    public static MusicPopupwindowBinding inflate(@o0_2 LayoutInflater inflater,
            @q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_music_popupwindow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @o0_2
    public static MusicPopupwindowBinding bind(@o0_2 View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new MusicPopupwindowBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
