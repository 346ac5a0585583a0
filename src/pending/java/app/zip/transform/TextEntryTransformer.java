package app.zip.transform;

import zipsource.ByteArrayZipEntry;

import ioutil.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Base class for {@link ZipEntryProcessor} implementations that perform transformations
 * on String file contents. {@link TextEntryTransformer} does not set ZipEntry time.
 *
 */
public abstract class TextEntryTransformer implements ZipEntryProcessor {

	/**
	 * Null means the platform default charset is used when encoding the result.
	 */
	public final String charset;


	/**
	 * Create a new {@link TextEntryTransformer} instance using the default charset.
	 */
	public TextEntryTransformer() {
		this(null);
	}

	/**
	 * Create a new {@link TextEntryTransformer} instance with a specific charset.
	 * @param charset the charset used to write to files
	 */
	public TextEntryTransformer(String charset) {
		this.charset = charset;
	}


	@Override
	public void process(InputStream inputStream, ZipEntry entry, ZipOutputStream zipOutputStream) throws IOException
	{
		String input = IoUtils.readString(inputStream, this.charset);
		String result = transformText(entry, input);
		// One charset for decoding and encoding; an unknown name throws
		// UnsupportedEncodingException, which is an IOException.
		byte[] output = this.charset == null ? result.getBytes() : result.getBytes(this.charset);
		// The name is kept and the contents are replaced by the encoded, transformed text.
		SourceEntryProcessor.writeEntry(new ByteArrayZipEntry(entry.getName(), output), zipOutputStream);
	}

	public abstract String transformText(ZipEntry zipEntry, String text) throws IOException;

}
