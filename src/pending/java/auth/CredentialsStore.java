/*
 * Map-backed provider: register stores credentials under their getId value, and resolve looks them
 * up by realm alone, ignoring the request and username.
 */
package auth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.client.h_2;

public class CredentialsStore implements CredentialsProvider
{
    public Map<String, Credentials> credentials;

    @Override
    public Credentials resolve(String realm, h_2 request, String username) throws IOException
    {
        // nothing registered yet
        if (credentials == null)
        {
            return null;
        }
        return credentials.get(realm);
    }

    public void register(Credentials credential)
    {
        // The map is created on first register; a later credential with the same id replaces the
        // earlier one.
        if (credentials == null)
        {
            credentials = new HashMap<>();
        }
        credentials.put(credential.getId(), credential);
    }
}
