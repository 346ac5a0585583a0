/*
 * Three static callbacks for servlet-context attribute add, remove and replace, each taking the
 * listener and the event; none reads its arguments, so each call returns at once.
 */
package app.servlet;

import javax.servlet.ServletContextAttributeEvent;
import javax.servlet.ServletContextAttributeListener;

/**
 * Empty static hooks for context attribute callbacks.
 */
public final class ContextAttributeEvents {

    public static void attributeAdded(ServletContextAttributeListener listener, ServletContextAttributeEvent event) {
    }

    public static void attributeRemoved(ServletContextAttributeListener listener, ServletContextAttributeEvent event) {
    }

    public static void attributeReplaced(ServletContextAttributeListener listener, ServletContextAttributeEvent event) {
    }
}
