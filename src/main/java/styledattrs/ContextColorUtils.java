package styledattrs;

import androidx.core.content.ContextCompat;

/** Context resource helpers (colors, drawables, color state lists, permission checks): {@link ContextCompat}'s. */
public class ContextColorUtils extends ContextCompat {
    protected ContextColorUtils() {
    }
}
