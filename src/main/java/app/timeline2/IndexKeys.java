/*
 * Groups string key constants, one for a time axis and two for index comments.
 */
package app.timeline2;

import app.annotation2.NonNull;

public final class IndexKeys {

    @NonNull
    public static final String TIME_AXIS_KEY = "timeaxis";
    @NonNull
    public static final String INDEX_COMMENT_KEY = "index_comment";
    @NonNull
    public static final String INDEX_COMMENT_TEXT_KEY = "index_comment_text";
}
