/*
 * Static callbacks for the start and end of a servlet request, taking the listener and the event;
 * neither reads its arguments, so calls return immediately.
 */
package app.servlet;

import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

/**
 * Empty static hooks for request lifecycle callbacks.
 */
public final class RequestLifecycleEvents {

    public static void requestInitialized(ServletRequestListener listener, ServletRequestEvent event) {
    }

    public static void requestDestroyed(ServletRequestListener listener, ServletRequestEvent event) {
    }
}
