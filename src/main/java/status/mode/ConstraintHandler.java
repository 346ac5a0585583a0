package status.mode;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/** The status handler of a {@link ConstraintLayout} whose status views take the given height. */
public class ConstraintHandler extends GenericHandler<ConstraintLayout> {

    public ConstraintHandler(@NonNull ConstraintLayout container, int mode) {
        super(container, mode);
    }
}
