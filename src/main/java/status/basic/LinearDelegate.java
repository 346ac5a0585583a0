package status.basic;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/** The default status handler of a {@link LinearLayout}: status views fill it while its children are hidden. */
public class LinearDelegate extends GenericDelegate<LinearLayout> {

    public LinearDelegate(@NonNull LinearLayout container) {
        super(container);
    }
}
