package app.zip.transform;

import zipsource.ByteArrayZipEntry;
import zipsource.ZipSource;

import ioutil.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A function used to modify a single {@link ZipEntry}.
 *
 */
public abstract class ByteArrayEntryTransformer implements ZipEntryProcessor {

	@Override
	public void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException
	{
		// The whole entry is read into memory, so entry size is bounded by the heap.
		byte[] input = IoUtils.readBytes(inputStream);
		// The result may differ in length; the new entry is built from output only.
		byte[] output = transform(entry, input);
		// The entry name is always kept; the original time only when usesEntryTime returns true.
		ZipSource source = usesEntryTime() ? new ByteArrayZipEntry(entry.getName(),
				output, entry.getTime()) : new ByteArrayZipEntry(entry.getName(), output);
		SourceEntryProcessor.writeEntry(source, zipOutputStream);
	}

	/**
	 * Transform the given contents of the entry.
	 * @param zipEntry the zip entry actually being transformed
	 * @param content the contents to be transformed
	 * @return the new contents
	 * @throws IOException in case of I/O errors
	 */
	public abstract byte[] transform(ZipEntry zipEntry, byte[] content) throws IOException;


	/**
	 * Subclasses can override this to implement if they enter file time should
	 * be copied. The default implementation returns {@code false}.
	 * @return {@code true} if the entry time should be copied
	 */
	public boolean usesEntryTime() {
		return false;
	}

}
