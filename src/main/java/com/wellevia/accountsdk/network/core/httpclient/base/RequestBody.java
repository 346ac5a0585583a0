/*
 * Base for request payloads: it supplies the Content-Type that RealCall sets and writes the raw
 * bytes to the connection stream.
 */
package com.wellevia.accountsdk.network.core.httpclient.base;

import java.io.IOException;
import java.io.OutputStream;

public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream out) throws IOException ;
}
