/*
 * Builds an HTTP Basic authorization value once, from "Basic " plus the Base64 of user:password
 * encoded as ISO-8859-1. It then sets that same buffer as a request header on every exchange
 * passed to apply.
 */
package auth;

import java.io.IOException;

import org.eclipse.jetty.client.HttpExchange;

import io.Buffer;
import io.ByteArrayBuffer;

public class BasicAuthentication implements Authentication
{
    public Buffer header;

    public BasicAuthentication(String user, String password) throws IOException
    {
        String value = "Basic " + org.eclipse.jetty.util.B64Code.encode(user + ":" + password, "ISO-8859-1");
        header = new ByteArrayBuffer(value);
    }

    @Override
    public void apply(HttpExchange request) throws IOException
    {
        request.setRequestHeader(org.eclipse.jetty.http.k_2.g2, header);
    }
}
