/*
 * Gives a new DefaultTempFileManager on each create call, so each manager tracks only its own
 * files.
 */
package app.tmpfile;

import app.function.Supplier;

/**
 * Creates {@link DefaultTempFileManager} instances.
 */
public class DefaultTempFileManagerFactory implements Supplier<TempFileManager> {

    @Override
    public TempFileManager create() {
        return new DefaultTempFileManager();
    }
}
