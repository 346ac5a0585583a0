/*
 * A Channel2 extension that accepts a byte array slice given by offset and length.
 */
package stream;

import java.io.IOException;

public interface ByteArrayWriter
extends Channel2 {

    public void write(byte[] b, int off, int length)
        throws IOException;

}
