package status.basic;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** The default status handler of a {@link FrameLayout}: status views fill it while its children are hidden. */
public class FrameDelegate extends GenericDelegate<FrameLayout> {

    public FrameDelegate(@NonNull FrameLayout container) {
        super(container);
    }
}
