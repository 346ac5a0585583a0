/*
 * Builds a cache key for a File from its path, optionally followed by its last-modified time, so a
 * file rewritten at the same path gets a new key.
 */
package app.imagekey;

import coil.request.Options;

import java.io.File;

import app.annotation2.NonNull;

public final class FileKeyer implements Keyer<File> {
    public final boolean includeLastModified;

    public FileKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @NonNull
    @Override
    public String key(@NonNull File data, @NonNull Options options) {
        // With the flag on, "/a/b.png" last modified at 1234 ms gives "/a/b.png:1234"; with it
        // off, the key is just "/a/b.png".
        if (includeLastModified) {
            return data.getPath() + ":" + data.lastModified();
        } else {
            return data.getPath();
        }
    }
}
