/*
 * Static init and destroy callbacks for a servlet filter; init declares ServletException, but
 * neither method reads its arguments or throws.
 */
package app.servlet;

import javax.servlet.Filter;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;

/**
 * Empty static hooks for filter callbacks.
 */
public final class FilterHelper {

    public static void init(Filter filter, FilterConfig config) throws ServletException {
    }

    public static void destroy(Filter filter) {
    }
}
