package app.zip.transform;

import zipsource.FileZipEntry;

import ioutil.FileUtils;
import ioutil.IoUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Abstract base class for {@link ZipEntryProcessor} implementations that
 * transform zip entries by delegating to files.
 *
 */
public abstract class FileBackedEntryTransformer implements ZipEntryProcessor {

	@Override
	public void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException
	{
		// Declared outside the try so the finally block can delete whichever temp files were
		// created.
		File undecorated = null;
		File decorated = null;
		try{
			undecorated = File.createTempFile("zip", null);
			decorated = File.createTempFile("zip", null);
			// Order matters: input must land in the undecorated file before transformFiles reads
			// it, and the decorated file must be complete before it is written out.
			writeToFile(inputStream, undecorated);
			transformFiles(entry, undecorated, decorated);
			SourceEntryProcessor.writeEntry(new FileZipEntry(entry.getName(), decorated), zipOutputStream);
		}
		finally
		{
			// Runs on success and on failure, so temp files are removed even when transformation
			// throws.
			FileUtils.deleteQuietly(undecorated);
			FileUtils.deleteQuietly(decorated);
		}
	}

	public static void writeToFile(InputStream inputStream, File destination) throws IOException
	{
		// Only the file stream goes to closeOutputQuietly; inputStream is left for the caller to
		// close.
		BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(destination));
		try {
			IoUtils.copy(inputStream, outputStream);
		}
		finally {
			IoUtils.closeOutputQuietly(outputStream);
		}
	}

	/**
	 * Transform from the undecorated files to the decorated file.
	 * @param entry the origin entry
	 * @param undecoratedEntryFile the undecorated file
	 * @param decoratedEntryFile the decorated file to be written
	 * @throws IOException in case of I/O errors
	 */
	public abstract void transformFiles(ZipEntry entry, File undecoratedEntryFile, File decoratedEntryFile) throws IOException;

}
