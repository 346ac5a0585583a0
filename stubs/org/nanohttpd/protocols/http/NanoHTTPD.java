// Stand-in for NanoHTTPD 3.x's server core (org.nanohttpd.protocols.http.NanoHTTPD), which no registry serves
// (Central has only 2.3.1, package fi.iki.elonen): the members the project's server pieces (http.server,
// net.jalriro.runner, app.tmpfile) call, with start/stop to open and close the listening socket. Reading
// requests and writing answers are handed on to the served NanoHTTPD 2.3.1 (see HTTPSession).
package org.nanohttpd.protocols.http;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.function.Supplier;
import app.tmpfile.DefaultTempFileManagerFactory;
import app.tmpfile.TempFileManager;
import http.server.ClientHandler;
import http.server.ServerAcceptor;
import net.jalriro.runner.DefaultRequestRunner;
import net.jalriro.runner.RequestRunner;

public abstract class NanoHTTPD {

    public static final Logger LOG = Logger.getLogger(NanoHTTPD.class.getName());

    public final String hostname;

    public final int myPort;

    public RequestRunner asyncRunner = new DefaultRequestRunner();

    private final Supplier<TempFileManager> tempFileManagerFactory = new DefaultTempFileManagerFactory();

    private volatile ServerSocket myServerSocket;

    private Thread myThread;

    /** The 2.3.1 server whose sessions parse the requests; its answers come from {@link #serve}. */
    final Engine engine;

    public NanoHTTPD(String hostname, int port) {
        this.hostname = hostname;
        this.myPort = port;
        this.engine = new Engine(hostname, port);
    }

    /** The 2.3.1 server, opening its sessions (a member class it keeps protected) for HTTPSession. */
    final class Engine extends fi.iki.elonen.NanoHTTPD {
        Engine(String hostname, int port) {
            super(hostname, port);
        }

        IHTTPSession session(fi.iki.elonen.NanoHTTPD.TempFileManager files, InputStream in, OutputStream out, InetAddress address) {
            return new HTTPSession(files, in, out, address);
        }

        @Override
        public Response serve(IHTTPSession session) {
            return NanoHTTPD.this.serve(session);
        }
    }

    public static void safeClose(Object closeable) {
        try {
            if (closeable instanceof Closeable) {
                ((Closeable) closeable).close();
            } else if (closeable instanceof Socket) {
                ((Socket) closeable).close();
            } else if (closeable instanceof ServerSocket) {
                ((ServerSocket) closeable).close();
            } else if (closeable != null) {
                throw new IllegalArgumentException("Unknown object to close");
            }
        } catch (IOException e) {
            LOG.log(Level.SEVERE, "Could not close", e);
        }
    }

    public ServerSocket getMyServerSocket() {
        return myServerSocket;
    }

    public Supplier<TempFileManager> getTempFileManagerFactory() {
        return tempFileManagerFactory;
    }

    public ClientHandler createClientHandler(Socket finalAccept, InputStream inputStream) {
        return new ClientHandler(this, inputStream, finalAccept);
    }

    /** Binds the socket on a daemon thread and waits until it is bound, throwing the bind failure. */
    public void start(int timeout) throws IOException {
        myServerSocket = new ServerSocket();
        myServerSocket.setReuseAddress(true);
        ServerAcceptor acceptor = new ServerAcceptor(this, timeout);
        myThread = new Thread(acceptor);
        myThread.setDaemon(true);
        myThread.setName("NanoHttpd Main Listener");
        myThread.start();
        while (!acceptor.isBound() && acceptor.getBindException() == null) {
            try {
                Thread.sleep(10L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (acceptor.getBindException() != null) {
            throw acceptor.getBindException();
        }
    }

    public void stop() {
        try {
            safeClose(myServerSocket);
            asyncRunner.closeAll();
            if (myThread != null) {
                myThread.join();
            }
        } catch (InterruptedException e) {
            LOG.log(Level.SEVERE, "Could not stop all connections", e);
        }
    }

    /** Answers one request; by default 404, as in NanoHTTPD. */
    public fi.iki.elonen.NanoHTTPD.Response serve(fi.iki.elonen.NanoHTTPD.IHTTPSession session) {
        return fi.iki.elonen.NanoHTTPD.newFixedLengthResponse(fi.iki.elonen.NanoHTTPD.Response.Status.NOT_FOUND,
                fi.iki.elonen.NanoHTTPD.MIME_PLAINTEXT, "Not Found");
    }
}
