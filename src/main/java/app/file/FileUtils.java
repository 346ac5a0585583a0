/*
 * Copies a bundled asset to a file path and takes the last segment of a slash-separated path.
 */
package app.file;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

	/**
	 * Copies in 1024-byte chunks and overwrites toPath; out is still closed if in.close throws,
	 * and the method returns true unless an IOException escapes.
	 */
	public static boolean copyAsset(Context context, String asset, String toPath) throws IOException {
		InputStream in;
		in = context.getAssets().open(asset);
		OutputStream out = null;
		try {
			//创建文件
			new File(toPath).createNewFile();
			out = new FileOutputStream(new File(toPath));
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} finally {
			//关闭输入输出流
			try {
				in.close();
			} finally {
				if (out != null) {
					out.close();
				}
			}
		}
		return true;
	}

	/**
	 * With no '/' the whole string is returned, since lastIndexOf gives -1.
	 */
	public static String getFileName(String path) {
		return path.substring(path.lastIndexOf('/') + 1);
	}
}
