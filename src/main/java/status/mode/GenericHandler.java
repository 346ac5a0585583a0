package status.mode;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import status.basic.GenericDelegate;

/**
 * Like {@link GenericDelegate}, but the status views are added with a fixed height: mode, in pixels (for a
 * container that wraps its content, e.g. the screen height left below the bars), and the container's width.
 */
public class GenericHandler<VIEW extends ViewGroup> extends GenericDelegate<VIEW> {

    public final int mode;

    public GenericHandler(@NonNull VIEW container, int mode) {
        super(container);
        this.mode = mode;
    }

    @Override
    protected ViewGroup.LayoutParams statusLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mode);
    }
}
