/*
 * Uses the same Basic scheme as BasicAuthentication, but takes the user name and secret from a
 * Credentials object read once in the constructor. Later changes to that object therefore do not
 * reach the stored header.
 */
package auth;

import java.io.IOException;

import org.eclipse.jetty.client.HttpExchange;

import io.Buffer;
import io.ByteArrayBuffer;

public class CredentialsAuthentication implements Authentication
{
    public Buffer header;

    public CredentialsAuthentication(Credentials credentials) throws IOException
    {
        String value = "Basic " + org.eclipse.jetty.util.B64Code.encode(credentials.getUsername() + ":" + credentials.getCredentials(), "ISO-8859-1");
        header = new ByteArrayBuffer(value);
    }

    @Override
    public void apply(HttpExchange request) throws IOException
    {
        request.setRequestHeader(org.eclipse.jetty.http.k_2.V1, header);
    }
}
