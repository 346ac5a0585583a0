// Stand-in for NanoHTTPD 3.x's HTTPSession (org.nanohttpd.protocols.http.HTTPSession), which no registry serves:
// one connection's request loop, handed on to the served NanoHTTPD 2.3.1 session (request line, headers,
// parameters, body into the project's temp files, the answer from NanoHTTPD.serve).
package org.nanohttpd.protocols.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;

import app.tmpfile.ManagedFile;
import app.tmpfile.TempFileManager;

public class HTTPSession {

    private final fi.iki.elonen.NanoHTTPD.IHTTPSession session;

    public HTTPSession(NanoHTTPD httpd, final TempFileManager tempFileManager, InputStream inputStream,
            OutputStream outputStream, InetAddress inetAddress) {
        fi.iki.elonen.NanoHTTPD.TempFileManager files = new fi.iki.elonen.NanoHTTPD.TempFileManager() {
            @Override
            public void clear() {
                tempFileManager.clear();
            }

            @Override
            public fi.iki.elonen.NanoHTTPD.TempFile createTempFile(String filenameHint) throws Exception {
                final ManagedFile file = tempFileManager.createFile(filenameHint);
                return new fi.iki.elonen.NanoHTTPD.TempFile() {
                    @Override
                    public void delete() throws Exception {
                        file.delete();
                    }

                    @Override
                    public String getName() {
                        return file.getName();
                    }

                    @Override
                    public OutputStream open() throws Exception {
                        return file.open();
                    }
                };
            }
        };
        this.session = httpd.engine.session(files, inputStream, outputStream, inetAddress);
    }

    /** Reads one request and writes its answer; throws a SocketException "NanoHttpd Shutdown" at the stream's end. */
    public void execute() throws IOException {
        session.execute();
    }
}
