/*
 * A Channel2 extension that accepts a ByteBuffer and may throw IOException.
 */
package stream;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface ByteBufferWriter extends Channel2 {

    void write(ByteBuffer buffer) throws IOException;

}
