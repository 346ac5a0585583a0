/*
 * Source of successive string parameters, with separate checks for any data and for more data.
 */
package ai.model;

import app.annotation2.Nullable;

public interface ParamSource {

    @Nullable
    String getNextParam();

    boolean hasData();

    boolean hasMoreData();
}
