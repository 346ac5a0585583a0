package status.basic;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;

/** The default status handler of a {@link ConstraintLayout}: status views fill it while its children are hidden. */
public class ConstraintDelegate extends GenericDelegate<ConstraintLayout> {

    public ConstraintDelegate(@NonNull ConstraintLayout container) {
        super(container);
    }
}
