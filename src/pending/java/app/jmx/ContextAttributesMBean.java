/*
 * JMX view of a Jetty ContextHandler's attributes, letting a management client list, set and
 * remove them.
 */
package app.jmx;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.util.Attributes;

public class ContextAttributesMBean extends ContextMBean {
    public ContextAttributesMBean(Object managedObject) {
        super(managedObject);
    }

    @SuppressWarnings("rawtypes")
    public Map getAttributes() {
        // Fills a fresh HashMap, so attribute changes made later do not show up in a map already
        // returned.
        Map map = new HashMap();

        // The managed object must be a ContextHandler; any other type throws ClassCastException at
        // this cast.
        Attributes attrs = ((ContextHandler) _managed).getAttributes();


        for (Enumeration e = attrs.getAttributeNames(); e.hasMoreElements(); ) {
            String name = (String) e.nextElement();
            Object value = attrs.getAttribute(name);
            map.put(name, value);
        }

        return map;
    }


    public void removeAttribute2(String name) {
        ((ContextHandler) _managed).getAttributes().removeAttribute(name);
    }

    public void setAttribute2(String name, Object value) {
        ((ContextHandler) _managed).getAttributes().setAttribute(name, value);
    }

    /**
     * Same write as setAttribute2, restricted to String values.
     */
    public void setStringAttribute(String name, String value) {
        ((ContextHandler) _managed).getAttributes().setAttribute(name, value);
    }
}
