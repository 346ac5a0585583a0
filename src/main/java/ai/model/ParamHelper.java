/*
 * Static queries on a ParamSource; as written, both ignore the source, reporting nothing pending
 * and no next value.
 */
package ai.model;

import app.annotation2.Nullable;

public final class ParamHelper {

    public static boolean hasPendingParam(ParamSource paramSource) {
        return false;
    }

    @Nullable
    public static String peekNextParam(ParamSource paramSource) {
        return null;
    }
}
