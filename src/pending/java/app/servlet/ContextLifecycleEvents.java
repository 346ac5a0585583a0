/*
 * Static callbacks for servlet-context start-up and shutdown, taking the listener and the event;
 * neither reads its arguments, so calls return immediately.
 */
package app.servlet;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Empty static hooks for context lifecycle callbacks.
 */
public final class ContextLifecycleEvents {

    public static void contextInitialized(ServletContextListener listener, ServletContextEvent event) {
    }

    public static void contextDestroyed(ServletContextListener listener, ServletContextEvent event) {
    }
}
