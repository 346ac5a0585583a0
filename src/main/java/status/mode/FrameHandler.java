package status.mode;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/** The status handler of a {@link FrameLayout} whose status views take the given height. */
public class FrameHandler extends GenericHandler<FrameLayout> {

    public FrameHandler(@NonNull FrameLayout container, int mode) {
        super(container, mode);
    }
}
