/*
 * Supplies a new, unbound plain ServerSocket on each call to create.
 */
package app.socket;

import app.function.ThrowingSupplier;

import java.io.IOException;
import java.net.ServerSocket;

public class PlainServerSocketFactory implements ThrowingSupplier<ServerSocket, IOException> {
  @Override
  public ServerSocket create() throws IOException {
    return new ServerSocket();
  }
}
