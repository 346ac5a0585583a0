/*
 * Creates server-side SSL sockets from the given SSLServerSocketFactory, each one unbound. A
 * socket enables only the configured protocols, or every protocol it supports when protocols is
 * null.
 */
package app.socket;

import app.function.ThrowingSupplier;

import java.io.IOException;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

public class SslServerSocketFactory implements ThrowingSupplier<ServerSocket, IOException> {
  public SSLServerSocketFactory socketFactory;
  public String[] protocols;

  public SslServerSocketFactory(SSLServerSocketFactory socketFactory, String[] protocols) {
    this.socketFactory = socketFactory;
    this.protocols = protocols;
  }

  @Override
  public ServerSocket create() throws IOException {
    SSLServerSocket socket = (SSLServerSocket) socketFactory.createServerSocket();

    if (protocols != null) {
      socket.setEnabledProtocols(protocols);
    } else {
      socket.setEnabledProtocols(socket.getSupportedProtocols());
    }

    // The socket takes the server role in the TLS handshake.
    socket.setUseClientMode(false);

    // Don't enable client authentication
    socket.setWantClientAuth(false);
    socket.setNeedClientAuth(false);

    return socket;
  }
}
