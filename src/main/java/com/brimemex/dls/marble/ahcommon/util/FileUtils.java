/*
 * Provides file helpers for reading a whole file into memory, choosing a writable cache directory,
 * and turning an existing file into a shareable content URI.
 */
package com.brimemex.dls.marble.ahcommon.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.core2.AppHolder;
import com.brimemex.dls.marble.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * @param file @NonNull
     * @return @NonNull
     * @throws IOException IOException
     */
    public static byte[] readAllBytes(File file) throws IOException {
        // Copies in 1 KB chunks until read returns -1; try-with-resources closes both streams even
        // when a read throws, and the IOException reaches the caller.
        try (InputStream input = new FileInputStream(file);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int n;
            while ((n = input.read(buffer)) != -1) {
                output.write(buffer, 0, n);
            }
            return output.toByteArray();
        }
    }

    public static File getCacheDirectory() {
        File dir = MyApplication.getContext().getExternalCacheDir();
        // Falls back to the internal cache directory when external storage is unavailable or not
        // writable.
        if (dir == null || !dir.canWrite()) {
            //有时获取不到的情况，获取内部Cache路径
            dir = MyApplication.getContext().getCacheDir();
        }
        return dir;
    }


    public static String getShareFileUri(File imageFile) {
        // A null or missing file gives null; otherwise the file becomes a FileProvider content
        // URI, and read access to it is granted to one fixed external package so that package can
        // open it.
        if (imageFile != null && imageFile.exists()) {
            Context context = AppHolder.getContext();
            // 获取Uri
            Uri imageUri = FileProvider.getUriForFile(
                    context,
                    "com.bratelor.dls.marble.fileprovider",
                    imageFile
            );
            String pkg = "com.tencent.mm";
            //授权
            context.grantUriPermission(pkg, imageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

            return imageUri.toString();
        }
        return null;
    }

}
