/*
 * Runs each client handler on its own new daemon thread. Handlers are kept in a synchronized list
 * until they report closing, so closeAll can close the streams of every handler still running.
 */
package net.jalriro.runner;

import http.server.ClientHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultRequestRunner implements RequestRunner {

    public long requestCount;

    public final List<ClientHandler> runningRequests =
        Collections.synchronizedList(new ArrayList<ClientHandler>());

    public DefaultRequestRunner() {

    }

    @Override
    public void closeAll() {
        // copy of the list for concurrency
        for (final ClientHandler clientHandler : new ArrayList<ClientHandler>(this.runningRequests)) {
            clientHandler.closeStreams();
        }
    }

    @Override
    public void closed(ClientHandler clientHandler) {
        this.runningRequests.remove(clientHandler);
    }

    @Override
    public void exec(ClientHandler clientHandler) {
        // The count is incremented before the thread is made, so thread names start at #1 and each
        // name carries the count at submission time.
        ++this.requestCount;
        this.runningRequests.add(clientHandler);
        Thread t = createThread(clientHandler);
        t.start();
    }

    public Thread createThread(ClientHandler clientHandler) {
        Thread t = new Thread(clientHandler);
        // Daemon threads do not keep the JVM alive once the other threads end.
        t.setDaemon(true);
        t.setName("NanoHttpd Request Processor (#" + this.requestCount + ")");
        return t;
    }

    public List<ClientHandler> getRunningRequests() {
        return this.runningRequests;
    }
}
