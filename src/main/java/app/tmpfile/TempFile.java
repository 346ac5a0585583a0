/*
 * Creates a uniquely named "NanoHTTPD-" file in the given directory and opens one output stream to
 * it at construction. open returns that same stream every time, and getName returns the absolute
 * path. delete closes the stream, then removes the file and throws if that fails.
 */
package app.tmpfile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.nanohttpd.protocols.http.NanoHTTPD;

public class TempFile implements ManagedFile {

    public final File file;

    public final OutputStream stream;

    public TempFile(File tempdir) throws IOException {
        file = File.createTempFile("NanoHTTPD-", "", tempdir);
        stream = new FileOutputStream(file);
    }

    @Override
    public void delete() throws Exception {
        // close the stream before removing the file
        NanoHTTPD.safeClose(stream);
        if (!file.delete()) {
            throw new Exception("could not delete temporary file: " + file.getAbsolutePath());
        }
    }

    @Override
    public String getName() {
        return file.getAbsolutePath();
    }

    @Override
    public OutputStream open() throws Exception {
        return stream;
    }
}
