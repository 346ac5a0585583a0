/*
 * Holds one constant key string, "id".
 */
package app.state;

import app.annotation2.NonNull;

public final class IdKeys {

    @NonNull
    public static final String ID_KEY = "id";

}
