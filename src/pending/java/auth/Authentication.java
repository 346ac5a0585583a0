/*
 * Interface for objects that apply authentication to a Jetty HttpExchange, which may fail with
 * IOException.
 */
package auth;

import java.io.IOException;

import org.eclipse.jetty.client.HttpExchange;

public interface Authentication
{
    void apply(HttpExchange request) throws IOException;
}
