package app.zip.transform;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Strategy class that performs a predefined transformation on the contents of a {@link ZipEntry}.
 * This can be subclassed in order to perform specific manipulations of JARs and WARs.
 *
 */
public abstract class StreamEntryTransformer implements ZipEntryProcessor {

	@Override
	public void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException
	{
		// Only the name is copied; the time is reset to now, so repeated runs give different entry
		// timestamps.
		ZipEntry destination = new ZipEntry(entry.getName());
		destination.setTime(System.currentTimeMillis());
		zipOutputStream.putNextEntry(destination);
		// Writes straight into the zip; transformStream must not close outputStream, since
		// closeEntry still follows.
		transformStream(entry, inputStream, zipOutputStream);
		zipOutputStream.closeEntry();
	}

	/**
	 * Transform the contents of the file using the given inputStream.
	 * @param zipEntry the zip entry actually being transformed
	 * @param inputStream the input stream
	 * @param outputStream the output stream
	 * @throws IOException in case of I/O errors
	 */
	public abstract void transformStream(ZipEntry zipEntry, InputStream inputStream, OutputStream outputStream)
			throws IOException;

}
