package com.brimemex.dls.marble;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants: where files are stored, and the share platforms' app keys.
 */
public final class AppConstants {
    private AppConstants() {
    }

    public static final class StoragePaths {
        private StoragePaths() {
        }

        /** The public pictures folder that shared, downloaded and generated images are saved to. */
        public static final String publicDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "marble")
                .getAbsolutePath();
        public static final String PUBLIC_DIR = publicDir;
        public static final String pub = publicDir;

        /** The app's own folder for the picture being searched by image. */
        public static final String searchDir = searchDir();

        private static String searchDir() {
            // Read once, when the class is first used; before the application exists (no context)
            // the process's temporary folder stands in.
            File base = MyApplication.getContext() != null ? MyApplication.getContext().getFilesDir()
                    : new File(System.getProperty("java.io.tmpdir"));
            File dir = new File(base, "search");
            dir.mkdirs();
            return dir.getAbsolutePath();
        }
    }

    /**
     * App keys of the share platforms. They are issued to the publisher and are not part of the
     * sources, so the share SDKs are created with none.
     */
    public static final class MapKeys {
        private MapKeys() {
        }

        public static final String wxKey = "";
        public static final String qqKey = "";
    }
}
