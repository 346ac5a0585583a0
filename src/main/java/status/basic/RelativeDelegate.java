package status.basic;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/** The default status handler of a {@link RelativeLayout}: status views fill it while its children are hidden. */
public class RelativeDelegate extends GenericDelegate<RelativeLayout> {

    public RelativeDelegate(@NonNull RelativeLayout container) {
        super(container);
    }
}
