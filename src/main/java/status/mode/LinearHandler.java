package status.mode;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** The status handler of a {@link LinearLayout} whose status views take the given height. */
public class LinearHandler extends GenericHandler<LinearLayout> {

    public LinearHandler(@NonNull LinearLayout container, int mode) {
        super(container, mode);
    }
}
