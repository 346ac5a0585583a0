/*
 * Interface that finds credentials for a realm, request and username, and may throw IOException.
 */
package auth;

import java.io.IOException;

import org.eclipse.jetty.client.h_2;

public interface CredentialsProvider
{
    Credentials resolve(String realm, h_2 request, String username) throws IOException;
}
