package app.util;

import android.os.Environment;
import android.os.Parcel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Sizes and deletion of files and folders, and parcels kept in files.
 */
public class FileUtils {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getFileSize(String path) {
        return path == null ? 0 : getFileSize(new File(path));
    }

    /**
     * The size of a file, or of everything under a folder; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.isDirectory() ? getFolderSize(file) : file.length();
    }

    public static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        long size = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                size += child.isDirectory() ? getFolderSize(child) : child.length();
            }
        }
        return size;
    }

    public static boolean deleteFileByPath(String path, boolean deleteSelf) {
        return path != null && deleteFile(new File(path), deleteSelf);
    }

    /**
     * Deletes what a folder holds, and the folder itself when deleteSelf is set; a plain file is
     * deleted either way. Returns whether everything asked for was deleted.
     */
    public static boolean deleteFile(File file, boolean deleteSelf) {
        if (file == null || !file.exists()) {
            return true;
        }
        boolean ok = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    ok &= deleteFile(child, true);
                }
            }
            if (deleteSelf) {
                ok &= file.delete();
            }
        } else {
            ok = file.delete();
        }
        return ok;
    }

    /**
     * A byte count as text: B, KB, MB or GB with one decimal, for example 1536 gives "1.5KB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * Writes the object to the file with Java serialization, replacing what the file held. A value
     * that cannot be written (an editor draft holds SpannableStringBuilder text) is only logged.
     */
    public static void writeObject(Serializable value, File file) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The object that writeObject stored in the file. */
    public static Object readObject(File file) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        }
    }

    public static void writeParcel(Parcel parcel, File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(parcel.marshall());
        }
    }

    /**
     * A parcel holding the bytes of the file, positioned at its start.
     */
    public static Parcel readParcel(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        return parcel;
    }
}
