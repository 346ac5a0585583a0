/*
 * Constant key strings for position, ids, topic, bitmap and selection-position values.
 */
package app.state;

import app.annotation2.NonNull;

public final class BundleKeys {

    @NonNull
    public static final String POSITION_KEY = "position";

    @NonNull
    public static final String IDS_KEY = "ids";

    @NonNull
    public static final String TOPIC_KEY = "topic";

    @NonNull
    public static final String BITMAP_KEY = "bitmap";

    @NonNull
    public static final String SELECTION_POSITION_KEY = "selectionPosition";

}
