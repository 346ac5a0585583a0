/*
 * Creates temp files in the directory named by java.io.tmpdir and keeps each one in a list, so
 * clear can delete them all in one pass.
 */
package app.tmpfile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.nanohttpd.protocols.http.NanoHTTPD;

/**
 * Default strategy for creating and cleaning up temporary files.
 */
public class DefaultTempFileManager implements TempFileManager {

    public final File tmpdir;

    public final List<ManagedFile> files;

    /**
     * The directory is created at construction if it does not exist yet.
     */
    public DefaultTempFileManager() {
        tmpdir = new File(System.getProperty("java.io.tmpdir"));
        if (!tmpdir.exists()) {
            tmpdir.mkdirs();
        }
        files = new ArrayList<>();
    }

    @Override
    public ManagedFile createFile(String context) throws Exception {
        TempFile result = new TempFile(tmpdir);
        files.add(result);
        return result;
    }

    @Override
    public void clear() {
        // If one file fails to delete, a warning is logged and the loop goes on; the list is
        // emptied afterwards regardless, so failed files are not tried again.
        for (ManagedFile file : files) {
            try {
                file.delete();
            } catch (Exception e) {
                NanoHTTPD.LOG.log(Level.WARNING, "could not delete file ", e);
            }
        }
        files.clear();
    }
}
