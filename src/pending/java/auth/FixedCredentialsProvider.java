/*
 * Provider that returns the same credentials object it was built with for every realm, request and
 * username, including null if it was built with null.
 */
package auth;

import java.io.IOException;

import org.eclipse.jetty.client.h_2;

public class FixedCredentialsProvider implements CredentialsProvider
{
    public Credentials credentials;

    public FixedCredentialsProvider(Credentials credentials)
    {
        this.credentials = credentials;
    }

    @Override
    public Credentials resolve(String realm, h_2 request, String username) throws IOException
    {
        return credentials;
    }
}
