/*
 * The listening loop of the server. run binds the server socket to the configured hostname and
 * port, or to the port on all interfaces when hostname is null. It records either success or the
 * bind exception for the starting thread to read through isBound and getBindException. It then
 * accepts connections until the server socket is closed, applying the read timeout and handing
 * each socket to asyncRunner as a client handler.
 */
package http.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

import org.nanohttpd.protocols.http.NanoHTTPD;

/**
 * The runnable that will be used for the main listening thread.
 */
public class ServerAcceptor implements Runnable {

  /**
   * Read timeout in milliseconds for accepted sockets; zero or less leaves the socket's default.
   */
  public final int timeout;

  public NanoHTTPD server;

  /**
   * Stays null unless binding fails; after a failure run returns without accepting anything.
   */
  public IOException bindException;

  public boolean bound = false;

  public ServerAcceptor(NanoHTTPD server, int timeout) {
    this.server = server;
    this.timeout = timeout;
  }

  public IOException getBindException() {
    return this.bindException;
  }

  public boolean isBound() {
    return this.bound;
  }

  @Override
  public void run() {
    try {
      this.server.getMyServerSocket().bind(
          this.server.hostname != null ? new InetSocketAddress(this.server.hostname, this.server.myPort)
              : new InetSocketAddress(this.server.myPort));
      // Set only after bind succeeds, so a caller seeing true knows the port is held.
      this.bound = true;
    } catch (IOException e) {
      this.bindException = e;
      return;
    }
    do {
      try {
        final Socket finalAccept = this.server.getMyServerSocket().accept();
        if (this.timeout > 0) {
          // The timeout makes a blocked read on an idle client throw SocketTimeoutException, which
          // ClientHandler treats as a normal end.
          finalAccept.setSoTimeout(this.timeout);
        }
        final InputStream inputStream = finalAccept.getInputStream();
        // Each connection runs in its own handler through asyncRunner, so this loop returns to
        // accept at once.
        this.server.asyncRunner.exec(this.server.createClientHandler(finalAccept, inputStream));
      } catch (IOException e) {
        // A failed accept is logged at FINE and the loop goes on; once the server socket is
        // closed, the while condition stops it.
        NanoHTTPD.LOG.log(Level.FINE, "Communication with the client broken", e);
      }
    } while (!this.server.getMyServerSocket().isClosed());
  }
}
