package app.tmpfile;

/**
 * Strategy for cleaning up temporary files.
 */
public interface TempFileManager {

    /**
     * Create a new temporary file.
     */
    ManagedFile createFile(String saveHint) throws Exception;

    /**
     * Delete all temp files.
     */
    void clear();
}
