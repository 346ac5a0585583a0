/*
 * Contract for starting client handlers, being told when one has closed, and closing all of them.
 */
package net.jalriro.runner;

import http.server.ClientHandler;

public interface RequestRunner {

    void closeAll();

    void closed(ClientHandler clientHandler);

    void exec(ClientHandler code);
}
