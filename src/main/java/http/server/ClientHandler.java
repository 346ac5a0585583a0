/*
 * Serves one accepted connection on its own thread. run wraps the socket's streams and a fresh
 * temp-file manager in an HTTPSession and executes requests until the socket closes. It then
 * closes the output stream, input and socket, and reports itself to the server's asyncRunner as
 * finished. An exception from the session ends the loop, and only unexpected ones are logged at
 * SEVERE.
 */
package http.server;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import org.nanohttpd.protocols.http.NanoHTTPD;

import app.tmpfile.TempFileManager;

/**
 * The runnable that will be used for every new client connection.
 */
public class ClientHandler implements Runnable {

    public final NanoHTTPD server;

    public final InputStream input;

    public final Socket socket;

    public ClientHandler(NanoHTTPD server, InputStream inputStream, Socket acceptSocket) {
        this.server = server;
        this.input = inputStream;
        this.socket = acceptSocket;
    }

    /**
     * Closing the input and socket from another thread ends run's loop, either through isClosed or
     * through an exception thrown by execute.
     */
    public void closeStreams() {
        NanoHTTPD.safeClose(this.input);
        NanoHTTPD.safeClose(this.socket);
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = this.socket.getOutputStream();
            TempFileManager tempFileManager = this.server.getTempFileManagerFactory().create();
            org.nanohttpd.protocols.http.HTTPSession handler =
                    new org.nanohttpd.protocols.http.HTTPSession(this.server, tempFileManager, this.input, outputStream,
                            this.socket.getInetAddress());
            // Each execute handles one request, so looping on the same session serves several
            // requests over one kept-alive connection.
            while (!this.socket.isClosed()) {
                handler.execute();
            }
        } catch (Exception e) {
            // A SocketException carrying the server's shutdown message and a read timeout are
            // normal ways for a connection to end, so they are not logged.
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage()))
                    && !(e instanceof SocketTimeoutException)) {
                NanoHTTPD.LOG
                        .log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
            }
        } finally {
            // Closing happens in finally so the socket is released and asyncRunner is told even
            // when the session throws.
            NanoHTTPD.safeClose(outputStream);
            NanoHTTPD.safeClose(this.input);
            NanoHTTPD.safeClose(this.socket);
            this.server.asyncRunner.closed(this);
        }
    }
}
