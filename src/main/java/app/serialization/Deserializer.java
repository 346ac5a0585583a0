package app.serialization;

import java.io.IOException;
import java.io.InputStream;

/**
 * Counterpart of Serializer: reads back one T per call from the given stream.
 */
public interface Deserializer<T> {

	/**
	 * Read (assemble) an object of type T from the given InputStream.
	 *
	 * @param inputStream the input stream
	 * @return the deserialized object
	 * @throws IOException in case of errors reading from the stream
	 */
	T deserialize(InputStream inputStream) throws IOException;

}
