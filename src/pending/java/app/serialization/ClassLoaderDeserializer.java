/*
 * Reads one Java-serialized object from a stream and resolves its classes against the loader given
 * at construction.
 */
package app.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import org.springframework.core.ConfigurableObjectInputStream;
import org.springframework.core.NestedIOException;

/**
 * Deserializes from an input stream to an object whose classes should be
 * resolved using the supplied classloader.
 */
public class ClassLoaderDeserializer implements Deserializer<Object> {

	public final ClassLoader classLoader;


	/**
	 * With no loader the field is null, and Spring's stream then falls back to default class
	 * resolution.
	 */
	public ClassLoaderDeserializer() {
		this.classLoader = null;
	}

	public ClassLoaderDeserializer(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}


	@Override
	public Object deserialize(InputStream inputStream) throws IOException {
		ObjectInputStream objectInputStream = new ConfigurableObjectInputStream(inputStream, this.classLoader);
		try {
			return objectInputStream.readObject();
		}
		catch (ClassNotFoundException ex) {
			// Wraps a missing class in an IOException subtype to keep the Deserializer contract;
			// the stream stays open for the caller to close.
			throw new NestedIOException("Failed to deserialize object type", ex);
		}
	}

}
