package app.serialization;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Counterpart of Deserializer: writes one T per call to the given stream.
 */
public interface Serializer<T> {

	/**
	 * Write an object of type T to the given OutputStream.
	 *
	 * @param object the object to serialize
	 * @param outputStream the output stream
	 * @throws IOException in case of errors writing to the stream
	 */
	void serialize(T object, OutputStream outputStream) throws IOException;

}
