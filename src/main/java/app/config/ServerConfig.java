/*
 * Holds one shared constant, the base URL of the local host.
 */
package app.config;

import app.annotation2.NonNull;

public final class ServerConfig {

    @NonNull
    public static final String LOCALHOST_URL = "http://localhost";
}
