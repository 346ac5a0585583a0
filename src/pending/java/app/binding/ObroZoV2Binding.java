package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

/**
 * Binds layout_float_entrance_v2, whose FrameLayout root also serves as flContent.
 */
public final class ObroZoV2Binding implements w7.b_2 {
    @d.o0_2
    public final FrameLayout rootView;

    @d.o0_2
    public final FrameLayout flContent;

    @d.o0_2
    public final RecyclerView rvContent;

    public ObroZoV2Binding(@d.o0_2 FrameLayout rootView,
            @d.o0_2 FrameLayout flContent, @d.o0_2 RecyclerView rvContent) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.rvContent = rvContent;
    }

    @Override
    @d.o0_2
    public FrameLayout getRoot() {
        return rootView;
    }

    @d.o0_2
    public static ObroZoV2Binding inflate(@d.o0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @d.o0_2
    public static ObroZoV2Binding inflate(@d.o0_2 LayoutInflater inflater,
            @d.q0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_float_entrance_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @d.o0_2
    public static ObroZoV2Binding bind(@d.o0_2 View rootView) {
        int id;
        missingId: {
            // flContent is the root itself, so it is never missing and needs no null check. It and
            // rootView are the same object.
            FrameLayout flContent = (FrameLayout) rootView;

            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) w7.c_2.a(rootView, id);
            if (rvContent == null) {
                // Leaves the labeled block with id set to rv_content, the only lookup that can
                // fail here.
                break missingId;
            }

            return new ObroZoV2Binding((FrameLayout) rootView, flContent, rvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
