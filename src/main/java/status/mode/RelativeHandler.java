package status.mode;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/** The status handler of a {@link RelativeLayout} whose status views take the given height. */
public class RelativeHandler extends GenericHandler<RelativeLayout> {

    public RelativeHandler(@NonNull RelativeLayout container, int mode) {
        super(container, mode);
    }
}
