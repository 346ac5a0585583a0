/*
 * Fixed settings kept together: a base size of 4, debug and enabled flags, and a log tag.
 */
package support.collections;

import app.annotation2.NonNull;

public final class ArrayMapConstants {
    public static final int BASE_SIZE = 4;
    public static final boolean DEBUG = false;
    public static final boolean ENABLED = true;
    public static final @NonNull String TAG = "SimpleArrayMap";
}
