/*
 * Three static callbacks for servlet-request attribute add, remove and replace, each taking the
 * listener and the event; none reads its arguments, so each call returns at once.
 */
package app.servlet;

import javax.servlet.ServletRequestAttributeEvent;
import javax.servlet.ServletRequestAttributeListener;

/**
 * Empty static hooks for request attribute callbacks.
 */
public final class RequestAttributeEvents {

    public static void attributeAdded(ServletRequestAttributeListener listener, ServletRequestAttributeEvent event) {
    }

    public static void attributeRemoved(ServletRequestAttributeListener listener, ServletRequestAttributeEvent event) {
    }

    public static void attributeReplaced(ServletRequestAttributeListener listener, ServletRequestAttributeEvent event) {
    }
}
