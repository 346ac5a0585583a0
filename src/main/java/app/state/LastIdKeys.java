/*
 * Constant keys "lastId" and "id"; ID_KEY has the same text as IdKeys.ID_KEY.
 */
package app.state;

import app.annotation2.NonNull;

public final class LastIdKeys {

    @NonNull
    public static final String LAST_ID_KEY = "lastId";

    @NonNull
    public static final String ID_KEY = "id";

}
