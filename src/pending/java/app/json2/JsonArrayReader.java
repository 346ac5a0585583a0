/*
 * Loads a JSON array from a string, stream, URL, file or URI and keeps it for getData. Every
 * stream path goes through loadStream, which stores the stream before reading so that release can
 * close it.
 */
package app.json2;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;

import readable.IReadable;
import streams.StreamUtils;

/**
 * JSONArray类型的IReadable的实现类，同时提供其他的一些构造方法
 */
public class JsonArrayReader implements IReadable<JSONArray> {

	public JSONArray parsed;
	public InputStream stream;
	
	public JsonArrayReader(String json) throws JSONException {
		parseJson(json);
	}
	
	public JsonArrayReader(InputStream input) throws JSONException {
		loadStream(input);
	}
	
	public JsonArrayReader(URL url) throws JSONException, IOException {
		this(url.openStream());
	}
	
	/**
	 * On a parse error the file stream is closed before the exception is rethrown; on success it
	 * stays open until release.
	 */
	public JsonArrayReader(File file) throws FileNotFoundException, JSONException {
		FileInputStream ins = new FileInputStream(file);
		try {
			loadStream(ins);
		} catch (JSONException e) {
			StreamUtils.close(ins);
			throw e;
		}
	}
	
	public JsonArrayReader(Uri uri) throws IOException, JSONException {
		// A null scheme, or any scheme other than http, https or file, loads nothing and throws
		// nothing, so getData returns null.
		String scheme = uri.getScheme();
		if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
			// a remote address needs the whole URI, not only its path
			loadStream(new URL(uri.toString()).openStream());
		}
		else if ("file".equalsIgnoreCase(scheme)) {
			FileInputStream ins = new FileInputStream(uri.getPath());
			try {
				loadStream(ins);
			} catch (JSONException e) {
				StreamUtils.close(ins);
				throw e;
			}
		}
	}
	
	public final void loadStream(InputStream ins) throws JSONException {
		if (ins == null)
			throw new NullPointerException("input stream cannot be null!");
		this.stream = ins;
		parseJson(StreamUtils.readString(ins));
	}
	
	public final void parseJson(String json) throws JSONException {
		// Null or empty text returns early and keeps any array already stored; text that is not a
		// JSON array throws JSONException.
		if (TextUtils.isEmpty(json))
			return;
		this.parsed = new JSONArray(json);
	}
	
	@Override
	public JSONArray getData() {
		return parsed;
	}
	
	@Override
	public void release() {
		// After release, getData returns null and the stream is no longer held.
		StreamUtils.close(stream);
		stream = null;
		parsed = null;
	}
	
}
