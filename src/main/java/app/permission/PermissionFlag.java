package app.permission;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.RequiresPermission;

/**
 * A flag holding a bool value for a runtime permission.
 * <p>
 * The factory method carries the {@link RequiresPermission} annotation for the encoded permission.
 */
@RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
public class PermissionFlag {

    /**
     * Built through the constructor, so using this constant needs no permission.
     */
    @NonNull
    public static final PermissionFlag DISABLED = new PermissionFlag(false);

    /**
     * Callers of this factory must hold RECORD_AUDIO; the public constructor does not demand it.
     */
    @NonNull
    @RequiresPermission(Manifest.permission.RECORD_AUDIO)
    public static PermissionFlag of(boolean status) {
        return new PermissionFlag(status);
    }

    public final boolean enabled;

    public PermissionFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
