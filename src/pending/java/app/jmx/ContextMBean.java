/*
 * JMX bean for Jetty handlers that names each handler after its web context. A ContextHandler is
 * named from its own context, while another handler inside a server is placed under the context of
 * the ContextHandler that contains it; when no name is found, both lookups fall back to the
 * ObjectMBean defaults.
 */
package app.jmx;

import app.log.LogFactory2;
import app.log.Logger2;

import java.io.IOException;

import org.eclipse.jetty.jmx.ObjectMBean;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.server.handler.AbstractHandlerContainer;
import org.eclipse.jetty.server.handler.ContextHandler;

/**
 * ContextMBean.
 * This custom MBean wraps a {@link ContextHandler} as an MBean resolving
 * the context name.
 *
 */
public class ContextMBean extends ObjectMBean {
    public static final Logger2 LOG = LogFactory2.getLogger(ContextMBean.class);
    public ContextMBean(Object managedObject) {
        super(managedObject);
    }

    /*
     * @see org.eclipse.jetty.jmx.ObjectMBean#getObjectContextBasis
     */
    public String getContextBasis() {
        if (_managed != null) {
            String context = null;
            if (_managed instanceof ContextHandler) {
                // A context handler gets no context basis; its identity goes into the name basis
                // instead.
                return null;
            } else if (_managed instanceof AbstractHandler) {
                AbstractHandler handler = (AbstractHandler) _managed;
                org.eclipse.jetty.server.Server server = handler.getServer();
                if (server != null) {
                    // Searches the server's handler tree for the ContextHandler enclosing this
                    // handler; if none is found, context stays null and the default is used.
                    ContextHandler contextHandler = AbstractHandlerContainer.findContainerOf(server, ContextHandler.class, handler);
                    if (null != contextHandler) {
                        context = contextNameOf(contextHandler);
                    }
                }
            }
            if (null!=context)
                return context;
        }
        return super.getObjectContextBasis();
    }

    /*
     * @see org.eclipse.jetty.jmx.ObjectMBean#getObjectNameBasis
     */
    public String getNameBasis() {
        if (_managed != null) {
            String name = null;

            if (_managed instanceof ContextHandler) {
                name = contextNameOf((ContextHandler) _managed);
            }

            if (null != name) {
                return name;
            }
        }
        return super.getObjectNameBasis();
    }

    public String contextNameOf(ContextHandler context) {
        String name = null;
        if ((context.getContextPath() != null)
                && (context.getContextPath().length() > 0)) {
            // Takes the last path segment: "/shop/api" gives "api", and "/" gives an empty string,
            // which becomes "ROOT".
            int slash = context.getContextPath().lastIndexOf('/');
            name =
                    (slash < 0) ? context.getContextPath() : context.getContextPath()
                            .substring(slash + 1);
            if (name == null || name.length() == 0)
                name = "ROOT";
        }

        // A null or empty context path falls back to the base resource's file name, or to its
        // resource name if getting the file throws IOException; the result can still be null.
        if ((name == null) && (context.getBaseResource() != null)) {
            try {
                if (context.getBaseResource().getFile() != null) {
                    name = context.getBaseResource().getFile().getName();
                }
            } catch (IOException e) {
                LOG.ignore(e);
                name = context.getBaseResource().getName();
            }
        }
        return name;
    }
}
