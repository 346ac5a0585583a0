/*
 * File helpers that create a file and its parent directories on demand, write or append a string,
 * and read a file or an app asset back as UTF-8 text. Failures come back as return values, not
 * exceptions: false from the checks and the write, null from readFile and an empty string from
 * readAsset.
 */
package com.wellevia.dfga.sdk.app.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class FileUtil {


	public static boolean ensureDirectory(File dir) {
		if (dir == null) {
			return false;
		}

		// An existing regular file at this path gives false, as does a failed mkdirs.
		return dir.exists() ? dir.isDirectory() : dir.mkdirs();
	}

	public static boolean ensureFile(File file) {
		if (file == null) {
			return false;
		}
		if (file.exists()) {
			return file.isFile();
		}
		// A path with no parent, such as a bare relative name, makes getParentFile return null and
		// this check fail.
		if (!ensureDirectory(file.getParentFile())) {
			return false;
		}
		try {
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 写入文件
	 */
	public static boolean writeFile(File file, String content, boolean append) {
		if (file == null || content == null) {
			return false;
		}
		// The file and its directories exist before the writer opens it; FileWriter encodes in the
		// default charset.
		if (!ensureFile(file)) {
			return false;
		}

		try (BufferedWriter w = new BufferedWriter(new FileWriter(file, append))) {
			w.write(content);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 读取文件
	 */
	public static String readFile(File file) {
		String str = null;
		// A missing file returns null, and any read or decode error is swallowed, also leaving
		// null; an empty file gives "".
		if (file != null && file.exists()) {
			try (FileInputStream fis = new FileInputStream(file);
				 ByteArrayOutputStream bos = new ByteArrayOutputStream()
			) {
				byte[] buff = new byte[10];
				int len;
				while ((len = fis.read(buff, 0, buff.length)) != -1) {
					bos.write(buff, 0, len);
				}
				str = new String(bos.toByteArray(), Charset.forName("UTF-8"));
			} catch (Exception e) {
				
			}
		}
		return str;
	}
	
	
	public static String readAsset(Context context, String file) {
        // Unlike readFile, failure here returns an empty string; only IOException is caught.
        String str = "";
        InputStream is = null;
        try{
        	AssetManager am = context.getAssets();
        	is = am.open(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
            	bos.write(buffer, 0, len);
            }
            str = new String(bos.toByteArray(), "UTF-8");
        } catch (IOException e){
            e.printStackTrace();
        } finally {
    		try {
    			if(is != null)
    			is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        return str;
    }
	
}
