package app.tmpfile;

import java.io.OutputStream;

/**
 * Temp file managed by a {@link TempFileManager}.
 */
public interface ManagedFile {

    /**
     * Delete file from disk.
     */
    void delete() throws Exception;

    /**
     * Temp filename.
     */
    String getName();

    /**
     * Stream for writing to the file.
     */
    OutputStream open() throws Exception;
}
