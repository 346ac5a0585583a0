package app.zip.transform;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * An abstraction used for processing ZIP entries.
 *
 */
public interface ZipEntryProcessor {

	/**
	 * Process a single ZIP entry.
	 * @param inputStream the zip input data
	 * @param entry the zip entry
	 * @param zipOutputStream the output stream
	 * @throws IOException in case of I/O errors
	 */
	void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException;

}
