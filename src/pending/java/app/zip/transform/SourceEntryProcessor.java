package app.zip.transform;

import zipsource.ZipSource;

import ioutil.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A {@link ZipEntryProcessor} that writes entries from a {@link ZipSource}.
 *
 */
public class SourceEntryProcessor implements ZipEntryProcessor {

	public final ZipSource source;


	/**
	 * Create a new {@link SourceEntryProcessor} instance.
	 * @param source the source of the entries
	 */
	public SourceEntryProcessor(ZipSource source) {
		this.source = source;
	}


	public static void writeEntry(ZipSource source, ZipOutputStream destination) throws IOException
	{
		// The entry header must go out before any data, as ZipOutputStream requires.
		ZipEntry entry = source.getEntry();
		destination.putNextEntry(entry);
		InputStream inputStream = source.getInputStream();
		// A null stream writes an entry with a header and no contents.
		if (inputStream != null) {
			try {
				IoUtils.copy(inputStream, destination);
			}
			finally {
				// The source's stream is closed here even if copying fails; closeEntry is then
				// skipped.
				IoUtils.closeInputQuietly(inputStream);
			}
		}
		destination.closeEntry();
	}


	@Override
	public void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException
	{
		// Replaces the incoming entry: only the configured source is written, whatever entry was
		// passed.
		writeEntry(this.source, zipOutputStream);
	}

}
